/*
 * Holds distinct integer codes for community actions, paired as add and delete for follow, comment
 * and like, plus single codes for delete and view.
 */
package com.quaranex.www.tianxingjian.main.sport;

public class StatusUtils {
    //关注
    public static final int FOLLOW_TAG_ADD = 1;
    public static final int FOLLOW_TAG_DEL = 2;
    //评论
    public static final int COMMENT_TAG_ADD = 3;
    public static final int COMMENT_TAG_DEL = 4;
    //喜欢
    public static final int LIKE_TAG_ADD = 5;
    public static final int LIKE_TAG_DEL = 6;
    //删除
    public static final int DELETE_TAG_ADD = 7;
    //浏览
    public static final int VIEW_TAG_ADD = 8;
}
