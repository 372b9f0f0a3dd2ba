/*
 * Holds one wallet transaction: an order reference, the amount, the resulting balance, the time, a
 * description and type codes. getOrderType, getTransactionAmount and getWalletBalance substitute 0
 * for missing values. The order number, time, description and transaction type are returned as
 * stored and may be null.
 */
package com.quaranex.www.tianxingjian.main.wallet.info;

public class WalletAccountTransactionInfo {
    private String orderNo;
    private Integer orderType;
    private Double transactionAmount;
    private Double walletBalance;
    private Long transactionTime;
    private String transactionDesc;
    private Integer transactionType;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Integer getOrderType() {
        // The int 0 is boxed back to Integer, so a missing order type reads as 0, the same as a
        // type code of 0.
        return orderType == null ? 0 : orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Double getTransactionAmount() {
        return transactionAmount == null ? 0 : transactionAmount;
    }

    public void setTransactionAmount(Double transactionAmount) {
        this.transactionAmount = transactionAmount;
    }

    public Long getTransactionTime() {
        // Unlike the amount getters, this has no zero default, so a missing time returns null and
        // must be checked before unboxing; getTransactionType behaves the same.
        return transactionTime;
    }

    public void setTransactionTime(Long transactionTime) {
        this.transactionTime = transactionTime;
    }

    public String getTransactionDesc() {
        return transactionDesc;
    }

    public void setTransactionDesc(String transactionDesc) {
        this.transactionDesc = transactionDesc;
    }

    public Integer getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(Integer transactionType) {
        this.transactionType = transactionType;
    }

    public Double getWalletBalance() {
        return walletBalance == null ? 0 : walletBalance;
    }

    public void setWalletBalance(Double walletBalance) {
        this.walletBalance = walletBalance;
    }
}
