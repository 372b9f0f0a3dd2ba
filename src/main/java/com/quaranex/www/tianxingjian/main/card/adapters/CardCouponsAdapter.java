/*
 * Renders coupon rows. Each row shows the received amount, the name, the description and the
 * validity period, and passes taps on its container to an optional listener. A single useable flag
 * picks the available or disabled background for every row. A change to the flag only reaches rows
 * bound after it.
 */
package com.quaranex.www.tianxingjian.main.card.adapters;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.models.CardCouponsInfo;
import com.quaranex.www.tianxingjian.main.home.lisenter.CardCouponClickListener;

public class CardCouponsAdapter extends LBaseAdapter<CardCouponsInfo> {

    CardCouponClickListener cardCouponClickListener;
    /**
     * Defaults to true, so rows show the available background until setUseable(false) is called.
     */
    boolean useable = true;

    public CardCouponsAdapter(Context context) {
        super(context, R.layout.item__card_coupons, null);
    }

    public void addItemClickListener(CardCouponClickListener cardCouponClickListener) {
        this.cardCouponClickListener = cardCouponClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CardCouponsInfo item) {
        LinearLayout ll_view = helper.getView(R.id.ll_view);
        // A new listener is attached on every bind and captures that row's item, so a recycled
        // view reports the item it currently shows.
        ll_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored until addItemClickListener supplies a listener.
                if (cardCouponClickListener != null) {
                    cardCouponClickListener.onItemClick(item);
                }
            }
        });
        if (useable) {
            ll_view.setBackgroundResource(R.mipmap.card_voucher_bg_coupons_available);
        } else {
            ll_view.setBackgroundResource(R.mipmap.card_voucher_bg_coupons_disabled);
        }
        // A null amount clears the price view.
        if (item.getReceivedAmount() != null)
            helper.setText(R.id.tv_price, "¥" + item.getReceivedAmount());
        else
            helper.setText(R.id.tv_price, "");

        // Concatenating with an empty string avoids a failure on a null name or description, which
        // then shows as the text null.
        helper.setText(R.id.tv_name, "" + item.getCouponName());
        helper.setText(R.id.tv_short_desc, "" + item.getCouponDesc());
        // Both period ends are formatted with the pattern yyyy.MM.dd and joined by a hyphen.
        helper.setText(R.id.tv_time, LUtil.getTime(item.getPeriodStartTime(), "yyyy.MM.dd") + "-" + LUtil.getTime(item.getPeriodEndTime(), "yyyy.MM.dd"));

    }

    public boolean isUseable() {
        return useable;
    }

    public void setUseable(boolean useable) {
        this.useable = useable;
    }

}
