/*
 * A lazily created shared helper that sends requests to one fixed domain through
 * OkHttpActionHelper's request method. Both patch overloads pass the same leading argument 5 and
 * differ only in the list they forward.
 */
package com.quaranex.www.tianxingjian.main.match.utils;

import com.android.base.lhr.okhttps.OkHttpActionHelper;
import com.android.base.lhr.okhttps.OnActionListener;

import java.util.ArrayList;
import java.util.HashMap;

public class MatchHttpHelper extends OkHttpActionHelper {
    static MatchHttpHelper matchHttpHelper;
    public static MatchHttpHelper getInstance() {
        if(matchHttpHelper == null) {
            matchHttpHelper = new MatchHttpHelper();
        }
        return matchHttpHelper;
    }

    @Override
    public String getDomainAddress() {
        return "http://matchapi.example/";
    }

    @Override
    public void patch(int action, String url, HashMap<String, String> map, OnActionListener listener) {
        // The null list is cast to ArrayList so the call resolves to the request overload that
        // takes a list.
        request(5, action, getDomainAddress(), url, (ArrayList) null, map, listener);
    }

    @Override
    public void patch(int action, String url, ArrayList<String> list, HashMap<String, String> map, OnActionListener listener) {
        request(5, action, getDomainAddress(), url, list, map, listener);
    }
}
