/*
 * Shows one sport-circle post together with its comments, listed in two fragments that are
 * switched as tabs: one by time and one by likes. onCreate binds the views and calls initiate,
 * which reads the post id from the intent, registers a receiver, attaches the fragments, builds
 * the list and requests the detail. Each network reply comes back through Success, keyed by the
 * action id that was passed to okHttpActionHelper. The like, comment and follow replies update the
 * single list item in place and broadcast the change to other screens. The receiver lets other
 * screens mark the author as followed, or close this screen when the post is deleted.
 */
package com.quaranex.www.tianxingjian.main.sport.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.ColorUtil;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.ReplyDialog;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.ShareBaseActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.sport.CommunityHttpHelper;
import com.quaranex.www.tianxingjian.main.sport.adapter.SportCircleListAdapter;
import com.quaranex.www.tianxingjian.main.sport.entity.CommentVo;
import com.quaranex.www.tianxingjian.main.sport.entity.SportCircleVo;
import com.quaranex.www.tianxingjian.main.sport.fragment.CommentByPraiseFragment;
import com.quaranex.www.tianxingjian.main.sport.fragment.CommentByTimeFragment;
import com.quaranex.www.tianxingjian.main.sport.interfaces.SportCircleListener;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class SportCircleDetailActivity extends ShareBaseActivity implements SportCircleListener {
    /**
     * Registered once in initReceiver and unregistered in onDestroy, so the two calls must stay
     * paired.
     */
    private SportCircleDetailReceiver res;
    /**
     * Intent extra key for the post id, read as a long in both initiate and onNewIntent; the id is
     * -1 when the extra is absent.
     */
    public static final String DYNAMIC_ID = "dynamicID";
    /**
     * The only action the receiver accepts; senders pick the behaviour with an int "type" extra.
     */
    public static final String SPORT_CIRCLE_DETAIL_ACTIVITY_TAG = "SportCircleDetailActivityTag";


    /**
     * Either recovered by the tags "time" and "praise" or created in initFragment; changeFragment
     * hides and shows both, so both must be set before it runs.
     */
    CommentByTimeFragment timeFragment;
    CommentByPraiseFragment praiseFragment;


    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(R.id.rv_sport_circle)
    RecyclerView rvSportCircle;
    SportCircleListAdapter adapter;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.v_time)
    View vTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.v_praise)
    View vPraise;
    @BindView(R.id.tv_praise)
    TextView tvPraise;

    private ReplyDialog replyDialog;

    /**
     * Set only when a detail load succeeds; doPraise returns early while it is null, so no like
     * can be sent before the detail arrives.
     */
    SportCircleVo currSportVo;
    /**
     * Copy of the item passed to doFollow; Success case 4 reads the followed user's id from it.
     */
    private SportCircleVo currVo;

    /**
     * Sent as a string in every request, so a missing extra is sent as "-1".
     */
    public Long dynamicId;

    @Override
    public void Close() {
        // After the base close, also drops this screen from the application's tracked activities.
        super.Close();
        MyApplication.getInstance().removeAct(this);
    }

    /**
     * The filter holds just the given action, so broadcasts with any other action never reach this
     * receiver.
     */
    protected void initReceiver(String tag){
        res = new SportCircleDetailReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(tag);
        this.registerReceiver(res,intentFilter);
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // Action ids: 1 is the detail get from initData, 2 the like from doPraise, 3 the comment
        // from doComment, and 4 the follow from doFollow.
        switch (actionId){
            case 1:
                SportCircleVo infobean = object.getObject("infobean", SportCircleVo.class);
                if(infobean!=null){
                    currSportVo = infobean;
                    List<SportCircleVo> list = new ArrayList<>();
                    list.add(infobean);
                    // The adapter holds exactly one item, the post itself, and each load replaces
                    // it.
                    adapter.setNewData(list);
                    // A null or 2 means not liked; any other value shows the liked icon, so
                    // isLike=1 gives the liked icon and null gives the plain one.
                    if (infobean.getIsLike() != null && infobean.getIsLike() != 2) {
                        ivPraise.setImageResource(R.mipmap.sports_circle_details_btn_liked_1);
                    } else {
                        ivPraise.setImageResource(R.mipmap.sports_circle_details_btn_like_1);
                    }

                    // Share data comes from the loaded post; the title is the author's name
                    // followed by a fixed suffix.
                    shareContent.setTitle(infobean.getUserName() + "的新动态");
                    shareContent.setContent(infobean.getContent());
                    shareContent.setUrl(infobean.getShareUrl());
                    if(TextUtils.isEmpty(infobean.getImages())){
                        shareContent.setImg("");
                    }else {
                        // Only the first comma-separated image name is used, so "a.jpg,b.jpg"
                        // becomes the prefix plus "a.jpg".
                        shareContent.setImg("http://oss.example/app/" + Arrays.asList(infobean.getImages().split(",")).get(0));
                    }
                }
                break;
            case 2:
                ivPraise.setImageResource(R.mipmap.sports_circle_details_btn_liked_1);
                // Cases 2 and 4 assume case 1 has already filled the adapter with the single
                // detail item at index 0. The counts are bumped in place rather than reloaded.
                currSportVo.setIsLike(1);
                adapter.getData().get(0).setLikeNum(adapter.getData().get(0).getLikeNum()+1);
                adapter.notifyItemChanged(0);

                // This like broadcast carries no "type" extra; only the post id tells the list
                // screen and the my-info screen which post changed.
                Intent intent = new Intent();
                intent.setAction("SportCircleFragmentReceiver");
                intent.putExtra("sportCircleId", dynamicId);
                sendBroadcast(intent);

                Intent intent3 = new Intent();
                intent3.setAction("MySportCircleInfoFragmentTag");
                intent3.putExtra("sportCircleId", dynamicId);
                sendBroadcast(intent3);

                break;
            case 3:
                CommentVo beanVo = object.getObject("infobean", CommentVo.class);
                if(beanVo!=null) {
                    // Switches to the time tab before the new comment is added to it; the praise
                    // tab reloads its whole list instead of inserting the comment.
                    changeFragment(0);
                    if (timeFragment != null) {
                        timeFragment.addComment(beanVo);
                    }
                    if (praiseFragment != null) {
                        praiseFragment.initData();
                    }
                }
                // The count is bumped even when the reply has no infobean, and the emptiness check
                // keeps index 0 from failing here.
                if (!adapter.getData().isEmpty()) {
                    adapter.getData().get(0).setCommentNum(adapter.getData().get(0).getCommentNum()+1);
                    adapter.notifyItemChanged(0);
                }

                // Type 3 marks a comment, which separates it from the untyped like broadcast sent
                // on the same actions.
                Intent intent2 = new Intent();
                intent2.setAction("SportCircleFragmentReceiver");
                intent2.putExtra("type", 3);
                intent2.putExtra("sportCircleId", dynamicId);
                sendBroadcast(intent2);

                Intent intent4 = new Intent();
                intent4.setAction("MySportCircleInfoFragmentTag");
                intent4.putExtra("type", 3);
                intent4.putExtra("sportCircleId", dynamicId);
                sendBroadcast(intent4);
                break;
            case 4:
                // Type 1 carries the author's user id from currVo instead of a post id, and goes
                // only to the list screen's action.
                adapter.getData().get(0).setIsConcern(1);
                adapter.notifyItemChanged(0);

                Intent intent1 = new Intent();
                intent1.setAction("SportCircleFragmentReceiver");
                intent1.putExtra("type", 1);
                intent1.putExtra("userId",currVo.getUserID());
                sendBroadcast(intent1);
                break;
        }
    }

    /**
     * Errors and failures do nothing, so the screen keeps its last state.
     */
    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A reused instance takes the new post id and reloads the detail and both comment lists;
        // if the intent is null the old id is reloaded.
        super.onNewIntent(intent);
        if (intent != null) {
            dynamicId = intent.getLongExtra(DYNAMIC_ID, -1);

        }
        initData();
        if (timeFragment != null) {
            timeFragment.initData();
        }
        if (praiseFragment != null) {
            praiseFragment.initData();
        }
    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, because initFragment uses llContainer and resetMenu colours the
        // bound tab views.
        ButterKnife.bind(this);
        initiate();
    }

    private void initiate() {
        // The helper must be set before initData sends its first request.
        okHttpActionHelper = CommunityHttpHelper.getInstance();
        Intent intent = getIntent();
        if (intent != null) {
            dynamicId = intent.getLongExtra(DYNAMIC_ID, -1);
        }
        // The adapter is built by initRv before initData, so it exists when the detail reply
        // reaches Success.
        initReceiver(SPORT_CIRCLE_DETAIL_ACTIVITY_TAG);
        initFragment();
        initRv();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(res);
    }

    private void initFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a recreation the fragment manager restores both fragments by tag; reusing them
        // avoids adding duplicates. Only timeFragment is checked because the two are always
        // created together.
        timeFragment = (CommentByTimeFragment) fragmentManager.findFragmentByTag("time");
        praiseFragment = (CommentByPraiseFragment) fragmentManager.findFragmentByTag("praise");
        if (timeFragment == null) {
            timeFragment = new CommentByTimeFragment(this);
            praiseFragment = new CommentByPraiseFragment(this);
            FragmentTransaction fragmentTransaction =
                    fragmentManager.beginTransaction();
            fragmentTransaction.add(llContainer.getId(), timeFragment, "time");
            fragmentTransaction.add(llContainer.getId(), praiseFragment, "praise");
            // Unlike commit, this does not throw if the activity state has already been saved.
            fragmentTransaction.commitAllowingStateLoss();
        }
        changeFragment(0);
    }

    /**
     * 切换刀的fragment
     */
    private void changeFragment(int mIndex) {
        // Index 0 shows the time list and any other index shows the praise list; the tab headers
        // are then updated to match.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction =
                fragmentManager.beginTransaction();
        fragmentTransaction.hide(timeFragment);
        fragmentTransaction.hide(praiseFragment);
        if (mIndex == 0) {
            fragmentTransaction.show(timeFragment);
        } else {
            fragmentTransaction.show(praiseFragment);
        }
        fragmentTransaction.commitAllowingStateLoss();
        resetMenu(mIndex);
    }

    private void resetMenu(int mIndex) {
        // Both tabs are reset to grey with hidden underlines, then the selected one is made dark
        // and its underline shown; INVISIBLE keeps the underline's space in the layout.
        tvTime.setTextColor(ColorUtil._9e9e9e);
        vTime.setVisibility(View.INVISIBLE);
        tvPraise.setTextColor(ColorUtil._9e9e9e);
        vPraise.setVisibility(View.INVISIBLE);
        if (mIndex == 0) {
            tvTime.setTextColor(ColorUtil._474848);
            vTime.setVisibility(View.VISIBLE);
        } else {
            tvPraise.setTextColor(ColorUtil._474848);
            vPraise.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);
        // Always asks for the first page of 10 comments along with the post detail.
        requestMap.put("pageNum", "1");
        requestMap.put("pageSize", "10");
        requestMap.put("dynamicID", dynamicId + "");
        okHttpActionHelper.get(1, ParamsUtils.communityDynamicDynamicDetailByCreateTime, requestMap, this);
    }

    private void initRv() {
        rvSportCircle.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SportCircleListAdapter(this,true);
        rvSportCircle.setAdapter(adapter);
        // Routes the item's follow and profile taps back to doFollow and GoToInfo.
        adapter.setSportCircleListener(this);
    }


    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_sport_circle_detail;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "动态详情", "");
    }

    @Override
    public void reloadData() {

    }

    /**
     * The two tab headers call changeFragment directly, and the comment, like and share buttons go
     * to their handlers.
     */
    @OnClick({R.id.iv_comment, R.id.iv_praise, R.id.ll_time, R.id.ll_praise, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_comment:
                doCommentDialog(view);
                break;
            case R.id.iv_praise:
                doPraise();
                break;
            case R.id.ll_time:
                changeFragment(0);
                break;
            case R.id.ll_praise:
                changeFragment(1);
                break;
            case R.id.iv_share:
                share();
                break;
        }
    }

    private void doCommentDialog(View view) {
        // Users who are not logged in are sent to the login screen and no dialog opens.
        if(!MyApplication.getInstance().isLogin()){
            Intent intent = new Intent(this, LoginAct.class);
            startActivity(intent);
            return;
        }
        lockViewOneSecond(view);
        replyDialog = new ReplyDialog(SportCircleDetailActivity.this, new ReplyDialog.onFinishListener() {
            @Override
            public void finish(String result) {
                // Empty text shows a toast and keeps the dialog open; only non-empty text is
                // posted and closes the dialog.
                if (TextUtils.isEmpty(result)) {
                    Util.ToastUtils.showToast(SportCircleDetailActivity.this, "请输入评论内容");
                } else {
                    doComment(result);
                    replyDialog.dismiss();
                }
            }
        }, "请输入评论", "", "发送");
        // 设置取消回调
        replyDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
        replyDialog.setView(new EditText(this));
        replyDialog.show();
        // Gives the window a transparent background and the app's stored screen width in pixels,
        // applied after show().
        replyDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        replyDialog.getWindow().setLayout(MyApplication.getInstance().widthPX, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void doComment(String result) {
        // The progress shown here is stopped in successInit.
        showProgress();
        HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);
        requestMap.put("dynamicID", dynamicId + "");
        requestMap.put("content", result + "");
        okHttpActionHelper.post(3, ParamsUtils.communityCommentInsert, requestMap, this);
    }

    private void doPraise() {
        // Does nothing until the detail has loaded.
        if(currSportVo==null){
            return;
        }
        if(MyApplication.getInstance().isLogin()){
            // A like is requested only when the post is not yet liked; tapping an already liked
            // post sends nothing.
            if (currSportVo.getIsLike() == null || currSportVo.getIsLike() == 2) {
                HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);
                requestMap.put("dynamicID", dynamicId + "");
                okHttpActionHelper.post(2, ParamsUtils.communityLikeInsertDynamicLike, requestMap, this);
            }
        }else {
            Intent intent = new Intent(this, LoginAct.class);
            startActivity(intent);
        }

    }

    @Override
    public void successInit(int serverCode) {
        super.successInit(serverCode);
        stopProgress();
    }

    /**
     * Index 0 sends the reply to the time list and 1 to the praise list; any other index is
     * ignored.
     */
    public void refreshReplyData(int index, Long commentID, CommentVo.ReplyVo infobean) {
        if (index == 0) {
            if (timeFragment != null) {
                timeFragment.refreshReply(commentID, infobean);
            }
        } else if (index == 1) {
            if (praiseFragment != null) {
                praiseFragment.refreshReply(commentID, infobean);
            }
        }
    }

    /**
     * Uses the same index mapping as refreshReplyData, but refreshes the like count of the given
     * comment.
     */
    public void refreshLikeData(int index, Long commentID) {
        if (index == 0) {
            if (timeFragment != null) {
                timeFragment.refreshLikeNum(commentID);
            }
        } else if (index == 1) {
            if (praiseFragment != null) {
                praiseFragment.refreshLikeNum(commentID);
            }
        }
    }

    @Override
    public void doFollow(int position, SportCircleVo sportCircleVo) {
        if(MyApplication.getInstance().isLogin()){
            // The copy is taken even when already following; the request is sent only when
            // isConcern is not 1.
            currVo = sportCircleVo.clone();
            if (sportCircleVo.getIsConcern() == null || sportCircleVo.getIsConcern() != 1) {
                HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);
                requestMap.put("concernUserID", sportCircleVo.getUserID() + "");
                okHttpActionHelper.post(4, ParamsUtils.communityConcernInsert, requestMap, this);
            }
        }else {
            Intent intent = new Intent(this, LoginAct.class);
            startActivity(intent);
        }

    }

    @Override
    public void GoToInfo(SportCircleVo item) {
        // Compares the author's id as an int with the logged-in user's id: the user's own posts
        // open the my-info screen with no extras, and others' posts pass their userId.
        if(item.getUserID().intValue()==MyApplication.getInstance().userInfo.userid){
            Intent intent = new Intent(this,MySportCircleInfoActivity.class);
            startActivity(intent);
        }else {
            Intent intent = new Intent(this, OtherSportCircleInfoActivity.class);
            intent.putExtra("userId",item.getUserID());
            startActivity(intent);
        }
    }

    public class SportCircleDetailReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent!=null){
                if(intent.getAction().equals(SportCircleDetailActivity.SPORT_CIRCLE_DETAIL_ACTIVITY_TAG)){
                    // When the extra is missing the type defaults to 1, so an untyped broadcast
                    // marks the author as followed.
                    int type = intent.getIntExtra("type",1);
                    switch (type){
                        case 1:
                            adapter.getData().get(0).setIsConcern(1);
                            adapter.notifyItemChanged(0);
                            break;
                        case 7://删除动态
                            long id = intent.getLongExtra("sportCircleId",-1);
                            // The screen closes only when the deleted post's id equals the one
                            // shown here.
                            if(dynamicId== id){
                                MyApplication.getInstance().removeAct(SportCircleDetailActivity.this);
                            }
                            break;
                    }

                }
            }
        }
    }
}
