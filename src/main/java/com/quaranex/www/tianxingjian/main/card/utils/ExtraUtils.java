/*
 * Collects string key constants, among them card, coupon, order number, type and position keys,
 * plus the integer LoadNum set to 10.
 */
package com.quaranex.www.tianxingjian.main.card.utils;

public class ExtraUtils {


    public static final String _USER_CARDNO= "userCardNo";
    public static final String _USER_CARDID= "userCardId";
    public static final String _CARDID= "cardId";
    public static final String _CARD_USEEXPLAIN= "useExplain";
    public static final String _COUPONLIST="couponList";
    public static final String _COUPON="coupon";
    public static final String _CARD="card";
    /**
     * These three are static but not final, so any code can reassign them and every later reader
     * sees the new value.
     */
    public static String ActivityCreateOrUpdate="createOrUpdate";
    public static String addMember="addMember";
    public static String _Notice = "notice";

    /**
     * Same value as TextUtil.OrderNo, so the two names are interchangeable as keys.
     */
    public static final String orderNo="orderNo";
    public static final String _TYPE = "type";
    public static final String _CLASS = "class";

    public static final String _Position = "position";

    public static final int LoadNum = 10;


}
