package com.quaranex.www.tianxingjian.main.venue.interfaces;

import android.view.View;

import com.quaranex.www.tianxingjian.main.venue.entity.VenueCommentVo;

/**
 * 评论接口
 */
public interface CommentInterface {

    /**
     * 点赞
     * @param commentId
     * @param position
     */
    void praise(String commentId, int position);


    /**
     * 评论
     * @param v
     * @param commentId
     * @param position
     * @param subCommentListBean
     */
    void commentCreate(View v,String commentId, int position, VenueCommentVo.SubCommentListBean subCommentListBean);
}
