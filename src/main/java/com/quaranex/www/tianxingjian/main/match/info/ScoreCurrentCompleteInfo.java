/*
 * Lombok data holder for a two-sided match score, with each team's ID, name, photo, total and win
 * count kept as text, plus a list of completed time-segment details; callers fill it through the
 * builder or either constructor.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ScoreCurrentCompleteInfo {

    Integer sportUnit ; // 单位
    Long subitemMatchID ;
    Long teamLeftID ;
    String teamLeftName ;
    String teamLeftPhoto ;
    String teamLeftTotalScore ;
    String teamLeftWinNum ;
    Long teamRightID ;
    String teamRightName ;
    String teamRightPhoto ;
    String teamRightTotalScore ;
    String teamRightWinNum ;
    List<TimeMatchCompleteDetailInfo> timeMatchCompleteDetailInfos ;

    /**
     * Lombok strips the "is" prefix for a primitive boolean, so the accessors are isOpen() and
     * setOpen(), not getIsOpen().
     */
    boolean isOpen ;

}
