/*
 * Binds each OrderInfo to an order-list row showing the buyer name, the total price, the title, a
 * status label and a round avatar. The avatar URL is the user image path appended directly to a
 * fixed bucket prefix. Tapping a row starts OrderInfoAct with the order number passed under
 * OrderInfoAct.ORDERNO. The context is cast to Activity for that launch, so the adapter has to be
 * built with an Activity context.
 */
package com.quaranex.www.tianxingjian.main.coach_manage.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.CircularImage;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.main.coach_manage.activity.OrderInfoAct;
import com.quaranex.www.tianxingjian.main.coach_manage.entity.OrderInfo;

/**
 * 订单列表
 */
public class OrderListAdapter extends LBaseAdapter<OrderInfo> {
    /**
     * This is the constructor's context, kept for image loading, while the click handler uses the
     * inherited mContext.
     */
    Context contextt;

    public OrderListAdapter(Context context) {
        super(context, R.layout.item_order_list, null);
        contextt = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final OrderInfo item) {
        helper.setText(R.id.tv_name, item.getUserName());
        // The amount is concatenated as it is, so a total of 88.5 shows as "总价：88.5元".
        helper.setText(R.id.tv_price, "总价：" + item.getTotalAmount() + "元");
        helper.setText(R.id.tv_title, item.getOrderTitle());
        // The label is written on every bind, including blank for unknown codes, so a recycled row
        // never keeps an earlier order's status.
        TextView tvStatus = helper.getView(R.id.tv_status);
        // Maps the order status code to a label. Codes -3 to -1 all read as closed, and codes 10
        // and 12 both read as refunding. Codes with no case, such as 14, 15 or anything else,
        // clear the label.
        switch (item.getOrderStatus()) {
            case -3:
                tvStatus.setText("已关闭");
                break;
            case -2:
                tvStatus.setText("已关闭");
                break;
            case -1:
                tvStatus.setText("已关闭");
                break;
            case 0:
                tvStatus.setText("待付款");
                break;
            case 1:
                tvStatus.setText("预约中");
                break;
            case 2:
                tvStatus.setText("已付款");
                break;
            case 3:
                tvStatus.setText("商家无法使用");
                break;
            case 4:
                tvStatus.setText("待使用");
                break;
            case 5:
                tvStatus.setText("待评价");
                break;
            case 6:
                tvStatus.setText("订单完成");
                break;
            case 7:
                tvStatus.setText("已过期");
                break;
            case 8:
                tvStatus.setText("电话预约中");
                break;
            case 9:
                tvStatus.setText("已报名");
                break;
            case 10:
                tvStatus.setText("退款中");
                break;
            case 11:
                tvStatus.setText("商家拒绝退款");
                break;
            case 12:
                tvStatus.setText("退款中");
                break;
            case 13:
                tvStatus.setText("已退款");
                break;
            case 16:
                tvStatus.setText("已取消");
                break;
            default:
                tvStatus.setText("");
                break;

        }
        ImageLoadHelper.loadPic(contextt,"http://img-bucket.example/app/"+item.getUserImg(),(CircularImage)helper.getView(R.id.iv_img),0,0);
        // The listener is set again on each bind, so a recycled row always opens the order it
        // currently shows, which is the final item captured by the closure.
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast below throws ClassCastException if mContext is not an Activity.
                Intent intent = new Intent(mContext, OrderInfoAct.class);
                intent.putExtra(OrderInfoAct.ORDERNO, item.getOrderNo());
                ((Activity) mContext).startActivity(intent);
            }
        });
    }


}
