/*
 * Holds a Gson-parsed JSON object whose only mapped member, "result", is read into a
 * DestroyResultModel and exposed through a plain getter and setter.
 */
package com.calrivo.scangunapplication.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DestroyModel {
    @Expose
    @SerializedName("result")
    private DestroyResultModel result;

    public DestroyResultModel getResult() {
        return result;
    }

    public void setResult(DestroyResultModel result) {
        this.result = result;
    }
}
