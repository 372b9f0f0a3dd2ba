/*
 * Binds each VenueCommentVo to one comment row: avatar, name, text, time, a horizontal strip of
 * pictures, a nested vertical list of sub-comments, a like button, a reply button and a five-icon
 * star rating. Taps on the reply button, the like button and a sub-comment are passed to the
 * CommentInterface set through setCommentInterface, together with the comment ID and the row
 * position. When no interface is set, those taps do nothing. Rows are recycled, so every optional
 * view is set to shown or hidden on each bind, and the nested adapters are rebuilt for the current
 * item.
 */
package com.quaranex.www.tianxingjian.main.venue.course.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.android.base.lhr.base.widget.CircularImage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.venue.adapter.CommentPicAdapter;
import com.quaranex.www.tianxingjian.main.venue.adapter.SubCommentAdapter;
import com.quaranex.www.tianxingjian.main.venue.entity.VenueCommentVo;
import com.quaranex.www.tianxingjian.main.venue.interfaces.CommentInterface;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;

public class CommentAdapter extends LBaseAdapter<VenueCommentVo> {

    /**
     * Receiver for like and reply taps. It may stay null, and every click handler checks it before
     * calling.
     */
    CommentInterface commentInterface;

    public CommentInterface getCommentInterface() {
        return commentInterface;
    }

    public void setCommentInterface(CommentInterface commentInterface) {
        this.commentInterface = commentInterface;
    }

    /**
     * Starts with no data list; only the row layout is fixed here.
     */
    public CommentAdapter(Context context) {
        super(context, R.layout.liu_detail_pinglunlist_item,null);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final VenueCommentVo item) {
        // The avatar URL is a fixed base prefix followed by the item's profile picture path, and
        // header_no is passed as the default header image.
        ImageLoadHelper.loadPic(mContext,"http://files.example/app/"+item.getProfilePicture(),
                (CircularImage) helper.getView(R.id.itemImage), R.mipmap.header_no);
        // The comment time arrives in seconds and is multiplied by 1000 to get milliseconds before
        // formatting; for example 1500000000 becomes 1500000000000. LUtil.timeChangeShort then
        // turns the formatted string into the shorter text shown.
        helper.setText(R.id.itemTextName,item.getAssessorName())
                .setText(R.id.itemTextContent,item.getCommentContent())
                .setText(R.id.itemTextTimee, LUtil.timeChangeShort(
                        new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(item.getCommentTime().longValue()*1000L)
                ));
        // Both branches set visibility, because a recycled row may still carry the state of the
        // previous comment.
        if(TextUtils.isEmpty(item.getCommentContent())){
            helper.getView(R.id.itemTextContent).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.itemTextContent).setVisibility(View.VISIBLE);
        }
        if(item.getPictures()!=null && item.getPictures().size()>0){
            helper.getView(R.id.itemRecycler).setVisibility(View.VISIBLE);
            RecyclerView recyclerView = helper.getView(R.id.itemRecycler);
            // A new layout manager and picture adapter are made on every bind, so the nested list
            // shows only this item's pictures and none from the row's previous use.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(mLayoutManager);
            CommentPicAdapter picAdapter=new CommentPicAdapter(mContext);
            recyclerView.setAdapter(picAdapter);
            picAdapter.setNewData(item.getPictures());
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView.setHasFixedSize(true);
        }else {
            helper.getView(R.id.itemRecycler).setVisibility(View.GONE);
        }
        if(item.getSubCommentList()!=null && item.getSubCommentList().size()>0){
            helper.getView(R.id.itemSubComment).setVisibility(View.VISIBLE);
            RecyclerView recyclerView = helper.getView(R.id.itemSubComment);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext,
                    LinearLayoutManager.VERTICAL,false);
            recyclerView.setLayoutManager(mLayoutManager);
            SubCommentAdapter subCommentAdapter=new SubCommentAdapter(mContext);
            recyclerView.setAdapter(subCommentAdapter);
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            subCommentAdapter.setNewData(item.getSubCommentList());
            // Tapping a sub-comment reports the parent comment ID, this row's position and the
            // tapped SubCommentListBean. The reply button reports null in that last slot, which is
            // how the receiver tells a sub-comment reply from a top-level reply.
            subCommentAdapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if(commentInterface!=null){
                        VenueCommentVo.SubCommentListBean listBean = (VenueCommentVo.SubCommentListBean) adapter.getItem(position);
                        commentInterface.commentCreate(view,item.getCommentID(),helper.getPosition(),
                                listBean);
                    }
                }
            });
        }else {
            helper.getView(R.id.itemSubComment).setVisibility(View.GONE);
        }
        helper.getView(R.id.itemMenuLayout).setVisibility(View.VISIBLE);
        // A missing liked flag is written back to the item as false, so the unboxing here and in
        // the click handler below cannot meet null.
        if(item.getLiked()==null){
            item.setLiked(false);
        }
        if(item.getLiked()){
            ((ImageView)helper.getView(R.id.itemPraise)).setImageResource(R.mipmap.venues_btn_praise_sel);
        }else {
            ((ImageView)helper.getView(R.id.itemPraise)).setImageResource(R.mipmap.venues_btn_praise_unsel);
        }
        helper.getView(R.id.itemPraise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the item's flag at tap time, so praise is sent only while the comment is
                // not yet liked; tapping an already liked comment does nothing.
                if(!item.getLiked()){
                    if(commentInterface!=null){
                        commentInterface.praise(item.getCommentID(),helper.getPosition());
                    }
                }
            }
        });
        helper.getView(R.id.itemComment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(commentInterface!=null){
                    commentInterface.commentCreate(view,item.getCommentID(),helper.getPosition(),null);
                }
            }
        });

        ((LinearLayout)helper.getView(R.id.itemStarList)).removeAllViews();
        // Old stars were removed just above, so a recycled row does not keep adding icons. The
        // star level is a string parsed as a double.
        if(item.getStarLevel()!=null){
            helper.getView(R.id.itemStarList).setVisibility(View.VISIBLE);
            double start = Double.parseDouble(item.getStarLevel());
            for(int i = 0;i<5;i++){
                ImageView imageView=new ImageView(mContext);
                LinearLayout.LayoutParams imageParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Margins are 5 pixels on the left and right of each icon.
                imageParams.setMargins(5, 0, 5, 0);
                imageView.setLayoutParams(imageParams);
                // Indexes below the whole part get full stars; indexes below the half-up rounded
                // value get a half star; the rest are empty. For 3.5, indexes 0–2 are full, 3
                // rounds up to 4 and is half, and 4 is empty. For 3.2, the value rounds to 3,
                // giving 3 full and 2 empty.
                if(i<(int)start){
                    imageView.setImageResource(R.mipmap.venues_ic_start);
                }else if(i<new BigDecimal(""+start).setScale(0, BigDecimal.ROUND_HALF_UP).intValue()){
                    imageView.setImageResource(R.mipmap.venues_ic_half_start);
                }else {
                    imageView.setImageResource(R.mipmap.venues_ic_star_unselected);
                }
                ((LinearLayout) helper.getView(R.id.itemStarList)).addView(imageView);
            }
        }else {
            helper.getView(R.id.itemStarList).setVisibility(View.GONE);
        }
    }

}
