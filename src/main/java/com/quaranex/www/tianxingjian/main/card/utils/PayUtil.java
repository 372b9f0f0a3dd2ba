/*
 * Maps a payment type code to its display label: codes 0 through 7 each have a label, and null or
 * any other code gives an empty string.
 */
package com.quaranex.www.tianxingjian.main.card.utils;

public class PayUtil {
    public static String getPayStatus(Integer dictionaryCode) {
        String result = "";
        // The null check must come first, because switching on a null Integer unboxes it and
        // throws NullPointerException.
        if (dictionaryCode == null) {
            return result;
        }
        switch (dictionaryCode) {
            case 0:
                result = "现金";
                break;
            case 1:
                result = "支付宝";
                break;
            case 2:
                result = "微信APP支付";
                break;
            case 3:
                result = "动享宝";
                break;
            case 4:
                result = "会员卡支付";
                break;
            case 5:
                result = "动享钱包";
                break;
            case 6:
                result = "手环支付";
                break;
            case 7:
                result = "微信服务号扫码支付";
                break;
        }
        return result;
    }
}
