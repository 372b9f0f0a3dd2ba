/*
 * Binds a mixed feed with three row types. Type 0 is a single-image article, 1 is an article with
 * a horizontal strip of images, and 2 is a video. The item's view type decides both the layout and
 * which detail screen a tap opens. Type 1 rows nest a MultiPicAdapter that shares one spacing
 * decoration created on first use.
 */
package com.quaranex.www.tianxingjian.main.information.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.itemdecoration.HorizontalItemDe;
import com.android.base.lhr.base.widget.itemdecoration.ItemDivider;
import com.android.base.lhr.base.widget.lview.lRoundAngleImageView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.main.information.activity.ArticleDetailActivity;
import com.quaranex.www.tianxingjian.main.information.activity.VideoDetailActivity;
import com.quaranex.www.tianxingjian.main.information.entity.NationalInformationVo;

import java.util.Arrays;

public class InformationListAdapter extends BaseMultiItemQuickAdapter<NationalInformationVo, BaseViewHolder> {
    int multiSpace = 10;

    public InformationListAdapter(Context context) {
        // Starts with no data; the three addItemType calls register the layouts that view types 0,
        // 1 and 2 inflate.
        super(null);
        addItemType(0, R.layout.item_home_single);
        addItemType(1, R.layout.item_home_multi);
        addItemType(2, R.layout.item_home_video);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final NationalInformationVo item) {
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types 0 and 1 both open the article screen and type 2 opens the video screen,
                // each keyed by the item's media ID.
                switch (helper.getItemViewType()) {
                    case 0:
                    case 1:
                        Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                        intent.putExtra("articleId", item.getMeidaID());
                        mContext.startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(mContext, VideoDetailActivity.class);
                        intent.putExtra("videoId", item.getMeidaID());
                        mContext.startActivity(intent);
                        break;

                }
            }
        });
        switch (helper.getItemViewType()) {
            case 0:
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_seen_num, item.getViewNum() + "")
                        .setText(R.id.tv_praise_num, item.getLikeNum() + "")
                        .setText(R.id.tv_comment_number, item.getCommentNum() + "");
                // The image field is a comma-separated list and only its first entry is shown; for
                // example, "a.jpg,b.jpg" loads "a.jpg".
                ImageLoadHelper.loadPic(mContext, Arrays.asList(item.getImg().split(",")).get(0), (ImageView) helper.getView(R.id.iv_img));
                break;
            case 1:
                // One decoration instance is reused for every strip.
                if (multiPicDe == null) {
                    multiPicDe = new HorizontalItemDe(mContext, 0, multiSpace);
                }
                helper.setText(R.id.tv_title, item.getTitle())
                        .setText(R.id.tv_seen_num, item.getViewNum() + "")
                        .setText(R.id.tv_praise_num, item.getLikeNum() + "")
                        .setText(R.id.tv_comment_number, item.getCommentNum() + "");
                final RecyclerView rvImg = helper.getView(R.id.rv_img);
                rvImg.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // Removing before adding stops a recycled RecyclerView from collecting the same
                // spacing decoration twice.
                rvImg.removeItemDecoration(multiPicDe);
                rvImg.addItemDecoration(multiPicDe);
                // A new inner adapter is created on each bind, so its cached width is computed
                // again from this item's image count.
                MultiPicAdapter picAdapter = new MultiPicAdapter(mContext);
                rvImg.setAdapter(picAdapter);
                picAdapter.setNewData(Arrays.asList(item.getImg().split(",")));
                // Tapping any image in the strip opens the same article as tapping the row.
                picAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                        intent.putExtra("articleId", item.getMeidaID());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 2:
                helper.setText(R.id.tv_title, item.getTitle());
                // Video rows pass the whole image string to the loader without splitting it.
                ImageLoadHelper.loadPic(mContext, item.getImg(), (lRoundAngleImageView) helper.getView(R.id.iv_img));
                break;
        }
    }

    HorizontalItemDe multiPicDe;
    ItemDivider coachDe;

    /**
     * Lays out strip images in a fixed size so that about three fit across the screen.
     */
    class MultiPicAdapter extends LBaseAdapter<String> {
        int width;

        public MultiPicAdapter(Context context) {
            super(context, R.layout.item_home_pic, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, final String item) {
            // The width is computed on first bind as (screen px − 55dp − (n−1) × 10dp) / 3. For
            // example, at 1080 px, 3 dp-to-px and 3 images: (1080 − 165 − 60) / 3 = 285.
            if (width == 0)
                width = (MyApplication.getInstance().widthPX - Util.DimenTrans.dip2px(mContext, 25 + 30) - (getData().size() - 1) * Util.DimenTrans.dip2px(mContext, multiSpace)) / 3;
            ImageView imageView = helper.getView(R.id.iv_img);
            // The height keeps a 200:140 ratio using integer math, so 285 gives 199.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(width, width * 140 / 200));
            ImageLoadHelper.loadPic(mContext, item, imageView);
        }

    }
}
