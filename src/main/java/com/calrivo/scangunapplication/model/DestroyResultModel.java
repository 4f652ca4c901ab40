package com.calrivo.scangunapplication.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Result of a product lookup: its status and the matching products.
 */
public class DestroyResultModel {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("data")
    private List<ScanDetailsData> data;

    public String getStatus() {
        return status;
    }

    public List<ScanDetailsData> getData() {
        return data;
    }
}
