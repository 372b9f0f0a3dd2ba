/*
 * Shows hot cities as name tiles from the item_hot_city layout. When a listener is set, a tap on a
 * name passes that CityLevel to changCity through the same CityChangeListener1 type the
 * letter-grouped city list uses.
 */
package com.quaranex.www.tianxingjian.main.home.adapter;

import android.content.Context;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.home.entity.CityLevel;
import com.quaranex.www.tianxingjian.main.home.lisenter.CityChangeListener1;

public class HotCityHeaderAdapter extends LBaseAdapter<CityLevel> {
    /**
     * Stays null until set; taps on a name do nothing while it is null.
     */
    CityChangeListener1 listener;

    public CityChangeListener1 getListener() {
        return listener;
    }

    public void setListener(CityChangeListener1 listener) {
        this.listener = listener;
    }

    public HotCityHeaderAdapter(Context context) {
        super(context, R.layout.item_hot_city, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CityLevel item) {
        helper.setText(R.id.tv_city_name, item.getCityName());
        // Only the name view is clickable. The click handler is set again on each bind, so a
        // recycled tile reports its current item.
        helper.getView(R.id.tv_city_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.changCity(item);
                }
            }
        });
    }
}
