/*
 * Holds one team of a match order as a plain serializable bean with Lombok-generated accessors and
 * constructors; MatchOrderDetailInfo keeps a list of these in groupVo, and each one pairs a team
 * name with its members.
 */
package com.quaranex.www.tianxingjian.main.order.entity;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 赛事订单中的一个组: the team and its members.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class GroupInfo implements Serializable {
    private TeamCommonVo teamCommonVo;
    private List<TeamMemberSummaryInfo> teamSummaryMessageVoList;

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class TeamCommonVo implements Serializable {
        private String teamName;
    }
}
