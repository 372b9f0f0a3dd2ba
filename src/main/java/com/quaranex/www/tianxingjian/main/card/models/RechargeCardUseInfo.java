/*
 * One entry of a recharge card's history, with Lombok accessors, constructors and a builder; all
 * fields are boxed, so an unset one reads as null.
 */
package com.quaranex.www.tianxingjian.main.card.models;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * One recharge-card transaction. transactionTime is in seconds.
 */
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class RechargeCardUseInfo {
    String orderNo;
    Integer orderType;
    String transactionDesc;
    Double transactionAmount;
    Long transactionTime;
    Integer transactionType;
    Double totalBalance;
}
