/*
 * Shows the steps of a refund as a timeline, one OrderRefundProcessInfo per row. The creation time
 * is split into an HH:mm time and a yyyy-MM-dd date, shown with the description and a status text
 * from RefundsStatusUti. The last row is drawn as the current step: its connecting line is hidden
 * and its dot and texts take the highlight color, while other rows show the line in the plain
 * color.
 */
package com.quaranex.www.tianxingjian.main.order.adapter;

import android.content.Context;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.order.entity.OrderRefundProcessInfo;
import com.quaranex.www.tianxingjian.main.order.utils.RefundsStatusUti;

public class RefundDetailsAdapter extends LBaseAdapter<OrderRefundProcessInfo> {

    Context mContext;

    public RefundDetailsAdapter(Context context) {
        super(context, R.layout.item_refund_details_progress, null);

        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRefundProcessInfo item) {

        //刷新数据
        helper.setText(R.id.item_progress_tv_time, LUtil.getTime(item.getCreateTime(), "HH:mm"))
                .setText(R.id.item_progress_tv_Date, LUtil.getTime(item.getCreateTime(), "yyyy-MM-dd"))
                .setText(R.id.item_progress_iv_mes, item.getRefundDesc())
                .setText(R.id.item_progress_iv_status, RefundsStatusUti.getRefundsStatus(item.getRefundStatus()));

        //当前，显示底色
        if (helper.getPosition() == getItemCount() - 1) {
            // Only the row at getItemCount() - 1 takes this branch; for example, with 3 steps,
            // position 2 is highlighted. Both branches set every property because row views are
            // reused.
            helper.getView(R.id.item_progress_iv_line).setVisibility(View.GONE);
            helper.setImageResource(R.id.item_progress_iv_round, R.mipmap.bg_round_sel)
                    .setTextColor(R.id.item_progress_tv_time, mContext.getResources().getColor(R.color._1d9df4))
                    .setTextColor(R.id.item_progress_iv_status, mContext.getResources().getColor(R.color._1d9df4));
        } else {
            helper.getView(R.id.item_progress_iv_line).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.item_progress_iv_round, R.mipmap.bg_round_unsel)
                    .setTextColor(R.id.item_progress_tv_time, mContext.getResources().getColor(R.color._1d1d26))
                    .setTextColor(R.id.item_progress_iv_status, mContext.getResources().getColor(R.color._1d1d26));
        }
    }
}
