package com.calrivo.scangunapplication.utilies;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Small values in the default preferences file; a list is stored as one string, one item a line.
 */
public class TinyDB {

    private final SharedPreferences preferences;

    public TinyDB(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public ArrayList<String> getListString(String key) {
        String value = preferences.getString(key, "");
        return value.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(value.split("\n")));
    }
}
