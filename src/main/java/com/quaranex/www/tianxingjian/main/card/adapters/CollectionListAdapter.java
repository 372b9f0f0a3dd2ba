/*
 * Renders saved-item rows with a title, a summary and an image, and opens a detail screen when a
 * row is tapped. goToDetail picks the target activity from the item's open type. It reads the id
 * from the item's open parameters under a key that depends on that type. An unmatched type, or an
 * id that comes back null, starts nothing.
 */
package com.quaranex.www.tianxingjian.main.card.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.main.card.models.CollectionBean;
import com.quaranex.www.tianxingjian.main.home.activity.QuestionDetailActivity;
import com.quaranex.www.tianxingjian.main.information.activity.ArticleDetailActivity;
import com.quaranex.www.tianxingjian.main.information.activity.VideoDetailActivity;
import com.quaranex.www.tianxingjian.main.venue.activity.VenueDetailAct;

public class CollectionListAdapter extends LBaseAdapter<CollectionBean> {

    public CollectionListAdapter(Context context) {
        super(context, R.layout.item_collection, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CollectionBean item) {

        helper.setText(R.id.tv_title, item.getTitle());

        helper.setText(R.id.tv_content, item.getSummary());

        ImageLoadHelper.loadPic(mContext, item.getImg(), (ImageView) helper.getView(R.id.iv_content));

        // The listener is set on the whole row view and replaced on each bind, so it always acts
        // on the item currently shown.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToDetail(item);
            }
        });
    }


    private void goToDetail(CollectionBean item) {
        // Each case starts its activity itself, so no shared start call follows the switch.
        Intent intent = null;
        // The open types are 15 for a video, 14 for an article, 17 for a question and 2 for a
        // venue; any other value falls through with no action.
        switch (item.getOpenType()) {
            case 15:
                //观视频
                Long videoID = item.getOpenParam().getLong("videoID");
                // When getLong yields null, no screen is started for this row.
                if (videoID != null) {
                    intent = new Intent(mContext, VideoDetailActivity.class);
                    // The extra is named videoId, while the parameter key read above is videoID.
                    intent.putExtra("videoId", videoID);
                    mContext.startActivity(intent);
                }
                break;
            case 14:
                //观文章
                Long articleID = item.getOpenParam().getLong("articleID");
                if (articleID != null) {
                    intent = new Intent(mContext, ArticleDetailActivity.class);
                    // The extra is named articleId, while the parameter key is articleID.
                    intent.putExtra("articleId", articleID);
                    mContext.startActivity(intent);
                }
                break;
            case 17:
                //问题详情
                Long questionID = item.getOpenParam().getLong("questionID");
                if (questionID != null) {
                    intent = new Intent(mContext, QuestionDetailActivity.class);
                    // The extra is named questionId, while the parameter key is questionID.
                    intent.putExtra("questionId", questionID);
                    mContext.startActivity(intent);
                }
                break;
            case 2:
                //场馆详情
                Integer venueID = item.getOpenParam().getInteger("venueID");
                if (venueID != null) {
                    intent = new Intent(mContext, VenueDetailAct.class);
                    // Unlike the other cases, the extra name matches the parameter key venueID
                    // exactly.
                    intent.putExtra("venueID", venueID);
                    mContext.startActivity(intent);
                }
                break;
        }
    }
}
