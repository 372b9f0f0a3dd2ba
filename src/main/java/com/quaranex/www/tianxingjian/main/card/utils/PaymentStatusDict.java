/*
 * Maps payment status codes 0 to 3 to display labels, returning an empty string for null or any
 * other code; the null guard keeps the switch from unboxing null.
 */
package com.quaranex.www.tianxingjian.main.card.utils;

public class PaymentStatusDict {
    public static String getPaymentStatusName(Integer paymentStatusCode) {
    	String result = "";
    	if (paymentStatusCode == null) {
			return result;
		}
    	switch (paymentStatusCode) {
		case 0:
			result = "未支付";
			break;
		case 1:
			result = "已支付";
			break;
		case 2:
			result = "退款处理中";
			break;
		case 3:
			result = "已退款";
			break;
		}
    	return result;
    }
}
