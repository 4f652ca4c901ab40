/*
 * Gson keeps only the status string of a count submission reply; any other keys in the JSON are
 * ignored.
 */
package com.calrivo.scangunapplication.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of a submitted count.
 */
public class ScanUpdateResult {
    @Expose
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
