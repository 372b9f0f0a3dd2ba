/*
 * Shows each support facility name as plain text in the item's itemText view, setting its size to
 * 13 on every bind.
 */
package com.quaranex.www.tianxingjian.main.venue.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;

public class SupportFacilitiesAdapter extends LBaseAdapter<String> {
    public SupportFacilitiesAdapter(Context context) {
        super(context, R.layout.liu_arena_detail_text_item2, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // A null holder skips the bind entirely instead of throwing on getView.
        if (helper != null) {
            TextView textView = (TextView) helper.getView(R.id.itemText);
            textView.setText(item);
            textView.setTextSize(13);
        }
    }
}
