package com.quaranex.www.tianxingjian.main.home.entity;

/**
 * 当前登录用户 (MyApplication.userInfo), filled from the login reply.
 */
public class UserInfo {
    public int userid;
    public String token = "";
    public String tel = "";
    public String username = "";
    public String nickname = "";
    public String img = "";
    public String signature = "";
    public int sex;
    public int gender;
    public int citycode;
    public String cityname = "";
    public long birth;
    /**
     * Sport type ids joined with commas, e.g. "3,5".
     */
    public String sportTypes = "";
    public String imuserid = "";
    public String impwd = "";
}
