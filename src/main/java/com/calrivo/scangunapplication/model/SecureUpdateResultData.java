/*
 * Wraps a SecureUpdateResult under the JSON key "result" for Gson and exposes it only through a
 * plain getter and setter, with no checks.
 */
package com.calrivo.scangunapplication.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecureUpdateResultData {
    @Expose
    @SerializedName("result")
    private SecureUpdateResult result;

    public SecureUpdateResult getResult() {
        return result;
    }

    public void setResult(SecureUpdateResult result) {
        this.result = result;
    }
}
