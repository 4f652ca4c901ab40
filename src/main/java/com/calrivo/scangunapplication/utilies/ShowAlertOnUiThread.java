package com.calrivo.scangunapplication.utilies;

/**
 * Callback taking an alert's title, its message and whether it reports a network error.
 */
public interface ShowAlertOnUiThread {

    void showAlertCallBack(String title,String message,boolean isNetworkError);
}
