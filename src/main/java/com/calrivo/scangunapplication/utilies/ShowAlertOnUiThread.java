package com.calrivo.scangunapplication.utilies;

/**
 * Callback taking an alert's message, its title and a boolean flag.
 */
public interface ShowAlertOnUiThread {

    void showAlertCallBack(String Message,String alertTitle,boolean enable);
}
