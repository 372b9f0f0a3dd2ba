/*
 * Gives the coach-management screens a shared HTTP helper: getInstance lazily creates one instance
 * and getDomainAddress supplies its fixed base address.
 */
package com.quaranex.www.tianxingjian.main.coach_manage;

import com.android.base.lhr.okhttps.OkHttpActionHelper;

public class CoachHttpHelper extends OkHttpActionHelper {
    static CoachHttpHelper instance;

    public static CoachHttpHelper getInstance() {
        if (instance == null) {
            instance = new CoachHttpHelper();
        }
        return instance;
    }
    @Override
    public String getDomainAddress() {
        return "https://coachapi.example/";
    }
}
