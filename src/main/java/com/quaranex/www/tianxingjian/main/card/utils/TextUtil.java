/*
 * Holds one key constant, "orderNo", the same value as ExtraUtils.orderNo.
 */
package com.quaranex.www.tianxingjian.main.card.utils;

public class TextUtil {

    public static final String OrderNo = "orderNo";

}
