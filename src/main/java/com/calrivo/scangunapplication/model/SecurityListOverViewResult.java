package com.calrivo.scangunapplication.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of the ticket list: its status and the open tickets.
 */
public class SecurityListOverViewResult {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("data")
    private List<SecurityListOverViewData> data;

    public String getStatus() {
        return status;
    }

    public List<SecurityListOverViewData> getData() {
        return data;
    }
}
