/*
 * Fills each grid cell's text view with the city name of a HotCityInfo item; nothing else is
 * bound.
 */
package com.quaranex.www.tianxingjian.main.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.venue.entity.HotCityInfo;

public class HotCityAdapter extends LBaseAdapter<HotCityInfo> {
    public HotCityAdapter(Context context) {
        super(context, R.layout.grid_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotCityInfo item) {
        // The grid_item layout must hold a TextView with id tv.
        TextView tv = helper.getView(R.id.tv);
        tv.setText(item.getCityName());
    }
}
