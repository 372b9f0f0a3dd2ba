/*
 * Holds the paid amount and the refund amount returned for a refund application. Getters return
 * null until set, and the setters take primitive double, so they cannot set a value back to null.
 */
package com.quaranex.www.tianxingjian.main.order.entity;

import java.io.Serializable;

/**
 * 退款申请返回参数
 */
public class ApplyRefundsInfo implements Serializable {
    private Double paymentAmount;//支付金额
    private Double refundAmount;//退款金额

    public Double getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public Double getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(double refundAmount) {
        this.refundAmount = refundAmount;
    }
}
