/*
 * Binds the public feed of posts, where each row has an author header, a follow button, text,
 * counters and one of three picture layouts chosen by the item type the entity reports. Taps on
 * the follow button and on the header go to a SportCircleListener supplied by the caller; if none
 * is set, these taps are ignored. Picture taps are handled here and open ImageDetail with the
 * post's URLs and the tapped index. The fromDetail flag decides whether post text is capped in
 * length. One divider, created on the first bind, is shared by all nested grids.
 */
package com.quaranex.www.tianxingjian.main.sport.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.android.base.lhr.base.utils.ColorUtil;
import com.android.base.lhr.base.widget.itemdecoration.ItemDivider;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.sport.entity.SportCircleVo;
import com.quaranex.www.tianxingjian.main.sport.interfaces.SportCircleListener;
import com.quaranex.www.tianxingjian.main.venue.activity.ImageDetail;

import java.util.ArrayList;
import java.util.Arrays;

public class SportCircleListAdapter extends BaseMultiItemQuickAdapter<SportCircleVo, BaseViewHolder> {

    /**
     * Shared by every nested grid and created on the first call to convert, once mContext is
     * available.
     */
    ItemDivider itemDivider;

    /**
     * Set only through the setter and may be null, so every callback is guarded.
     */
    SportCircleListener sportCircleListener;

    /**
     * When false, as in the one-argument constructor, post text is cut to eight lines with an end
     * ellipsis; when true, that cap is not applied.
     */
    public boolean fromDetail;

    public SportCircleListener getSportCircleListener() {
        return sportCircleListener;
    }

    public void setSportCircleListener(SportCircleListener sportCircleListener) {
        this.sportCircleListener = sportCircleListener;
    }

    public SportCircleListAdapter(Context context) {
        this(context, false);
    }

    /**
     * Registers the layouts for types 0, 1 and 2: a single picture, a two-column grid and a
     * three-column grid.
     */
    public SportCircleListAdapter(Context context, boolean fromDetail) {
        super(null);
        addItemType(0, R.layout.item_sport_circle_one);
        addItemType(1, R.layout.item_sport_circle_four);
        addItemType(2, R.layout.item_sport_circle_nine);
        this.fromDetail = fromDetail;
    }

    @Override
    protected void convert(BaseViewHolder helper, SportCircleVo item) {
        if (itemDivider == null) {
            itemDivider = new ItemDivider(mContext).setDividerColor(ColorUtil._ffffff).setDividerWidth(1);
        }
        // The listeners are reattached on every bind so that a recycled row reports its current
        // item. The position is read when the click happens, not when the row is bound.
        helper.getView(R.id.tv_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sportCircleListener != null) {
                    sportCircleListener.doFollow(helper.getPosition(), item);
                }
            }
        });
        // Tapping the author header area hands the post to the listener, without a position.
        helper.getView(R.id.ll_head).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sportCircleListener != null) {
                    sportCircleListener.GoToInfo(item);
                }
            }
        });
        // Only a non-null value of exactly 1 counts as followed; null, 0 or any other value gets
        // the blue follow style. Text, colour and background are all set in both branches so that
        // recycled rows do not keep the other state.
        if (item.getIsConcern() != null && item.getIsConcern() == 1) {
            TextView textView = helper.getView(R.id.tv_follow);
            textView.setText("已关注");
            textView.setTextColor(ColorUtil._9e9e9e);
            textView.setBackgroundResource(R.drawable.shape_bg_line_9e9e9e);
        } else {
            TextView textView = helper.getView(R.id.tv_follow);
            textView.setText("+  关注");
            textView.setTextColor(ColorUtil._1d9df4);
            textView.setBackgroundResource(R.drawable.shape_bg_line_1d9df4);
        }
        // The follow button is hidden on the signed-in user's own posts. getUserID must be
        // non-null here, because it is unboxed with intValue.
        helper.setVisible(R.id.tv_follow, item.getUserID().intValue() != MyApplication.getInstance().userInfo.userid);
        switch (helper.getItemViewType()) {
            case 0:
                // Each type loads the author avatar separately, because the three layouts are
                // inflated independently.
                ImageLoadHelper.loadPicWithHead(mContext, item.getImg(), helper.getView(R.id.iv_head));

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
                // When fromDetail is true, this block is skipped entirely.
                if (!fromDetail) {
                    TextView tvContent = helper.getView(R.id.tv_content);
                    tvContent.setMaxLines(8);
                    tvContent.setEllipsize(TextUtils.TruncateAt.END);
                }

                // The counters are turned into strings with "" + so that setText gets text rather
                // than an int that could be read as a resource id.
                helper.setText(R.id.tv_name, item.getUserName())
                        .setText(R.id.tv_time, LUtil.timeChangeShort(item.getCreateTime()))
                        .setText(R.id.tv_comment_num, "" + item.getCommentNum())
                        .setText(R.id.tv_praise_num, "" + item.getLikeNum());

                // This opens the viewer with a one-element list at index 0, because a type-0 post
                // holds a single URL.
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
                ImageLoadHelper.loadPicWithHead(mContext, item.getImg(), helper.getView(R.id.iv_head));

                if (TextUtils.isEmpty(item.getContent())) {
                    helper.setVisible(R.id.tv_content, false);
                } else {
                    helper.setVisible(R.id.tv_content, true);
                    helper.setText(R.id.tv_content, item.getContent());
                }
                if (!fromDetail) {
                    TextView tvContent = helper.getView(R.id.tv_content);
                    tvContent.setMaxLines(8);
                    tvContent.setEllipsize(TextUtils.TruncateAt.END);
                }
                helper.setText(R.id.tv_name, item.getUserName())
                        .setText(R.id.tv_time, LUtil.timeChangeShort(item.getCreateTime()))
                        .setText(R.id.tv_comment_num, "" + item.getCommentNum())
                        .setText(R.id.tv_praise_num, "" + item.getLikeNum());

                RecyclerView rvImg = helper.getView(R.id.rv_img);
                rvImg.setLayoutManager(new GridLayoutManager(mContext, 2));
                // The divider is removed before it is added so that a recycled grid never holds
                // the same decoration twice.
                rvImg.removeItemDecoration(itemDivider);
                rvImg.addItemDecoration(itemDivider);
                MultiPicAdapter picAdapter = new MultiPicAdapter(mContext, 120);
                rvImg.setAdapter(picAdapter);
                // The comma-separated image string becomes the grid's cells; "x,y" gives two cells
                // in the two-column layout.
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
                ImageLoadHelper.loadPicWithHead(mContext, item.getImg(), helper.getView(R.id.iv_head));

                if (TextUtils.isEmpty(item.getContent())) {
                    helper.setVisible(R.id.tv_content, false);
                } else {
                    helper.setVisible(R.id.tv_content, true);
                    helper.setText(R.id.tv_content, item.getContent());
                }
                if (!fromDetail) {
                    TextView tvContent = helper.getView(R.id.tv_content);
                    tvContent.setMaxLines(8);
                    tvContent.setEllipsize(TextUtils.TruncateAt.END);
                }
                helper.setText(R.id.tv_name, item.getUserName())
                        .setText(R.id.tv_time, LUtil.timeChangeShort(item.getCreateTime()))
                        .setText(R.id.tv_comment_num, "" + item.getCommentNum())
                        .setText(R.id.tv_praise_num, "" + item.getLikeNum());

                RecyclerView rvImg2 = helper.getView(R.id.rv_img);
                rvImg2.setLayoutManager(new GridLayoutManager(mContext, 3));
                // This type uses three columns and passes null where type 1 passes 120. Otherwise
                // it matches type 1, except that the divider is attached after the data is set.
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
