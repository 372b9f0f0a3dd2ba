/*
 * Checks that PayResult splits a reply of key={value} pairs joined by semicolons into status, memo
 * and result, in any order. A key missing from the text, or a null text, reads back null.
 */
package com.quaranex.www.tianxingjian.alipay.entity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * PaySelect2Act reads the payment outcome (9000 paid, 8000 pending, else failed) from the text
 * PayTask.pay returns.
 */
public class PayResultTest {

    @Test
    public void readsStatusResultAndMemo() {
        // The result value itself holds = signs and quotes, so only its outer braces may be
        // stripped; memo's empty braces read back as an empty string.
        PayResult paid = new PayResult("resultStatus={9000};memo={};result={out_trade_no=\"1\";success=\"true\"}");
        assertEquals("9000", paid.getResultStatus());
        assertEquals("out_trade_no=\"1\";success=\"true\"", paid.getResult());
        assertEquals("", paid.getMemo());

        // Here memo comes before the status and there is no result pair, so getResult gives null
        // rather than empty.
        PayResult cancelled = new PayResult("memo={用户中途取消};resultStatus={6001}");
        assertEquals("6001", cancelled.getResultStatus());
        assertEquals("用户中途取消", cancelled.getMemo());
        assertNull(cancelled.getResult());

        assertNull(new PayResult(null).getResultStatus());
    }
}
