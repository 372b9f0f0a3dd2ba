/*
 * Renders a mixed home feed in which each item type picks a layout: 0 is a single-image article, 1
 * a multi-image article, 3 a video and 2 a coach group. bussinessObject is a JSON string that
 * fastjson parses again on every bind and every tap. Article and video rows parse it as one
 * BussinessObjectBean, and coach rows parse it as a BussinessCoachBean list. Article and video
 * taps open detail screens with the parsed primary ID. Coach rows show a three-column grid of
 * three coaches, paged by the item's currentIndex. The nested MultiPicAdapter and CoachAdapter
 * bind those inner lists.
 */
package com.quaranex.www.tianxingjian.main.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.itemdecoration.HorizontalItemDe;
import com.android.base.lhr.base.widget.itemdecoration.ItemDivider;
import com.android.base.lhr.base.widget.lview.lRoundAngleImageView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LColorUtil;
import com.quaranex.www.tianxingjian.main.coach.activity.CoachDetailActivity;
import com.quaranex.www.tianxingjian.main.home.entity.InformationVo;
import com.quaranex.www.tianxingjian.main.information.activity.ArticleDetailActivity;
import com.quaranex.www.tianxingjian.main.information.activity.VideoDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<InformationVo, BaseViewHolder> {
    /**
     * Created on the first bind that needs it, then shared by every row of that type. Removing a
     * decoration before adding it keeps one copy on a recycled RecyclerView.
     */
    HorizontalItemDe multiPicDe;
    ItemDivider coachDe;
    /**
     * A dp value, used both for the picture spacing decoration and in MultiPicAdapter's width
     * calculation.
     */
    int multiSpace = 10;
    int coachSpace = 5;

    public HomeAdapter(Context context) {
        // Starts with no data. Each item's type must be one of the codes registered below, and
        // those codes must match the switch cases in convert.
        super(null);
        addItemType(0, R.layout.item_home_single);
        addItemType(1, R.layout.item_home_multi);
        addItemType(3, R.layout.item_home_video);
        addItemType(2, R.layout.item_home_coach);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final InformationVo item) {

        // Set again on every bind, so a recycled row drops the listener left from its old item.
        // Type 2 has no case here, so tapping a coach row itself does nothing.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (helper.getItemViewType()) {
                    case 0:
                    case 1:
                        // Types 0 and 1 both open the article screen with the parsed primaryID
                        // under "articleId". Type 3 passes it as "videoId" to the video screen.
                        InformationVo.BussinessObjectBean bussinessObject = JSON.parseObject(item.getBussinessObject(), InformationVo.BussinessObjectBean.class);
                        Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                        intent.putExtra("articleId", bussinessObject.getPrimaryID());
                        mContext.startActivity(intent);
                        break;
                    case 3:
                        bussinessObject = JSON.parseObject(item.getBussinessObject(), InformationVo.BussinessObjectBean.class);
                        intent = new Intent(mContext, VideoDetailActivity.class);
                        intent.putExtra("videoId", bussinessObject.getPrimaryID());
                        mContext.startActivity(intent);
                        break;
                }
            }
        });
        switch (helper.getItemViewType()) {
            case 0:
                // Counts are joined to "" to turn numbers into text for setText.
                InformationVo.BussinessObjectBean bussinessObject = JSON.parseObject(item.getBussinessObject(), InformationVo.BussinessObjectBean.class);
                helper.setText(R.id.tv_title, bussinessObject.getTitle())
                        .setText(R.id.tv_seen_num, "" + bussinessObject.getViewNum())
                        .setText(R.id.tv_praise_num, "" + bussinessObject.getLikeNum())
                        .setText(R.id.tv_comment_number, "" + bussinessObject.getCommentNum());
                // A missing imgs list loads no picture; an empty imgs list throws.
                ImageLoadHelper.loadPic(mContext, bussinessObject.getImgs() == null ? null : bussinessObject.getImgs().get(0), (ImageView) helper.getView(R.id.iv_img));
                break;
            case 1:
                bussinessObject = JSON.parseObject(item.getBussinessObject(), InformationVo.BussinessObjectBean.class);
                // Built once on the first multi-image bind and reused for every later row.
                if (multiPicDe == null) {
                    multiPicDe = new HorizontalItemDe(mContext, 0, multiSpace);
                }
                helper.setText(R.id.tv_title, bussinessObject.getTitle())
                        .setText(R.id.tv_seen_num, "" + bussinessObject.getViewNum())
                        .setText(R.id.tv_praise_num, "" + bussinessObject.getLikeNum())
                        .setText(R.id.tv_comment_number, "" + bussinessObject.getCommentNum());
                RecyclerView rvImg = (RecyclerView) helper.getView(R.id.rv_img);
                // Each bind creates a new layout manager and a new MultiPicAdapter, so every row
                // has its own picture list.
                rvImg.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                rvImg.removeItemDecoration(multiPicDe);
                // Removing first means rebinding a recycled view never adds the spacing twice.
                rvImg.addItemDecoration(multiPicDe);
                final MultiPicAdapter picAdapter = new MultiPicAdapter(mContext);
                rvImg.setAdapter(picAdapter);
                picAdapter.setNewData(bussinessObject.getImgs());
                // A tap on any picture opens the same article as a tap on the row.
                picAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        InformationVo.BussinessObjectBean bussinessObject = JSON.parseObject(item.getBussinessObject(), InformationVo.BussinessObjectBean.class);
                        Intent intent = new Intent(mContext, ArticleDetailActivity.class);
                        intent.putExtra("articleId", bussinessObject.getPrimaryID());
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 2:
                if (coachDe == null) {
                    // Built once; divider width 3, in white.
                    coachDe = new ItemDivider(mContext).setDividerWidth(3).setDividerColor(LColorUtil._ffffff);
                }
                rvImg = (RecyclerView) helper.getView(R.id.rv_coach);
                // Three columns match the three coaches that getCoachData returns per page.
                rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
                final CoachAdapter coachAdapter = new CoachAdapter(mContext);
                rvImg.setAdapter(coachAdapter);
                rvImg.removeItemDecoration(coachDe);
                rvImg.addItemDecoration(coachDe);
                coachAdapter.setNewData(getCoachData(item));
                coachAdapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // position indexes the current page of three, not the full coach list.
                        InformationVo.BussinessCoachBean bussinessCoachBean = coachAdapter.getData().get(position);
                        Intent intent = new Intent(mContext, CoachDetailActivity.class);
                        intent.putExtra("coachId", bussinessCoachBean.getUserID());
                        mContext.startActivity(intent);
                    }
                });
                helper.getView(R.id.ll_coach_change).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // currentIndex cycles 0, 1, 2, 3, 4, 0, which is five pages. It is stored
                        // on the item, so the page survives rebinding. Page 4 reads coaches 12, 13
                        // and 14, so fewer than 15 coaches throws when paging reaches that far.
                        if (item.getCurrentIndex() >= 4) {
                            item.setCurrentIndex(0);
                        } else {
                            item.setCurrentIndex(item.getCurrentIndex() + 1);
                        }
                        coachAdapter.setNewData(getCoachData(item));
                    }
                });
                break;
            case 3:
                bussinessObject = JSON.parseObject(item.getBussinessObject(), InformationVo.BussinessObjectBean.class);
                helper.setText(R.id.tv_title, bussinessObject.getTitle());
                // Unlike type 0, a null or empty imgs list throws here.
                ImageLoadHelper.loadPic(mContext, bussinessObject.getImgs().get(0), (lRoundAngleImageView) helper.getView(R.id.iv_img));
                break;
        }
    }

    /**
     * Parses the whole coach array on each call and returns three coaches starting at 3 times
     * currentIndex. currentIndex 2 gives indices 6, 7 and 8. If the array holds fewer, get throws
     * IndexOutOfBoundsException.
     */
    private List<InformationVo.BussinessCoachBean> getCoachData(InformationVo item) {
        ArrayList<InformationVo.BussinessCoachBean> coachBeen = new ArrayList<>();
        List<InformationVo.BussinessCoachBean> bussinessObject = JSON.parseArray(item.getBussinessObject(), InformationVo.BussinessCoachBean.class);
        int i = 3 * (item.getCurrentIndex()) + 0;
        coachBeen.add(bussinessObject.get(i));
        coachBeen.add(bussinessObject.get(i + 1));
        coachBeen.add(bussinessObject.get(i + 2));
        return coachBeen;
    }

    /**
     * A new instance is made per bind, so the cached width is computed once for each row.
     */
    class MultiPicAdapter extends LBaseAdapter<String> {
        int width;

        public MultiPicAdapter(Context context) {
            super(context, R.layout.item_home_pic, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            if (width == 0) {
                // width is (screen px minus 55dp minus the gaps between n pictures) divided by 3.
                // With 1080px, density 3 and 3 pictures this is (1080 - 165 - 60) / 3 = 285. The
                // gap term grows with the picture count, but the divisor stays 3.
                width = (MyApplication.getInstance().widthPX - Util.DimenTrans.dip2px(mContext, 55) - ((getData().size() - 1) * Util.DimenTrans.dip2px(mContext, multiSpace))) / 3;
            }
            ImageView imageView = (ImageView) helper.getView(R.id.iv_img);
            // Height is 140/200 of the width in integer math: a width of 285 gives 39900 / 200 =
            // 199.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, (width * 140) / 200);
            imageView.setLayoutParams(layoutParams);
            ImageLoadHelper.loadPic(mContext, item, imageView);
        }
    }

    /**
     * Each coach cell shows a circular head image loaded with loadPicWithHead, the sport type name
     * and the real name.
     */
    class CoachAdapter extends LBaseAdapter<InformationVo.BussinessCoachBean> {

        public CoachAdapter(Context context) {
            super(context, R.layout.item_home_coach_list, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, InformationVo.BussinessCoachBean item) {
            ImageLoadHelper.loadPicWithHead(mContext, item.getImg(), (CircularImage) helper.getView(R.id.iv_head));
            helper.setText(R.id.tv_sport_type, item.getSportTypeName())
                    .setText(R.id.tv_name, item.getRealName());
        }

    }

}
