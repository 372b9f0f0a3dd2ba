/*
 * Groups the IDs shared by one match entry (game, match and leader) with summaries of the team
 * members listed under it. Only the two nested classes are Serializable; the outer holder is not.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 领队的队员列表及赛事公共信息
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class LeaderMemberWithGameInfo {
    /**
     * The game, match and leader IDs that apply to every entry of teamMemberSummaryVoList.
     */
    LeaderMemberCommon leaderMemberCommonVo;
    List<TeamMemberSummary> teamMemberSummaryVoList;

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class LeaderMemberCommon implements Serializable {
        /**
         * These IDs are Long, while the ids in the other match info types are Integer.
         */
        Long gameID;
        Long matchID;
        Long leaderID;
    }

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class TeamMemberSummary implements Serializable {
        /**
         * Page-only flag for the member picker; lombok names its accessors isSelected and
         * setSelected.
         */
        boolean isSelected;
        Long memberID;
        String name;
        Integer sex;
        Integer roleType;
        String certificateName;
        String identityCard;
        String tel;
    }
}
