/*
 * Lombok data holder for one ranking row: member name, score as text, photo and team name, read
 * through generated accessors.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ScoreCurrentDetailRankingInfo {

    String leftMemberName ;
    String leftScore ;
    String memberPhoto ;
    String teamLeftName ;

}
