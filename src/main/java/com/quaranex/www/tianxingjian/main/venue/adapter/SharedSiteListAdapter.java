/*
 * Renders one row per SharedSiteVo. It loads the row image through ImageLoadHelper with the
 * adapter's context, then fills the title, preferential hours, price, label and distance texts.
 */
package com.quaranex.www.tianxingjian.main.venue.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.venue.entity.SharedSiteVo;

public class SharedSiteListAdapter extends LBaseAdapter<SharedSiteVo> {

    public SharedSiteListAdapter(Context context) {
        super(context, R.layout.item_shared_site_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, SharedSiteVo item) {
        ImageLoadHelper.loadPic(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_img));

        // The price goes through LUtil.keep2Double behind a "￥" sign. The distance is
        // getDistance() divided by 1000, passed to LUtil.keepDouble with 1 decimal place, and
        // followed by "km".
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, item.getPreferentialHour())
                .setText(R.id.tv_price, "￥" + LUtil.keep2Double(item.getPrice()))
                .setText(R.id.tv_place, item.getLabel())
                .setText(R.id.tv_distance, LUtil.keepDouble((item.getDistance()/1000), 1) + "km");

    }
}
