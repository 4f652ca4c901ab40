package com.calrivo.scangunapplication.utilies;

import android.content.Context;

import com.calrivo.scangunapplication.BuildConfig;

/**
 * The server of each version type. The company's instances are not part of this project, so each
 * config points at the stand-in server on this machine.
 */
public class ApplicationUrls {

    public enum SERVERCONFIG {
        INT("http://localhost:8080/"),
        QA("http://localhost:8080/"),
        UAT("http://localhost:8080/"),
        PROD("http://localhost:8080/");

        private final String baseUrl;

        SERVERCONFIG(String baseUrl) {
            this.baseUrl = baseUrl;
        }
    }

    public static final String CLIENT_ID = "scangun-client";
    public static final String CLIENT_SECRET = "scangun-secret";

    public static SERVERCONFIG serverConfig = SERVERCONFIG.PROD;
    public static String BASE_URL = serverConfig.baseUrl;

    /**
     * The part of the version name after "_", for example "PROD" in "1.0_PROD".
     */
    public static String getVersionType(Context context) {
        return BuildConfig.VERSION_NAME.substring(BuildConfig.VERSION_NAME.indexOf('_') + 1);
    }

    public static void setupBaseUrl() {
        BASE_URL = serverConfig.baseUrl;
    }
}
