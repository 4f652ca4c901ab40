/*
 * Gson fills this from a code lookup reply, a status string and one QRCodeResultData payload,
 * leaving either field null when its key is absent.
 */
package com.calrivo.scangunapplication.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of getQrCodeDetails.
 */
public class QRCodeResult {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("data")
    private QRCodeResultData data;

    public String getStatus() {
        return status;
    }

    public QRCodeResultData getData() {
        return data;
    }
}
