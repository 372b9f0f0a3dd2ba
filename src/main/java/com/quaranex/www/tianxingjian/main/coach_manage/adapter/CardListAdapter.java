/*
 * Shows each BankCardInfo as a text row of its end number and forwards gestures to one registered
 * CardListItemClickListener. A tap passes the card's end number and a long press passes its bank
 * name. The long press returns true, so it consumes the event and no ordinary click follows it.
 * Both handlers call the stored listener directly, so addMyOnClickListener must run before any row
 * can be touched.
 */
package com.quaranex.www.tianxingjian.main.coach_manage.adapter;

import android.content.Context;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.coach_manage.entity.BankCardInfo;

import java.util.List;

/**
 * 银行卡
 */
public class CardListAdapter extends LBaseAdapter<BankCardInfo> {
    /**
     * A single listener is shared by every row, and each call to addMyOnClickListener replaces the
     * previous one.
     */
    CardListItemClickListener cardListItemClickListener;

    public CardListAdapter(Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
    }

    public void addMyOnClickListener(CardListItemClickListener mCardListItemClickListener) {
        cardListItemClickListener = mCardListItemClickListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, BankCardInfo item) {
        helper.setText(R.id.tv_text, item.getEndNumber());
        helper.setOnClickListener(R.id.tv_text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardListItemClickListener.onItemCardListClick(item.getEndNumber());

            }
        });
        helper.setOnLongClickListener(R.id.tv_text, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                cardListItemClickListener.onCardListLongClick(item.getBank());
                return true;
            }
        });

    }
}
