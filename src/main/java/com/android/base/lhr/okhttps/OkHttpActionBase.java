/*
 * Static state shared by every request helper: one lazily built OkHttp client with a 15 s connect
 * timeout and 30 s read and write timeouts, a handler on the main looper for posting results, and
 * the flag that gates debug logging.
 */
package com.android.base.lhr.okhttps;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Shared OkHttp 3 client, main-thread handler and debug switch of the request helpers.
 */
public class OkHttpActionBase {
    static boolean debug;
    static OkHttpClient client;
    static Handler mainHandler;

    /**
     * With debug on, every request's method, address and parameters are logged.
     */
    public static void setDebug(boolean debug) {
        OkHttpActionBase.debug = debug;
    }

    static synchronized OkHttpClient getClient() {
        // The method is synchronized, so concurrent first calls build only one client, which every
        // request then shares.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    static synchronized Handler getMainHandler() {
        // The handler is rebuilt whenever the stored one is missing or not bound to the main
        // looper.
        if (mainHandler == null || mainHandler.getLooper() != Looper.getMainLooper()) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    static void log(String msg) {
        if (debug) Log.d("OkHttpAction", msg);
    }
}
