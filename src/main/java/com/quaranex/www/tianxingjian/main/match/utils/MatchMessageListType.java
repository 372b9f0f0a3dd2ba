/*
 * Maps message list type codes to a label and a label image resource. get scans values() and
 * returns null for a null code or a code with no entry.
 */
package com.quaranex.www.tianxingjian.main.match.utils;

import com.quaranex.www.tianxingjian.R;

public enum MatchMessageListType {
    Announcement(1, "公告", R.mipmap.label_announcement),
    Rule(2,"章程", R.mipmap.label_constitution),
    Information(3,"资讯",R.mipmap.label_information),
    /**
     * Grade uses code 5 and no type has code 4, so get(4) returns null.
     */
    Grade(5, "成绩", R.mipmap.label_score);

    public final Integer code;
    public final String name;
    public final Integer picture;

    MatchMessageListType(Integer code, String name, Integer picture) {
        this.code = code;
        this.name = name;
        this.picture = picture;
    }

    public static MatchMessageListType get(Integer code) {
        if(code!=null) {
            for (MatchMessageListType l : MatchMessageListType.values()) {
                if (l.code==code) {
                    return l;
                }
            }
        }
        return null;
    }
}
