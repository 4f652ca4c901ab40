/*
 * Application subclass that writes a Logcat message under a fixed tag when the application object
 * is created and when it is terminated.
 */
package com.calrivo.scangunapplication;

import android.util.Log;

public class Application extends android.app.Application {

	public static final String EXCEPTION = "Exception";
	public static final String OUTOFMEM_EXCEPTION = "OutOfMemoryException";
	public static final String EXCEPTION_INVALID_PARAM = "InvalidParameterException";
	public static final String EXCEPTION_SECURITY = "SecurityException";
	public static final String EXCEPTION_IO = "IOException";
	private static final String TAG = "GT500 Demo";
	
	@Override
	public void onCreate() {
		super.onCreate();
		Log.i(TAG, "Application started");
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		// Android calls onTerminate only on emulated processes, so on real devices this message is
		// not logged.
		Log.i(TAG, "Application terminated");
	}
}
