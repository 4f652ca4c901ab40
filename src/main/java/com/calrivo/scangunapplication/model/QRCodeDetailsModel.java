/*
 * Maps a JSON object's single "result" member to a QRCodeResult through Gson, with a plain getter
 * and setter and no other logic.
 */
package com.calrivo.scangunapplication.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QRCodeDetailsModel {
    @Expose
    @SerializedName("result")
    private QRCodeResult result;

    public QRCodeResult getResult() {
        return result;
    }

    public void setResult(QRCodeResult result) {
        this.result = result;
    }
}
