/*
 * One insured person of a venue order, held as name and idCard text;
 * SiteOrderDetailInfo.insuranceUsers holds a list of these.
 */
package com.quaranex.www.tianxingjian.main.order.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 场地订单的被保险人.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class InsuranceUsersInfo implements Serializable {
    private String name;
    private String idCard;
}
