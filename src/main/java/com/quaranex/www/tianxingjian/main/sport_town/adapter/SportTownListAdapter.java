package com.quaranex.www.tianxingjian.main.sport_town.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.main.sport_town.entity.SportTownInfo;

/**
 * 运动小镇列表: one cell per town with its main picture and name.
 */
public class SportTownListAdapter extends LBaseAdapter<SportTownInfo> {

    public SportTownListAdapter(Context context) {
        super(context, R.layout.extra_item_image_text, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SportTownInfo item) {
        // Picture paths are relative to the asset host, as on the town detail screen.
        ImageLoadHelper.loadPic(mContext, "http://assets.example/app/" + item.getMainImg(),
                (ImageView) helper.getView(R.id.extra_image));
        helper.setText(R.id.extra_text, item.getTownName());
    }
}
