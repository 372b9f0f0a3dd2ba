/*
 * Renders selectable month-card price options in the shared recharge-item layout. Each item's
 * focus flag picks a selected or unselected background. The selling price is shown through
 * keep2Double, next to the number of months. A month count of -1 marks a permanent card: it shows
 * a fixed label and hides the month unit.
 */
package com.quaranex.www.tianxingjian.main.card.adapters;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.models.MonthsCardPrice;

public class MonthsCardPriceAdapter extends LBaseAdapter<MonthsCardPrice> {

    public MonthsCardPriceAdapter(Context context) {
        super(context, R.layout.liu_card_recharge_balance_item, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MonthsCardPrice yearCardPrice) {
        // The focus flag only selects the background image; the same three text colors are set in
        // both branches.
        if (yearCardPrice.isFocus()) {
            baseViewHolder.setBackgroundRes(R.id.bgFrameLayout, R.mipmap.bg_top_up_sel);
            baseViewHolder.setTextColor(R.id.balanceConfigNameTv, mContext.getResources().getColor(R.color._1d9df4))
                    .setTextColor(R.id.balanceConfigUnitTv, mContext.getResources().getColor(R.color._1d9df4))
                    .setTextColor(R.id.sellingPriceTv, mContext.getResources().getColor(R.color._1d9df4));

        } else {
            baseViewHolder.setBackgroundRes(R.id.bgFrameLayout, R.mipmap.bg_top_up_unsel);
            baseViewHolder.setTextColor(R.id.balanceConfigNameTv, mContext.getResources().getColor(R.color._1d9df4))
                    .setTextColor(R.id.balanceConfigUnitTv, mContext.getResources().getColor(R.color._1d9df4))
                    .setTextColor(R.id.sellingPriceTv, mContext.getResources().getColor(R.color._1d9df4));
        }
        // The selling price is always shown, whatever the month count.
        baseViewHolder.setText(R.id.sellingPriceTv, "售价:" + LUtil.keep2Double(yearCardPrice.getSellingPrice()));
        // For -1 the unit text is still set but hidden. The else branch makes it visible again, so
        // a recycled row that last showed a permanent option does not stay without its unit.
        if (yearCardPrice.getRechargeMonths() == -1) {
            baseViewHolder.setText(R.id.balanceConfigNameTv, "永久有效")
                    .setText(R.id.balanceConfigUnitTv, "月")
                    .setVisible(R.id.balanceConfigUnitTv, false);
        } else {
            baseViewHolder
                    .setText(R.id.balanceConfigNameTv, "" + yearCardPrice.getRechargeMonths())
                    .setText(R.id.balanceConfigUnitTv, "月")
                    .setVisible(R.id.balanceConfigUnitTv, true);
        }


    }
}
