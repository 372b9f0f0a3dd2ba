/*
 * Binds each Coupon to a row: the short name, the coupon name, the description and the
 * validity-period text go into four text views.
 */
package com.quaranex.www.tianxingjian.main.venue.course.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.venue.course.models.Coupon;

public class CouponListAdapter extends LBaseAdapter<Coupon> {

    public CouponListAdapter(Context context) {
        // Starts with no data list; rows use the coupon list item layout.
        super(context, R.layout.liu_couponlist_item,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Coupon item) {
        helper.setText(R.id.itemName,item.getShortName())
                .setText(R.id.itemContent,item.getCouponName())
                .setText(R.id.itemContent2,item.getCouponDesc())
                .setText(R.id.itemTime,item.getPeriodDesc());
    }
}
