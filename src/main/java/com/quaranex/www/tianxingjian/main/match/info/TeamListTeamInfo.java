/*
 * Pairs a team's ID with its name as a Lombok data object with builder, getters and setters.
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
public class TeamListTeamInfo
{
    /**
     * 团队ID
     */
    Long teamID;
    /**
     * 团队名
     */
    String teamName;
}
