package com.quaranex.www.tianxingjian.main.sport_town.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.sport_town.entity.SportTownDetailInfo;

/**
 * 小镇视频: one row per video of the town, by name; a tap plays it (handled by the screen).
 */
public class SportTownVideoAdapter extends LBaseAdapter<SportTownDetailInfo.VideosBean> {

    public SportTownVideoAdapter(Context context) {
        super(context, R.layout.extra_item_text, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SportTownDetailInfo.VideosBean item) {
        helper.setText(R.id.extra_text, "▶ " + item.getName());
    }
}
