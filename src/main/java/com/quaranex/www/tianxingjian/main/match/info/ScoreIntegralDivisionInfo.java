/*
 * A Lombok data holder, with a builder, that pairs an Integer subitemMatchDivision with a
 * subitemMatchName string.
 */
package com.quaranex.www.tianxingjian.main.match.info;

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
public class ScoreIntegralDivisionInfo {

    Integer subitemMatchDivision;
    String subitemMatchName;

}
