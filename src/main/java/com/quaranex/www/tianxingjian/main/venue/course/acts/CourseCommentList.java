/*
 * Shows all comments on one venue course in a pull-to-refresh RecyclerView with paged load-more,
 * and lets a signed-in user like a comment or reply to one. Every request goes through
 * okHttpActionHelper with an action id: 1 loads the first page, 2 the next page, 1000 sends a
 * like, and 2000 posts a reply. Success dispatches on that id. praise and commentCreate store the
 * target row in doPosition, and commentCreate also builds the reply in currentSubCommentListBean,
 * so Success can update that row locally without reloading. pageIndex, hasData and isLoading are
 * shared by refreshData, loadData, onLoadMoreRequested and the callbacks to keep paging in step.
 */
package com.quaranex.www.tianxingjian.main.venue.course.acts;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LEditAlert;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;
import com.quaranex.www.tianxingjian.main.venue.course.adapter.CommentAdapter;
import com.quaranex.www.tianxingjian.main.venue.entity.VenueCommentVo;
import com.quaranex.www.tianxingjian.main.venue.interfaces.CommentInterface;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description: 场馆全部评论
 */
public class CourseCommentList extends NetWorkBaseAct implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, CommentInterface {

    /**
     * 1-based page sent as pageNum. refreshData resets it to 1, loadData adds one before each
     * request, and Failed takes one off again for action 2.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * True only when the last page came back full. For example, 10 rows with pageSize 10 gives
     * true and 7 rows gives false, after which load-more ends instead of asking the server again.
     */
    boolean hasData = true;
    /**
     * Stops load-more from starting while a request is pending. It is cleared after 100 ms on
     * success, 1 ms on failure or exception, or at once in successInit.
     */
    boolean isLoading = false;
    @BindView(R.id.pinglunList)
    RecyclerView pinglunList;
    @BindView(R.id.pinglunRefreshLayout)
    SwipeRefreshLayout pinglunRefreshLayout;
    @BindView(R.id.topLeft)
    LinearLayout topLeft;
    CommentAdapter mPinglunAdapter;
    /**
     * Sent as venueCourseID; when the Intent lacks the extra the request carries "-1".
     */
    int courseId=-1;
    private LEditAlert editAlert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            courseId = intent.getIntExtra(CourseDetailAct._courseId, -1);
        }
        init();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_comment;
    }

    @Override
    public LToolBar setToolBar() {
        // No toolbar; the layout's topLeft view acts as the back button.
        return null;
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void praise(String id, int position) {
        // Checks run in order: network first, then login. A logged-out user is sent to LoginAct
        // instead.
        if (!LUtil.isNetworkConnected(this)) {
            Util.ToastUtils.netErrToast(this);
        } else if (MyApplication.getInstance().isLogin()) {
            showProgress();
            // Saved so that Success for action 1000 knows which row to mark as liked.
            doPosition = position;
            HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
            pa.put("commentID", "" + id);
            okHttpActionHelper.post(1000, ParamsUtils.venueCourseCommentLike, pa, CourseCommentList.this);
        } else {
            startActivity(new Intent(CourseCommentList.this, LoginAct.class));
        }
    }

    @Override
    public void commentCreate(View anchor, String id, int position, VenueCommentVo.SubCommentListBean subId) {
        if (!LUtil.isNetworkConnected(this)) {
            Util.ToastUtils.netErrToast(this);
        } else if (MyApplication.getInstance().isLogin()) {
            // Created only once and reused for every reply dialog.
            if (editAlert == null) {
                editAlert = new LEditAlert(this);
            }
            String hint;
            // When replying to a sub-comment, the hint names the person being answered; otherwise
            // it asks for a review.
            if (subId != null) {
                hint = "回复(" + subId.getSubAssessorName() + ")";
            } else {
                hint = "请输入评价";
            }
            editAlert.showDialog(anchor, LDialogAlert.editMessage("评论", "", hint), new LDialogAlert.TwoBtnListener() {
                @Override
                public void left() {
                    // left() acts as the submit button and reads the text from the dialog's
                    // etMessage field.
                    EditText et = (EditText) editAlert.dialog.findViewById(R.id.etMessage);
                    // Text that is empty or only whitespace is rejected with a toast and nothing
                    // is sent.
                    if (et.getText().toString().trim().length() <= 0) {
                        Util.ToastUtils.showToast(CourseCommentList.this, "请输入评论内容");
                    } else {
                        showProgress();
                        doPosition = position;
                        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
                        pa.put("commentID", "" + id);
                        pa.put("commentContent", "" + et.getText().toString().trim());
                        // subAssesseeID is sent only for a reply to a sub-comment; a top-level
                        // reply carries just commentID and the content.
                        if (subId != null) {
                            pa.put("subAssesseeID", "" + subId.getSubAssessorID());
                        }
                        // Builds the reply locally from the logged-in user's name and id, so
                        // Success for action 2000 can add it to the row without fetching again.
                        currentSubCommentListBean = new VenueCommentVo.SubCommentListBean();
                        currentSubCommentListBean.setSubAssessorName(MyApplication.getInstance().userInfo.username);
                        currentSubCommentListBean.setSubAssessorID(MyApplication.getInstance().userInfo.userid);
                        if (subId != null) {
                            currentSubCommentListBean.setSubAssesseeID(subId.getSubAssessorID());
                            currentSubCommentListBean.setSubAssesseeName(subId.getSubAssessorName());
                        }
                        currentSubCommentListBean.setCommentContent(et.getText().toString().trim());
                        currentSubCommentListBean.setCurrentTime(StrUtil.getCurrentTime());
                        okHttpActionHelper.post(2000, ParamsUtils.venueCourseCommentSubCommentCreate, pa, CourseCommentList.this);
                    }
                }

                @Override
                public void right() {

                }

            }, 0, 3, 300);
        } else {
            startActivity(new Intent(CourseCommentList.this, LoginAct.class));
        }
    }


    private void init() {
        okHttpActionHelper = MainHttpHelper.getInstance();
        pinglunRefreshLayout.setOnRefreshListener(this);
        mPinglunAdapter = new CommentAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        pinglunList.setLayoutManager(manager);
        pinglunList.setAdapter(mPinglunAdapter);
        pinglunList.setHasFixedSize(true);
        mPinglunAdapter.setEnableLoadMore(true);
        // Load-more is tied to pinglunList and calls onLoadMoreRequested when the end of the list
        // is reached.
        mPinglunAdapter.setOnLoadMoreListener(this, pinglunList);
        mPinglunAdapter.setCommentInterface(this);
        editAlert = new LEditAlert(this);
        // Loads the first page as soon as the list is ready.
        refreshData();
    }

    public void loadData() {

        // Moves to the next page before sending; if the request fails, Failed undoes this so the
        // same page is asked for again.
        pageIndex++;
        isLoading = true;
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        pa.put("venueCourseID", "" + courseId);
        pa.put("pageNum", "" + pageIndex);
        pa.put("pageSize", "" + pageSize);
        okHttpActionHelper.post(2, ParamsUtils.venueCourseCommentList, pa, CourseCommentList.this);
    }

    public void refreshData() {
        // Resets hasData and turns load-more back on, so a list that had reached its end can page
        // again after a pull-to-refresh.
        isLoading = true;
        hasData = true;
        mPinglunAdapter.setEnableLoadMore(true);
        pageIndex = 1;
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        pa.put("venueCourseID", "" + courseId);
        pa.put("pageNum", "" + pageIndex);
        pa.put("pageSize", "" + pageSize);
        okHttpActionHelper.post(1, ParamsUtils.venueCourseCommentList, pa, CourseCommentList.this);

    }


    @Override
    protected void Success(int actionId, JSONObject object) {
        int status = object.getIntValue("status");
        String message = object.getString("message");
        // Every action id clears the refresh spinner after the delay, whichever branch runs below.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pinglunRefreshLayout.setRefreshing(false);
                isLoading = false;
            }
        }, 100);
        switch (actionId) {

            case 2000:
                // Runs only when both a row and a built reply are pending. It appends the reply to
                // the row's sub-comments, creating the list if it is null, and redraws just that
                // row.
                if (doPosition != -1 && currentSubCommentListBean != null) {
                    VenueCommentVo venueCommentListBean = mPinglunAdapter.getItem(doPosition);
                    List<VenueCommentVo.SubCommentListBean> subCommentList = venueCommentListBean.getSubCommentList();
                    if (subCommentList == null) {
                        subCommentList = new ArrayList<>();
                    }
                    subCommentList.add(currentSubCommentListBean);
                    mPinglunAdapter.getItem(doPosition).setSubCommentList(subCommentList);
                    currentSubCommentListBean = null;
                    mPinglunAdapter.notifyItemChanged(doPosition);
                    currentSubCommentListBean = null;
                    doPosition = -1;
                }
                break;
            case 2:
                JSONArray jsonArray = object.getJSONArray("infobean");
                ArrayList<VenueCommentVo> da = (ArrayList<VenueCommentVo>) JSON.parseArray(jsonArray.toJSONString(), VenueCommentVo.class);
                // A null page or one shorter than pageSize, for example 4 rows against 10, sets
                // hasData to false.
                if (da != null && da.size() >= pageSize) {
                    hasData = true;
                } else {
                    hasData = false;
                }
                // closeLoad receives the new page along with hasData for the load-more footer.
                mPinglunAdapter.closeLoad(da, hasData);
                break;
            case 1:
                jsonArray = object.getJSONArray("infobean");
                da = (ArrayList<VenueCommentVo>) JSON.parseArray(jsonArray.toJSONString(), VenueCommentVo.class);
                if (da != null && da.size() >= pageSize) {
                    hasData = true;
                } else {
                    hasData = false;
                }
                // Page 1 replaces the whole list instead of adding to it.
                mPinglunAdapter.setNewData(da);
                break;
            case 1000:
                if (doPosition != -1) {
                    VenueCommentVo venueCommentListBean = mPinglunAdapter.getItem(doPosition);
                    // Marks the row as liked locally once the server has accepted the like.
                    venueCommentListBean.setLiked(true);
                    mPinglunAdapter.notifyItemChanged(doPosition);
                    doPosition = -1;
                }
                break;
        }
    }

    /**
     * -1 means no row is waiting for a like or reply result.
     */
    private int doPosition = -1;
    private VenueCommentVo.SubCommentListBean currentSubCommentListBean;

    @Override
    protected void Exception(int actionId, String exception) {
        // Exceptions go through the same cleanup as failures, with code 0.
        Failed(actionId, 0);
    }

    @Override
    protected void Failed(int actionId, int exception) {
        // Only a failed next-page request rolls back pageIndex; page 1 always starts again from 1.
        if (actionId == 2) {
            pageIndex--;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pinglunRefreshLayout.setRefreshing(false);
                isLoading = false;
                stopProgress();
            }
        }, 1);
    }

    @Override
    public void successInit(int serverCode) {
        // Stops the spinner, the loading flag and the progress dialog straight away, without the
        // delay used in Success.
        super.successInit(serverCode);
        pinglunRefreshLayout.setRefreshing(false);
        isLoading = false;
        stopProgress();
    }


    @Override
    public void onRefresh() {
        refreshData();
    }


    @OnClick(R.id.topLeft)
    public void onClick(View view) {
        // topLeft is the only id bound to this handler; it closes the screen through the
        // application's removeAct.
        switch (view.getId()) {
            case R.id.topLeft:
                MyApplication.getInstance().removeAct(CourseCommentList.this);
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Posting to the list runs the check on a later main-thread pass, after the adapter's
        // current callback has returned.
        pinglunList.post(new Runnable() {
            @Override
            public void run() {
                if (!hasData) {
                    // When the last page was short, the footer is told there is nothing more and
                    // no request is sent.
                    mPinglunAdapter.loadMoreEnd(true);
                } else {
                    // Skipped while a refresh or another page is still pending, so one page is
                    // never requested twice.
                    if (!isLoading) {
                        loadData();

                    }
                }
            }
        });
    }

}
