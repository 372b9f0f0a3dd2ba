/*
 * A Lombok data holder that combines summary lists, one title object and division entries; @Data
 * supplies accessors, equals and hashCode.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@NoArgsConstructor
@AllArgsConstructor
@Data
@Builder
@ToString
public class ScoreIntegralLastShowInfo {

    ArrayList<ScoreIntegralCompleteSummaryInfo> scoreIntegralCompleteSummaryVo;
    ScoreIntegralCompleteTitleInfo scoreIntegralCompleteTitleVo;
    /**
     * This list holds ScoreIntegralDivisionInfo objects, unlike the TimeMatchLiveInfo list of the
     * same name in ScoreCurrentWithTitleCompleteInfo.
     */
    ArrayList<ScoreIntegralDivisionInfo> scoreDivisionVoList;

}
