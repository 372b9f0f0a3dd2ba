/*
 * Checks two static lookups that turn numeric status codes into display text: RefundsStatusUti for
 * codes 0 to 4 and PaymentStatusDict for codes 0 to 3. The first code past each range, and null,
 * both give the empty string instead of throwing.
 */
package com.quaranex.www.tianxingjian.main.order.utils;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.quaranex.www.tianxingjian.main.card.utils.PaymentStatusDict;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The server's refund and payment codes turned into what the order and card screens show. */
@RunWith(RobolectricTestRunner.class)
public class StatusTextTest {

    @Test
    public void refundStatusCodesBecomeTheirText() {
        // Pins the emulated platform to API level 35, so the results below are known only under
        // that configured SDK.
        assertEquals(35, Build.VERSION.SDK_INT);
        assertEquals("提交申请", RefundsStatusUti.getRefundsStatus(0));
        assertEquals("退款处理中", RefundsStatusUti.getRefundsStatus(1));
        assertEquals("审核不通过", RefundsStatusUti.getRefundsStatus(2));
        assertEquals("退款成功", RefundsStatusUti.getRefundsStatus(3));
        assertEquals("退款失败", RefundsStatusUti.getRefundsStatus(4));
        // 5 is the first code past the refund range; with null it shows that unknown input falls
        // back to "".
        assertEquals("", RefundsStatusUti.getRefundsStatus(5));
        assertEquals("", RefundsStatusUti.getRefundsStatus(null));
    }

    @Test
    public void paymentStatusCodesBecomeTheirText() {
        assertEquals("未支付", PaymentStatusDict.getPaymentStatusName(0));
        assertEquals("已支付", PaymentStatusDict.getPaymentStatusName(1));
        assertEquals("退款处理中", PaymentStatusDict.getPaymentStatusName(2));
        assertEquals("已退款", PaymentStatusDict.getPaymentStatusName(3));
        // 4 is the first code past the payment range, so it and null both yield "".
        assertEquals("", PaymentStatusDict.getPaymentStatusName(4));
        assertEquals("", PaymentStatusDict.getPaymentStatusName(null));
    }
}
