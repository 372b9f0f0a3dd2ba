/*
 * Relative request paths in the same slash-separated form that ApplyRefundsAct passes to
 * okHttpActionHelper.post, grouped by coach courses, guide answers, notifications, app start-up
 * and sport town lookups.
 */
package com.quaranex.www.tianxingjian.main.mime.utils;

public class ServletUtils {
    /**
     * 创见店获取当前教练课程
     */
    public static String coachCourseList = "coachCourse/list";
    /**
     * 创建店增加安排课程
     */
    public static String coachCoursePost = "coachCourse/post";
    /**
     * 修改课程
     */
    public static String coachCourseUpdate = "coachCourse/update";
    /**
     * 删除课程
     */
    public static String coachCourseDelete = "coachCourse/delete";
    public static String guideAnswerMyAnswer = "guide/answer/myAnswer";
    public static String notifyIndex = "notify/index";
    public static String notifyList = "notify/list";
    public static final String APP_INIT="system/init";
    public static String sportTownProvinceList= "sport/town/province/list";
    public static String sportTownTownDetail = "sport/town/town/detail";
    /**
     * 通过省份id搜索课程列表
     */
    public static String sportTownTownList="sport/town/town/list";
}
