package com.talvatia.utils;

import android.content.Context;
import android.widget.Toast;

import com.talvatia.JKBConfig;

/**
 * Short toasts for the health module, shown with the application context the host app handed to
 * JKBConfig.init (nothing is shown before that).
 */
public class ToastUtils {

    public static void Tip(String message) {
        Context context = JKBConfig.getApplicationContext();
        if (context != null && message != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
