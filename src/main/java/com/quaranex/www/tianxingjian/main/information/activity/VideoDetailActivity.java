/*
 * Shows one video's detail screen. It reads a video id from the launching intent, requests the
 * video detail and the first two comments, and fills the player, counters, share content and a
 * horizontal list of recommended videos from the replies. Every request goes through
 * okHttpActionHelper with a numeric action id and this activity as callback, and Success switches
 * on that id to apply the result. videoDetailVo is kept once the detail arrives and is read by the
 * like, favourite, comment and reply actions. Comment row actions store the tapped row in
 * doPosition so the matching response can update that row, and successful changes send broadcasts
 * so other screens can refresh.
 */
package com.quaranex.www.tianxingjian.main.information.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.ReplyDialog;
import com.android.base.lhr.base.widget.itemdecoration.HorizontalItemDe;
import com.android.base.lhr.base.widget.lview.LOccupying;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LEditAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.ShareBaseActivity;
import com.quaranex.www.tianxingjian.base.receiver.BaseReceiver;
import com.quaranex.www.tianxingjian.base.receiver.BaseReceiverUtils;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.information.adapter.ArticleCommentAdapter;
import com.quaranex.www.tianxingjian.main.information.adapter.MoreVideoAdapter;
import com.quaranex.www.tianxingjian.main.information.entity.ArticleCommentVo;
import com.quaranex.www.tianxingjian.main.information.entity.MoreVideoVo;
import com.quaranex.www.tianxingjian.main.information.entity.VideoDetailVo;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VideoDetailActivity extends ShareBaseActivity implements ArticleCommentAdapter.ArticleCommentListener {

    /**
     * Intent extra key for the video id; a caller that omits it leaves videoId at -1, which makes
     * refreshDetail and refreshComment send nothing.
     */
    public final static String VIDEO_ID = "videoId";
    @BindView(R.id.v_video)
    JCVideoPlayerStandard vVideo;
    @BindView(R.id.v_scroll)
    NestedScrollView vScroll;
    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.ll_more_video)
    LinearLayout llMoreVideo;
    @BindView(R.id.rv_more_video)
    RecyclerView rvMoreVideo;
    @BindView(R.id.occupy_image)
    LOccupying occupyImage;
    @BindView(R.id.tv_praise_num)
    TextView tvPraiseNum;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.ll_more_comment)
    LinearLayout llMoreComment;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.tv_reply_num)
    TextView tvReplyNum;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_read_num)
    TextView tvReadNum;
    @BindView(R.id.ll_function)
    LinearLayout llFunction;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_play_num)
    TextView tvPlayNum;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;


    /**
     * Last detail received; stays null until the first detail response, and onClick and onReply
     * return early while it is null.
     */
    VideoDetailVo videoDetailVo;
    /**
     * Current video id, -1 when absent; replaced when a recommended video is tapped so this screen
     * reloads in place instead of opening a new one.
     */
    Long videoId;//视频ID
    MoreVideoAdapter moreVideoAdapter;
    ArticleCommentAdapter commentAdapter;
    /**
     * Default text put into the comment dialog when writing a new top-level comment.
     */
    String articleCommentString = "";
    /**
     * Comment being replied to, set in onReply and read by doReply to fill the reply target
     * fields; cleared after a reply or delete succeeds.
     */
    private ArticleCommentVo commentVo;

    private LMessageAlert messageAlert;
    /**
     * Adapter position of the comment whose like, unlike, reply or delete is in flight, so Success
     * can update that exact row; -1 means no row is pending.
     */
    private int doPosition = -1;

    LEditAlert editAlert;

    /**
     * Name passed to LUtil.initReceiver when the receiver for this screen is created.
     */
    public final static String TAG = "VideoDetailActivityTag";
    BaseReceiver baseReceiver;

    private AudioManager mAudioManager;
    /**
     * 最大声音
     */
    private int mMaxVolume;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initialise();

    }

    // 离开页面时释放所有视频
    @Override
    protected void onPause() {
        // Stops and releases every player so playback does not continue once the screen is no
        // longer in front.
        JCVideoPlayer.releaseAllVideos();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made by LUtil.initReceiver in initialise.
        unregisterReceiver(baseReceiver);
    }

    @Override
    public void reloadData() {

    }


    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_video_detail;
    }

    @Override
    public LToolBar setToolBar() {
        // The right-hand toolbar icon is the share button wired up in initialise.
        return new LToolBar(this, R.mipmap.arrow_back, "视频详情", R.mipmap.event_btn_share);
    }

    private void initialise() {


        messageAlert = new LMessageAlert(this);

        // Registered here and unregistered in onDestroy, so both must stay in step.
        baseReceiver = LUtil.initReceiver(this, TAG);//初始化 baseReceiver


        Intent intent = getIntent();
        if (intent != null) {
            // getLongExtra returns -1 when the extra is missing, which the refresh methods treat
            // as no video.
            videoId = intent.getLongExtra(VIDEO_ID, -1);
        }

        editAlert = new LEditAlert(this);
        // Share button; the share content it relies on is only filled in setDataView, after the
        // detail has arrived.
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        // The helper must be assigned before the two refresh calls below, which both send requests
        // through it.
        this.okHttpActionHelper = MainHttpHelper.getInstance();
        // Adapters are created before any request is sent so setCommentData and setDataView always
        // find them when a response arrives.
        setRecyclers();
        refreshDetail();
        refreshComment();
    }

    //视频详情 /videos/{videoID} get
    public void refreshDetail() {
        // Action id 1 is handled in Success by parsing the infobean object into the detail view;
        // the video id is passed as a path segment.
        if (videoId != -1) {
            HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
            ArrayList<String> route = new ArrayList<>();
            route.add("" + videoId);
            okHttpActionHelper.get(1, ParamsUtils.video, route, pa, this);

        }
    }


    //视频评论列表  /video-comments   get
    public void refreshComment() {
        // Asks for page 1 with page size 2, so this screen shows at most the first two comments;
        // the full list is reached through the more-comments link.
        if (videoId != -1) {
            HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
            pa.put("videoID", "" + videoId);
            pa.put("pageNum", "1");
            pa.put("pageSize", "2");
            okHttpActionHelper.get(2, ParamsUtils.videoComment, pa, this);

        }
    }


    //视频评论 /video-comments   post
    private void doComment(String commentContent) {
        // Action id 3; on success the detail and comments are reloaded and two broadcasts with
        // type 3 announce the new comment.
        showProgress();
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        pa.put("videoID", "" + videoId);
        pa.put("commentContent", commentContent);
        okHttpActionHelper.post(3, ParamsUtils.videoComment, pa, this);
    }


    private void setRecyclers() {
        rvComment.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        commentAdapter = new ArticleCommentAdapter(this);
        commentAdapter.setArticleCommentListener(this);
        rvComment.setAdapter(commentAdapter);

        // Recommended videos scroll sideways, with a decoration adding spacing between items.
        rvMoreVideo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvMoreVideo.addItemDecoration(new HorizontalItemDe(this, 0, 20));
        moreVideoAdapter = new MoreVideoAdapter(this);
        rvMoreVideo.setAdapter(moreVideoAdapter);
        moreVideoAdapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a recommendation swaps videoId and reloads both detail and comments on
                // this same screen; the old player is replaced when the new detail arrives.
                showProgress();
                MoreVideoVo moreVideoVo = moreVideoAdapter.getData().get(position);
                videoId = moreVideoVo.getPrimaryID();
                refreshDetail();
                refreshComment();
            }
        });


    }

    /**
     * Every branch except the login redirects reads videoDetailVo, so nothing is done until the
     * detail response has arrived.
     */
    @OnClick({R.id.ll_more_comment, R.id.iv_comment, R.id.iv_praise, R.id.iv_collect})
    public void onClick(View view) {
        if (videoDetailVo == null)
            return;
        switch (view.getId()) {
            case R.id.ll_more_comment://更多评论
                Intent intent = new Intent(this, VideoCommentActivity.class);
                intent.putExtra("videoId", videoId);
                // A missing allowComment flag is passed as 0, the same as commenting disabled.
                intent.putExtra("allowComment", videoDetailVo.getAllowComment() == null ? 0 : videoDetailVo.getAllowComment());
                startActivity(intent);
                break;
            case R.id.iv_comment://我要评论
                // Comment permission is checked before login, so a logged-out user on a video with
                // comments off sees the error toast rather than the login screen.
                if (videoDetailVo.getAllowComment() == null || videoDetailVo.getAllowComment() == 0)
                    Util.ToastUtils.showToast(this, R.string.information_comment_error);
                else
                    if (MyApplication.getInstance().isLogin()) {
                        showCommentDialog("说点儿什么", articleCommentString, true);
                    } else {
                        startActivity(new Intent(this, LoginAct.class));
                    }
                break;
            case R.id.iv_praise://点赞
                if (MyApplication.getInstance().isLogin()) {
                    doPraise();
                } else {
                    startActivity(new Intent(this, LoginAct.class));
                }
                break;
            case R.id.iv_collect://收藏
                if (MyApplication.getInstance().isLogin()) {
                    doFavorite();
                } else {
                    startActivity(new Intent(this, LoginAct.class));
                }
                break;

        }
    }

    //点赞 /video-likes
    private void doPraise() {

        // A null or non-positive liked flag means not yet liked, so this sends a like (action 6);
        // otherwise it removes the like (action 10). The matching Success case flips the flag and
        // adjusts the count.
        if (videoDetailVo.getLiked() == null || videoDetailVo.getLiked() <= 0) {
            showProgress();
            HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
            pa.put("videoID", "" + videoId);
            okHttpActionHelper.post(6, ParamsUtils.videoLike, pa, this);
        } else {
            showProgress();
            HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
            pa.put("videoID", "" + videoId);
            okHttpActionHelper.delete(10, ParamsUtils.videoLike, null, pa, this);
        }
    }

    //收藏
    private void doFavorite() {
        // Same toggle as doPraise: a null or non-positive isFavorite adds the favourite (action
        // 7), otherwise it removes it (action 9).
        if (videoDetailVo.getIsFavorite() == null || videoDetailVo.getIsFavorite() <= 0) {
            showProgress();
            HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
            pa.put("videoID", "" + videoId);
            okHttpActionHelper.post(7, ParamsUtils.videoFavorite, pa, this);
        } else {
            showProgress();
            HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
            pa.put("videoID", "" + videoId);
            okHttpActionHelper.delete(9, ParamsUtils.videoFavorite, null, pa, this);
        }
    }

    /**
     * 显示评论/回复输入框
     * @param hint  输入框提示文字
     * @param text  输入框默认文字
     * @param isArticle 为 true 时发表评论，为 false 时回复评论
     */
    private ReplyDialog replyDialog;

    /**
     * The two branches build the same dialog and differ only in what is sent on finish: a new
     * comment through doComment or a reply through doReply.
     */
    private void showCommentDialog(final String hint, final String text, final boolean isArticle) {
        //isArticle 判断是否是评论 而非回复
        if (isArticle) {
            replyDialog = new ReplyDialog(this, new ReplyDialog.onFinishListener() {
                @Override
                public void finish(String text) {
                    // Empty input only shows a toast and leaves the dialog open so the user can
                    // keep typing; non-empty input is sent and the dialog closed.
                    if (TextUtils.isEmpty(text))
                        Util.ToastUtils.showToast(VideoDetailActivity.this, "请输入回复内容");
                    else {
                        doComment(text);
                        replyDialog.dismiss();//销毁 评论框的视图
                    }
                }
            }, hint, text, "发送");//ReplyDialog 的构造    hint  提示文字   text 默认显示字符串
            replyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                }
            });
            replyDialog.setView(new EditText(this));//传入replyDialog 编辑框的inputlView
            replyDialog.show();
            // Window background and size are set after show(), on the dialog's live window; the
            // width is the full screen width from MyApplication and the height wraps the content.
            replyDialog.getWindow().setBackgroundDrawable(new ColorDrawable());//去除黑色背景
            replyDialog.getWindow().setLayout(MyApplication.getInstance().widthPX, FrameLayout.LayoutParams.WRAP_CONTENT);//设置对话框的宽 和高
        } else {
            // Reply branch; doReply reads this.commentVo, so onReply must set it before this
            // dialog can finish.
            replyDialog = new ReplyDialog(this, new ReplyDialog.onFinishListener() {
                @Override
                public void finish(String text) {
                    if (TextUtils.isEmpty(text))
                        Util.ToastUtils.showToast(VideoDetailActivity.this, "请输入回复内容");
                    else {
                        doReply(text);
                        replyDialog.dismiss();
                    }
                }
            }, hint, text, "发送");//ReplyDialog 的构造
            replyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                }
            });
            replyDialog.setView(new EditText(this));//传入replyDialog 编辑框的inputlView
            replyDialog.show();
            replyDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            replyDialog.getWindow().setLayout(MyApplication.getInstance().widthPX, FrameLayout.LayoutParams.WRAP_CONTENT);
        }

    }


    //回复评论
    private void doReply(String text) {
        // Action id 5; the reply targets the comment's author, whose id and name go in the
        // assessee fields along with the parent comment id.
        showProgress();
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        pa.put("videoID", "" + videoId);
        pa.put("commentContent", "" + text);
        pa.put("videoCommentID", "" + commentVo.getArticleCommentID());
        pa.put("assesseeID", "" + commentVo.getAssessorID());
        pa.put("assesseeName", "" + commentVo.getAssessorName());
        okHttpActionHelper.post(5, ParamsUtils.videoCommentReply, pa, this);
    }



    // 视频评论列表  点赞  /video-comment-likes post
    // 视频评论列表  取消点赞   /video-comment-likes delete
    @Override
    public void onPraise(int position, ArticleCommentVo commentVo) {
        // Login is checked first; a null or 0 liked flag on the comment sends a like (action 4),
        // any other value removes it (action 11). doPosition is set before sending so the response
        // updates the right row.
        if (!MyApplication.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginAct.class));
        } else if (commentVo.getLiked() == null || commentVo.getLiked() == 0) {
            showProgress();
            doPosition = position;
            HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
            pa.put("videoCommentID", commentVo.getArticleCommentID());
            okHttpActionHelper.post(4, ParamsUtils.videoCommentLike, pa, this);
        } else {
            showProgress();
            doPosition = position;
            HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
            pa.put("videoCommentID", commentVo.getArticleCommentID());
            okHttpActionHelper.delete(11, ParamsUtils.videoCommentLike, null, pa, this);
        }
    }

    /****
     * 评论列表删除
     ****/
    // /video-comments/{videoCommentID} delete
    @Override
    public void onDel(final int position, final ArticleCommentVo commentVo) {
        if (!MyApplication.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginAct.class));
        } else {
            // The left button confirms and sends the delete (action 8) with the comment id both as
            // a path segment and as a parameter; the right button cancels and clears doPosition.
            messageAlert.showDialog(null, LMessageAlert.showMessage("温馨提示", "确定删除吗？"), new LDialogAlert.TwoBtnListener() {
                @Override
                public void left() {
                    showProgress();
                    doPosition = position;
                    HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
                    pa.put("videoCommentID", commentVo.getArticleCommentID());
                    ArrayList<String> pathList = new ArrayList<>();
                    pathList.add(commentVo.getArticleCommentID());
                    okHttpActionHelper.delete(8, ParamsUtils.videoComment, pathList, pa, VideoDetailActivity.this);
                }

                @Override
                public void right() {
                    doPosition = -1;
                }
            }, 0);
        }
    }



    /**
     *  视频评论列表  回复
     */
    @Override
    public void onReply(int position, ArticleCommentVo commentVo) {
        // Replies need the detail to know whether commenting is allowed, so nothing happens until
        // it has loaded.
        if (videoDetailVo == null)
            return;
        // The permission check runs before the login check, as in onClick's comment branch.
        if (videoDetailVo.getAllowComment() == null || videoDetailVo.getAllowComment() == 0) {
            Util.ToastUtils.showToast(this, R.string.information_reply_error);
        } else if (!MyApplication.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginAct.class));
        } else {
            doPosition = position;
            this.commentVo = commentVo;
            // A null comment leaves doPosition and commentVo set but opens no dialog.
            if (commentVo != null)
                showCommentDialog("回复：" + commentVo.getAssessorName(), "", false);
        }
    }

    @Override
    protected void Failed(int actionId, int exception) {

    }


//接收服务器返回数据
    @Override
    protected void Success(int actionId, JSONObject jsonObject) {
        jsonObject.getString("message");
        switch (actionId) {
            // This local shadows the field; setDataView is what stores it into this.videoDetailVo.
            case 1:
                //jsonObject.getObject  获取videoDetailVo类  Json Array 需要使用array
                VideoDetailVo videoDetailVo = jsonObject.getObject("infobean", VideoDetailVo.class);
                setDataView(videoDetailVo);
                break;
            case 2://评论列表

                // The comment list arrives as an infobean array and is parsed into
                // ArticleCommentVo rows by setCommentData.
                JSONArray jsonArray = jsonObject.getJSONArray("infobean");
                setCommentData(jsonArray);

                break;
            // A new comment changes the comment count, so both the detail and the list are fetched
            // again rather than patched locally.
            case 3://发表评论
                refreshDetail();//刷新详情
                refreshComment();//刷新评论

                Intent intent = new Intent();
                intent.setAction("homeItemChangeTag");
                intent.putExtra("type", 3);
                intent.putExtra("informationId", videoId);
                sendBroadcast(intent);

                Intent intent1 = new Intent();
                intent1.setAction("informationItemChangeTag");
                intent1.putExtra("type", 3);
                intent1.putExtra("informationId", videoId);
                sendBroadcast(intent1);

                break;
            // Like on a comment row: updates the stored row at doPosition in place, for example a
            // like count of 3 becomes 4, then redraws only that row.
            case 4:
                ArticleCommentVo ac = commentAdapter.getItem(doPosition);
                ac.setLiked(1);
                ac.setLikeNum(ac.getLikeNum() + 1);
                commentAdapter.notifyItemChanged(doPosition);
                doPosition = -1;

                break;
            // After a reply the detail and comment list are reloaded, and the pending row and
            // reply target are cleared.
            case 5://发表回复

                refreshDetail();//刷新详情
                refreshComment();//刷新评论
                doPosition = -1;
                commentVo = null;
                break;
            // The video like is applied locally instead of reloading: flag set to 1, icon
            // switched, count increased, e.g. 5 becomes 6 and the label shows "6".
            case 6:
                this.videoDetailVo.setLiked(1);
                ivPraise.setImageResource(R.mipmap.btn_particulars_praise_chose);
                this.videoDetailVo.setLikeNum(this.videoDetailVo.getLikeNum() + 1);
                tvPraiseNum.setText("" + this.videoDetailVo.getLikeNum());



                // These two like broadcasts carry only the video id, with no type extra, unlike
                // the comment, delete and unlike broadcasts.
                Intent intent6 = new Intent();
                intent6.setAction("homeItemChangeTag");
                intent6.putExtra("informationId", videoId);
                sendBroadcast(intent6);


                Intent intent7 = new Intent();
                intent7.setAction("informationItemChangeTag");
                intent7.putExtra("informationId", videoId);
                sendBroadcast(intent7);
                break;
            case 7:
                // Favourite added: flag and icon updated, and the collection list screen is told
                // to refresh.
                this.videoDetailVo.setIsFavorite(1);
                ivCollect.setImageResource(R.mipmap.btn_particulars_collec_chose);
                BaseReceiverUtils.sendFreshReceiver(this, "CollectionListActTag");
                break;
            // After a delete the detail and list are reloaded, state is cleared and type 4 is
            // broadcast to both listeners.
            case 8://评论删除
                refreshDetail();//刷新详情
                refreshComment();//刷新评论
                doPosition = -1;
                commentVo = null;

                Intent intent2 = new Intent();
                intent2.setAction("homeItemChangeTag");
                intent2.putExtra("type", 4);
                intent2.putExtra("informationId", videoId);
                sendBroadcast(intent2);


                Intent intent3 = new Intent();
                intent3.setAction("informationItemChangeTag");
                intent3.putExtra("type", 4);
                intent3.putExtra("informationId", videoId);
                sendBroadcast(intent3);
                break;

            case 9:
                // Favourite removed: flag and icon reset, and the collection list is refreshed
                // again.
                this.videoDetailVo.setIsFavorite(0);
                ivCollect.setImageResource(R.mipmap.btn_particulars_collect);
                BaseReceiverUtils.sendFreshReceiver(this, "CollectionListActTag");

                break;
            // Unlike: flag cleared and count decreased, e.g. 6 becomes 5, then type 6 is broadcast
            // to both listeners.
            case 10:
                this.videoDetailVo.setLiked(0);
                this.videoDetailVo.setLikeNum(this.videoDetailVo.getLikeNum() - 1);
                tvPraiseNum.setText("" + this.videoDetailVo.getLikeNum());
                ivPraise.setImageResource(R.mipmap.btn_particulars_praise);


                Intent intent4 = new Intent();
                intent4.setAction("homeItemChangeTag");
                intent4.putExtra("type", 6);
                intent4.putExtra("informationId", videoId);
                sendBroadcast(intent4);


                Intent intent5 = new Intent();
                intent5.setAction("informationItemChangeTag");
                intent5.putExtra("type", 6);
                intent5.putExtra("informationId", videoId);
                sendBroadcast(intent5);
                break;
            case 11:
                // Reverse of case 4 for the row at doPosition: liked becomes 0 and the count drops
                // by one.
                ArticleCommentVo ac1 = commentAdapter.getItem(doPosition);
                ac1.setLiked(0);
                ac1.setLikeNum(ac1.getLikeNum() - 1);
                commentAdapter.notifyItemChanged(doPosition);
                doPosition = -1;
                break;


        }
    }

    @Override
    protected void Exception(int actionId, String msg) {

    }


    private void setCommentData(JSONArray jsonArray) {
        // A null array leaves the list and placeholder as they were.
        if (jsonArray != null) {
            List<ArticleCommentVo> commentVos = JSON.parseArray(jsonArray.toJSONString(), ArticleCommentVo.class);
            commentAdapter.setNewData(commentVos);
            // The placeholder image is shown only when the new list is empty, so an empty page
            // shows it instead of blank space.
            if (commentAdapter.getData() == null || commentAdapter.getData().size() == 0)
                occupyImage.setVisibility(View.VISIBLE);
            else
                occupyImage.setVisibility(View.GONE);

        }
    }


    private void setDataView(VideoDetailVo videoDetailVo) {
        // A null detail changes nothing, and the detail section stays as it was.
        if (videoDetailVo != null) {
            llDetail.setVisibility(View.VISIBLE);
            // Share title, text, image and link come from the detail, so share only has content
            // after this runs.
            shareContent.setTitle(videoDetailVo.getVideoName());
            shareContent.setContent(videoDetailVo.getDescribe());
            shareContent.setImg("http://media.example/app/" + videoDetailVo.getImgUrl());
            shareContent.setUrl(videoDetailVo.getShareUrl());
            // Stored before the icons and counters are set, so later like, favourite and comment
            // actions read this response.
            this.videoDetailVo = videoDetailVo;

            // Icons follow the same rule as doPraise and doFavorite: a positive flag means active,
            // and null or zero means inactive.
            if (videoDetailVo.getLiked() != null && videoDetailVo.getLiked() > 0)
                ivPraise.setImageResource(R.mipmap.btn_particulars_praise_chose);
            else
                ivPraise.setImageResource(R.mipmap.btn_particulars_praise);
            if (videoDetailVo.getIsFavorite() != null && videoDetailVo.getIsFavorite() > 0)
                ivCollect.setImageResource(R.mipmap.btn_particulars_collec_chose);
            else
                ivCollect.setImageResource(R.mipmap.btn_particulars_collect);
            tvReadNum.setText(videoDetailVo.getPlayCount() + "访问");
            tvPraiseNum.setText("" + videoDetailVo.getLikeNum());
            tvReplyNum.setText("" + videoDetailVo.getCommentNum());
            // The same comment count appears twice: plain in the bottom bar and in parentheses in
            // the section header, e.g. "(12)".
            tvCommentNum.setText("(" + videoDetailVo.getCommentNum() + ")");
            tvTitle.setText(videoDetailVo.getVideoName());
            tvTime.setText(LUtil.timeChangeShort(videoDetailVo.getCreateTime()));
            tvAuthor.setText(videoDetailVo.getAuthor());
            tvPlayNum.setText("播放" + videoDetailVo.getPlayCount() + "次");
            tvDescribe.setText(videoDetailVo.getDescribe());

            //更多视频
            moreVideoAdapter.setNewData(videoDetailVo.getRecommendVoList());
            // The recommended section is hidden when the list is empty and shown otherwise.
            if (videoDetailVo.getRecommendVoList().size() == 0)
                llMoreVideo.setVisibility(View.GONE);
            else
                llMoreVideo.setVisibility(View.VISIBLE);
            // 加载视频的URL
            vVideo.setUp(videoDetailVo.getVideoUrl(), JCVideoPlayer.SCREEN_LAYOUT_NORMAL, "");

        }
    }

    @Override
    public void onBackPressed() {//父类方法
        // When the player handles the back press itself, the activity stays open; otherwise normal
        // back handling closes the screen.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
