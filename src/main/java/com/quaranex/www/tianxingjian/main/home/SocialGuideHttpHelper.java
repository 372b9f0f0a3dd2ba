/*
 * Keeps one lazily created OkHttpActionHelper for the social guide service. getInstance builds it
 * on the first call, and getDomainAddress supplies that service's base domain.
 */
package com.quaranex.www.tianxingjian.main.home;

import com.android.base.lhr.okhttps.OkHttpActionHelper;

public class SocialGuideHttpHelper extends OkHttpActionHelper {
    static SocialGuideHttpHelper instance;

    public static SocialGuideHttpHelper getInstance() {
        if (instance == null) {
            instance = new SocialGuideHttpHelper();
        }
        return instance;
    }

    @Override
    public String getDomainAddress() {
        return "http://social-api.example/";
    }
}
