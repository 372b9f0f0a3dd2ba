/*
 * Binds each "more videos" row to a cover image, a title and a creation time formatted as
 * year-month-day hour:minute.
 */
package com.quaranex.www.tianxingjian.main.information.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.information.entity.MoreVideoVo;

/**
 * 更多视频
 */
public class MoreVideoAdapter extends LBaseAdapter<MoreVideoVo> {
    public MoreVideoAdapter(Context context) {
        super(context, R.layout.item_more_video, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreVideoVo item) {
        ImageLoadHelper.loadPic(mContext, item.getImgs(), (ImageView) helper.getView(R.id.iv_img));
        // The pattern has two spaces between the date and the time, and the raw creation time is
        // passed unchanged to LUtil.timeFormat.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_time, LUtil.timeFormat("yyyy-MM-dd  HH:mm", item.getCreateTime()));
    }
}
