/*
 * A Lombok data holder that bundles a list of ScoreCurrentCompleteInfo entries, one
 * ScoreCurrentTitleVoForInfo and a list of TimeMatchLiveInfo entries.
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
public class ScoreCurrentWithTitleCompleteInfo {

    /**
     * All three fields stay null after the no-args constructor or a builder call that skips them.
     */
    ArrayList<ScoreCurrentCompleteInfo> scoreCurrentVo;
    ScoreCurrentTitleVoForInfo scoreCurrentTitleVoForApp;
    ArrayList<TimeMatchLiveInfo> scoreDivisionVoList;


}
