/*
 * Holds one times-card usage record: quantity left, the related order number and type, and the
 * transaction's log ID, description, quantity, time and type. Lombok generates a builder, an
 * all-arguments constructor and setters, while the getters are written by hand.
 */
package com.quaranex.www.tianxingjian.main.card.models;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Setter;

@Builder
@AllArgsConstructor
@Setter
public class TimesCardUseInfo {

    Integer leftQuantity;
    String orderNo;
    Integer orderType;
    String transactionDesc;
    Integer transactionLogID;
    Integer transactionQuantity;
    Long transactionTime;
    Integer transactionType ;

    public TimesCardUseInfo() {

    }

    public Integer getLeftQuantity() {
        return leftQuantity;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public String getTransactionDesc() {
        return transactionDesc;
    }

    public Integer getTransactionLogID() {
        return transactionLogID;
    }

    public Integer getTransactionQuantity() {
        return transactionQuantity;
    }

    public Long getTransactionTime() {
        return transactionTime;
    }

    public Integer getTransactionType() {
        return transactionType;
    }
}
