/*
 * Static wrappers that forward HTTP requests to OkHttpActionHelper.request. Each call passes
 * either a list of URL parameters or a map of named parameters, and the other argument is null.
 * The main request method turns the caller's mode 0 or 1 into the library's mode 1 or 2. It then
 * picks the overload with or without a host name key.
 */
package com.quaranex.www.tianxingjian.main.order.utils;

import android.text.TextUtils;

import com.android.base.lhr.okhttps.OkHttpActionHelper;
import com.android.base.lhr.okhttps.OnActionListener;

import java.util.ArrayList;
import java.util.HashMap;

public class ActionHelper {
    /**
     * Passes a null host key, so the default-host branch below is always taken.
     */
    public static void request(int requestMode,int actionId,String urlString,HashMap<String,String> mapParams,OnActionListener onActionListener){
        request(requestMode, actionId, null, urlString, mapParams, onActionListener);
    }

    // 请求模式 0 -> 1，1 -> 2
    public static void request(int requestMode, int actionId,String hostNameKey, String urlString, HashMap<String,String> mapParams, OnActionListener onActionListener){
        // A null key and an empty key both route to the overloads without a host key. A
        // requestMode other than 0 or 1 matches no case, so no request is sent.
        if (hostNameKey == null || TextUtils.isEmpty(hostNameKey)) {
            switch (requestMode) {
                case 0:
                    requestWithoutUrlParams(1, actionId, urlString, mapParams, onActionListener);
                    break;
                case 1:
                    requestWithoutUrlParams(2, actionId, urlString, mapParams, onActionListener);
                    break;
            }
        } else {
            switch (requestMode) {
                case 0:
                    requestWithoutUrlParams(1, actionId, hostNameKey, urlString, mapParams, onActionListener);
                    break;
                case 1:
                    requestWithoutUrlParams(2, actionId, hostNameKey, urlString, mapParams, onActionListener);
                    break;
            }
        }
    }

    /**
     * requestMode is passed through unchanged here. Callers of this overload must therefore
     * already use the library's numbering (1 or 2), not the 0/1 numbering of request.
     */
    public static void requestWithoutUrlParams(int requestMode,int actionId,String urlString,HashMap<String,String> mapParams,OnActionListener onActionListener){
        OkHttpActionHelper.request(requestMode, actionId, null, urlString, null, mapParams, onActionListener);
    }

    //拼接
    public static void requestWithoutParams(int requestMode,int actionId,String urlString, ArrayList<String> urlParams,OnActionListener onActionListener){
        // Takes a list of parameters joined into the URL, with the map argument null; the mode is
        // likewise passed through unchanged.
        OkHttpActionHelper.request(requestMode, actionId, null, urlString, urlParams, null, onActionListener);
    }

    public static void requestWithoutParams(int requestMode,int actionId,String hostNameKey, String urlString, ArrayList<String> urlParams,OnActionListener onActionListener){
        OkHttpActionHelper.request(requestMode, actionId, hostNameKey, urlString, urlParams, null, onActionListener);
    }

    public static void requestWithoutUrlParams(int requestMode,int actionId,String hostNameKey, String urlString, HashMap<String,String> mapParams,OnActionListener onActionListener){
        OkHttpActionHelper.request(requestMode, actionId, hostNameKey, urlString, null, mapParams, onActionListener);
    }
}
