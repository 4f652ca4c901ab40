/*
 * Builds the two kinds of dialog the screens show. The OK dialog inflates a custom layout, fills
 * its title and message, and closes itself from its own button. The network dialog is modal and
 * forwards each button press to a NetworkAlertCallBacks, passing back the tag the caller gave so
 * that one handler can tell which request to retry or resume.
 */
package com.calrivo.scangunapplication.utilies;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.calrivo.scangunapplication.R;

public class Alerts {

    /**
     * The project's custom_alert_dialog_ok: a title, a message and one button that closes it.
     */
    public static void showAlertDialogOK(Context context, String title, String message) {
        View alert = LayoutInflater.from(context).inflate(R.layout.custom_alert_dialog_ok, null);
        ((TextView) alert.findViewById(R.id.popup_title)).setText(title);
        ((TextView) alert.findViewById(R.id.popup_message)).setText(message);
        // The dialog is created before the button's listener so the listener can capture it as
        // final and dismiss it; the AlertDialog's own buttons are not used here.
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(alert).create();
        Button doneBtn = alert.findViewById(R.id.done_btn);
        doneBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * No-network alert whose buttons open the settings, retry or exit through the callbacks, each
     * given the tag.
     */
    public static void showNetworkErrorAlertDialog(Context context, final NetworkAlertCallBacks callBacks, final String tag) {
        // With setCancelable(false), back or an outside tap cannot close this dialog; only one of
        // its three buttons does, and AlertDialog closes itself after each button press.
        new AlertDialog.Builder(context)
                .setTitle(R.string.alert_nw_title)
                .setMessage(R.string.alert_nw_msg)
                .setCancelable(false)
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBacks.goToSettingsClicked(tag);
                    }
                })
                .setNeutralButton("Retry", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBacks.retryClicked(tag);
                    }
                })
                .setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Exit gets no tag, because leaving the app is the same whichever request
                        // failed.
                        callBacks.exitAppClicked();
                    }
                })
                .show();
    }
}
