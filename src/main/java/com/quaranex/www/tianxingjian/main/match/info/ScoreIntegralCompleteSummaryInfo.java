/*
 * A Lombok bean that pairs a drawGroupCode with the list of ScoreIntegralCompleteInfo rows kept
 * under it.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
public class ScoreIntegralCompleteSummaryInfo {

    String drawGroupCode;
    /**
     * This list is null after the no-args constructor, so callers must set it before they iterate.
     */
    ArrayList<ScoreIntegralCompleteInfo> scoreIntegralDetailList;

}
