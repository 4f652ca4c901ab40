/*
 * Gson maps the token endpoint's JSON reply onto these two strings, and LoginApi reads both after
 * a successful login to store them in the preferences.
 */
package com.calrivo.scangunapplication.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * OAuth token reply of oauth_token.do.
 */
public class LoginData {
    @Expose
    @SerializedName("access_token")
    private String accessToken;
    @Expose
    @SerializedName("refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
