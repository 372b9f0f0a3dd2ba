/*
 * Shows menu icons, where each data item is a drawable resource id that is set straight into
 * iv_menu.
 */
package com.quaranex.www.tianxingjian.main.home.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;

public class HomeMenuAdapter extends LBaseAdapter<Integer> {

    public HomeMenuAdapter(Context context) {
        super(context, R.layout.item_home_menu, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // The Integer is used directly as a resource id, so every entry must be a valid drawable
        // id.
        helper.setImageResource(R.id.iv_menu, item);
    }
}
