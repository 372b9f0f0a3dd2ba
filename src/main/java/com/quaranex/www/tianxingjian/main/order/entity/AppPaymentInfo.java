/*
 * Carries an order number and total with the list of payment terms the user may choose from. Each
 * term describes one payment platform with its amount, balance and discount texts.
 */
package com.quaranex.www.tianxingjian.main.order.entity;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 支付方式选择: the order to pay and the payment terms offered for it.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class AppPaymentInfo implements Serializable {
    private String orderNo;
    private Double totalAmount;
    private List<PaymentTerm> paymentTerms;

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class PaymentTerm implements Serializable {
        private Integer paymentType;
        private String platformName;
        private String platformLogo;
        private Double paymentAmount;
        private Double accountBalance;
        private Long userCardNo;
        private String discountRateDesc;
        private String maxDiscountDesc;
        /**
         * Marks the term currently chosen. For a boolean field named isChecked, Lombok generates
         * the accessors isChecked and setChecked.
         */
        public boolean isChecked;
    }
}
