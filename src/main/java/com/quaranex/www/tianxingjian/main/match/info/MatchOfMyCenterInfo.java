/*
 * Groups a user's view of one match: two flags, the match, a list of order entries and a
 * registered team from MatchTeamSummaryMessageInfo. The nested class holds each order's ID, number
 * and sub-match.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class MatchOfMyCenterInfo {
    /**
     * Lombok generates isLeader()/setLeader() here and isSignStatus()/setSignStatus() for the next
     * field.
     */
    boolean isLeader;
    boolean signStatus;
    MatchVoInfo matchVo;
    List<MatchOfMyCenterInfo.OrderInfoFoMyCener> orderInfoVo;
    MatchTeamSummaryMessageInfo.RegisterTeam registerTeamVo;

    @Setter
    @Getter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class OrderInfoFoMyCener {
        Long orderID;
        String orderNo;
        Long subitemMatchID;
        String subitemMatchName;
    }
}
