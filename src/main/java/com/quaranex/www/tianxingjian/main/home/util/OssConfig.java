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
        String server = System.getProperty(OkHttpActionHelper.SERVER_PROPERTY);
        return server == null || server.trim().isEmpty() ? OSS_ENDPOINT : server.trim();
    }

    public static String getOssBucket() {
        return OSS_BUCKET;
    }

    public static String getAccessKeyId() {
        return "";
    }

    public static String getAccessKeySecret() {
        return "";
    }
}
