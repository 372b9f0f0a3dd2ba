/*
 * One venue site and hour in an order list entry; OrderItemInfo.BizContent.venueSiteInfo holds
 * these, and all three values are text.
 */
package com.quaranex.www.tianxingjian.main.order.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 订单列表里的一个场地时段; sitePrice is text holding a number.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class SiteItemInfo implements Serializable {
    private String siteName;
    private String siteHour;
    private String sitePrice;
}
