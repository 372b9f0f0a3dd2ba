/*
 * Binds each recharge-card transaction record to one row of a list layout. The time in seconds
 * becomes a separate date and clock text, the balance is shown to two decimals, and the amount
 * gets a sign and colour picked by transaction type. The constructor passes null as the base
 * adapter's initial data.
 */
package com.quaranex.www.tianxingjian.main.card.adapters;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.models.RechargeCardUseInfo;

import java.text.SimpleDateFormat;

public class RechargeCardUseInfoListAdapter extends LBaseAdapter<RechargeCardUseInfo> {
    public RechargeCardUseInfoListAdapter(Context context) {
        super(context, R.layout.liu_rechargecard_useinfo_item, null);
    }

    /**
     * Both formatters are created once per adapter and reused by every convert call; they format
     * in the device's default time zone and locale.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    /**
     * The base adapter calls this for each row it binds. Multiplying seconds by 1000 gives the
     * milliseconds the formatter expects, so a stored 90 becomes 90000.
     */
    @Override
    protected void convert(BaseViewHolder helper, RechargeCardUseInfo item) {
        // transaction time is in seconds
        helper.setText(R.id.itemTime,timeFormat.format(item.getTransactionTime() * 1000))
                .setText(R.id.itemDate,dateFormat.format(item.getTransactionTime() * 1000))
                .setText(R.id.itemDesc,item.getTransactionDesc())
                .setText(R.id.itemCurrMoney, "余额:"+LUtil.keep2Double(item.getTotalBalance())+"元");

        // Types 0 and 2 both get a plus sign and the _1d9df4 colour, and type 1 gets a minus sign
        // and _1d1d26. Any other type leaves itemMoney with whatever text and colour the reused
        // row view already had.
        switch (item.getTransactionType()){
            case 0:
                helper.setText(R.id.itemMoney, "+"+LUtil.keep2Double(item.getTransactionAmount())+"元")
                        .setTextColor(R.id.itemMoney,mContext.getResources().getColor(R.color._1d9df4));
                break;
            case 1:
                helper.setText(R.id.itemMoney, "-"+LUtil.keep2Double(item.getTransactionAmount())+"元")
                        .setTextColor(R.id.itemMoney,mContext.getResources().getColor(R.color._1d1d26));
                break;
            case 2:
                helper.setText(R.id.itemMoney, "+"+LUtil.keep2Double(item.getTransactionAmount())+"元")
                        .setTextColor(R.id.itemMoney,mContext.getResources().getColor(R.color._1d9df4));
                break;
        }
    }
}
