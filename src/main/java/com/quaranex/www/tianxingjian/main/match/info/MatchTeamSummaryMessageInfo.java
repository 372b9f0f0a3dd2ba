/*
 * Bundles the data for a team registration message: number of teams joined, the overall match's
 * IDs, the user's registered team and the sub-item match entered. The outer class and its three
 * nested types all implement Serializable, so the whole object graph can pass through Java
 * serialization.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape; adding or changing
 * fields breaks reading previously serialized forms.
 */
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Getter
public class MatchTeamSummaryMessageInfo implements Serializable {
    /**
     * 加入的队伍数量
     */
    Integer joinTeamNum;
    /**
     * 大比赛基础信息
     */
    MatchCommon matchCommonVo;
    /**
     * 我的队伍信息
     */
    RegisterTeam registerTeamVo;
    /**
     * 小比赛信息
     */
    SubitemMatchApply subitemMatchCommonVo;

    /**
     * 大比赛基础信息
     */
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    @Getter
    public static class MatchCommon implements Serializable {//为了可序列化
        Long gameID;
        Long matchID;
        Integer setTeamName;
    }

    @NoArgsConstructor
    @Setter
    @AllArgsConstructor
    @Getter
    public static class SubitemMatchApply implements Serializable {
        /**
         * registrationCost is a Double, not a primitive, so it is null until set.
         */
        Double registrationCost;
        Long subitemMatchID;
        String subitemMatchName;
        Integer subitemMatchStatus;
        Integer teamOrPersonal;
    }

    @NoArgsConstructor
    @AllArgsConstructor
    @Setter
    @Getter
    public static class RegisterTeam implements Serializable{
        String inviteCode;
        String name;
        /**
         * matchID and setTeamName repeat MatchCommon's fields but are set separately; nothing here
         * keeps them equal.
         */
        Long matchID;
        Integer setTeamName;
        String teamPhoto;
        String tel;
        String unitName;
        Long userID;
        Long leaderID;
    }
}
