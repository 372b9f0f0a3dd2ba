/*
 * Shows a paged list of comments on one article and lets the user like, unlike, delete or reply to
 * a comment. Each adapter callback records the touched row in doPosition and sends a request
 * tagged with an action code. Success then matches that code (4 like, 11 unlike, 8 delete, 5
 * reply) and either patches that row or reloads the whole list. A reply also needs commentVo,
 * which onReply sets before the dialog opens. Leaving the screen may broadcast a refresh meant for
 * the article detail screen.
 */
package com.quaranex.www.tianxingjian.main.information.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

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

/**
 * 所有资讯评论列表
 */
public class ArticleCommentActivity extends RefreshListActivity<ArticleCommentVo> implements ArticleCommentAdapter.ArticleCommentListener {
    /**
     * Intent extra key for the flag read in afterCreate; a value of 0 blocks replies in onReply.
     */
    public static final String ALLOW_COMMENT = "allowComment";

    public Long articleId;

    int allowComment;

    LMessageAlert messageAlert;

    /**
     * Row touched by the latest action, read by Success; -1 marks a cancelled delete and -2 a
     * finished reply.
     */
    private int doPosition;//点击的位置

    /**
     * Comment being replied to; doReply reads its ID and author, so onReply must set it first.
     */
    private ArticleCommentVo commentVo;

    private ReplyDialog replyDialog;//回复的弹窗

    @Override
    protected ArrayList<String> getUrls() {
        // Supplies no URL list for the page request; only the delete in onDel passes one, holding
        // the comment ID.
        return null;
    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        // Paging uses the base class's pageIndex and pageSize, so each refresh or load-more sends
        // the current page number.
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("articleID", articleId + "");
        map.put("pageNum", pageIndex + "");
        map.put("pageSize", pageSize + "");
        return map;
    }

    @Override
    public void afterCreate() {
        Intent intent = getIntent();
        if (null != intent) {
            // Missing extras leave articleId at -1 and allowComment at 0, and the 0 disables
            // replies.
            articleId = intent.getLongExtra("articleId", -1L);
            allowComment = intent.getIntExtra(ALLOW_COMMENT, 0);
        }
        messageAlert = new LMessageAlert(this);
        adapter = new ArticleCommentAdapter(this);
        ((ArticleCommentAdapter) adapter).setArticleCommentListener(this);
        toolBar.setTitle("全部评论");
        initAdapter(5, 0);
        initData();
    }

    @Override
    public void onBackPressed() {
        // Because doPosition starts at 0, the broadcast is skipped only when the last action was
        // cancelling a delete.
        if (doPosition != -1)//代表进行了操作，点击了回复等等，所以需要刷新上一个界面
            BaseReceiverUtils.sendFreshReceiver(this, "ArticleDetailActivityTag");
        super.onBackPressed();
    }

    @Override
    public void beforeCreate() {
        // Sets the HTTP helper, list endpoint, and empty-state image and text that the base list
        // class reads.
        okHttpActionHelper = MainHttpHelper.getInstance();
        servlet = ParamsUtils.articleComment;
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
    }

    private void showCommentDialog(String hint, String content) {
        replyDialog = new ReplyDialog(this, new ReplyDialog.onFinishListener() {
            @Override
            public void finish(String content) {

                // Blank input keeps the dialog open and shows a toast; otherwise the reply is sent
                // and the dialog closed.
                if (TextUtils.isEmpty(content)) {
                    Util.ToastUtils.showToast(ArticleCommentActivity.this, "请输入回复内容");
                } else {
                    doReply(content);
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
        // Runs after show(); gives the window a plain ColorDrawable background and stretches it to
        // the app's stored screen width at content height.
        replyDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        replyDialog.getWindow().setLayout(MyApplication.getInstance().widthPX, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    private void doReply(String content) {
        showProgress();
        // Action 5 posts the reply against commentVo's comment and author; string concatenation
        // turns any null field into the text "null".
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("articleID", articleId + "");
        map.put("commentContent", content + "");
        map.put("articleCommentID", commentVo.getArticleCommentID() + "");
        map.put("assesseeID", commentVo.getAssessorID() + "");
        map.put("assesseeName", commentVo.getAssessorName() + "");
        okHttpActionHelper.post(5, ParamsUtils.articleCommentReply, map, this);
    }

    @Override
    public void onPraise(int position, ArticleCommentVo vo) {
        // Logged-out users are sent to the login screen and no request is made.
        if (!MyApplication.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginAct.class));
            return;
        }
        // A null or 0 liked flag sends a like; any other value sends an unlike.
        if (vo.getLiked() == null || vo.getLiked().intValue() == 0) {
            showProgress();
            doPosition = position;
            HashMap<String, String> map = LUtil.getLoginRequestMap(true);
            map.put("articleCommentID", vo.getArticleCommentID());
            okHttpActionHelper.post(4, ParamsUtils.articleCommentLike, map, this);
        } else {
            showProgress();
            doPosition = position;
            HashMap<String, String> map = LUtil.getLoginRequestMap(true);
            map.put("articleCommentID", vo.getArticleCommentID());
            // The unlike sends DELETE to the same endpoint as the like, with action 11 and no URL
            // list.
            okHttpActionHelper.delete(11, ParamsUtils.articleCommentLike, null, map, this);
        }
    }

    @Override
    public void onDel(int position, ArticleCommentVo vo) {
        if (!MyApplication.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginAct.class));
            return;
        }
        // Only the left button deletes, as action 8 with the comment ID in the URL list; the right
        // button sets doPosition to -1.
        messageAlert.showDialog(null, LMessageAlert.showMessage("温馨提示", "确定删除吗？"), new LDialogAlert.TwoBtnListener() {
            @Override
            public void left() {
                showProgress();
                doPosition = position;
                HashMap<String, String> map = LUtil.getLoginRequestMap(true);
                map.put("articleCommentID", vo.getArticleCommentID());
                ArrayList<String> urls = new ArrayList<String>();
                urls.add(vo.getArticleCommentID());
                okHttpActionHelper.delete(8, ParamsUtils.articleComment, urls, map, ArticleCommentActivity.this);
            }

            @Override
            public void right() {
                doPosition = -1;
            }
        }, 0);
    }

    @Override
    public void onReply(int position, ArticleCommentVo vo) {
        // The allowComment flag is checked before login, so when replies are disabled even
        // logged-out users see the error.
        if (allowComment == 0) {
            Util.ToastUtils.showToast(this, R.string.information_reply_error);
            return;
        }
        if (!MyApplication.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginAct.class));
            return;
        }
        doPosition = position;
        commentVo = vo;
        // A null comment still updates doPosition and commentVo but opens no dialog.
        if (vo != null)
            showCommentDialog("回复：" + vo.getAssessorName(), "");
    }


    @Override
    protected void Success(int action, JSONObject object) {
        // The base handler runs first, then the action code picks the row update.
        super.Success(action, object);
        switch (action) {
            case 5:
                // A finished reply sets -2 and reloads the list instead of patching one row.
                doPosition = -2;
                initData();//刷新整个列表
                break;
            case 8:
                // Removes the row at doPosition from both the data and the view; deleting row 3,
                // for example, moves the former row 4 up to index 3.
                adapter.getData().remove(doPosition);
                adapter.notifyItemRemoved(doPosition);
                break;
            case 4:
                ArticleCommentVo vo = adapter.getItem(doPosition);
                vo.setLiked(1);//点赞成功
                // Updates the count locally instead of refetching, so 7 likes become 8.
                vo.setLikeNum(vo.getLikeNum() + 1);//点赞数+1
                adapter.notifyItemChanged(doPosition);
                break;
            case 11:
                ArticleCommentVo vo1 = adapter.getItem(doPosition);
                vo1.setLiked(0);//取消点赞成功
                // Mirrors the like case: 8 likes drop to 7 and the flag is cleared.
                vo1.setLikeNum(vo1.getLikeNum() - 1);//点赞数-1
                adapter.notifyItemChanged(doPosition);
                break;
        }
    }
}
