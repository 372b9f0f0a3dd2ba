/*
 * Binds province rows for the sports town filter, with each row's colours taken from the item's
 * selected flag. The adapter only reads that flag, so changing the selection means updating
 * ProvinceInfo.selected and refreshing the list.
 */
package com.quaranex.www.tianxingjian.main.sport_town.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.sport_town.entity.ProvinceInfo;

/**
 * 省份列表: one row per province; the selected one is shown white with blue text, the others grey.
 */
public class SportTownProvinceAdapter extends LBaseAdapter<ProvinceInfo> {

    public SportTownProvinceAdapter(Context context) {
        super(context, R.layout.extra_item_text, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProvinceInfo item) {
        TextView tv = helper.getView(R.id.extra_text);
        tv.setText(item.getProvinceName());
        // Both colours are set in both cases because row views are reused; setting them only for
        // the selected case would leave a reused row highlighted.
        tv.setTextColor(item.isSelected() ? Color.rgb(0x1d, 0x9d, 0xf4) : Color.rgb(0x33, 0x33, 0x33));
        tv.setBackgroundColor(item.isSelected() ? Color.WHITE : Color.rgb(0xf4, 0xf4, 0xf4));
    }
}
