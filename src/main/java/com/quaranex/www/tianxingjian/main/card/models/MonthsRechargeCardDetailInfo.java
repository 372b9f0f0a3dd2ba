/*
 * Holds a recharge order record: card id, logo and name, order number, status, description,
 * payment type, months and price; it implements Serializable for Java serialization.
 */
package com.quaranex.www.tianxingjian.main.card.models;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class MonthsRechargeCardDetailInfo implements Serializable {
    Integer cardID;
    String cardLogo;
    String cardName;
    Long createTime;
    String orderDesc;
    String orderNo;
    Integer orderStatus;
    Integer paymentType;
    Integer rechargeMonths;
    Double sellingPrice;
}
