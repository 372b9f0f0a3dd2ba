/*
 * A plain Lombok bean for one team row, with a getter and setter for each field.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@NoArgsConstructor
@AllArgsConstructor
@Getter
@Setter
public class ScoreIntegralCompleteInfo {

    /**
     * The all-args constructor takes these six fields in declaration order, so reordering them
     * changes its parameter order.
     */
    String drawGroupCode;
    Integer failNum;
    Integer rank;
    String teamName;
    Integer winNum;
    Integer winScore;

}
