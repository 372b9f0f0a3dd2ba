package com.talvatia.net;

import com.talvatia.JKBConfig;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds what every health-module request carries: the token the host app handed to JKBConfig,
 * as a "token" header, once it is set.
 */
public class CommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = JKBConfig.getToken();
        if (token != null) {
            request = request.newBuilder().header("token", token).build();
        }
        return chain.proceed(request);
    }
}
