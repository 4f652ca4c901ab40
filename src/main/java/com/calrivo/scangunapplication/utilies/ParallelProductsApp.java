package com.calrivo.scangunapplication.utilies;

import com.calrivo.scangunapplication.Application;

/**
 * The application class: binds the shared PrefManager when the app starts.
 */
public class ParallelProductsApp extends Application {

    private static PrefManager prefManager;

    @Override
    public void onCreate() {
        super.onCreate();
        prefManager = PrefManager.getInstance();
        prefManager.init(this);
    }

    public static PrefManager getPrefManger() {
        return prefManager;
    }
}
