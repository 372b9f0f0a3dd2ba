/*
 * Holds one card transaction log entry: order number and type, months recharged, quantity and
 * description, with transactionTime and userCardExpireDate kept as Long values.
 */
package com.quaranex.www.tianxingjian.main.card.models;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class MonthsCardUseInfo {
    String orderNo;
    Integer orderType;
    Integer rechargeMonths;
    String transactionDesc;
    Integer transactionLogID;
    Long transactionTime;
    Integer transactionType;
    Long userCardExpireDate;
    Integer transactionQuantity;
}
