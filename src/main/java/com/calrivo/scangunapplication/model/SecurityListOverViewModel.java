/*
 * Envelope that Gson fills from a JSON object: its "result" member becomes a
 * SecurityListOverViewResult, which is null when the key is absent.
 */
package com.calrivo.scangunapplication.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SecurityListOverViewModel {

    @Expose
    @SerializedName("result")
    private SecurityListOverViewResult result;

    public SecurityListOverViewResult getResult() {
        return result;
    }

    public void setResult(SecurityListOverViewResult result) {
        this.result = result;
    }
}
