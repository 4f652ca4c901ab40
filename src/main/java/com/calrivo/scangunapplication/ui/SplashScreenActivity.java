/*
 * Shows a splash layout, selects the server configuration from the build's version type, then
 * after one second opens the ticket list or the login screen depending on the saved user name.
 * Both targets start in a cleared task. The activity also handles alert callbacks. Network errors
 * open a dialog whose options lead to wireless settings, retry or exit, and returning from
 * settings starts a default login.
 */
package com.calrivo.scangunapplication.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;

import com.calrivo.scangunapplication.LoginActivity;
import com.calrivo.scangunapplication.R;
import com.calrivo.scangunapplication.interfaces.APIInterface;
import com.calrivo.scangunapplication.utilies.AccessTokenListener;
import com.calrivo.scangunapplication.utilies.Alerts;
import com.calrivo.scangunapplication.utilies.ApplicationUrls;
import com.calrivo.scangunapplication.utilies.LoginApi;
import com.calrivo.scangunapplication.utilies.NetworkAlertCallBacks;
import com.calrivo.scangunapplication.utilies.PrefManager;
import com.calrivo.scangunapplication.utilies.SaveSharedPreference;
import com.calrivo.scangunapplication.utilies.ShowAlertOnUiThread;

import java.io.File;

public class SplashScreenActivity extends Activity implements ShowAlertOnUiThread,
        NetworkAlertCallBacks {

    private AccessTokenListener accessTokenListener;
    private APIInterface apiInterface;
    private PrefManager prefManager;
    private ShowAlertOnUiThread showAlertOnUiThread;
    /**
     * Request code used to recognise the return from wireless settings in onActivityResult.
     */
    private int networkStatusRequestCode = 100;
    private String loginAccessToken;
    private String refreshToken;
    /**
     * Splash delay in milliseconds.
     */
    private static int SPLASH_TIME_OUT = 1000;
    SharedPreferences sharedPreferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parallel_spalsh_activity);

        // Runs before any navigation so the base URL is set before the next screen makes requests.
        setUpBaseUrl();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                if (SaveSharedPreference.getUserName(SplashScreenActivity.this).toString() == "Logged") {
                    navigateToActivity();
                } else if (SaveSharedPreference.getUserName(SplashScreenActivity.this).contains("Logged")) {
                    navigateToActivity();
                } else {
                    navigateToLoginActivity();
                }

            }
        }, SPLASH_TIME_OUT);

    }

    /**
     * Maps the four version strings INT, QA, UAT and PROD to their server configs; any other value
     * leaves serverConfig as it was. setupBaseUrl runs in every case.
     */
    private void setUpBaseUrl() {
        switch (ApplicationUrls.getVersionType(this)) {
            case "INT":
                ApplicationUrls.serverConfig = ApplicationUrls.SERVERCONFIG.INT;
                break;
            case "QA":
                ApplicationUrls.serverConfig = ApplicationUrls.SERVERCONFIG.QA;
                break;
            case "UAT":
                ApplicationUrls.serverConfig = ApplicationUrls.SERVERCONFIG.UAT;
                break;
            case "PROD":
                ApplicationUrls.serverConfig = ApplicationUrls.SERVERCONFIG.PROD;
                break;
        }
        ApplicationUrls.setupBaseUrl();

    }

    private void navigateToActivity() {

        final Intent i = new Intent(SplashScreenActivity.this, ListViewActivity.class);
        // NEW_TASK with CLEAR_TASK makes the target the root of a fresh task, which removes this
        // splash so Back cannot return to it.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    private void navigateToLoginActivity() {

        final Intent i = new Intent(SplashScreenActivity.this, LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
    }

    /**
     * Deletes a path recursively, children first. If listFiles returns null, it returns true
     * without deleting the path. A missing path skips the loop and returns the result of
     * path.delete(). Failures on children are ignored; only the final delete decides the result.
     */
    private boolean deleteDirectory(File path) {
        if (path.exists()) {
            File[] files = path.listFiles();
            if (files == null) {
                return true;
            }
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteDirectory(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        return (path.delete());
    }

    @Override
    public void showAlertCallBack(final String title,
                                  final String message, final boolean isNetworkError) {

        // The dialog is built inside runOnUiThread, so this callback can be invoked from any
        // thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isNetworkError) {
                    // This activity is passed as the NetworkAlertCallBacks target, so the dialog's
                    // buttons come back to the methods below with an empty tag.
                    Alerts.showNetworkErrorAlertDialog(SplashScreenActivity.this, SplashScreenActivity.this, "");
                } else {
                    Alerts.showAlertDialogOK(SplashScreenActivity.this, title, message);
                }
            }
        });

    }

    @Override
    public void goToSettingsClicked(String tag) {
        startActivityForResult(new Intent(Settings.ACTION_WIRELESS_SETTINGS), networkStatusRequestCode);
    }

    @Override
    public void retryClicked(String tag) {
        switch (tag) {

        }
    }

    @Override
    public void exitAppClicked() {
        // Closes every activity in this task, then ends the process.
        finishAffinity();
        System.exit(0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is checked, so leaving settings by any means triggers the default
        // login with the fixed credentials given here.
        if (requestCode == networkStatusRequestCode) {
            LoginApi loginApi = new LoginApi(SplashScreenActivity.this);
            loginApi.loginDefault(SplashScreenActivity.this, "scanuser",
                    "PASSWORD_PLACEHOLDER");
        }
    }
}
