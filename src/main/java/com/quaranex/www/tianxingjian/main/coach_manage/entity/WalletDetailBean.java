/*
 * One wallet transaction with its description, time, type, amount and income status, exposed
 * through Lombok accessors and both constructors.
 */
package com.quaranex.www.tianxingjian.main.coach_manage.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 个人钱包明细. transactionType 0 is income; incomeStatus 0 入账中, 1 已入账, 2 已退款.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class WalletDetailBean {
    String transactionDesc;
    Long transactionTime;
    int transactionType;
    Double transactionAmount;
    /**
     * Boxed, unlike transactionType, so it stays null when a reply leaves it out.
     */
    Integer incomeStatus;
}
