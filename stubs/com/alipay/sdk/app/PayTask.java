/*
 * Stand-in for PayTask of the Alipay SDK (com.alipay.sdk), a payment service that can't be had
 * here. It is no payment: every payment is answered as not paid, with resultStatus 6001 (the
 * user left the payment), in the text form the SDK answers in.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    /** Answers, for any order, that it was not paid. */
    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={用户中途取消};result={}";
    }
}
