package com.quaranex.www.tianxingjian.main.card.adapters;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;

/**
 * 适用范围: the names of the sports a card can be used for, one cell each.
 */
public class CardUseRangeAdapter extends LBaseAdapter<String> {

    public CardUseRangeAdapter(Context context) {
        super(context, R.layout.extra_item_text, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.extra_text, item);
    }
}
