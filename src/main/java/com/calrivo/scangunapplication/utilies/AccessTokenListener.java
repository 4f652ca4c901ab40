package com.calrivo.scangunapplication.utilies;

/**
 * Receives the access token of a login made through LoginApi.
 */
public interface AccessTokenListener {
    void getAccessToken(String accessToken);
}
