/*
 * Shows one post's comments as a paged list from the ByCreateTime servlet, lets a logged-in user
 * like or reply, and lets the host add a newly posted comment at the top. beforeCreate picks the
 * helper and servlet, afterCreate builds the CommentAdapter and loads the first page, and the base
 * class calls getRequestMap for each page. Page loads (actions 1 and 2), likes (10) and replies
 * (20) all come back to Success. For likes and replies the comment ID is saved when the request is
 * sent and mapped back to a row in Success through indexOfComment. The host activity is then told
 * with list code 1. refreshLikeNum and refreshReply apply the same kind of change when it is
 * passed in from outside.
 */
package com.quaranex.www.tianxingjian.main.sport.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.ReplyDialog;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.fragment.RefreshListFragmentNoFresh;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.sport.CommunityHttpHelper;
import com.quaranex.www.tianxingjian.main.sport.activity.SportCircleDetailActivity;
import com.quaranex.www.tianxingjian.main.sport.adapter.CommentAdapter;
import com.quaranex.www.tianxingjian.main.sport.entity.CommentVo;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Registered as the adapter's CommentListener, so row taps on like or reply arrive in praise and
 * reply.
 */
public class CommentByTimeFragment extends RefreshListFragmentNoFresh<CommentVo> implements CommentAdapter.CommentListener {
    /**
     * Row index of the like or reply being applied. It is looked up in Success from the comment
     * ID saved just before posting and reset to -1 afterwards.
     */
    int doPosition;
    /**
     * Saved in praise. Because Success finds the row by this ID instead of a stored index, a like
     * still lands on the right row if addComment shifted rows while the request was pending.
     */
    private long likeCommentId;
    /**
     * Saved when a reply is posted and looked up the same way in Success, so a shifted row still
     * gets the reply.
     */
    private long replyCommentId;
    /**
     * getRequestMap, praise and reply read activity.dynamicId. Without the one-argument
     * constructor it is taken from the host activity in afterCreate.
     */
    SportCircleDetailActivity activity;
    private ReplyDialog replyDialog;

    /**
     * Sets the host activity at once; with the empty constructor it stays null until afterCreate.
     */
    public CommentByTimeFragment(SportCircleDetailActivity activity) {
        this.activity = activity;
    }

    public CommentByTimeFragment() {
    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        // The base class calls this for each page, so activity must already be set when initData
        // runs.
        HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);                    //公参
        requestMap.put("dynamicID", "" + activity.dynamicId);
        return requestMap;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        adapter = new CommentAdapter(getActivity());
        initAdapter(0, 2);
        // The cast happens only when the host really is a SportCircleDetailActivity; otherwise
        // activity stays null.
        if (activity == null && getActivity() instanceof SportCircleDetailActivity) {
            activity = (SportCircleDetailActivity) getActivity();
        }
        initData();
        ((CommentAdapter) adapter).setListener(this);
    }

    /**
     * Puts a newly posted comment at the top of the list; a null comment is ignored.
     */
    public void addComment(CommentVo commentVo) {
        if (commentVo == null) {
            return;
        }
        // On an empty list the placeholder is replaced by the list (state 1) and load-more is
        // turned off, so one added row does not trigger paging. Otherwise the comment goes in at
        // index 0 and the other rows each move down one.
        if (adapter.getData().size() == 0) {
            changeSimpleLayout(nsvOccupy, recyclerView, 1);
            adapter.addData(commentVo);
            adapter.setEnableLoadMore(false);
            adapter.notifyDataSetChanged();
        } else {
            adapter.addData(0, commentVo);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void beforeCreate() {
        // Runs before creation so the helper and servlet are ready when afterCreate starts
        // loading.
        okHttpActionHelper = CommunityHttpHelper.getInstance();
        servlet = ParamsUtils.communityDynamicDynamicDetailByCreateTime;

    }

    @Override
    public void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1:
                // Uses the same short-page rule as later pages: with a pageSize of 10, 4 comments
                // set hasData false and end paging. No comments shows the placeholder in layout
                // state 0.
                JSONObject first_infobean = object.getJSONObject("infobean");
                if (first_infobean != null) {
                    JSONArray jsonArray = first_infobean.getJSONArray("commentList");
                    List<CommentVo> targetList = JSON.parseArray(jsonArray.toJSONString(), CommentVo.class);
                    if (targetList != null && targetList.size() > 0) {
                        if (targetList.size() < pageSize) {
                            changeSimpleLayout(nsvOccupy, recyclerView, 1);
                            hasData = false;
                            adapter.setNewData(targetList);
                        } else {
                            changeSimpleLayout(nsvOccupy, recyclerView, 1);
                            hasData = true;
                            adapter.setNewData(targetList);
                        }
                    } else {
                        dataEmpty(occupying, emptyImageId, emptyString, "");
                        changeSimpleLayout(nsvOccupy, recyclerView, 0);
                        hasData = false;
                    }
                    adapter.closeLoad(null, hasData, true);
                } else {
                    // Without infobean the placeholder is shown and load-more is ended.
                    dataEmpty(occupying, emptyImageId, emptyString, "");
                    hasData = false;
                    adapter.loadMoreEnd(true);
                }
                break;
            case 2:
                // Later pages are appended through closeLoad, and a page shorter than pageSize
                // stops further loads.
                JSONObject next_infobean = object.getJSONObject("infobean");
                if (next_infobean != null) {
                    JSONArray jsonArray = next_infobean.getJSONArray("commentList");
                    List<CommentVo> targetList = JSON.parseArray(jsonArray.toJSONString(), CommentVo.class);
                    if (targetList.size() < pageSize) {
                        hasData = false;
                    } else {
                        hasData = true;
                    }
                    adapter.closeLoad(targetList, hasData);
                } else {
                    hasData = false;
                    adapter.loadMoreEnd();
                }
                break;
            case 10://发送点赞
                // Updates the tapped row in place using the comment ID saved in praise.
                doPosition = indexOfComment(likeCommentId);
                // If the liked comment is no longer in the list, for example after a reload, the
                // response is dropped without touching any row.
                if (doPosition < 0) {
                    break;
                }
                CommentVo commentVo = adapter.getData().get(doPosition);
                commentVo.setIsLike(1);
                commentVo.setLikeNum(commentVo.getLikeNum() + 1);
                adapter.notifyItemChanged(doPosition);
                // Passes list code 1 where the like-ordered fragment passes 0.
                activity.refreshLikeData(1, commentVo.getCommentID());
                doPosition = -1;
                break;
            case 20://回复评论
                CommentVo.ReplyVo result = object.getObject("infobean", CommentVo.ReplyVo.class);
                // If the comment being replied to is gone, the parsed reply is discarded;
                // otherwise it is added to that row's reply list.
                doPosition = indexOfComment(replyCommentId);
                if (doPosition < 0) {
                    break;
                }
                CommentVo commentVo1 = adapter.getData().get(doPosition);
                List<CommentVo.ReplyVo> replyList = commentVo1.getReplyList();
                if (replyList == null) {
                    replyList = new ArrayList<>();
                }
                replyList.add(result);
                commentVo1.setReplyList(replyList);
                commentVo1.setReplyNum(commentVo1.getReplyNum() + 1);
                adapter.notifyItemChanged(doPosition);
                activity.refreshReplyData(1, commentVo1.getCommentID(), result);
                doPosition = -1;
                break;
        }
    }

    /**
     * Marks the first row with a matching commentID as liked and adds one to likeNum. isLike is
     * not checked here, so repeated calls keep adding. Unknown IDs are ignored.
     */
    public void refreshLikeNum(Long commentId) {
        List<CommentVo> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getCommentID() == commentId.longValue()) {
                data.get(i).setIsLike(1);
                data.get(i).setLikeNum(data.get(i).getLikeNum() + 1);
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Appends a reply to the first matching row, creating its reply list if needed, and raises
     * replyNum by one.
     */
    public void refreshReply(Long commentId, CommentVo.ReplyVo replyVo) {
        List<CommentVo> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getCommentID() == commentId.longValue()) {
                List<CommentVo.ReplyVo> replyList = data.get(i).getReplyList();
                if (replyList == null) {
                    replyList = new ArrayList<>();
                }
                replyList.add(replyVo);
                data.get(i).setReplyList(replyList);
                data.get(i).setReplyNum(data.get(i).getReplyNum() + 1);
                adapter.notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Scans from the top and returns the first row with that commentID, or -1. For example, IDs
     * [42, 17, 9] with 17 give 1.
     */
    private int indexOfComment(long commentId) {
        List<CommentVo> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getCommentID() == commentId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * A logged-out user is sent to login instead. An unliked comment is posted as action 10 with
     * dynamicID, commentID and the author's userID, after its ID is saved for Success.
     */
    @Override
    public void praise(int position, CommentVo commentVo) {//点赞前要先判断是不是已经赞过了，如果isLike ==1  说明已经赞过了，那就不可以再赞
        if (!MyApplication.getInstance().isLogin()) {
            Intent intent = new Intent(getActivity(), LoginAct.class);
            startActivity(intent);
        } else {
            if (commentVo.getIsLike() == null || commentVo.getIsLike() != 1) {
                likeCommentId = commentVo.getCommentID();
                HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);                    //公参
                requestMap.put("dynamicID", activity.dynamicId + "");
                requestMap.put("commentID", commentVo.getCommentID() + "");
                requestMap.put("commentUserID", commentVo.getUserID() + "");
                okHttpActionHelper.post(10, ParamsUtils.communityLikeInsertCommentLike, requestMap, CommentByTimeFragment.this);
            }

        }
    }

    /**
     * Opens a reply dialog for the tapped comment after the same login check as praise.
     */
    @Override
    public void reply(int position, CommentVo commentVo) {
        if (!MyApplication.getInstance().isLogin()) {
            Intent intent = new Intent(getActivity(), LoginAct.class);
            startActivity(intent);
        } else {
            replyDialog = new ReplyDialog(activity, new ReplyDialog.onFinishListener() {
                @Override
                public void finish(String content) {
                    // Empty text shows a prompt and keeps the dialog open; only a posted reply
                    // dismisses it.
                    if (TextUtils.isEmpty(content)) {
                        Util.ToastUtils.showToast(activity, "请输入回复内容");
                    } else {
                        // The comment ID is saved only when a request is sent, so a dialog closed
                        // without sending leaves it untouched.
                        replyCommentId = commentVo.getCommentID();
                        HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);                    //公参
                        requestMap.put("commentID", commentVo.getCommentID() + "");
                        requestMap.put("dynamicID", activity.dynamicId + "");
                        requestMap.put("content", content + "");
                        requestMap.put("commentUserID", commentVo.getUserID() + "");
                        okHttpActionHelper.post(20, ParamsUtils.communityReplyInsert, requestMap, CommentByTimeFragment.this);
                        replyDialog.dismiss();
                    }
                }

            }, "请输入回复内容", "", "发送");
            replyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
            EditText editText = new EditText(activity);
            replyDialog.setView(editText);
            // After show, the window gets a transparent background (a ColorDrawable of color 0)
            // and the app's stored widthPX width, with its height wrapping the content.
            replyDialog.show();
            replyDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            replyDialog.getWindow().setLayout(MyApplication.getInstance().widthPX, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
    }

}
