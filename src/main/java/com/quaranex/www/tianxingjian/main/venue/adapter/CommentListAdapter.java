/*
 * Binds one venue comment per row: avatar, name, text, time, a picture strip, nested replies, a
 * like button and a five-star rating. User actions are passed to a CommentInterface set through
 * setCommentInterface. Liking a not-yet-liked comment calls praise. The comment button calls
 * commentCreate with no reply, and tapping a reply calls commentCreate with that reply. Each call
 * carries the comment ID and the row's position, so the handler can update that row. With no
 * interface set, taps do nothing.
 */
package com.quaranex.www.tianxingjian.main.venue.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.baseadapter.CommonAdapter;
import com.android.base.lhr.base.widget.baseadapter.ViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.venue.entity.VenueCommentVo;
import com.quaranex.www.tianxingjian.main.venue.interfaces.CommentInterface;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

public class CommentListAdapter extends CommonAdapter<VenueCommentVo> {

    CommentInterface commentInterface;

    public CommentInterface getCommentInterface() {
        return commentInterface;
    }

    public void setCommentInterface(CommentInterface commentInterface) {
        this.commentInterface = commentInterface;
    }

    public CommentListAdapter(Context context) {
        super(context, null, R.layout.liu_detail_pinglunlist_item);
    }

    @Override
    public void convert(final ViewHolder helper, final VenueCommentVo item) {
        // The avatar path is appended to the media base URL, and header_no is passed as the
        // fallback image.
        ImageLoadHelper.loadPic(mContext, "http://media.venue-app.example/app/" + item.getProfilePicture(), (CircularImage) helper.getView(R.id.itemImage), R.mipmap.header_no);
        helper.setText(R.id.itemTextName, item.getAssessorName());
        helper.setText(R.id.itemTextContent, item.getCommentContent());

        // The else branch is needed because rows are recycled, and an earlier binding may have
        // hidden the text view.
        if(TextUtils.isEmpty(item.getCommentContent())){
            helper.getView(R.id.itemTextContent).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.itemTextContent).setVisibility(View.VISIBLE);
        }

        // getCommentTime is treated as seconds: it is multiplied by 1000 into milliseconds,
        // formatted, and then passed to LUtil.timeChangeShort.
        helper.setText(R.id.itemTextTimee, LUtil.timeChangeShort(new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(item.getCommentTime() * 1000)));

        // Each bind builds a new horizontal CommentPicAdapter for the row's pictures; with none,
        // the strip is hidden.
        if (item.getPictures() != null && item.getPictures().size() > 0) {
            helper.getView(R.id.itemRecycler).setVisibility(View.VISIBLE);

            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.itemRecycler);
            LinearLayoutManager layoutmanager = new LinearLayoutManager(mContext);
            layoutmanager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutmanager);
            CommentPicAdapter commentAdapter = new CommentPicAdapter(mContext);
            commentAdapter.setNewData(item.getPictures());
            recyclerView.setAdapter(commentAdapter);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        } else {
            helper.getView(R.id.itemRecycler).setVisibility(View.GONE);
        }

        if (item.getSubCommentList() != null && item.getSubCommentList().size() > 0) {
            helper.getView(R.id.itemSubComment).setVisibility(View.VISIBLE);
            RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.itemSubComment);
            LinearLayoutManager layoutmanager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutmanager);
            SubCommentAdapter commentAdapter = new SubCommentAdapter(mContext);
            recyclerView.setAdapter(commentAdapter);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            commentAdapter.setNewData(item.getSubCommentList());

            commentAdapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (commentInterface != null) {
                        // Passes the parent comment ID, this row's position and the tapped reply,
                        // so the handler knows which reply is being answered.
                        commentInterface.commentCreate(view, item.getCommentID(), helper.getPosition(), (VenueCommentVo.SubCommentListBean) adapter.getItem(position));//二级
                    }
                }
            });

        } else {

            helper.getView(R.id.itemSubComment).setVisibility(View.GONE);
        }

        helper.getView(R.id.itemMenuLayout).setVisibility(View.VISIBLE);

        // A null liked flag is written back to the item as false, so both the unboxing below and
        // the click check read a value.
        if (item.getLiked() == null) {
            item.setLiked(false);
        }
        if (item.getLiked()) {
            ((ImageView) helper.getView(R.id.itemPraise)).setImageResource(R.mipmap.venues_btn_praise_sel);
        } else {
            ((ImageView) helper.getView(R.id.itemPraise)).setImageResource(R.mipmap.venues_btn_praise_unsel);
        }

        //点赞
        helper.getView(R.id.itemPraise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read from the item at tap time, so an already-liked comment ignores
                // the tap and never sends praise.
                if (!item.getLiked()) {
                    if (commentInterface != null) {
                        commentInterface.praise(item.getCommentID(), helper.getPosition());//一级
                    }
                }
            }
        });

        //评论
        helper.getView(R.id.itemComment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (commentInterface != null) {
                    commentInterface.commentCreate(v, item.getCommentID(), helper.getPosition(), null);//一级
                }
            }
        });

        //展示星级
        ((LinearLayout) helper.getView(R.id.itemStarList)).removeAllViews();//每次移除view 否则会有多余显示问题

        if (item.getStarLevel() != null) {

            helper.getView(R.id.itemStarList).setVisibility(View.VISIBLE);

            // The star level arrives as a string; a non-numeric value throws NumberFormatException
            // here.
            double start = Double.parseDouble(item.getStarLevel());
            for (int i = 0; i < 5; i++) {
                ImageView imageView = new ImageView(mContext);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so the 5-pixel gaps do not scale with screen density.
                layoutParams.setMargins(5, 0, 5, 0);
                imageView.setLayoutParams(layoutParams);

                // Full stars fill the whole part, and one half star appears when rounding half up
                // reaches the next integer. For 3.5, i 0 to 2 are full; 3.5 rounds to 4, so i=3 is
                // a half star and i=4 is empty. For 3.2, rounding gives 3, so no half star is
                // shown.
                if (i < (int) start) {
                    imageView.setImageResource(R.mipmap.venues_ic_start);
                } else if (i < new BigDecimal(("" + start)).setScale(0, BigDecimal.ROUND_HALF_UP).intValue()) {
                    imageView.setImageResource(R.mipmap.venues_ic_half_start);
                } else {
                    imageView.setImageResource(R.mipmap.venues_ic_star_unselected);
                }
                ((LinearLayout) helper.getView(R.id.itemStarList)).addView(imageView);
            }

        } else {
            helper.getView(R.id.itemStarList).setVisibility(View.GONE);
        }

    }
}
