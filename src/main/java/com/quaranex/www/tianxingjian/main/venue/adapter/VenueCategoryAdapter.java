/*
 * Binds each category string straight into the tv_category text of item_venue_category;
 * VenueListAdapter fills one of these per venue row with dictionary values.
 */
package com.quaranex.www.tianxingjian.main.venue.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;

public class VenueCategoryAdapter extends LBaseAdapter<String> {

    public VenueCategoryAdapter(Context context){
        super(context, R.layout.item_venue_category, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_category, item);
    }
}
