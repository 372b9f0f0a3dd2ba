/*
 * Holds one sub-event's ID, name and scoring-model code as a plain Lombok data object with a
 * builder and both constructors.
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
public class TeamListMatchInfo
{
    /**
     * 积分计分方式
     */
    Integer scoringModel;
    /**
     * 子项赛事ID
     */
    Long subitemMatchID;
    /**
     * 子项赛事名称
     */
    String subitemMatchName;
}
