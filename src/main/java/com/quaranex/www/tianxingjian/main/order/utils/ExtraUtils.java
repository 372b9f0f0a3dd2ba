/*
 * Shared constants: the page size for paged loading and the string keys used for Intent extras
 * between screens. One of these is the order number key that MyHelpUtils.jumpToDetails puts on
 * every detail screen it opens.
 */
package com.quaranex.www.tianxingjian.main.order.utils;

public class ExtraUtils {
    public final static int LoadNum = 10;  //分页加载数量
    public final static String _TYPE = "type";

    public final static String _CARD = "card";   //会员卡

    public final static String _CLASS = "class";  //跳转课程

    public final static String _COUPON = "coupon";//使用优惠券进行跳转
    public final static String _COUPONLIST = "couponList"; //使用优惠券的代金券列表
    public final static String _Position = "position"; //使用的优惠券位置
    public static String _Notice = "notice";

    public static String ActivityCreateOrUpdate = "createOrUpdate";  //活动修改条件
    public static String addMember = "addMember";//活动->修改成员按钮状态
    public static final String _USER_CARDID = "userCardId";   //用户卡ID

    public static final String _CARDID = "cardId";  //卡种ID


    public static final String _CARD_USEEXPLAIN = "useExplain";   //卡种规则

    public static final String _USER_CARDNO = "userCardNo";    //用户卡号


    /**
     * Every detail screen started by jumpToDetails reads the order number under this key, so
     * renaming it must be matched there.
     */
    public static final String orderNo = "orderNo";  //订单号码
}
