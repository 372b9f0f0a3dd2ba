/*
 * Renders the user's own posts as a timeline in three layouts picked by item type: 0 is a single
 * image, 1 is a two-column image grid, and 2 is a three-column grid. Every row shows a delete
 * control that sends its position and post id to InfoListListener, plus comment and like counts.
 * Text is hidden when empty, and the date label appears only where the formatted date differs from
 * the row above; otherwise a line is shown in its place. Tapping an image opens ImageDetail with
 * all of the post's image URLs and the tapped index. One ItemDivider is created lazily and shared
 * by every nested grid.
 */
package com.quaranex.www.tianxingjian.main.sport.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.android.base.lhr.base.utils.ColorUtil;
import com.android.base.lhr.base.widget.itemdecoration.ItemDivider;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.sport.entity.SportCircleInfoVo;
import com.quaranex.www.tianxingjian.main.sport.interfaces.InfoListListener;
import com.quaranex.www.tianxingjian.main.venue.activity.ImageDetail;

import java.util.ArrayList;
import java.util.Arrays;

public class MySportCircleInfoListAdapter extends BaseMultiItemQuickAdapter<SportCircleInfoVo.DynamicPersonalListVosBean, BaseViewHolder> {
    ItemDivider itemDivider;
    InfoListListener listListener;

    public InfoListListener getListListener() {
        return listListener;
    }

    public void setListListener(InfoListListener listListener) {
        this.listListener = listListener;
    }

    public MySportCircleInfoListAdapter(Context context) {
        // Starts with no data. The three addItemType calls tie each item type value to its layout.
        super(null);
        addItemType(0, R.layout.item_sport_circle_info_one);
        addItemType(1, R.layout.item_sport_circle_info_four);
        addItemType(2, R.layout.item_sport_circle_info_nine);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SportCircleInfoVo.DynamicPersonalListVosBean item) {
        if (itemDivider == null) {
            itemDivider = new ItemDivider(mContext)
                    .setDividerColor(ColorUtil._ffffff)
                    .setDividerWidth(1);
        }
        // The delete control is always shown in this adapter, and each tap is forwarded only while
        // a listener is set.
        helper.setVisible(R.id.iv_del, true);
        helper.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listListener != null) {
                    listListener.delInfo(helper.getPosition(), item.getDynamicID());
                }
            }
        });

        int position = helper.getPosition();
        helper.setText(R.id.tv_time, LUtil.initTime(item.getCreateTime()));
        // Dates are compared with the row above in getData(), so posts with the same date are
        // grouped only when they sit next to each other. If two adjacent posts format to the same
        // date, the second shows v_line instead of the date.
        if (position == 0) {
            helper.setVisible(R.id.tv_time, true);
            helper.setVisible(R.id.v_line, false);
        }else{
            if (LUtil.initTime(item.getCreateTime()).equals(LUtil.initTime(getData().get(position - 1).getCreateTime()))) {
                helper.setVisible(R.id.tv_time, false);
                helper.setVisible(R.id.v_line, true);
            } else {
                helper.setVisible(R.id.tv_time, true);
                helper.setVisible(R.id.v_line, false);
            }
        }

        // The view type is the item type registered in the constructor.
        switch (helper.getItemViewType()) {
            case 0:
                // For type 0 the images field holds one URL, and an empty value hides the image.
                if (TextUtils.isEmpty(item.getImages())) {
                    helper.setVisible(R.id.iv_img, false);
                } else {
                    helper.setVisible(R.id.iv_img, true);
                    ImageLoadHelper.loadPic(mContext, item.getImages(), (ImageView) helper.getView(R.id.iv_img));
                }
                if (TextUtils.isEmpty(item.getContent())) {
                    helper.setVisible(R.id.tv_content, false);
                } else {
                    helper.setVisible(R.id.tv_content, true);
                    helper.setText(R.id.tv_content, item.getContent());
                }
                helper.setText(R.id.tv_comment_num, item.getCommentNum() + "").
                        setText(R.id.tv_praise_num, item.getLikeNum() + "");

                // The viewer gets a one-element list and index 0.
                helper.getView(R.id.iv_img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<String> imgs = new ArrayList<>();
                        imgs.add(item.getImages());

                        Intent intent = new Intent(mContext, ImageDetail.class);
                        intent.putExtra("data", imgs);
                        intent.putExtra("index", 0);
                        mContext.startActivity(intent);
                    }
                });

                break;
            case 1:
                if (TextUtils.isEmpty(item.getContent())) {
                    helper.setVisible(R.id.tv_content, false);
                } else {
                    helper.setVisible(R.id.tv_content, true);
                    helper.setText(R.id.tv_content, item.getContent());
                }
                helper.setText(R.id.tv_comment_num, item.getCommentNum() + "").
                        setText(R.id.tv_praise_num, item.getLikeNum() + "");


                // Type 1 uses a two-column grid of images fixed at 120 dp high; type 2 uses three
                // columns at the layout's default height.
                RecyclerView rvImg = helper.getView(R.id.rv_img);
                rvImg.setLayoutManager(new GridLayoutManager(mContext, 2));
                // The divider is removed before it is added so the shared instance does not pile
                // up when a recycled row is bound again.
                rvImg.removeItemDecoration(itemDivider);
                rvImg.addItemDecoration(itemDivider);
                MultiPicAdapter picAdapter = new MultiPicAdapter(mContext, 120);
                rvImg.setAdapter(picAdapter);
                // For types 1 and 2 the images field is a comma-separated URL list, so "a,b,c"
                // gives three grid cells. Unlike type 0, it is split without checking for empty or
                // null.
                picAdapter.setNewData(Arrays.asList(item.getImages().split(",")));
                picAdapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ArrayList<String> imgs = new ArrayList<>();
                        imgs.addAll(Arrays.asList(item.getImages().split(",")));

                        Intent intent = new Intent(mContext, ImageDetail.class);
                        intent.putExtra("data", imgs);
                        intent.putExtra("index", position);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 2:
                if (TextUtils.isEmpty(item.getContent())) {
                    helper.setVisible(R.id.tv_content, false);
                } else {
                    helper.setVisible(R.id.tv_content, true);
                    helper.setText(R.id.tv_content, item.getContent());
                }
                helper.setText(R.id.tv_comment_num, item.getCommentNum() + "").
                        setText(R.id.tv_praise_num, item.getLikeNum() + "");

                // rvImg and picAdapter were declared in case 1. Switch cases share one scope, so
                // they are reassigned here, not declared again.
                rvImg = helper.getView(R.id.rv_img);
                rvImg.setLayoutManager(new GridLayoutManager(mContext, 3));
                picAdapter = new MultiPicAdapter(mContext, null);
                rvImg.setAdapter(picAdapter);
                picAdapter.setNewData(Arrays.asList(item.getImages().split(",")));
                rvImg.removeItemDecoration(itemDivider);
                rvImg.addItemDecoration(itemDivider);
                picAdapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        ArrayList<String> imgs = new ArrayList<>();
                        imgs.addAll(Arrays.asList(item.getImages().split(",")));

                        Intent intent = new Intent(mContext, ImageDetail.class);
                        intent.putExtra("data", imgs);
                        intent.putExtra("index", position);
                        mContext.startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
    }
}
