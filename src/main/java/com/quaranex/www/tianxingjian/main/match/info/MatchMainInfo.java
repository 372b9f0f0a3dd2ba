/*
 * Holds one match's summary as a Lombok bean, built by the builder or the all-args constructor,
 * whose parameters follow field order.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MatchMainInfo {
    Long gameID;
    Long matchApplyStartTime;
    Long matchDrawStartTime;
    Long matchEndTime;
    Long matchID;
    String matchName;
    Long matchStartTime;
    /**
     * Typed as ArrayList, so setter and builder accept only that concrete list type.
     */
    ArrayList<ProcessInfo> matchTimeStatusShows;
    Integer matchStatus;
    Integer matchType;
    Integer rankRules;
    Integer scoringModel;
    Integer signStatus;
    Long verifyTime;
    String matchPhoto;
}
