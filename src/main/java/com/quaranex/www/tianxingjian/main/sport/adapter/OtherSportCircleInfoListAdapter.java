/*
 * Renders one person's posts as a date-grouped timeline, where each row is laid out by the item
 * type its entity reports. The date label shows on the first row and whenever a row's formatted
 * date differs from the row above; otherwise a connector line is shown instead. Each type fills
 * the text and counters, then shows either a single picture or a nested grid built from a
 * comma-separated image string. Tapping a picture opens ImageDetail with every URL of that post
 * and the tapped index. One divider object, built on the first bind, is shared by all nested
 * grids.
 */
package com.quaranex.www.tianxingjian.main.sport.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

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
import com.quaranex.www.tianxingjian.main.venue.activity.ImageDetail;

import java.util.ArrayList;
import java.util.Arrays;

public class OtherSportCircleInfoListAdapter extends BaseMultiItemQuickAdapter<SportCircleInfoVo.DynamicPersonalListVosBean, BaseViewHolder> {

    /**
     * Shared by every nested grid in this list; it stays null until the first call to convert.
     */
    ItemDivider itemDivider;

    /**
     * Three view types map to layouts: 0 shows one picture, 1 a two-column grid and 2 a
     * three-column grid. The adapter starts without a list; rows arrive later through the
     * adapter's data methods.
     */
    public OtherSportCircleInfoListAdapter(Context context) {
        super(null);
        addItemType(0, R.layout.item_sport_circle_info_one);
        addItemType(1, R.layout.item_sport_circle_info_four);
        addItemType(2, R.layout.item_sport_circle_info_nine);
    }

    @Override
    protected void convert(BaseViewHolder helper, SportCircleInfoVo.DynamicPersonalListVosBean item) {
        // Built here rather than in the constructor because it needs mContext, and later binds
        // reuse the same instance.
        if (itemDivider == null) {
            itemDivider = new ItemDivider(mContext).setDividerColor(ColorUtil._ffffff).setDividerWidth(1);
        }
        // This position indexes getData() below, so the date grouping relies on holder positions
        // matching data indexes.
        int position = helper.getPosition();
        helper.setText(R.id.tv_time, LUtil.initTime(item.getCreateTime()));
        // Grouping example: if three rows format their dates as A, A and B, they show date, line,
        // date. Both views are set in every branch because recycled rows keep whatever visibility
        // they had before.
        if (position == 0) {
            helper.setVisible(R.id.tv_time, true);
            helper.setVisible(R.id.v_line, false);
        } else {
            if (LUtil.initTime(item.getCreateTime()).equals(LUtil.initTime(getData().get(position - 1).getCreateTime()))) {
                helper.setVisible(R.id.tv_time, false);
                helper.setVisible(R.id.v_line, true);
            } else {
                helper.setVisible(R.id.tv_time, true);
                helper.setVisible(R.id.v_line, false);
            }
        }

        switch (helper.getItemViewType()) {
            case 0:
                // A post with an empty image string hides the picture view instead of loading
                // nothing into it.
                if (TextUtils.isEmpty(item.getImages())) {
                    helper.setVisible(R.id.iv_img, false);
                } else {
                    helper.setVisible(R.id.iv_img, true);
                    ImageLoadHelper.loadPic(mContext, item.getImages(), helper.getView(R.id.iv_img));
                }
                if (TextUtils.isEmpty(item.getContent())) {
                    helper.setVisible(R.id.tv_content, false);
                } else {
                    helper.setVisible(R.id.tv_content, true);
                    helper.setText(R.id.tv_content, item.getContent());
                }

                helper.setText(R.id.tv_comment_num, "" + item.getCommentNum())
                        .setText(R.id.tv_praise_num, "" + item.getLikeNum());

                // The viewer gets a one-element list holding the single URL, so the start index is
                // always 0.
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
                helper.setText(R.id.tv_comment_num, "" + item.getCommentNum())
                        .setText(R.id.tv_praise_num, "" + item.getLikeNum());

                // The layout manager and the inner adapter are replaced on every bind because this
                // nested RecyclerView may be recycled from another row.
                RecyclerView rvImg = helper.getView(R.id.rv_img);
                rvImg.setLayoutManager(new GridLayoutManager(mContext, 2));
                // The divider is removed before it is added so that a recycled grid does not stack
                // the same decoration twice and double its spacing.
                rvImg.removeItemDecoration(itemDivider);
                rvImg.addItemDecoration(itemDivider);
                MultiPicAdapter picAdapter = new MultiPicAdapter(mContext, 120);
                rvImg.setAdapter(picAdapter);
                // The image string is split on commas, so "a,b,c,d" becomes four cells; trailing
                // empty pieces are dropped by split.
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
                helper.setText(R.id.tv_comment_num, "" + item.getCommentNum())
                        .setText(R.id.tv_praise_num, "" + item.getLikeNum());

                RecyclerView rvImg2 = helper.getView(R.id.rv_img);
                rvImg2.setLayoutManager(new GridLayoutManager(mContext, 3));
                // Unlike type 1, this type uses three columns, passes null to the MultiPicAdapter
                // constructor, and attaches the divider after the adapter is set.
                MultiPicAdapter picAdapter2 = new MultiPicAdapter(mContext, null);
                rvImg2.setAdapter(picAdapter2);
                picAdapter2.setNewData(Arrays.asList(item.getImages().split(",")));
                rvImg2.removeItemDecoration(itemDivider);
                rvImg2.addItemDecoration(itemDivider);
                picAdapter2.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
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
