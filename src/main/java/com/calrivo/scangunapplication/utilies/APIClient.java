package com.calrivo.scangunapplication.utilies;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit on the base URL that ApplicationUrls.setupBaseUrl() chose. Every client shares one
 * OkHttpClient, and callbacks run on the main thread.
 */
public class APIClient {

    private static final OkHttpClient httpClient = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(ApplicationUrls.BASE_URL)
                .client(httpClient)
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
