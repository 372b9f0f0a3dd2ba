/*
 * Shows each times-card price option as a tile. The item's focus flag swaps the background between
 * the selected and unselected images. The text shows the recharge count, the unit 次 and the
 * selling price. The constructor gives the base adapter null initial data.
 */
package com.quaranex.www.tianxingjian.main.card.adapters;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.models.TimesCardPrice;

public class TimesCardPriceAdapter extends LBaseAdapter<TimesCardPrice> {
    public TimesCardPriceAdapter(Context context) {
        super(context, R.layout.liu_card_recharge_balance_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimesCardPrice item) {

        // Both branches set the same _1d9df4 colour on the three text views, so focus changes only
        // the background image.
        if (item.isFocus()) {
            helper.setBackgroundRes(R.id.bgFrameLayout, R.mipmap.bg_top_up_sel);
            helper.setTextColor(R.id.balanceConfigNameTv, mContext.getResources().getColor(R.color._1d9df4))
                    .setTextColor(R.id.balanceConfigUnitTv, mContext.getResources().getColor(R.color._1d9df4))
                    .setTextColor(R.id.sellingPriceTv, mContext.getResources().getColor(R.color._1d9df4));
        } else {
            helper.setBackgroundRes(R.id.bgFrameLayout, R.mipmap.bg_top_up_unsel);
            helper.setTextColor(R.id.balanceConfigNameTv, mContext.getResources().getColor(R.color._1d9df4))
                    .setTextColor(R.id.balanceConfigUnitTv, mContext.getResources().getColor(R.color._1d9df4))
                    .setTextColor(R.id.sellingPriceTv, mContext.getResources().getColor(R.color._1d9df4));
        }

        // getRechargeTimes is unboxed through intValue, so a null count throws
        // NullPointerException when the row is bound. The price goes to keep2Double as stored.
        helper.setText(R.id.balanceConfigNameTv, LUtil.keep2Double(item.getRechargeTimes().intValue()))
                .setText(R.id.balanceConfigUnitTv,"次")
                .setText(R.id.sellingPriceTv, "售价:" + LUtil.keep2Double(item.getSellingPrice()));
    }
}
