/*
 * Callbacks an order list fires from its row buttons: pay, rate, delete, plus two further actions
 * that take a code.
 */
package com.quaranex.www.tianxingjian.main.order.iinterface;

public interface OrderListInterface {
    void btnPay(String payType);   // 支付

    void btnRate(String orderNo, int orderType);  // 评价

    void btnRegisteredAway(String code);

    void btnDetel(String orderNo);    // 删除订单

    void btnAway(int code, String orderNo);
}
