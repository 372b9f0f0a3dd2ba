/*
 * Binds article list rows to a title and summary, and opens a detail screen on tap. A null or 1
 * recommend type shows the row as an article and opens ArticleDetailActivity with "articleId". A
 * type of 2 shows the video tag and opens VideoDetailActivity with "videoId".
 */
package com.quaranex.www.tianxingjian.main.information.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.information.activity.ArticleDetailActivity;
import com.quaranex.www.tianxingjian.main.information.activity.VideoDetailActivity;
import com.quaranex.www.tianxingjian.main.information.entity.ArticleListVo;

/**
 * 文章列表 adapter
 */
public class ArticleListAdapter extends LBaseAdapter<ArticleListVo> {
    public ArticleListAdapter(Context context) {
        super(context, R.layout.item_article_list, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ArticleListVo item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_describe, item.getSummary());
        // For any type other than null, 1 or 2, the tag visibility is not touched, and the click
        // handler below does nothing.
        if (item.getRecommendType() == null || item.getRecommendType() == 1) {
            helper.setVisible(R.id.iv_video_tag, false);
        } else if (item.getRecommendType() == 2) {
            helper.setVisible(R.id.iv_video_tag, true);
        }
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type is checked again when the row is clicked, so the target screen follows
                // the item's value at that moment.
                if (item.getRecommendType()==null||item.getRecommendType() == 1) {
                    Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                    intent.putExtra("articleId", item.getPrimaryID());
                    mContext.startActivity(intent);
                } else if (item.getRecommendType() == 2) {
                    Intent intent = new Intent(mContext, VideoDetailActivity.class);
                    intent.putExtra("videoId", item.getPrimaryID());
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
