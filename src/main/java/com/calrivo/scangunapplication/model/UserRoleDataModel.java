package com.calrivo.scangunapplication.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of b2buserauthentication; its payload is read from the JSON key "result".
 */
public class UserRoleDataModel {
    @Expose
    @SerializedName("result")
    private UserRoleDataResult result;

    public UserRoleDataResult getResult() {
        return result;
    }
}
