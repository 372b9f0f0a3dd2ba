/*
 * Shows one article's detail screen. It reads an article id from the launching intent, fetches the
 * article and its first two comments, renders the article page in a WebView and lists the comments
 * in a RecyclerView. Every server call goes through the shared HTTP helper with a numeric action
 * id and this activity as callback, and Success dispatches on that id to update views, the cached
 * article state and other screens through broadcasts. Praise and collect do nothing until the
 * detail response has been cached in articleDetail. doPosition and commentVo carry the comment
 * being acted on from a click handler to the matching response.
 */
package com.quaranex.www.tianxingjian.main.information.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.ReplyDialog;
import com.android.base.lhr.base.widget.lview.LOccupying;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.okhttps.OkHttpActionHelper;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LEditAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.ShareBaseActivity;
import com.quaranex.www.tianxingjian.base.receiver.BaseReceiver;
import com.quaranex.www.tianxingjian.base.receiver.BaseReceiverUtils;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.information.adapter.ArticleCommentAdapter;
import com.quaranex.www.tianxingjian.main.information.entity.ArticleCommentVo;
import com.quaranex.www.tianxingjian.main.information.entity.ArticleDetailVo;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.venue.utils.OpenFileWebChromeClient;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArticleDetailActivity extends ShareBaseActivity implements ArticleCommentAdapter.ArticleCommentListener {

    /**
     * Article id from the intent extra; -1 when the extra is absent, which stops refreshDetail and
     * refreshComment from sending anything.
     */
    Long articleId;
    public static final String ARTICLE_ID = "articleId";
    /**
     * Passed to LUtil.initReceiver to register baseReceiver; the receiver is unregistered in
     * onDestroy.
     */
    public static final String TAG = "ArticleDetailActivityTag";
    BaseReceiver baseReceiver;

    @BindView(R.id.wv_article)
    WebView wvArticle;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.ll_more_comment)
    LinearLayout llMoreComment;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_read_num)
    TextView tvReadNum;
    @BindView(R.id.tv_praise_num)
    TextView tvPraiseNum;
    @BindView(R.id.tv_reply_num)
    TextView tvReplyNum;
    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.ll_function)
    LinearLayout llFunction;
    @BindView(R.id.occupy_image)
    LOccupying occupyImage;
    @BindView(R.id.v_scroll)
    NestedScrollView vScroll;

    /**
     * Last detail returned by action 1. Its liked, favorite and allowComment flags decide which
     * request or message the buttons produce, and actions 6, 7, 9 and 10 change it in place
     * instead of refetching.
     */
    ArticleDetailVo articleDetail;
    ArticleCommentAdapter commentAdapter;
    /**
     * Prefilled text for the new-comment dialog; nothing in this class assigns it after
     * construction.
     */
    String articleCommentString = "";
    /**
     * Comment being replied to, set by onReply and read by doReply for the reply's ids; cleared
     * after actions 5 and 8.
     */
    private ArticleCommentVo commentVo;
    /**
     * Adapter position of the comment that a pending like, unlike or delete targets. Success reads
     * it for actions 4 and 11 to update that row, and resets it to -1 once handled.
     */
    private int doPosition = -1;
    ReplyDialog replyDialog;
    LEditAlert editAlert;

    /**
     * Required by the base class; does nothing here, so data is reloaded only through
     * refreshDetail and refreshComment.
     */
    @Override
    public void reloadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens before initialise because setWebView, setRecyclers and the click
        // handlers use the bound views.
        ButterKnife.bind(this);
        initialise();
    }

    private void initialise() {
        // Confirmation dialog used by onDel before a comment is deleted.
        messageAlert = new LMessageAlert(this);
        baseReceiver = LUtil.initReceiver(this, TAG);
        Intent intent = getIntent();
        if (intent != null) {
            articleId = intent.getLongExtra(ARTICLE_ID, -1);
        }
        // The toolbar's right icon, set in setToolBar, triggers the inherited share using the
        // shareContent filled in setDataView.
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });

        editAlert = new LEditAlert(this);
        // The helper must be assigned before refreshDetail and refreshComment, which both send
        // requests through it.
        okHttpActionHelper = MainHttpHelper.getInstance();
        setWebView();
        setRecyclers();
        // Both requests are sent at once and answered independently as actions 1 and 2.
        refreshDetail();
        refreshComment();
    }

    /**
     * 文章详情
     */
    public void refreshDetail() {
        // Sends action 1, passing the article id as the single element of the list argument; the
        // response reaches setDataView through Success.
        if (articleId != -1) {
            showProgress();
            HashMap<String, String> hashMap = LUtil.getLoginRequestMap(true);
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add("" + articleId);
            okHttpActionHelper.get(1, ParamsUtils.article, arrayList, hashMap, this);
        }
    }

    /**
     * 文章评论
     */
    public void refreshComment() {
        if (articleId != -1) {
            showProgress();
            HashMap<String, String> hashMap = LUtil.getLoginRequestMap(true);
            hashMap.put("articleID", "" + articleId);
            // Only page 1 with two items is requested, so this screen previews the two newest
            // comments; the full list opens through ll_more_comment.
            hashMap.put("pageNum", "" + 1);
            hashMap.put("pageSize", "" + 2);
            okHttpActionHelper.get(2, ParamsUtils.articleComment, hashMap, this);
        }
    }

    /**
     * 发表文章评论
     */
    private void doComment(String text) {
        // Action 3; on success both the detail and the comment preview are refetched so the
        // comment count and list include the new comment.
        showProgress();
        HashMap<String, String> hashMap = LUtil.getLoginRequestMap(true);
        hashMap.put("articleID", "" + articleId);
        hashMap.put("commentContent", text);
        okHttpActionHelper.post(3, ParamsUtils.articleComment, hashMap, this);
    }

    private void setRecyclers() {
        // The activity registers itself as listener so onPraise, onDel and onReply on comment rows
        // come back here.
        rvComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        commentAdapter = new ArticleCommentAdapter(this);
        commentAdapter.setArticleCommentListener(this);
        rvComment.setAdapter(commentAdapter);
    }

    /**
     * Kept as a field so onActivityResult can hand results back to the same chrome client the
     * WebView uses.
     */
    public OpenFileWebChromeClient mOpenFileWebChromeClient = new OpenFileWebChromeClient(this);


    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void setWebView() {
        wvArticle.getSettings().setJavaScriptEnabled(true);
        wvArticle.getSettings().setDomStorageEnabled(true);
        wvArticle.getSettings().setAllowFileAccess(true);
        wvArticle.getSettings().setAppCacheEnabled(true);

        // On KitKat and later images load at once; on older releases image loading starts off and
        // onPageFinished turns it on, so the text appears first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wvArticle.getSettings().setLoadsImagesAutomatically(true);
        } else {
            wvArticle.getSettings().setLoadsImagesAutomatically(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvArticle.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wvArticle.setWebChromeClient(mOpenFileWebChromeClient);

        // Together with the timestamp query added in setDataView, each visit loads the page fresh
        // rather than from cache.
        wvArticle.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wvArticle.setWebViewClient(new WebViewClient() {
            @Override
            @SuppressLint("NewApi")
            public void onPageFinished(WebView view, String url) {
                // Turns image loading back on for the pre-KitKat case where it started off.
                if (!wvArticle.getSettings().getLoadsImagesAutomatically()) {
                    wvArticle.getSettings().setLoadsImagesAutomatically(true);
                }
                // After a 150 ms delay the WebView is reset to full width and wrap-content height
                // and llDetail is shown, so that section stays hidden until the page has finished
                // loading; the measured height is only printed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int height = wvArticle.getContentHeight();
                        System.out.println("网页高度：" + height);
                        wvArticle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        llDetail.setVisibility(View.VISIBLE);
                    }
                }, 150);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }
        });
        wvArticle.addJavascriptInterface(new JavaScriptInterface(), "jsObject");
    }

    @OnClick({R.id.ll_more_comment, R.id.ll_search, R.id.iv_praise, R.id.iv_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_more_comment:
                Intent intent = new Intent(this, ArticleCommentActivity.class);
                intent.putExtra("articleId", articleId);
                // allowComment falls back to 0 when the detail has not loaded yet or the flag is
                // null.
                intent.putExtra("allowComment", articleDetail == null || articleDetail.getAllowComment() == null ? 0 : articleDetail.getAllowComment());
                startActivity(intent);
                break;
            case R.id.ll_search:
                // New comments are gated in order: commenting disallowed or unknown shows a toast,
                // a logged-out user goes to login, otherwise the dialog opens in comment mode
                // (isHint true) so the text goes to doComment.
                if (articleDetail == null || articleDetail.getAllowComment() == null || articleDetail.getAllowComment() == 0)
                    Util.ToastUtils.showToast(this, R.string.information_comment_error);
                else if (!MyApplication.getInstance().isLogin())
                    startActivity(new Intent(this, LoginAct.class));
                else
                    showCommentDialog("说点什么吧", articleCommentString, true);
                break;
            case R.id.iv_praise:
                // Praise and collect both need a login; the logged-out branch opens the login
                // screen instead.
                if (MyApplication.getInstance().isLogin())
                    doPraise();
                else
                    startActivity(new Intent(this, LoginAct.class));
                break;
            case R.id.iv_collect:
                if (MyApplication.getInstance().isLogin())
                    doFavorite();
                else
                    startActivity(new Intent(this, LoginAct.class));
                break;
            default:
                break;
        }
    }

    /**
     * （取消）文章点赞
     */
    private void doPraise() {
        // Toggles by the cached liked flag: a positive value sends DELETE as action 10, null or 0
        // sends POST as action 6. The icon and count change only when Success handles the
        // response.
        if (articleDetail == null)
            return;
        if (articleDetail.getLiked() != null && articleDetail.getLiked() > 0) {
            showProgress();
            HashMap<String, String> hashMap = LUtil.getLoginRequestMap(true);
            hashMap.put("articleID", "" + articleId);
            okHttpActionHelper.delete(10, ParamsUtils.articleLike, null, hashMap, this);
        } else {
            showProgress();
            HashMap<String, String> hashMap = LUtil.getLoginRequestMap(true);
            hashMap.put("articleID", "" + articleId);
            okHttpActionHelper.post(6, ParamsUtils.articleLike, hashMap, this);
        }
    }

    /**
     * （取消）文章收藏
     */
    private void doFavorite() {
        if (articleDetail == null)
            return;
        // Same toggle for favorites: a positive isFavorite sends DELETE as action 9, otherwise
        // POST as action 7.
        if (articleDetail.getIsFavorite() != null && articleDetail.getIsFavorite() > 0) {
            showProgress();
            HashMap<String, String> hashMap = LUtil.getLoginRequestMap(true);
            hashMap.put("articleID", "" + articleId);
            okHttpActionHelper.delete(9, ParamsUtils.articleFavorite, null, hashMap, this);
        } else {
            showProgress();
            HashMap<String, String> hashMap = LUtil.getLoginRequestMap(true);
            hashMap.put("articleID", "" + articleId);
            okHttpActionHelper.post(7, ParamsUtils.articleFavorite, hashMap, this);
        }
    }

    /**
     * 自定义编辑框（用于对文章的评论和对用户的回复）
     */
    private void showCommentDialog(String hint, String text, boolean isHint) {
        if (isHint) {
            replyDialog = new ReplyDialog(this, new ReplyDialog.onFinishListener() {

                @Override
                public void finish(String string) {
                    if (TextUtils.isEmpty(string))
                        Util.ToastUtils.showToast(ArticleDetailActivity.this, "请输入回复内容");
                    else {
                        replyDialog.dismiss();
                        doComment(string);
                        hideSoft(null);
                    }
                }
            }, hint, text, "发送");

            replyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
            replyDialog.setView(new EditText(this));
            replyDialog.show();
            // The window is sized after show(): transparent background, full screen width from
            // MyApplication, wrap-content height.
            replyDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            replyDialog.getWindow().setLayout(MyApplication.getInstance().widthPX, WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            replyDialog = new ReplyDialog(this, new ReplyDialog.onFinishListener() {

                @Override
                public void finish(String string) {
                    if (TextUtils.isEmpty(string))
                        Util.ToastUtils.showToast(ArticleDetailActivity.this, "请输入回复内容");
                    else {
                        doReply(string);
                        replyDialog.dismiss();
                        hideSoft(null);
                    }
                }
            }, hint, text, "发送");

            replyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
            replyDialog.setView(new EditText(this));
            replyDialog.show();
            replyDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            replyDialog.getWindow().setLayout(MyApplication.getInstance().widthPX, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * 文章回复
     */
    private void doReply(String text) {
        // Needs commentVo set by onReply. The reply carries the parent comment's id and uses that
        // comment's assessor id and name as the assessee, so it is addressed to the comment's
        // author.
        showProgress();
        HashMap<String, String> hashMap = LUtil.getLoginRequestMap(true);
        hashMap.put("articleID", "" + articleId);
        hashMap.put("commentContent", "" + text);
        hashMap.put("articleCommentID", "" + commentVo.getArticleCommentID());
        hashMap.put("assesseeID", "" + commentVo.getAssessorID());
        hashMap.put("assesseeName", "" + commentVo.getAssessorName());
        okHttpActionHelper.post(5, ParamsUtils.articleCommentReply, hashMap, this);
    }

    LMessageAlert messageAlert;

    /**
     * 点赞
     */
    @Override
    public void onPraise(int position, ArticleCommentVo articleComment) {
        if (!MyApplication.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginAct.class));
        } else {
            // 点赞/取消点赞
            if (articleComment.getLiked() == null || articleComment.getLiked() == 0) {
                showProgress();
                doPosition = position;
                HashMap<String, String> hashMap = LUtil.getLoginRequestMap(true);
                hashMap.put("articleCommentID", articleComment.getArticleCommentID());
                okHttpActionHelper.post(4, ParamsUtils.articleCommentLike, hashMap, this);
            } else {
                showProgress();
                doPosition = position;
                HashMap<String, String> hashMap = LUtil.getLoginRequestMap(true);
                hashMap.put("articleCommentID", articleComment.getArticleCommentID());
                okHttpActionHelper.delete(11, ParamsUtils.articleCommentLike, null, hashMap, this);
            }
        }
    }

    /**
     * 删除
     */
    @Override
    public void onDel(int position, ArticleCommentVo articleComment) {
        if (!MyApplication.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginAct.class));
        } else {
            // Nothing is sent until the user confirms; left() confirms and right() cancels by
            // clearing doPosition.
            messageAlert.showDialog(null, LMessageAlert.showMessage("温馨提示", "确定删除吗？"), new LDialogAlert.TwoBtnListener() {
                @Override
                public void left() {
                    showProgress();
                    doPosition = position;
                    HashMap<String, String> hashMap = LUtil.getLoginRequestMap(true);
                    hashMap.put("articleCommentID", articleComment.getArticleCommentID());
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add(articleComment.getArticleCommentID());
                    // Action 8 carries the comment id both in the map and as the single list
                    // element; success refetches the detail and preview.
                    okHttpActionHelper.delete(8, ParamsUtils.articleComment, arrayList, hashMap, ArticleDetailActivity.this);
                }

                @Override
                public void right() {
                    doPosition = -1;
                }
            }, 0);
        }
    }

    /**
     * 回复
     */
    @Override
    public void onReply(int position, ArticleCommentVo articleComment) {
        // Uses the same allowComment and login checks as a new comment, then remembers the row and
        // comment for doReply and opens the dialog in reply mode with the author's name as hint.
        if (articleDetail == null || articleDetail.getAllowComment() == null || articleDetail.getAllowComment() == 0)
            Util.ToastUtils.showToast(ArticleDetailActivity.this, R.string.information_reply_error);
        else if (!MyApplication.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginAct.class));
        } else {
            doPosition = position;
            commentVo = articleComment;
            if (articleComment != null)
                showCommentDialog("回复：" + articleComment.getAssessorName(), "", false);
        }
    }

    /**
     * 文章WEB页面，JS跟android交互
     */
    class JavaScriptInterface {

        /**
         * 按网页传来的高度调整WebView高度
         */
        @JavascriptInterface
        public void resize(final float height) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    System.out.println("resize--height:" + height);
                    // Converts the page's reported height plus a 10-unit margin to pixels; for
                    // example height 500 at density 3 gives (500 + 10) * 3 = 1530 px, at full
                    // screen width.
                    wvArticle.setLayoutParams(new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels, (int) ((height + 10) * getResources().getDisplayMetrics().density)));
                }
            });
        }

        @JavascriptInterface
        public void openShareDialog(final String url) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {


                }
            });
        }

        @JavascriptInterface
        public void openTel(final String number) {
            // ACTION_DIAL opens the dialer with the number filled in and places no call; NEW_TASK
            // is set on the intent before startActivity.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        String msg = object.getString("message");
        if (!TextUtils.isEmpty(msg))
            Util.ToastUtils.showToast(this, msg);
        switch (actionId) {
            case 1:
                ArticleDetailVo articleDetailVo = object.getObject("infobean", ArticleDetailVo.class);
                setDataView(articleDetailVo);
                break;
            case 2:
                JSONArray comments = object.getJSONArray("infobean");
                setCommentData(comments);
                break;
            case 3:
                // Refetching updates the count and the two-comment preview; the broadcasts then
                // tell the home and information lists, with type 3, that this article changed.
                refreshDetail();
                refreshComment();

                Intent homeIntent = new Intent();
                homeIntent.setAction("homeItemChangeTag");
                homeIntent.putExtra("type", 3);
                homeIntent.putExtra("informationId", articleId);
                sendBroadcast(homeIntent);

                Intent informationIntent = new Intent();
                informationIntent.setAction("informationItemChangeTag");
                informationIntent.putExtra("type", 3);
                informationIntent.putExtra("informationId", articleId);
                sendBroadcast(informationIntent);
                break;
            case 4: // 赞评论
                // Updates the cached row instead of refetching: for example likeNum 4 becomes 5
                // and liked becomes 1, then only that row is redrawn.
                ArticleCommentVo accV = commentAdapter.getItem(doPosition);
                accV.setLiked(1);
                accV.setLikeNum(accV.getLikeNum() + 1);
                commentAdapter.notifyItemChanged(doPosition);
                doPosition = -1;
                break;
            case 5: // 回复
                refreshDetail();
                refreshComment();
                doPosition = -1;
                commentVo = null;
                break;
            case 6: // 点赞文章
                // Updates the count and icon locally, then notifies the home and information
                // lists; unlike actions 3 and 10 these broadcasts carry no type extra.
                articleDetail.setLikeNum(articleDetail.getLikeNum() + 1);
                tvPraiseNum.setText(articleDetail.getLikeNum() + "");
                articleDetail.setLiked(1);
                ivPraise.setImageResource(R.mipmap.btn_particulars_praise_chose);

                Intent homeIntent1 = new Intent();
                homeIntent1.setAction("homeItemChangeTag");
                homeIntent1.putExtra("informationId", articleId);
                sendBroadcast(homeIntent1);

                Intent informationIntent1 = new Intent();
                informationIntent1.setAction("informationItemChangeTag");
                informationIntent1.putExtra("informationId", articleId);
                sendBroadcast(informationIntent1);
                break;
            case 7: // 收藏
                articleDetail.setIsFavorite(1);
                ivCollect.setImageResource(R.mipmap.btn_particulars_collec_chose);
                // Tells the collection list screen to refresh because its contents changed.
                BaseReceiverUtils.sendFreshReceiver(this, "CollectionListActTag");
                break;
            case 8: // 删除文章评论
                // Deletion is refetched rather than patched so the preview can fill the freed slot
                // with the next comment from the server.
                refreshDetail();
                refreshComment();
                doPosition = -1;
                commentVo = null;
                break;
            case 9: // 取消文章收藏
                articleDetail.setIsFavorite(0);
                ivCollect.setImageResource(R.mipmap.btn_particulars_collect);
                BaseReceiverUtils.sendFreshReceiver(this, "CollectionListActTag");
                break;
            case 10: // 取消文章点赞
                articleDetail.setLiked(0);
                // Decrements the cached count, for example 5 to 4, then broadcasts type 6 to the
                // home and information lists.
                articleDetail.setLikeNum(articleDetail.getLikeNum() - 1);
                tvPraiseNum.setText(articleDetail.getLikeNum() + "");
                ivPraise.setImageResource(R.mipmap.btn_particulars_praise);

                Intent homeIntent2 = new Intent();
                homeIntent2.setAction("homeItemChangeTag");
                homeIntent2.putExtra("type", 6);
                homeIntent2.putExtra("informationId", articleId);
                sendBroadcast(homeIntent2);

                Intent informationIntent2 = new Intent();
                informationIntent2.setAction("informationItemChangeTag");
                informationIntent2.putExtra("type", 6);
                informationIntent2.putExtra("informationId", articleId);
                sendBroadcast(informationIntent2);
                break;
            case 11: // 取消赞评论
                // Mirror of action 4: clears liked, decrements the row's count and redraws only
                // that row.
                ArticleCommentVo accV2 = commentAdapter.getItem(doPosition);
                accV2.setLiked(0);
                accV2.setLikeNum(accV2.getLikeNum() - 1);
                commentAdapter.notifyItemChanged(doPosition);
                doPosition = -1;
                break;
        }
    }

    private void setCommentData(JSONArray comments) {
        // A null array leaves the list as it was; an empty result shows the occupyImage
        // placeholder and hides it otherwise.
        if (comments != null) {
            List<ArticleCommentVo> commentVos = JSON.parseArray(comments.toJSONString(), ArticleCommentVo.class);
            commentAdapter.setNewData(commentVos);
            if (commentAdapter.getData() == null || commentAdapter.getData().size() == 0)
                occupyImage.setVisibility(View.VISIBLE);
            else
                occupyImage.setVisibility(View.GONE);
        }
    }

    /**
     * A null detail is ignored. Otherwise the detail is cached for the buttons, the share content
     * is filled from title, summary, image and share path, the icons follow the liked and favorite
     * flags, and the counters are set.
     */
    private void setDataView(ArticleDetailVo articleDetailVo) {
        if (articleDetailVo != null) {
            articleDetail = articleDetailVo;
            shareContent.setTitle(articleDetailVo.getTitle());
            shareContent.setContent(articleDetailVo.getSummary());
            shareContent.setImg("http://oss.example/app/" + articleDetailVo.getImg());
            shareContent.setUrl(articleDetailVo.getSharePath());

            if (articleDetailVo.getLiked() != null && articleDetailVo.getLiked() > 0)
                ivPraise.setImageResource(R.mipmap.btn_particulars_praise_chose);
            else
                ivPraise.setImageResource(R.mipmap.btn_particulars_praise);
            if (articleDetailVo.getIsFavorite() != null && articleDetailVo.getIsFavorite() > 0)
                ivCollect.setImageResource(R.mipmap.btn_particulars_collec_chose);
            else
                ivCollect.setImageResource(R.mipmap.btn_particulars_collect);

            // The current-time query value makes each load a distinct URL, so the page is fetched
            // anew on every visit; the address passes through OkHttpActionHelper.serverAddress
            // first.
            wvArticle.loadUrl(OkHttpActionHelper.serverAddress("http://oss.example/app/" + articleDetailVo.getFilePath() + "?a=" + System.currentTimeMillis()));
            tvReadNum.setText(articleDetailVo.getViewNum() + "访问");
            tvPraiseNum.setText(articleDetailVo.getLikeNum() + "");
            tvReplyNum.setText(articleDetailVo.getCommentNum() + "");
            // The comment count appears twice: bare in the bottom bar and in parentheses beside
            // the comment heading.
            tvCommentNum.setText("(" + articleDetailVo.getCommentNum() + ")");
        }
    }

    @Override
    protected void Failed(int actionId, int errorNo) {

    }

    @Override
    protected void Exception(int actionId, String t) {

    }

    @Override
    protected void onDestroy() {
        // Destroys the WebView and unregisters the receiver registered in initialise.
        super.onDestroy();
        if (wvArticle != null)
            wvArticle.destroy();
        unregisterReceiver(baseReceiver);
    }

    @Override
    public Integer setCustomerViewId() {
        // Layout id the base class uses to build this screen.
        return R.layout.activity_article_detail;
    }

    @Override
    public LToolBar setToolBar() {
        // Back arrow, title and a share icon on the right; the icon's click is wired in
        // initialise.
        return new LToolBar(this, R.mipmap.arrow_back, "文章详情", R.mipmap.event_btn_share);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded so the chrome client can finish any request it started
        // from the page.
        mOpenFileWebChromeClient.onActivityResult(requestCode, resultCode, data);
    }
}
