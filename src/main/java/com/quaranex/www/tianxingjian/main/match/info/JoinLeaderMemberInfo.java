/*
 * Serializable bundle joining three related records: a leader member preview, a registered team
 * and a leader-member common record. They can be set together through the three-argument
 * constructor or one at a time through setters, and the getters hand back the held references.
 * Serializing this object only succeeds if each referenced type is itself Serializable.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import java.io.Serializable;

public class JoinLeaderMemberInfo  implements Serializable{
    public void setLeaderMember(MatchMemberPriviewInfo leaderMember) {
        this.leaderMember = leaderMember;
    }

    public void setLeaderMemberCommonVo(LeaderMemberWithGameInfo.LeaderMemberCommon leaderMemberCommonVo) {
        this.leaderMemberCommonVo = leaderMemberCommonVo;
    }

    public void setRegisterTeamVo(MatchTeamSummaryMessageInfo.RegisterTeam registerTeamVo) {
        this.registerTeamVo = registerTeamVo;
    }

    MatchMemberPriviewInfo leaderMember;
    MatchTeamSummaryMessageInfo.RegisterTeam registerTeamVo;
    LeaderMemberWithGameInfo.LeaderMemberCommon leaderMemberCommonVo;

    /**
     * Leaves all three references null until the setters run.
     */
    public JoinLeaderMemberInfo() {
    }

    /**
     * Stores the given objects directly, with no copying or null checks, so later changes to those
     * objects show through this holder.
     */
    public JoinLeaderMemberInfo(MatchMemberPriviewInfo leaderMember, MatchTeamSummaryMessageInfo.RegisterTeam registerTeamVo, LeaderMemberWithGameInfo.LeaderMemberCommon leaderMemberCommonVo) {
        this.leaderMember = leaderMember;
        this.registerTeamVo = registerTeamVo;
        this.leaderMemberCommonVo = leaderMemberCommonVo;
    }

    public MatchMemberPriviewInfo getLeaderMember() {
        return leaderMember;
    }

    public MatchTeamSummaryMessageInfo.RegisterTeam getRegisterTeamVo() {
        return registerTeamVo;
    }

    public LeaderMemberWithGameInfo.LeaderMemberCommon getLeaderMemberCommonVo() {
        return leaderMemberCommonVo;
    }
}
