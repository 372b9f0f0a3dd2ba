/*
 * Maps a refund status code to its display text: codes 0 to 4 each have a label, and null or any
 * other code gives an empty string.
 */
package com.quaranex.www.tianxingjian.main.order.utils;

/**
 * 获取退款的状态
 **/
public class RefundsStatusUti {
    /**
     * For example, 3 gives the success label, while 7 matches no case and returns the initial
     * empty string.
     */
    public static String getRefundsStatus(Integer status) {
        String statusRe = "";
        if (status == null) {
            return "";
        } else {
            switch (status) {
                case 0://提交申请

                    statusRe = "提交申请";
                    break;
                case 1://退款处理中

                    statusRe = "退款处理中";
                    break;
                case 2://审核不通过

                    statusRe = "审核不通过";
                    break;
                case 3://退款成功

                    statusRe = "退款成功";
                    break;
                case 4://退款失败
                    statusRe = "退款失败";
                    break;
            }
        }
        return statusRe;
    }
}
