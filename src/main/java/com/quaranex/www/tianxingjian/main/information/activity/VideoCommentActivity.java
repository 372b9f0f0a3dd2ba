/*
 * Lists the comments on one video page by page and lets the user like, unlike, delete or reply
 * through callbacks from the comment adapter. Each action stores the row in doPosition, shows
 * progress and sends a request tagged with an action id. Success then matches that id: it updates
 * the liked row (4, 11), removes the deleted row (8) or reloads the list after a reply (5).
 * Leaving with back sends a refresh broadcast to the video detail screen unless doPosition is -1.
 */
package com.quaranex.www.tianxingjian.main.information.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.ReplyDialog;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.receiver.BaseReceiverUtils;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.information.adapter.ArticleCommentAdapter;
import com.quaranex.www.tianxingjian.main.information.entity.ArticleCommentVo;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class VideoCommentActivity extends RefreshListActivity<ArticleCommentVo> implements ArticleCommentAdapter.ArticleCommentListener {
    public Long videoId;//视频id
    /**
     * Intent extra key for the reply permission; 0, also the default when the extra is absent,
     * blocks replies.
     */
    public static final String ALLOW_COMMENT = "allowComment";
    int allowComment;//是否允许评论
    LMessageAlert messageAlert;
    /**
     * Row of the pending like, unlike or delete, read back in Success; it is -2 after a reply, and
     * -1 is the only value that suppresses the refresh broadcast on back.
     */
    private int doPosition;//当前操作的位置
    private ReplyDialog replyDialog;
    /**
     * Comment being replied to, set in onReply and read by doReply.
     */
    private ArticleCommentVo commentVo;

    @Override
    protected HashMap<String, String> getRequestMap() {
        // Page request for the list: the login map built with true, plus the video id and the
        // inherited page index and size.
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("videoID", videoId + "");
        map.put("pageNum", pageIndex + "");
        map.put("pageSize", pageSize + "");
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        Intent intent = getIntent();
        if (null != intent) {
            // Missing extras give videoId -1 and allowComment 0.
            videoId = intent.getLongExtra("videoId", -1);
            allowComment = intent.getIntExtra(ALLOW_COMMENT, 0);
        }

        messageAlert = new LMessageAlert(this);
        // The adapter must exist before initAdapter and initData run; this activity listens for
        // its row actions.
        adapter = new ArticleCommentAdapter(this);
        ((ArticleCommentAdapter) adapter).setArticleCommentListener(this);
        toolBar.setTitle("全部评论");
        initAdapter(5, 0);
        initData();


    }

    @Override
    public void beforeCreate() {
        okHttpActionHelper = MainHttpHelper.getInstance();
        // Endpoint used for the paged list loads; the image and text below are shown when a page
        // has no comments.
        servlet = ParamsUtils.videoComment;

        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
    }

    /**
     * 评论、回复弹窗
     *
     * @param hint
     * @param content
     */
    private void showCommentDialog(String hint, String content) {
        replyDialog = new ReplyDialog(this, new ReplyDialog.onFinishListener() {
            @Override
            public void finish(String str) {
                // Empty input shows a toast and keeps the dialog open; any other text is sent and
                // the dialog closed.
                if (TextUtils.isEmpty(str)) {
                    Util.ToastUtils.showToast(VideoCommentActivity.this, "请输入回复内容");
                } else {
                    doReply(str);
                    replyDialog.dismiss();
                }


            }
        }, hint, content, "发送");
        replyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        replyDialog.setView(new EditText(this));
        replyDialog.show();
        // Window background and width are set after show(), with the width taken from the app's
        // stored screen width in pixels.
        replyDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        replyDialog.getWindow().setLayout(MyApplication.getInstance().widthPX, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * 回复某人
     */
    private void doReply(String str) {
        showProgress();
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("videoID", videoId + "");
        map.put("commentContent", str + "");
        // The target comment's id, author id and author name come from commentVo, so onReply must
        // have set it first; the reply goes out as a POST with action id 5.
        map.put("videoCommentID", commentVo.getArticleCommentID() + "");
        map.put("assesseeID", commentVo.getAssessorID() + "");
        map.put("assesseeName", commentVo.getAssessorName() + "");
        okHttpActionHelper.post(5, ParamsUtils.videoCommentReply, map, this);

    }

    @Override
    public void onPraise(int i, ArticleCommentVo vo) {
        if (!MyApplication.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginAct.class));
        } else {
            // A null liked flag takes the like path, as never liked.
            if (null == vo.getLiked() || vo.getLiked() == 0) {//如果没赞过,点赞
                showProgress();
                // The tapped row is stored so Success can update it; the like is a POST with
                // action id 4.
                doPosition = i;
                HashMap<String, String> map = LUtil.getLoginRequestMap(true);
                map.put("videoCommentID", vo.getArticleCommentID());
                okHttpActionHelper.post(4, ParamsUtils.videoCommentLike, map, this);
            } else {//如果赞过,取消点赞
                showProgress();
                // Unlike is a DELETE on the same endpoint with action id 11.
                doPosition = i;
                HashMap<String, String> map = LUtil.getLoginRequestMap(true);
                map.put("videoCommentID", vo.getArticleCommentID());
                okHttpActionHelper.delete(11, ParamsUtils.videoCommentLike, null, map, this);
            }
        }
    }

    @Override
    public void onDel(final int position, final ArticleCommentVo vo) {
        if (!MyApplication.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginAct.class));
        } else {
            // The left button confirms: it sends a DELETE with action id 8, giving the comment id
            // both as a URL part and in the parameters. The right button only closes.
            messageAlert.showDialog(null, LMessageAlert.showMessage("温馨提示", "确定删除吗？"), new LDialogAlert.TwoBtnListener() {
                @Override
                public void right() {
                }

                @Override
                public void left() {
                    showProgress();
                    doPosition = position;
                    HashMap<String, String> map = LUtil.getLoginRequestMap(true);
                    map.put("videoCommentID", vo.getArticleCommentID());
                    ArrayList<String> urlList = new ArrayList<>();
                    urlList.add(vo.getArticleCommentID());
                    okHttpActionHelper.delete(8, ParamsUtils.videoComment, urlList, map, VideoCommentActivity.this);
                }
            }, 0);
        }
    }

    @Override
    public void onReply(int position, ArticleCommentVo vo) {
        // The allowComment flag is checked before login, so a logged-out user on a closed video
        // sees the toast instead of the login screen.
        if (allowComment == 0) {
            Util.ToastUtils.showToast(this, R.string.information_reply_error);
        } else {
            if (!MyApplication.getInstance().isLogin()) {
                startActivity(new Intent(this, LoginAct.class));
            } else {
                doPosition = position;
                commentVo = vo;
                // A null comment stores the position but opens no dialog.
                if (null != vo) {
                    showCommentDialog("回复：" + commentVo.getAssessorName(), "");
                }

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Any value but -1 sends the broadcast, including the initial 0 and the -2 set after a
        // reply.
        if (doPosition != -1) {
            BaseReceiverUtils.sendFreshReceiver(VideoCommentActivity.this, "VideoDetailActivityTag");
        }
        super.onBackPressed();
    }

    @Override
    protected void Success(int actionId, JSONObject mData) {
        // The parent handles its own ids first; the ids below are the ones this activity sent.
        super.Success(actionId, mData);

        switch (actionId) {
            case 5://回复评论成功
                doPosition = -2;
                initData();
                break;

            case 4://点赞成功
                // Counts change in place instead of reloading: at the row saved in doPosition, a
                // like count of 4 becomes 5 here and goes back to 4 on unlike.
                ArticleCommentVo vo1 = adapter.getItem(doPosition);
                vo1.setLiked(1);
                vo1.setLikeNum(vo1.getLikeNum() + 1);
                adapter.notifyItemChanged(doPosition);
                break;
            case 11://取消点赞成功
                ArticleCommentVo vo2 = adapter.getItem(doPosition);
                vo2.setLiked(0);
                vo2.setLikeNum(vo2.getLikeNum() - 1);
                adapter.notifyItemChanged(doPosition);
                break;
            case 8://删除评论成功
                // The row is removed from the backing data, and the adapter is told of the removal
                // at that position.
                adapter.getData().remove(doPosition);
                adapter.notifyItemRemoved(doPosition);
                break;


        }
    }
}
