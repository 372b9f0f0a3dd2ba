/*
 * Maps numeric participation status codes to a display label and two drawable resource ids, one
 * for a game view and one for a match view. Each lookup scans values() in order. When the code is
 * null or has no entry, get returns null and the two image helpers return -1. An entry also stores
 * -1 to mark a missing image.
 */
package com.quaranex.www.tianxingjian.main.match.utils;

import com.quaranex.www.tianxingjian.R;

/**
 * 参赛状态
 */
public enum GameStatus {
    Pre_competition(1,"未开始", R.mipmap.event_ic_not_start, R.mipmap.event_ic_5),
    Underway(2, "比赛中", R.mipmap.event_ic_game, R.mipmap.event_ic_4),
    Terminate(3,"已结束",R.mipmap.event_ic_finished, R.mipmap.event_ic_3),
    Undercarriage(4,"已下架",-1,-1),
    Drawing(5,"抽签中",R.mipmap.event_ic_draw,R.mipmap.event_ic_2),
    Applying(6,"报名中",R.mipmap.event_ic_registration,R.mipmap.event_ic_),
    /**
     * Codes jump from 6 to 13 and 12, and codes 7 to 11 have no entry here, so get(8) returns null
     * and getGameImg(8) returns -1.
     */
    DrawAble(13,"抽签结束",R.mipmap.event_ic_finished_2,-1),
    EndRegistration(12,"报名结束", R.mipmap.event_ic_finished_1,-1);

    public final Integer code;
    public final String name;
    public final Integer gameImg;
    public final Integer matchImg;

    GameStatus(Integer code, String name, Integer gameImg,Integer macthImg) {
        this.code = code;
        this.name = name;
        this.gameImg = gameImg;
        this.matchImg = macthImg;
    }
    public static GameStatus get(Integer code) {
        if(code!=null) {
            for (GameStatus l : GameStatus.values()) {
                if (l.code==code) {
                    return l;
                }
            }
        }
        return null;
    }

    public static Integer getGameImg(Integer code) {
        if(code!=null) {
            for (GameStatus l : GameStatus.values()) {
                if (l.code==code) {
                    return l.gameImg;
                }
            }
            return -1;
        }else{
            return -1;
        }
    }

    /**
     * getMarchImg(13) returns -1 because DrawAble stores -1 as its match image, the same value
     * returned for an unknown code, so a caller cannot tell the two cases apart.
     */
    public static Integer getMarchImg(Integer code) {
        if(code!=null) {
            for (GameStatus l : GameStatus.values()) {
                if (l.code==code) {
                    return l.matchImg;
                }
            }
            return -1;
        }else{
            return -1;
        }
    }
}
