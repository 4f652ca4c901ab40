/*
 * Gson target for a JSON object whose "result" member is read into a ScanUpdateResult, and the
 * getter and setter just pass that reference through.
 */
package com.calrivo.scangunapplication.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScanUpdateModel {

    @Expose
    @SerializedName("result")
    private ScanUpdateResult result;

    public ScanUpdateResult getResult() {
        return result;
    }

    public void setResult(ScanUpdateResult result) {
        this.result = result;
    }
}
