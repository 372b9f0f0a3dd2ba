/*
 * Groups ranking data: detailed score rows, a title block and a list of live division entries.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Setter
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ToString
public class RankingInfo {
     /**
      * These lists stay null unless set.
      */
     ArrayList<ScoreCurrentDetailRankingInfo> scoreCurrentDetailRanking;
     ScoreCurrentTitleVoForInfo scoreCurrentTitleVoForApp;
     ArrayList<TimeMatchLiveInfo> subitemMatchDivisionVoList;
}
