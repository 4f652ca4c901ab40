package com.calrivo.scangunapplication.utilies;

import android.content.Context;

import com.calrivo.scangunapplication.R;
import com.calrivo.scangunapplication.interfaces.APIInterface;
import com.calrivo.scangunapplication.model.LoginData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Gets an OAuth token for a user from oauth_token.do, stores it with its refresh token, and hands
 * it to the calling screen when that is an AccessTokenListener; a refusal or no reply goes to the
 * screen's alert callback.
 */
public class LoginApi {

    private static final String DEFAULT_USER_NAME = "scanuser";
    private static final String DEFAULT_PASSWORD = "PASSWORD_PLACEHOLDER";

    private final ShowAlertOnUiThread showAlertOnUiThread;

    public LoginApi(ShowAlertOnUiThread screen) {
        showAlertOnUiThread = screen;
    }

    /**
     * Logs in the default account, the one SplashScreenActivity names.
     */
    public void loginDefault(Context context) {
        loginDefault(context, DEFAULT_USER_NAME, DEFAULT_PASSWORD);
    }

    public void loginDefault(final Context context, String userName, String password) {
        APIInterface apiInterface = APIClient.getClient().create(APIInterface.class);
        Call<LoginData> call = apiInterface.doCreateUserWithField("password", ApplicationUrls.CLIENT_ID,
                ApplicationUrls.CLIENT_SECRET, userName, password);
        call.enqueue(new Callback<LoginData>() {
            @Override
            public void onResponse(Call<LoginData> call, Response<LoginData> response) {
                if (response.isSuccessful()) {
                    LoginData loginData = response.body();
                    ParallelProductsApp.getPrefManger().saveUserDetailsInPreferences(loginData.getAccessToken(),
                            loginData.getRefreshToken());
                    if (showAlertOnUiThread instanceof AccessTokenListener) {
                        ((AccessTokenListener) showAlertOnUiThread).getAccessToken(loginData.getAccessToken());
                    }
                } else {
                    showAlertOnUiThread.showAlertCallBack(context.getString(R.string.fail),
                            context.getString(R.string.sww), false);
                }
            }

            @Override
            public void onFailure(Call<LoginData> call, Throwable t) {
                showAlertOnUiThread.showAlertCallBack(context.getString(R.string.fail),
                        context.getString(R.string.sww), true);
            }
        });
    }
}
