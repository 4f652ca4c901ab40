package com.calrivo.scangunapplication.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of the user check: status "success", or another status with the server's message.
 */
public class UserRoleDataResult {
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("errorMessage")
    private String errorMessage;

    public String getStatus() {
        return status;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
