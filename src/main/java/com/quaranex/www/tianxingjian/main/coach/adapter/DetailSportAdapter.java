/*
 * Lists the coach's sport type names on the detail screen, one plain text label per string.
 */
package com.quaranex.www.tianxingjian.main.coach.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;

public class DetailSportAdapter extends LBaseAdapter<String> {

    public DetailSportAdapter(Context context) {
        super(context, R.layout.item_coach_detail_sport_type, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is shown as is; no id-to-name conversion happens here.
        helper.setText(R.id.tv_value, item);
    }
}
