/*
 * Shows one post's comments as a paged list from the ByLikeNum servlet and lets a logged-in user
 * like or reply to a comment. beforeCreate sets the HTTP helper and servlet, afterCreate builds
 * the CommentAdapter and starts loading, and the base class calls getRequestMap for each page.
 * Page loads, like posts and reply posts all return to Success, keyed by action ID: 1 first page,
 * 2 next page, 10 like, 20 reply. The row index saved when a like or reply is sent is read back in
 * Success. After a change is applied locally, the host activity is told with list code 0.
 * refreshLikeNum and refreshReply apply the same kind of change when it is passed in from outside.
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
 * Registered as the adapter's CommentListener, so taps on a row's like or reply control arrive in
 * praise and reply with that row's position.
 */
public class CommentByPraiseFragment extends RefreshListFragmentNoFresh<CommentVo> implements CommentAdapter.CommentListener {
    /**
     * getRequestMap, praise and reply all read activity.dynamicId; when the empty constructor was
     * used, afterCreate takes the host activity before any request is built.
     */
    SportCircleDetailActivity activity;
    /**
     * Row index of the like whose response is still pending. Success reads it for action 10 and
     * sets it back to -1.
     */
    private int doPosition;
    /**
     * Row index of the reply whose response is still pending. Success reads it for action 20 and
     * sets it back to -1.
     */
    private int replyPosition;
    /**
     * Kept in a field so the dialog's own finish callback can dismiss it; each reply call replaces
     * it with a new dialog.
     */
    private ReplyDialog replyDialog;

    /**
     * Sets the host activity at once; the empty constructor leaves it null until afterCreate.
     */
    public CommentByPraiseFragment(SportCircleDetailActivity activity) {
        this.activity = activity;
    }

    public CommentByPraiseFragment() {
    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        // The base class calls this for each list request, so activity must be set before the
        // first load or reading dynamicId fails.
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
        // The fallback casts the host directly, so it assumes the fragment sits in a
        // SportCircleDetailActivity.
        if (activity == null) {
            activity = (SportCircleDetailActivity) getActivity();
        }
        adapter = new CommentAdapter(getActivity());
        initAdapter(0, 2);
        // Starts the first load; its reply is handled in Success as action 1.
        initData();
        ((CommentAdapter) adapter).setListener(this);
    }

    /**
     * Marks the first row with a matching commentID as liked, adds one to likeNum and redraws only
     * that row; an unknown ID changes nothing. Unlike praise it does not check isLike, so two
     * calls for one comment add two.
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
     * Appends the given reply to the first matching row and raises replyNum by one; IDs not in the
     * list are ignored.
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
                // Needed when the list was just created, because the new list is not yet attached
                // to the row.
                data.get(i).setReplyList(replyList);
                data.get(i).setReplyNum(data.get(i).getReplyNum() + 1);
                adapter.notifyItemChanged(i);
                return;
            }
        }

    }

    @Override
    public void beforeCreate() {
        // Runs before creation so the helper and servlet are ready when afterCreate calls
        // initData.
        okHttpActionHelper = CommunityHttpHelper.getInstance();
        servlet = ParamsUtils.communityDynamicDynamicDetailByLikeNum;
    }

    @Override
    public void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1:
                // A page shorter than pageSize ends paging: with a pageSize of 10, 7 comments are
                // shown with hasData false, while exactly 10 keeps load-more on.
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
                        // No comments shows the empty placeholder and switches the layout to state
                        // 0 instead of the state 1 used when rows exist.
                        dataEmpty(occupying, emptyImageId, emptyString, "");
                        changeSimpleLayout(nsvOccupy, recyclerView, 0);
                        hasData = false;
                    }
                    adapter.closeLoad(null, hasData, true);
                } else {
                    // A response without infobean also shows the placeholder and ends load-more.
                    dataEmpty(occupying, emptyImageId, emptyString, "");
                    hasData = false;
                    adapter.loadMoreEnd(true);
                }
                break;
            case 2:
                // Later pages are appended through closeLoad with the same short-page rule; no
                // empty state is set, as earlier rows stay visible.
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
                // doPosition is the row index saved in praise when the like was sent.
                CommentVo commentVo = adapter.getData().get(doPosition);
                commentVo.setIsLike(1);
                commentVo.setLikeNum(commentVo.getLikeNum() + 1);
                adapter.notifyItemChanged(doPosition);
                // Passes list code 0 where the time-ordered fragment passes 1.
                activity.refreshLikeData(0, commentVo.getCommentID());
                doPosition = -1;
                break;
            case 20://回复评论
                // The new reply comes back in infobean and is added to the row at replyPosition,
                // with a reply list created if the row had none.
                CommentVo.ReplyVo result = object.getObject("infobean", CommentVo.ReplyVo.class);
                CommentVo commentVo1 = adapter.getData().get(replyPosition);
                List<CommentVo.ReplyVo> replyList = commentVo1.getReplyList();
                if (replyList == null) {
                    replyList = new ArrayList<>();
                }
                replyList.add(result);
                commentVo1.setReplyList(replyList);
                commentVo1.setReplyNum(commentVo1.getReplyNum() + 1);
                adapter.notifyItemChanged(replyPosition);
                activity.refreshReplyData(0, commentVo1.getCommentID(), result);
                replyPosition = -1;
                break;
        }
    }

    /**
     * A logged-out user is sent to the login screen and nothing is posted. Otherwise an unliked
     * comment (isLike null or not 1) is posted as action 10 with dynamicID, commentID and the
     * author's userID.
     */
    @Override
    public void praise(int position, CommentVo commentVo) {//点赞前要先判断是不是已经赞过了，如果isLike ==1  说明已经赞过了，那就不可以再赞
        if (!MyApplication.getInstance().isLogin()) {
            Intent intent = new Intent(getActivity(), LoginAct.class);
            startActivity(intent);
        } else {
            if (commentVo.getIsLike() == null || commentVo.getIsLike() != 1) {
                doPosition = position;
                HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);                    //公参
                requestMap.put("dynamicID", activity.dynamicId + "");
                requestMap.put("commentID", commentVo.getCommentID() + "");
                requestMap.put("commentUserID", commentVo.getUserID() + "");
                okHttpActionHelper.post(10, ParamsUtils.communityLikeInsertCommentLike, requestMap, this);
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
                    // Empty text shows a prompt and leaves the dialog open; the dialog is
                    // dismissed only after a reply is posted.
                    if (TextUtils.isEmpty(content)) {
                        Util.ToastUtils.showToast(activity, "请输入回复内容");
                    } else {
                        // position comes from the enclosing call, so replyPosition is set only
                        // when a reply is actually sent.
                        replyPosition = position;
                        HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);                    //公参
                        requestMap.put("commentID", commentVo.getCommentID() + "");
                        requestMap.put("dynamicID", activity.dynamicId + "");
                        requestMap.put("content", content + "");
                        requestMap.put("commentUserID", commentVo.getUserID() + "");
                        okHttpActionHelper.post(20, ParamsUtils.communityReplyInsert, requestMap, CommentByPraiseFragment.this);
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
            replyDialog.show();
            // After show, the window gets a transparent background (a ColorDrawable of color 0)
            // and is widened to the app's stored widthPX, with its height wrapping the content.
            replyDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            replyDialog.getWindow().setLayout(MyApplication.getInstance().widthPX, RelativeLayout.LayoutParams.WRAP_CONTENT);
        }
    }

}
