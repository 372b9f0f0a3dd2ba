/*
 * Binds each times-card usage record to a list row: a date and clock time derived from seconds,
 * the description, and the remaining count labelled 剩余. The transaction quantity is coloured by
 * type, and a type-0 record also shows an arrow. The constructor gives the base adapter null
 * initial data.
 */
package com.quaranex.www.tianxingjian.main.card.adapters;

import android.content.Context;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.models.TimesCardUseInfo;

import java.text.SimpleDateFormat;

public class TimesCardUseInfoListAdapter extends LBaseAdapter<TimesCardUseInfo> {
    public TimesCardUseInfoListAdapter(Context context) {
        super(context, R.layout.liu_timescard_useinfo_item, null);
    }
    /**
     * Created once per adapter and shared by all rows. The default time zone and locale decide the
     * output.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Seconds times 1000 gives milliseconds, so 3600 is formatted as 3600000. Both quantities are
     * unboxed with intValue, so a null left or transaction quantity throws NullPointerException
     * during binding.
     */
    @Override
    protected void convert(BaseViewHolder helper, TimesCardUseInfo item) {
        // transaction time is in seconds
        helper.setText(R.id.itemTime, timeFormat.format(item.getTransactionTime() * 1000))
                .setText(R.id.itemDate, dateFormat.format(item.getTransactionTime() * 1000))
                .setText(R.id.itemDesc, item.getTransactionDesc())
                .setText(R.id.itemCurrMoney,LUtil.keep2Double(item.getLeftQuantity().intValue())+"次")
                .setText(R.id.itemUnit,"剩余")
        ;

        // No sign is prefixed for either type; only the colour and arrow differ. INVISIBLE keeps
        // the arrow's space so type-1 rows stay aligned with type-0 rows. Other types leave the
        // arrow and amount as the reused view had them.
        switch (item.getTransactionType()) {
            case 0:
                helper.getView(R.id.itemArrow).setVisibility(View.VISIBLE);
                helper.setText(R.id.itemMoney, LUtil.keep2Double(item.getTransactionQuantity().intValue())+"次")
                        .setTextColor(R.id.itemMoney, mContext.getResources().getColor(R.color._1d9df4));
                break;
            case 1:
                helper.getView(R.id.itemArrow).setVisibility(View.INVISIBLE);
                helper.setText(R.id.itemMoney, LUtil.keep2Double(item.getTransactionQuantity().intValue())+"次")
                        .setTextColor(R.id.itemMoney, mContext.getResources().getColor(R.color._1d1d26));
                break;
        }
    }
}
