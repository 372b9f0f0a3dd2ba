/*
 * Defines the order statuses, each pairing a numeric code with a display label, four action-button
 * visibility flags and a text color resource. get returns the constant for a code and getByCode
 * returns only its label, both by a linear scan over values().
 */
package com.quaranex.www.tianxingjian.main.card.utils;

import com.quaranex.www.tianxingjian.R;

public enum AllUtil {

    /**
     * Arguments follow the constructor: code, label, then the delete, cancel, rate and payment
     * button flags, then color; here only the cancel and payment buttons show.
     */
    Waiting_For_Payment (0, "待付款", false, true, false, true, R.color._1d9df4),
    On_Appointment (1, "预约中", false, true, false, false, R.color._1d9df4),
    Seller_Accept_Timeout (2, "已付款", false, true, false, false, R.color._939393),
    Seller_Refused(3, "已退款", false, false, false, false, R.color._1d9df4),
    Waiting_For_Consume (4, "待使用", false, true, false, false, R.color._1d9df4),
    Waiting_For_Evaluate (5, "待评价", true, false, true, false, R.color._939393),
    Complete (6, "已完成", true, false, false, false, R.color._939393),
    Unused_And_Expire (7, "已过期", true, false, false, false, R.color._1d9df4),
    /**
     * 已报名
     */
    Registered(9, "已报名", false, true, false, false, R.color._1d9df4),
    // 退款流程
    /**
     * 退款中
     */
    Refund_Applying(10, "退款中", false, false, false, false, R.color._1d9df4),
    /**
     * 退款失败
     */
    Refund_Refused(11, "退款失败", false, false, false, false, R.color._1d9df4),
    /**
     * 退款中
     */
    Refunding(12, "退款中", false, false, false, false, R.color._1d9df4),
    /**
     * 已退款
     */
    Refund_Complete(13, "已退款", true, false, false, false, R.color._939393),
    /**
     * 已取消
     */
    Cancelled(16, "已取消", true, false, false, false, R.color._939393),
    /**
     * 超时没有支付取消订单状态
     */
    Not_Paid_Expire (-1, "已关闭", true, false, false, false, R.color._939393),
    Customer_Cancel(-2, "已关闭", true, false, false, false, R.color._939393),
    Seller_Cancel(-3, "已关闭", true, false, false, false, R.color._939393);


    public final int code;
    /**
     * Labels repeat: codes -1, -2 and -3 share one, as do 3 and 13, and 10 and 12, so map back to
     * a status by code, not by label.
     */
    public final String name;
    public final boolean deleteButtonVisiable;
    public final boolean cancelButtonVisible;
    public final boolean rateButtonVisiable;
    public final boolean paymentButtonVisiable;
    public final int textColor;

    public static void main(String[] args) {
        System.out.println(getByCode(0));
    }

    AllUtil(int code, String name, boolean deleteButtonVisiable, boolean cancelButtonVisible, boolean rateButtonVisiable, boolean paymentButtonVisiable, int textColor) {
        this.code = code;
        this.name = name;
        this.deleteButtonVisiable = deleteButtonVisiable;
        this.cancelButtonVisible = cancelButtonVisible;
        this.rateButtonVisiable = rateButtonVisiable;
        this.paymentButtonVisiable = paymentButtonVisiable;
        this.textColor = textColor;
    }

    public static AllUtil get(Integer code) {
        // Null returns early because comparing it with the int field would unbox it and throw
        // NullPointerException; codes with no constant, such as 8, also give null.
        if(code == null) return null;

        for(AllUtil oso : AllUtil.values()) {
            if(oso.code == code)
                return oso;
        }

        return null;
    }

    public static String getByCode(Integer code) {
        // Returns an empty string for both null and unknown codes, so callers cannot tell these
        // two cases apart.
        if(code == null) return "";

        for (AllUtil a : AllUtil.values()) {
            if(a.code == code) return a.name;
        }

        return "";
    }

}
