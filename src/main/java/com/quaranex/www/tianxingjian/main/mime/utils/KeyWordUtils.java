/*
 * Static string constants for login fields, coach certification fields and two named actions;
 * EXTRA_DATA and data hold the same value, "data", so either name gives the same key.
 */
package com.quaranex.www.tianxingjian.main.mime.utils;

public class KeyWordUtils {
    public static final String EXTRA_DATA = "data";
    /**
     * 登陆
     */
    public static final String pwd = "pwd";
    public static final String phone = "phone";
    //成功返回
    public static final String SUCCESS_SERVLET = "getSuccess";
    public static final String COURSE_LIST_SERVLET = "getCourseList";
    /**
     * 教练认证
     */
    public static final String idInfo = "idInfo";
    public static final String passportInfo = "passportInfo";
    public static final String qualificationImgs = "qualificationImgs";
    public static final String data = "data";
}
