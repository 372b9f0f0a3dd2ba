/*
 * A Lombok bean holding two strings, mainSubitemMatchID and subitemMatchName, each with a getter
 * and setter.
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
public class ScoreIntegralCompleteTitleInfo {

    String mainSubitemMatchID;
    String subitemMatchName;

}
