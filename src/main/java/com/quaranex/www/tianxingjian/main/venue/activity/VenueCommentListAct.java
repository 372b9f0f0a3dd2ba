/*
 * Shows the paged comment list for one venue and lets a logged-in user like a comment or post a
 * reply to it. afterCreate reads the venue id from the intent, and getRequestMap adds it to every
 * list request sent to the servlet set in beforeCreate. Likes and replies go through the same HTTP
 * helper under action ids 1000 and 2000. Both store the tapped row in doPosition, and Success uses
 * it to patch that row in place and redraw only that item, without reloading the list. doPosition
 * holds one pending row at a time.
 */
package com.quaranex.www.tianxingjian.main.venue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LEditAlert;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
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

public class VenueCommentListAct extends RefreshListActivity<VenueCommentVo> implements CommentInterface {
    /**
     * Intent extra key under which callers pass the venue id. It is read with getIntExtra, so when
     * the extra is absent venueId becomes -1 and is sent as "-1".
     */
    public static final String _venueId = "vennId";
    int venueId;
    private LEditAlert editAlert;

    /**
     * Adapter position of the row waiting for a like or reply response. -1 means none pending, and
     * Success leaves the list untouched in that case.
     */
    private int doPosition = -1;
    /**
     * Local copy of the reply being posted. It is built before the request so that Success(2000)
     * can append it to the row without refetching, and it is cleared once appended.
     */
    VenueCommentVo.SubCommentListBean currentSubCommentListBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void praise(String id, int position) {
        // Checks run in order: with no network a toast is shown; when not logged in the login
        // screen opens; only otherwise is the like request sent.
        if(!LUtil.isNetworkConnected(this)){
            Util.ToastUtils.netErrToast(this);
        }else if(!MyApplication.getInstance().isLogin()){
            startActivity(new Intent(this, LoginAct.class));
        }else{
            showProgress();
            // Stored before posting so that the response for action 1000 knows which row to mark
            // as liked.
            doPosition = position;
            HashMap<String,String> pa = LUtil.getLoginRequestMap(true);
            pa.put("commentID",""+id);
            okHttpActionHelper.post(1000, ParamsUtils.commentLike, pa, this);
        }
    }

    @Override
    public void commentCreate(View v, final String id, final int position, final VenueCommentVo.SubCommentListBean subId) {
        if (!LUtil.isNetworkConnected(this)) {
            Util.ToastUtils.netErrToast(this);
        } else if (!MyApplication.getInstance().isLogin()) {
            startActivity(new Intent(this, LoginAct.class));
        } else {
            // The dialog is created once, on the first reply, and reused after that.
            if (editAlert == null)
                editAlert = new LEditAlert(this);
            String hint;
            // A non-null subId means the user is replying to a sub-comment. The hint then names
            // that sub-comment's author, and the request carries subAssesseeID set to that
            // author's id. A null subId means a reply to the top-level comment.
            if (subId != null) {
                hint = "回复" + "(" + subId.getSubAssessorName() + ")";
            } else {
                hint = "请输入评价";
            }

            editAlert.showDialog(v,
                    LEditAlert.editMessage("评价", "", hint),
                    new LDialogAlert.TwoBtnListener() {
                        @Override
                        public void left() {// 发布
                            // Reads the dialog's etMessage field. Blank or whitespace-only input,
                            // such as "   ", trims to length 0, so a toast is shown and nothing is
                            // sent.
                            EditText et = (EditText) editAlert.dialog.findViewById(R.id.etMessage);
                            if (et.getText().toString().trim().length() <= 0) {
                                Util.ToastUtils.showToast(VenueCommentListAct.this, "请输入评论内容");
                                return;
                            }
                            showProgress();
                            doPosition = position;
                            HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
                            pa.put("commentID", "" + id);
                            pa.put("commentContent", "" + et.getText().toString().trim());
                            if (subId != null) {
                                pa.put("subAssesseeID", "" + subId.getSubAssessorID());
                            }
                            // Builds the reply from the logged-in user's name and id, the
                            // replied-to author (if any), the trimmed text and the current time,
                            // so the row can show it as soon as the post succeeds.
                            currentSubCommentListBean = new VenueCommentVo.SubCommentListBean();
                            currentSubCommentListBean.setSubAssessorName(MyApplication.getInstance().userInfo.username);
                            currentSubCommentListBean.setSubAssessorID(MyApplication.getInstance().userInfo.userid);
                            if (subId != null) {
                                currentSubCommentListBean.setSubAssesseeID(subId.getSubAssessorID());
                                currentSubCommentListBean.setSubAssesseeName(subId.getSubAssessorName());
                            }
                            currentSubCommentListBean.setCommentContent(et.getText().toString().trim());
                            currentSubCommentListBean.setCurrentTime(StrUtil.getCurrentTime());
                            okHttpActionHelper.post(2000, ParamsUtils.commentSubCommentCreate, pa, VenueCommentListAct.this);
                        }

                        @Override
                        public void right() {
                        }
                    }, 0, 3, 300);
        }
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // The base class handles the response first. The switch then acts only on the like and
        // reply action ids.
        super.Success(actionId, object);
        switch (actionId){
            case 1000://刷新点赞

                // Marks the stored row as liked, redraws only that row and resets the pending
                // position.
                if(doPosition!=-1){
                    VenueCommentVo venueCommentListBean = adapter.getItem(doPosition);
                    venueCommentListBean.setLiked(true);
                    adapter.notifyItemChanged(doPosition);
                    doPosition = -1;
                }

                break;
            case 2000://刷新评论
                // Needs both a pending row and a pending reply. If the comment has no sub-comment
                // list yet, a new one is created. For example, a row at position 3 with a null
                // list ends up with a list of one reply, and row 3 is redrawn.
                if(doPosition!=-1&&currentSubCommentListBean!=null){
                    VenueCommentVo venueCommentListBean = adapter.getItem(doPosition);
                    List<VenueCommentVo.SubCommentListBean> subCommentList = venueCommentListBean.getSubCommentList();
                    if(subCommentList==null)
                        subCommentList = new ArrayList<>();
                    subCommentList.add(currentSubCommentListBean);
                    // Writes the list back to the item, which matters when a new list was created
                    // above.
                    adapter.getData().get(doPosition).setSubCommentList(subCommentList);
                    currentSubCommentListBean = null;
                    adapter.notifyItemChanged(doPosition);
                    doPosition = -1;
                }
                break;
        }
    }

    @Override
    public void successInit(int serverCode) {
        super.successInit(serverCode);
        // Hides the progress indicator that praise and commentCreate show before posting.
        stopProgress();
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void afterCreate() {
        // The adapter must be assigned before initAdapter. venueId is read before initData is
        // called.
        adapter = new CommentAdapter(this);
        initAdapter(0, 10);
        Intent intent = getIntent();
        if (intent != null) {
            venueId = intent.getIntExtra(_venueId, -1);
        }
        initData();
        ((CommentAdapter) adapter).setCommentInterface(this);

    }

    @Override
    public void beforeCreate() {
        // Sets the helper and servlet that the base class uses to load the comment list.
        okHttpActionHelper = MainHttpHelper.getInstance();
        servlet = ParamsUtils.changguanCommentList;
    }


    @Override
    protected HashMap<String, String> getRequestMap() {
        // Adds the venue id to the login request parameters for each list page.
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        pa.put("venueID", "" + venueId);
        return pa;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "评论", "");
    }
}
