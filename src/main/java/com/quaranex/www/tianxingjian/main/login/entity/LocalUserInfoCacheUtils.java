/*
 * Copies a login-package UserInfo into the home-package UserInfo and stores it with
 * StrUtil.setLogin. On the way it swaps defaults in for missing numeric fields and joins the sport
 * type list into one comma-separated string.
 */
package com.quaranex.www.tianxingjian.main.login.entity;

import com.quaranex.www.tianxingjian.main.utils.StrUtil;

public class LocalUserInfoCacheUtils {


    public static void setUserInfoCache(UserInfo infobean){
        com.quaranex.www.tianxingjian.main.home.entity.UserInfo userInfo = new com.quaranex.www.tianxingjian.main.home.entity.UserInfo();
        userInfo.token = infobean.getSessionToken();
        userInfo.tel = infobean.tel;
        // Null boxed values get defaults instead of being unboxed: userID, cityID and birthday
        // fall back to 0, and sex falls back to 1.
        if(infobean.userID==null){
            userInfo.userid = 0;
        }else {
            userInfo.userid = infobean.userID;
        }
        if(infobean.sex==null){
            userInfo.sex = 1;
        }else {
            userInfo.sex = infobean.sex;
        }
        if(infobean.cityID==null){
            userInfo.citycode = 0;
        }else {
            userInfo.citycode = infobean.cityID;
        }
        if(infobean.birthday==null){
            userInfo.birth = 0L;
        }else {
            userInfo.birth = infobean.birthday;
        }
        userInfo.username = infobean.userName;
        userInfo.img = infobean.img;
        userInfo.signature = infobean.signature;
        if(infobean.getSportTypes() != null) {
            // Appends each entry to userInfo.sportTypes with a comma after every entry but the
            // last, so the list [2, 5] appends "2,5".
            for (int i = 0; i < infobean.sportTypes.size(); i++) {
                if (i == infobean.sportTypes.size() - 1) {
                    userInfo.sportTypes = userInfo.sportTypes + (String.valueOf(infobean.sportTypes.get(i)));
                } else {
                    userInfo.sportTypes = userInfo.sportTypes + String.valueOf(infobean.sportTypes.get(i)) + ",";
                }
            }
        }
        userInfo.imuserid = infobean.imUserID;
        userInfo.impwd = infobean.imPwd;
        StrUtil.setLogin(userInfo);
    }
}
