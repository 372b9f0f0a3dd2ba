/*
 * Keeps one lazily created OkHttpActionHelper whose requests go against the main API domain
 * returned by getDomainAddress.
 */
package com.quaranex.www.tianxingjian.main.home;

import com.android.base.lhr.okhttps.OkHttpActionHelper;

public class MainHttpHelper extends OkHttpActionHelper {
    static MainHttpHelper instance;

    public static MainHttpHelper getInstance() {
        if (instance == null) {
            instance = new MainHttpHelper();
        }
        return instance;
    }

    @Override
    public String getDomainAddress() {
        return "http://main-api.example/";
    }
}
