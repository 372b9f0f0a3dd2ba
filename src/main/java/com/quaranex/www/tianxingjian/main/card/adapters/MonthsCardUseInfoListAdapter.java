/*
 * Renders month-card transaction rows. Each row shows the transaction's time and date, its
 * description, the card's expiry after the transaction, and an amount column whose content depends
 * on the transaction type. Timestamps arrive in seconds and are scaled to milliseconds before
 * formatting.
 */
package com.quaranex.www.tianxingjian.main.card.adapters;

import android.content.Context;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.models.MonthsCardUseInfo;

import java.text.SimpleDateFormat;

public class MonthsCardUseInfoListAdapter extends LBaseAdapter<MonthsCardUseInfo> {

    /**
     * Created with pattern-only constructors, so both formatters use the device's default time
     * zone and locale.
     */
    SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat timeFormat=new SimpleDateFormat("HH:mm");

    public MonthsCardUseInfoListAdapter(Context context) {
        super(context, R.layout.liu_timescard_useinfo_item, null);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MonthsCardUseInfo cardUseInfo) {

        // Seconds times 1000 give the milliseconds the formatter expects; for example, 1000000
        // seconds becomes 1000000000 ms, and both the time and the date come from that value.
        baseViewHolder.setText(R.id.itemTime,timeFormat.format(cardUseInfo.getTransactionTime()*1000))
                .setText(R.id.itemDate,dateFormat.format(cardUseInfo.getTransactionTime()*1000))
                .setText(R.id.itemDesc,cardUseInfo.getTransactionDesc())
                .setText(R.id.itemUnit,"有效期");

        // An expiry of -1 marks a permanent card and shows the permanent label instead of a date.
        if(cardUseInfo.getUserCardExpireDate()==-1)
            baseViewHolder.setText(R.id.itemCurrMoney,"永久有效");
        else
            baseViewHolder.setText(R.id.itemCurrMoney, dateFormat.format(cardUseInfo.getUserCardExpireDate()*1000));

        switch (cardUseInfo.getTransactionType()){
            // Recharge rows show the arrow and the months added, or the permanent label when the
            // month count is -1, in the accent color.
            case 0://会员卡充值
                baseViewHolder.getView(R.id.itemArrow).setVisibility(View.VISIBLE);
                if(cardUseInfo.getRechargeMonths()==-1)
                    baseViewHolder.setText(R.id.itemMoney, "永久有效");
                else
                    baseViewHolder.setText(R.id.itemMoney, LUtil.keep2Double(cardUseInfo.getRechargeMonths())+"月");
                baseViewHolder.setTextColor(R.id.itemMoney, mContext.getResources().getColor(R.color._1d9df4));
                break;
            // Consumption rows make the arrow invisible while keeping its space, and show the
            // quantity used with a count unit in the dark text color.
            case 1://会员卡消费
                baseViewHolder.getView(R.id.itemArrow).setVisibility(View.INVISIBLE);
                baseViewHolder.setText(R.id.itemMoney, LUtil.keep2Double(cardUseInfo.getTransactionQuantity())+"次");
                baseViewHolder.setTextColor(R.id.itemMoney, mContext.getResources().getColor(R.color._1d1d26));
                break;
        }
    }
}
