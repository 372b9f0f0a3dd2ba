/*
 * Carries an overall match's IDs, name, photo, status, match type and sport type.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The numeric codes in matchStatus and gameType are not validated here; any Integer, or null, can
 * be set.
 */
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Getter
public class MatchVoInfo {
    /**
     * 大比赛ID
     */
    Long gameID;
    /**
     * 小比赛ID
     */
    Long matchID;
    /**
     * 大比赛名字
     */
    String matchName;
    /**
     * 大比赛照片
     */
    String matchPhoto;
    /**
     * 大比赛状态:1表示名单导入,2表示人数限制,3表示报名,4表示进行中,5表示比赛结束
     */
    Integer matchStatus;
    /**
     * 比赛类型
     */
    Integer matchType;
    /**
     * 运动类型,1表示太极,2表示健美
     */
    Integer gameType;
}
