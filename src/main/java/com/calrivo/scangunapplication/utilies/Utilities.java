/*
 * Keeps at most one progress dialog in a static field. Showing a new one first dismisses the old
 * one, and dismissing clears the field, so repeated dismiss calls do nothing.
 */
package com.calrivo.scangunapplication.utilies;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Holds the one progress dialog that the screens show while a request runs.
 */
public class Utilities {

    private static ProgressDialog progressDialog;

    public static void showProgressDialog(Context context) {
        dismissDialog();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
