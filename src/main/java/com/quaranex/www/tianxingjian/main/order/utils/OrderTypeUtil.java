/*
 * Table of order types keyed by integer code. Each entry carries a display name, a background
 * drawable, whether a title is shown and whether the detail shows a quantity. get resolves a code
 * to its entry by scanning values(), and returns null when nothing matches.
 */
package com.quaranex.www.tianxingjian.main.order.utils;

import com.quaranex.www.tianxingjian.R;

/**
 * 订单类型与页面
 */
public enum OrderTypeUtil {

    Venue_Site_Order(10, "场地订单", true, R.mipmap.order_bg_site, false),

    Free_Site_Order(18, "闲时订单", true, R.mipmap.order_bg_site, false),

    Venue_Ticket_Order(11, "场馆门票订单", true, R.mipmap.order_bg_tickets, true),

    Venue_Course_Order(12, "场馆课程订单", true, R.mipmap.order_bg_course, true),

    /**
     * Entries without a title use 0 as imageRes, meaning no background drawable is set for them.
     */
    Venue_Club_Card_Recharge_Order(13, "场馆会员卡充值订单", false, 0, false),

    Venue_Commodity_Order(14, "场馆商品交易", true, R.mipmap.order_bg_goods, false),

    Venue_QuickPay_Order(15, "场馆快捷收款", false, 0, false),

    Venue_Vending_Machine_Order(16, "场馆自动售货机", false, 0, false),

    Coach_Course_Order(20, "教练课程订单", true, R.mipmap.order_bg_coach, true),

    App_Wallet_Recharge_Order(30, "App钱包充值订单", false, 0, false),

    Venue_Club_Order(40, "俱乐部", true, R.mipmap.order_bg_community, true),

    VENUE_CARD_ORDER(50, "会员卡充值订单", false, 0, false),

    Card_Times_Recharge_Order(51, "次卡充值", false, 0, false),

    Card_Month_Recharge_Order(52, "长包卡充值", false, 0, false),

    MATCH_ORDER(60, "赛事订单", true, R.mipmap.order_bg_event, false);


    public final Integer code; //订单类型

    public final String name;  //订单名字

    public final Integer imageRes;  //订单背景图片

    public final Boolean isTitle; //是否显示订单标题

    public final Boolean isQuantity;  //详情数量

    OrderTypeUtil(Integer code, String name, Boolean isTitle, Integer imageRes, Boolean isQuantity) {
        this.code = code;
        this.name = name;
        this.isTitle = isTitle;
        this.imageRes = imageRes;
        this.isQuantity = isQuantity;
    }

    public static OrderTypeUtil get(Integer code) {
        if (code != null) {
            for (OrderTypeUtil orderTypeUtil : OrderTypeUtil.values()) {
                // Both sides are Integer, so == compares references. It matches autoboxed
                // arguments because values from -128 to 127 share cached instances, and every code
                // here lies in that range; any new code must stay within it.
                if (orderTypeUtil.code == code) {
                    return orderTypeUtil;
                }
            }
            return null;
        } else {
            return null;
        }
    }

}
