/*
 * Callback contract for gauge state updates: success with HTTP code, or failure.
 */
package com.calrivo.scangunapplication.listeners;

public interface StartEndGaugeStatusListener {
    void onDoneApiCall(int code);
    void onFailApiCall();
}
