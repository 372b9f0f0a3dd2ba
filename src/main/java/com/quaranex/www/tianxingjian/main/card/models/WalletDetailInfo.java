/*
 * Carries one recharge order's details as Lombok-accessed fields; the status and payment codes are
 * plain integers whose meanings are not defined in this class.
 */
package com.quaranex.www.tianxingjian.main.card.models;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 充值订单详情 (RechargeDetailAct). createTime is a timestamp.
 */
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class WalletDetailInfo {
    Long createTime;
    String orderDesc;
    String orderNo;
    Integer orderStatus;
    Integer paymentStatus;
    Integer paymentType;
    String quaranexLogo;
    String sellerName;
    /**
     * Boxed, so a missing amount arrives as null rather than 0.
     */
    Double totalAmount;
}
