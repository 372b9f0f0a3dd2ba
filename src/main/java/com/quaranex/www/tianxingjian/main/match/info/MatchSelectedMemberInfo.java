/*
 * Pairs a team name with a list of that team's selected member summaries.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import java.util.ArrayList;

import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 所选择的成员实体类信息(由于要脱离比赛场次,重写一份)
 */
@Setter
@NoArgsConstructor
public class MatchSelectedMemberInfo {
    /**
     * Keeps the passed list reference itself, so later changes to the caller's list show through
     * getTeamMemberList.
     */
    public MatchSelectedMemberInfo(String teamName, ArrayList<LeaderMemberWithGameInfo.TeamMemberSummary> teamMemberList) {
        this.teamName = teamName;
        this.teamMemberList = teamMemberList;
    }

    /**
     * Package-private fields with Lombok setters; the no-args constructor leaves both null.
     */
    String teamName;
    ArrayList<LeaderMemberWithGameInfo.TeamMemberSummary> teamMemberList;

    public String getTeamName() {
        return teamName;
    }

    public ArrayList<LeaderMemberWithGameInfo.TeamMemberSummary> getTeamMemberList() {
        return teamMemberList;
    }
}
