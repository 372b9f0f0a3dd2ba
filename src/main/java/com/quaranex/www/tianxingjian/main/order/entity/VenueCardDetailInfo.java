/*
 * A stored-value card order's details: the card, the recharge and given amounts, the payment type
 * and the order status.
 */
package com.quaranex.www.tianxingjian.main.order.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 场馆储值卡订单详情.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class VenueCardDetailInfo implements Serializable {
    private Integer cardID;
    private String cardName;
    private String cardLogo;
    private String orderDesc;
    private String orderNo;
    private Long createTime;
    private Integer paymentType;
    /**
     * Amounts are Doubles; StrUtil.getDoubleStr prints one with at most two decimals, for example
     * 50.0 as "50", and a null as "0".
     */
    private Double rechargeAmount;
    private Double givenAmount;
    private Integer orderStatus;
}
