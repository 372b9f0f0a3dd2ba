/*
 * Adapts NewsVo items to the item_home_news layout and keeps no state beyond the base adapter.
 * Binding reads only the item's img and content.
 */
package com.quaranex.www.tianxingjian.main.home.adapter;

import android.content.Context;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.lview.lRoundAngleImageView;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.main.home.entity.NewsVo;

/**
 * Binds the news image into a rounded view and its text beside it.
 */
public class NewsAdapter extends LBaseAdapter<NewsVo> {


    public NewsAdapter(Context context) {
        super(context, R.layout.item_home_news, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsVo item) {
        // The cast requires iv_img in the layout to be an lRoundAngleImageView; any other view
        // type throws ClassCastException.
        ImageLoadHelper.loadPic(mContext, item.getImg(), (lRoundAngleImageView) helper.getView(R.id.iv_img));
        helper.setText(R.id.tv_content, item.getContent());

    }
}
