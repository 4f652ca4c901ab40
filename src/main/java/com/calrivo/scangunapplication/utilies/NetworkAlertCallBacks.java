package com.calrivo.scangunapplication.utilies;

/**
 * The buttons of the network alert; the tag is the one the alert was shown with.
 */
public interface NetworkAlertCallBacks {
    void goToSettingsClicked(String tag);

    void retryClicked(String tag);

    void exitAppClicked();
}
