/*
 * Renders stored-value recharge options in the shared recharge-item layout. The item's focus flag
 * picks the background. The headline shows the total credited, and the price line shows the amount
 * paid.
 */
package com.quaranex.www.tianxingjian.main.card.adapters;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.models.RechargeCardPrice;

public class RechargeCardPriceAdapter extends LBaseAdapter<RechargeCardPrice> {

    public RechargeCardPriceAdapter(Context context) {
        super(context, R.layout.liu_card_recharge_balance_item, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RechargeCardPrice cardRechargeBalance) {
        // The focus flag only swaps between the selected and unselected button images; all three
        // texts get the same color in both branches.
        if (cardRechargeBalance.isFocus()) {
            baseViewHolder.setBackgroundRes(R.id.bgFrameLayout, R.mipmap.recharge_btn_sel);
            baseViewHolder.setTextColor(R.id.balanceConfigNameTv, mContext.getResources().getColor(R.color._1d9df4))
                    .setTextColor(R.id.balanceConfigUnitTv, mContext.getResources().getColor(R.color._1d9df4))
                    .setTextColor(R.id.sellingPriceTv, mContext.getResources().getColor(R.color._1d9df4));

        } else {
            baseViewHolder.setBackgroundRes(R.id.bgFrameLayout, R.mipmap.recharge_btn_unsel);
            baseViewHolder.setTextColor(R.id.balanceConfigNameTv, mContext.getResources().getColor(R.color._1d9df4))
                    .setTextColor(R.id.balanceConfigUnitTv, mContext.getResources().getColor(R.color._1d9df4))
                    .setTextColor(R.id.sellingPriceTv, mContext.getResources().getColor(R.color._1d9df4));
        }
        // The headline adds the given bonus to the recharge amount, while the price shows the
        // recharge amount alone. For example, a recharge of 100 with 20 given shows a headline of
        // 120 and a price of 100, each formatted through keep2Double.
        baseViewHolder.setText(R.id.balanceConfigNameTv, LUtil.keep2Double(cardRechargeBalance.getRechargeAmount() + cardRechargeBalance.getGivenAmount()))
                .setText(R.id.balanceConfigUnitTv, "元")
                .setText(R.id.sellingPriceTv, "售价:" + LUtil.keep2Double(cardRechargeBalance.getRechargeAmount()));
    }
}
