/*
 * One team member of a match order, held as name and tel text; GroupInfo.teamSummaryMessageVoList
 * holds these.
 */
package com.quaranex.www.tianxingjian.main.order.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 赛事订单中的队员.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class TeamMemberSummaryInfo implements Serializable {
    private String name;
    private String tel;
}
