package com.quaranex.www.tianxingjian.main.match.info;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 领队建队预览: the team code and the leader's data already on record.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class LeaderPreviewTeamInfo {
    String inviteCode;
    Integer setTeamName;
    String unitName;
    String name;
    String tel;
}
