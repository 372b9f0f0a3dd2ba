/*
 * Binds each comment to a row showing avatar, author name, short time, text, like count and reply
 * count, with a like icon chosen from the item's like flag. When the comment has replies, they are
 * listed in a nested list inside the row; otherwise that list is hidden. Taps on the like and
 * comment areas go to the CommentListener with the row's position and item, and are ignored while
 * no listener is set. One divider decoration is created on the first bind and shared by every
 * nested reply list.
 */
package com.quaranex.www.tianxingjian.main.sport.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.itemdecoration.VerticalItemDe;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.sport.entity.CommentVo;

public class CommentAdapter extends LBaseAdapter<CommentVo> {
    /**
     * Set on the first convert call and reused afterwards, so every nested reply list holds this
     * same decoration instance.
     */
    VerticalItemDe itemDivider;
    CommentListener listener;

    public CommentListener getListener() {
        return listener;
    }

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    public CommentAdapter(Context context) {
        super(context, R.layout.item_sport_circle_comment, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CommentVo item) {
        if (itemDivider == null) {
            itemDivider = new VerticalItemDe(mContext, 10, 5);
        }
        ImageLoadHelper.loadPicWithHead(mContext, item.getImg(), (CircularImage) helper.getView(R.id.iv_img));
        // The counts are joined with an empty string to make them text, so setText takes them as
        // text and not as a string resource id.
        helper.setText(R.id.tv_name, item.getUserName())
                .setText(R.id.tv_time, LUtil.timeChangeShort(item.getCreateTime()))
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_praise_num, "" + item.getLikeNum())
                .setText(R.id.tv_comment_num, item.getReplyNum() + "");
        // The like flag is boxed and may be null; null or any value other than 1 gives the
        // not-liked icon.
        if (item.getIsLike() != null && item.getIsLike() == 1) {
            //已点赞
            helper.setImageResource(R.id.iv_praise, R.mipmap.sports_circle_details_btn_liked);
        } else {
            //未点赞
            helper.setImageResource(R.id.iv_praise, R.mipmap.sports_circle_details_btn_like);
        }
        // A null or empty reply list takes the GONE branch, so the nested list takes no space in
        // the row.
        if (item.getReplyList() != null && item.getReplyList().size() > 0) {
            helper.getView(R.id.rv_Reply).setVisibility(View.VISIBLE);
            RecyclerView rvReply = helper.getView(R.id.rv_Reply);
            // A new layout manager and ReplyAdapter are created on every bind, so a recycled row
            // never keeps another comment's replies.
            rvReply.setLayoutManager(new LinearLayoutManager(mContext));
            ReplyAdapter replyAdapter = new ReplyAdapter(mContext);
            // The decoration is removed before it is added because a recycled row's RecyclerView
            // may still hold it; adding it again without the removal would stack dividers.
            rvReply.removeItemDecoration(itemDivider);
            rvReply.addItemDecoration(itemDivider);
            rvReply.setAdapter(replyAdapter);
            replyAdapter.setNewData(item.getReplyList());
        } else {
            helper.getView(R.id.rv_Reply).setVisibility(View.GONE);
        }
        helper.getView(R.id.ll_praise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row is bound, so it is
                // the holder's position at that moment.
                if (listener != null) {
                    listener.praise(helper.getPosition(), item);
                }
            }
        });
        helper.getView(R.id.ll_comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.reply(helper.getPosition(), item);
                }
            }
        });
    }

    /**
     * Shows each reply as one line of text, the author name and the content joined by a colon.
     */
    class ReplyAdapter extends LBaseAdapter<CommentVo.ReplyVo> {

        public ReplyAdapter(Context context) {
            super(context, R.layout.item_sport_circle_comment_reply, null);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentVo.ReplyVo item) {
            helper.setText(R.id.tv_content, item.getUserName() + ":" + item.getContent());
        }
    }

    /**
     * Callbacks for the two row actions, each given the adapter position and the tapped comment.
     */
    public interface CommentListener {
        void reply(int position, CommentVo item);

        void praise(int position, CommentVo item);
    }
}
