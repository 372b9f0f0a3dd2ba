/*
 * Binds each TVenueIdleListVosBean of a ShareSiteDetailVo to one row showing the title, the
 * preferential hours behind a fixed label prefix, and the price formatted by LUtil.keep2Double
 * behind a currency sign.
 */
package com.quaranex.www.tianxingjian.main.venue.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.venue.entity.ShareSiteDetailVo;

public class ShareSiteAdapter extends LBaseAdapter<ShareSiteDetailVo.TVenueIdleListVosBean> {

    public ShareSiteAdapter(Context context) {
        super(context, R.layout.item_share_site, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareSiteDetailVo.TVenueIdleListVosBean item) {
        // The setters chain because each one returns the holder.
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_time, "优惠时段:" + item.getPreferentialHour())
                .setText(R.id.tv_price, "￥" + LUtil.keep2Double(item.getPrice()));

    }


}
