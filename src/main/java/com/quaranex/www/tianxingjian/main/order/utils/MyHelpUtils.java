/*
 * Order helpers. They provide integer order type codes, a global tap debounce, and routing from an
 * order type to its detail screen with the order number as an extra. They also render a Base64
 * image into an ImageView and mask a code string. The type constants serve as the case labels of
 * jumpToDetails, so a changed value changes which screen opens. The debounce keeps its last
 * accepted time in one static field shared by every caller in the process.
 */
package com.quaranex.www.tianxingjian.main.order.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.ImageView;

import com.quaranex.www.tianxingjian.main.card.act.MonthsCardRechargeDetailAct;
import com.quaranex.www.tianxingjian.main.card.act.RechargeDetailAct;
import com.quaranex.www.tianxingjian.main.card.act.TimesCardRechargeDetailAct;
import com.quaranex.www.tianxingjian.main.order.activity.CoachOrderDetailActivity;
import com.quaranex.www.tianxingjian.main.order.activity.ConfirmOrderAct;
import com.quaranex.www.tianxingjian.main.order.activity.CourseOrderDetailAct;
import com.quaranex.www.tianxingjian.main.order.activity.FreeTicketOrderDetailAct;
import com.quaranex.www.tianxingjian.main.order.activity.MatchOrderDetailAct;
import com.quaranex.www.tianxingjian.main.order.activity.SiteOrderDetailAct;
import com.quaranex.www.tianxingjian.main.order.activity.TicketOrderDetailAct;
import com.quaranex.www.tianxingjian.main.order.activity.VenueCardDetailAct;

public class MyHelpUtils {

    public final static int Venue_Site_Order = 10; //场馆订场订单

    public final static int Venue_Ticket_Order = 11;  //场馆门票订单

    public final static int Venue_Course_Order = 12;   //场馆课程订单

    public final static int Free_site_Order = 18;     //闲时订单

    public final static int Venue_Commodity_Order = 14;   //场馆商品交易


    public final static int Venue_QuickPay_Order = 15;  //场馆快捷收款

    public final static int Venue_Vending_Machine_Order = 16;   //场馆自动售货机


    public final static int Venue_Club_Order = 40;  //俱乐部

    public final static int Coach_Course_Order = 20;  //教练课程

    public final static int App_Wallet_Recharge_Order = 30;   //APP钱包充值订单

    public final static int Card_Month_Recharge_Order = 52;    //长包卡充值订单

    public final static int Card_Times_Recharge_Order = 51;    //次卡充值订单


    public final static int Match_Order = 60;  //赛事订单

    public final static int Venue_Club_Card_Recharge_Order = 50;   //场馆会员卡购买赠送订单


    /**
     * Time in ms of the last accepted tap. It starts at 0, so the first call is never treated as a
     * double click.
     */
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A tap within 500 ms of the last accepted one is rejected and does not move the
        // timestamp. With taps at 1000, 1300 and 1600 ms, 1300 is rejected (300 ms) and 1600 is
        // accepted (600 ms after 1000). A zero or negative gap counts as a new tap.
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }


    /**
     * 跳转详情
     */
    public static void jumpToDetails(Integer orderType, String orderNo, Context mContext) {
        // orderType is unboxed for the switch. Types with no case, and the commodity, quick pay
        // and vending machine cases, open nothing. No FLAG_ACTIVITY_NEW_TASK is added, so mContext
        // should be an Activity.
        switch (orderType) {
            case Venue_Site_Order://场馆订场详情
                mContext.startActivity(new Intent(mContext, SiteOrderDetailAct.class).putExtra(ExtraUtils.orderNo, orderNo));
                break;
            case Venue_Ticket_Order://场馆门票详情
                mContext.startActivity(new Intent(mContext, TicketOrderDetailAct.class).putExtra(ExtraUtils.orderNo, orderNo));
                break;
            case Venue_Course_Order://场馆课程详情
                mContext.startActivity(new Intent(mContext, CourseOrderDetailAct.class).putExtra(ExtraUtils.orderNo, orderNo));
                break;
            case Free_site_Order://闲时详情
                mContext.startActivity(new Intent(mContext, FreeTicketOrderDetailAct.class).putExtra(ExtraUtils.orderNo, orderNo));
                break;
            case Venue_Commodity_Order://场馆商品交易，不做详情跳转
                break;
            case Venue_QuickPay_Order://场馆快捷收款，不做详情
                break;
            case Venue_Vending_Machine_Order://场馆自动售货机，不做详情
                break;

            case Coach_Course_Order://教练课程 - 整个订单
                mContext.startActivity(new Intent(mContext, CoachOrderDetailActivity.class).putExtra(ExtraUtils.orderNo, orderNo));
                break;
            case App_Wallet_Recharge_Order://APP钱包充值详情
                mContext.startActivity(new Intent(mContext, RechargeDetailAct.class).putExtra(ExtraUtils.orderNo, orderNo));
                break;
            // Club orders (40) open the confirm order screen rather than a dedicated detail
            // screen.
            case Venue_Club_Order:
                mContext.startActivity(new Intent(mContext, ConfirmOrderAct.class).putExtra(ExtraUtils.orderNo, orderNo));
                break;
            case Venue_Club_Card_Recharge_Order:   //场馆会员卡购买赠送订单
                mContext.startActivity(new Intent(mContext, VenueCardDetailAct.class).putExtra(ExtraUtils.orderNo, orderNo));
                break;
            case Card_Times_Recharge_Order: //次卡充值订单
                mContext.startActivity(new Intent(mContext, TimesCardRechargeDetailAct.class).putExtra(ExtraUtils.orderNo, orderNo));
                break;
            case Card_Month_Recharge_Order://长包卡充值订单
                mContext.startActivity(new Intent(mContext, MonthsCardRechargeDetailAct.class).putExtra(ExtraUtils.orderNo, orderNo));
                break;
            case Match_Order://赛事订单
                mContext.startActivity(new Intent(mContext, MatchOrderDetailAct.class).putExtra(ExtraUtils.orderNo, orderNo));
                break;

        }
    }

    /**
     * 使用Base64显示图片
     */
    public static void setSecurityView(String securityStr, ImageView view) {
        // bitmap stays null if decoding throws, for example on malformed Base64. decodeByteArray
        // also returns null for bytes that are not an image. In both cases the view is cleared.
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(securityStr, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.setImageBitmap(bitmap);
    }

    /**
     * Keeps the first 3 and last 4 characters and stars the middle. For example, ABCDEFGHIJK (11
     * chars) becomes ABC****HIJK. Null, empty and codes of 7 or fewer characters are returned
     * unchanged.
     */
    public static String formatCode(String code) {
        if (code == null || code.equals("")) {
            return code;
        }
        if (code.length() > 7) {
            String formatStr = "";
            // Adds one star per hidden character (length minus 7), so the masked string keeps the
            // input's length.
            for (int i = 0; i < code.length() - 7; i++) {
                formatStr += "*";
            }
            code = code.substring(0, 3) + formatStr + code.substring(code.length() - 4);
        }
        return code;
    }

}
