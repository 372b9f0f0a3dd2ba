/*
 * Stand-in for OkHttpUtils of the com.zhy okhttputils library, which no registry serves. Own code,
 * written from the app's update download: OkHttpUtils.get().url(url).build() makes a RequestCall
 * that OkHttp (com.squareup.okhttp 2.x, whose Request the app's FileCallBack receives) runs.
 */
package com.zhy.http.okhttp;

import com.squareup.okhttp.OkHttpClient;
import com.zhy.http.okhttp.request.RequestCall;

public class OkHttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static OkHttpClient getClient() {
        return CLIENT;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    /** A GET request being put together. */
    public static class GetBuilder {
        private String url;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(new com.squareup.okhttp.Request.Builder().url(url).get().build());
        }
    }
}
