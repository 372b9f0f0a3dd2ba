package com.quaranex.www.tianxingjian.main.home.util;

/**
 * Where uploaded pictures go: the OSS endpoint and bucket (pictures are read back under
 * http://oss.example/app/...). No access key ships with the app.
 */
public class OssConfig {
    private static final String OSS_ENDPOINT = "http://oss.example";
    private static final String OSS_BUCKET = "tianxingjian";

    public static String getOssEndpoint() {
        return OSS_ENDPOINT;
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
