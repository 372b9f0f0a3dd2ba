/*
 * Getter/setter holder for a sub-item match's name and two integer codes; without @Data it gets no
 * equals, hashCode or toString.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class ScoreCurrentTitleVoForInfo {

    Integer rankRules ;
    Integer scoringModel ;
    String subitemMatchName ;

}
