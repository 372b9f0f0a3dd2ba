/*
 * Maps match status codes 1 to 13 to a label and a flag telling whether that status allows
 * registration. get returns null for a null or unknown code.
 */
package com.quaranex.www.tianxingjian.main.match.utils;

/**
 * 赛事状态，isRegister 表示该状态下是否可报名
 */
public enum MatchStatusDict {
    Pre_competition(1,"未开始",false),
    Underway(2, "比赛中",false),
    Terminate(3,"已结束",false),
    Undercarriage(4,"已下架",false),
    Drawing(5,"抽签中",false),
    Applying(6,"报名",true),
    UnPublish(7,"未发布",false),
    StopApplying(8,"报名停止",false),
    UnableRegister(9,"不能报名",false),
    Register(10,"可报名",true),
    Registered(11,"已加入队伍",false),
    EndRegistration(12,"报名结束", false),
    DrawAble(13,"抽签结束",false);

    public final Integer code;
    public final String name;
    /**
     * This flag is true only for Applying (6) and Register (10). Every other status is false,
     * including Registered (11).
     */
    public final boolean isRegister;

    MatchStatusDict(Integer code, String name, boolean isRegister) {
        this.code = code;
        this.name = name;
        this.isRegister = isRegister;
    }

    public static MatchStatusDict get(Integer code) {
        if(code!=null) {
            for (MatchStatusDict l : MatchStatusDict.values()) {
                if (l.code==code) {
                    return l;
                }
            }
        }
        return null;
    }
}
