package com.quaranex.www.tianxingjian.main.home.util;

import com.android.base.lhr.okhttps.OkHttpActionHelper;

/**
 * Where uploaded pictures go: the OSS endpoint and bucket (pictures are read back under
 * http://oss.example/app/...). No access key ships with the app.
 */
public class OssConfig {
    private static final String OSS_ENDPOINT = "http://oss.example";
    private static final String OSS_BUCKET = "tianxingjian";

    /** The endpoint; with the setting tianxingjian.server set, that server (the stand-in's object store). */
    public static String getOssEndpoint() {
        return standIn() == null ? OSS_ENDPOINT : standIn();
    }

    /** The server the setting names, or null when it is unset. */
    private static String standIn() {
        String server = System.getProperty(OkHttpActionHelper.SERVER_PROPERTY);
        return server == null || server.trim().isEmpty() ? null : server.trim();
    }

    public static String getOssBucket() {
        return OSS_BUCKET;
    }

    /**
     * Empty: no key ships. The SDK refuses to sign with an empty key, so with the setting set (the
     * stand-in's object store, which checks no signature) a placeholder pair signs instead.
     */
    public static String getAccessKeyId() {
        return standIn() == null ? "" : "stand-in";
    }

    public static String getAccessKeySecret() {
        return standIn() == null ? "" : "stand-in";
    }
}
