/*
 * Static helpers that read and write the stored user name and access token directly in the
 * context's default SharedPreferences. Each call fetches the preferences and creates its own
 * editor, and writes use synchronous commit(). Reads return an empty string when nothing is
 * stored.
 */
package com.calrivo.scangunapplication.utilies;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SaveSharedPreference {
   private SharedPreferences sharedPref = null;
    private SharedPreferences.Editor editor = null;

    static final String PREF_USER_NAME= "username";

    static SharedPreferences getSharedPreferences(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    public static void setUserName(Context ctx, String userName)
    {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(PREF_USER_NAME, userName);
        editor.commit();
    }

    public static String getUserName(Context ctx)
    {
        // Returns an empty string when no name is stored, which is also the value logoutUser
        // writes. So a cleared session and a never-set name read back the same.
        return getSharedPreferences(ctx).getString(PREF_USER_NAME, "");
    }

    public static void setUserAuthDetailsAcc(Context ctx, String accessToken)
    {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        // Same key and same default preferences as PrefManager.PREFERENCES_ACCESS_TOKEN, so this
        // overwrites the token PrefManager saved.
        editor.putString("accessToken", accessToken);
        editor.commit();
    }

    public static String getUserAuthDetailsACC(Context ctx)
    {
        return getSharedPreferences(ctx).getString("accessToken", "");
    }


}
