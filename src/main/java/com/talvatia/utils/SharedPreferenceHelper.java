package com.talvatia.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvatia.JKBConfig;

/** The health module's saved strings, in its own preferences file of the host application. */
public class SharedPreferenceHelper {

    private static volatile SharedPreferenceHelper instance;

    private final SharedPreferences preferences;

    private SharedPreferenceHelper(Context context) {
        preferences = context.getSharedPreferences("talvatia", Context.MODE_PRIVATE);
    }

    public static SharedPreferenceHelper getInstance() {
        if (instance == null) {
            synchronized (SharedPreferenceHelper.class) {
                if (instance == null) {
                    instance = new SharedPreferenceHelper(JKBConfig.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /** The saved value, or "" when none is saved. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
