/*
 * Carries the details of a times recharge card order: card ID, logo and name, creation time, order
 * description, number and status, payment type, recharge times and selling price. Lombok supplies
 * an all-arguments constructor and setters, and the getters are hand-written.
 */
package com.quaranex.www.tianxingjian.main.card.models;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Setter;

@AllArgsConstructor
@Setter
public class TimesRechargeCardDetailInfo implements Serializable{

    Integer cardID;
    String cardLogo;
    String cardName;
    Long createTime;
    String orderDesc;
    String orderNo;
    Integer orderStatus;
    Integer paymentType;
    Long rechargeTimes;
    Double sellingPrice;

    public TimesRechargeCardDetailInfo() {
    }

    public Integer getCardID() {
        return cardID;
    }

    public String getCardLogo() {
        return cardLogo;
    }

    public String getCardName() {
        return cardName;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getOrderDesc() {
        return orderDesc;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public Long getRechargeTimes() {
        return rechargeTimes;
    }

    public Double getSellingPrice() {
        return sellingPrice;
    }
}
