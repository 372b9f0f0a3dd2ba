/*
 * Gives one shared HTTP helper, created on the first getInstance call, whose domain address is the
 * community host.
 */
package com.quaranex.www.tianxingjian.main.sport;

import com.android.base.lhr.okhttps.OkHttpActionHelper;

public class CommunityHttpHelper extends OkHttpActionHelper {
    static CommunityHttpHelper instance;

    public static CommunityHttpHelper getInstance() {
        if (instance == null) {
            instance = new CommunityHttpHelper();
        }
        return instance;
    }

    @Override
    public String getDomainAddress() {
        return "https://communityapi.example/";
    }
}
