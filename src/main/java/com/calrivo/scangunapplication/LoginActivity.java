/*
 * Login screen that validates the entered credentials, obtains an access token through LoginApi,
 * and then checks the user against the user-authentication endpoint before opening
 * ListViewActivity. The flow has two stages. A tap on the login layout runs loginApiCall, which
 * hands this activity, an AccessTokenListener, to LoginApi. When getAccessToken is called, the
 * flow continues through userRoleApiCall, CallUserRoleApi and getUserRoleData. Each stage checks
 * connectivity first, and otherwise shows a network alert whose buttons report back through the
 * NetworkAlertCallBacks methods.
 */
package com.calrivo.scangunapplication;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calrivo.scangunapplication.interfaces.APIInterface;
import com.calrivo.scangunapplication.model.UserRoleDataModel;
import com.calrivo.scangunapplication.network.NetworkConnectivity;
import com.calrivo.scangunapplication.ui.ListViewActivity;
import com.calrivo.scangunapplication.utilies.APIClient;
import com.calrivo.scangunapplication.utilies.AccessTokenListener;
import com.calrivo.scangunapplication.utilies.Alerts;
import com.calrivo.scangunapplication.utilies.LoginApi;
import com.calrivo.scangunapplication.utilies.NetworkAlertCallBacks;
import com.calrivo.scangunapplication.utilies.PrefManager;
import com.calrivo.scangunapplication.utilies.SaveSharedPreference;
import com.calrivo.scangunapplication.utilies.ShowAlertOnUiThread;
import com.calrivo.scangunapplication.utilies.Utilities;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This is the Login screen activity
 */


public class LoginActivity extends Activity implements View.OnClickListener, AccessTokenListener,
        ShowAlertOnUiThread, NetworkAlertCallBacks {
    private EditText eTUserName, eTPassword;
    private Button loginBT;
    private RelativeLayout mainLyt, loginLyt;
    private ProgressDialog dialog;
    private APIInterface apiInterface;
    private TextInputLayout inputLayoutName;
    private String refreshToken = "", loginAccessToken;
    /**
     * String flag rather than boolean; CallUserRoleApi proceeds only when it equals "true", and
     * userRoleApiCall sets it just before that call.
     */
    private String userRoleApiCall = "false";
    /**
     * Set by getAccessToken, then replaced in getUserRoleData by the token read from
     * SaveSharedPreference.
     */
    private String accessTokenFromLogin = "";
    /**
     * Request code 100 is the one goToSettingsClicked passes when it opens the wireless settings
     * screen.
     */
    private int textCount, internetConnectionRequestCodeForLogin = 100, internetConnectionRequestCodeForUserRole = 101;
    private TextView pinCountTV;
    private String userSysId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so the title and fullscreen
        // setup has to stay above the layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_login);


        initViews();
    }

    private void initViews() {
        // PrefManager is initialised with this activity before any preference access on this
        // screen.
        PrefManager.getInstance().init(this);

        apiInterface = APIClient.getClient().create(APIInterface.class);
        mainLyt = findViewById(R.id.mainLyt);
        mainLyt.setOnClickListener(this);

        eTUserName = findViewById(R.id.username_et);
        eTPassword = findViewById(R.id.password_et);
        loginLyt = findViewById(R.id.spinner_lyt);
        // The spinner layout works as the login button: it hides the keyboard first, then starts
        // the login flow.
        loginLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeKeyboard(eTPassword);
                loginApiCall();
            }
        });

    }

    /**
     * Any view attached to this window can supply the token; the password field is the one passed
     * in.
     */
    private void closeKeyboard(EditText view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Tapping the background layout dismisses the soft keyboard; the null check guards against
        // a missing input service.
        if (v == mainLyt) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (null != inputMethodManager) {
                inputMethodManager.hideSoftInputFromWindow(eTPassword.getWindowToken(), 0);
            }
        }
    }

    private void userRoleApiCall() {
        // Only an empty username is rejected at this stage, with the same alert isValid shows.
        if (!eTUserName.getText().toString().isEmpty()) {
            userRoleApiCall = "true";
            CallUserRoleApi(userRoleApiCall);
        } else {
            Alerts.showAlertDialogOK(this, getString(R.string.fail), getString(R.string.user_error));
        }
    }

    private void CallUserRoleApi(String userRoleApiCall) {
        if (userRoleApiCall.equals("true")) {
            // Both fields are trimmed here, whereas loginApiCall passed them untrimmed, so
            // surrounding spaces reach only the token request.
            String userId = eTUserName.getText().toString().trim();
            String password = eTPassword.getText().toString().trim();
            if (NetworkConnectivity.haveNetworkConnection(this)) {
                getUserRoleData(userId, password);
            } else {
                // The tag "userRoleApi" comes back to retryClicked and goToSettingsClicked to
                // identify which request failed.
                Alerts.showNetworkErrorAlertDialog(this, this, "userRoleApi");
            }
        }
    }

    private void loginApiCall() {
        String userName = eTUserName.getText().toString();
        String password = eTPassword.getText().toString();
        // Validation runs before the connectivity check, so empty fields produce an alert even
        // when offline.
        if (isValid()) {
            if (NetworkConnectivity.haveNetworkConnection(this)) {
                LoginApi loginApi = new LoginApi(this);
                loginApi.loginDefault(this, userName, password);
            } else {
                Alerts.showNetworkErrorAlertDialog(this, this, "loginApi");
            }
        }

    }

    /**
     * Checks raw length, so whitespace-only input passes; the username is checked first, so at
     * most one alert appears per attempt.
     */
    private boolean isValid() {
        if (eTUserName.getText().length() == 0) {
            Alerts.showAlertDialogOK(this, getString(R.string.fail), getString(R.string.user_error));
            return false;
        } else if (eTPassword.getText().length() == 0) {
            Alerts.showAlertDialogOK(this, getString(R.string.fail), getString(R.string.pasw_error));
            return false;
        }
        return true;
    }

    @Override
    public void goToSettingsClicked(String tag) {
        // The tag is ignored; both the login and the user-role alerts open the same settings
        // screen with request code 100.
        startActivityForResult(new Intent(Settings.ACTION_WIRELESS_SETTINGS), internetConnectionRequestCodeForLogin);
    }

    @Override
    public void retryClicked(String tag) {
        switch (tag) {
            case "loginApi":
            case "userRoleApi":
                break;
        }
    }

    @Override
    public void exitAppClicked() {
        // finishAffinity closes every activity of this task, then System.exit(0) ends the process.
        finishAffinity();
        System.exit(0);
    }

    private void addListenersToViews() {
    }

    @Override
    public void showAlertCallBack(String title, String message, boolean isNetworkError) {
        // The isNetworkError flag is not used; every alert is shown as a plain OK dialog.
        Alerts.showAlertDialogOK(this, title, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    private void getUserRoleData(String userId, String password) {
        accessTokenFromLogin = SaveSharedPreference.getUserAuthDetailsACC(this);
        Utilities.showProgressDialog(this);
        // Credentials travel as query parameters, and the stored token goes in the Authorization
        // header as a bearer token.
        Call<UserRoleDataModel> call = apiInterface.doGetUserList("Bearer " + accessTokenFromLogin, userId, password);
        call.enqueue(new Callback<UserRoleDataModel>() {
                         @Override
                         public void onResponse(Call<UserRoleDataModel> call, final Response<UserRoleDataModel> response) {
                             // Only an exact 200 counts as a response to inspect; any other code,
                             // including other 2xx codes, takes the generic error branch.
                             if (response.code() == 200) {
                                 UserRoleDataModel userRoleDataModel = response.body();
                                 // The server status must equal "success" exactly, with matching
                                 // case; any other value shows the server's own error message.
                                 if(userRoleDataModel.getResult().getStatus().equals("success")){
                                     SaveSharedPreference.setUserName(LoginActivity.this, "Logged");
                                     Intent intentListViewActivity = new Intent(LoginActivity.this, ListViewActivity.class);
                                     // CLEAR_TASK together with NEW_TASK empties the back stack,
                                     // so pressing Back from the list screen does not return to
                                     // login.
                                     intentListViewActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                             Intent.FLAG_ACTIVITY_NEW_TASK);
                                     startActivity(intentListViewActivity);
                                 }else {
                                     // The username is cleared and refocused for re-entry, while
                                     // the password field is kept.
                                     eTUserName.getText().clear();
                                     eTUserName.requestFocus();
                                     Alerts.showAlertDialogOK(LoginActivity.this, getResources().getString(R.string.fail),
                                             userRoleDataModel.getResult().getErrorMessage());
                                 }
                                 Utilities.dismissDialog();
                             } else {
                                 eTUserName.getText().clear();
                                 eTUserName.requestFocus();
                                 Utilities.dismissDialog();
                                 Alerts.showAlertDialogOK(LoginActivity.this, getResources().getString(R.string.fail),
                                         getResources().getString(R.string.sww));
                             }
                         }

                         @Override
                         public void onFailure(Call<UserRoleDataModel> call, Throwable t) {
                             // After the callback reports a failure, the call is cancelled, the
                             // progress dialog is closed and the generic error alert is shown.
                             call.cancel();
                             Utilities.dismissDialog();
                             Alerts.showAlertDialogOK(LoginActivity.this, getResources().getString(R.string.fail),
                                     getResources().getString(R.string.sww));
                         }
                     }
        );
    }
    /**
     * Stores the access token received after login, then checks the user with it
     */
    @Override
    public void getAccessToken(String accessToken) {
        // Storing the token and then starting the user check forms the second stage of the login.
        accessTokenFromLogin = accessToken;
        userRoleApiCall();
    }

}
