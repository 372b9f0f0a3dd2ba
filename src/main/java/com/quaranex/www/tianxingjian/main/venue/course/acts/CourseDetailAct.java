/*
 * Shows one venue course. It reads the course id from the launching intent, posts a detail
 * request, and fills the header, schedule, prices, enrolled-member strip and comment list from the
 * returned CourseDetail. Likes and replies on comments come in through the CommentInterface
 * callbacks praise and commentCreate, and each posts its own request. All three responses arrive
 * in Success and are told apart by action id 1, 1000 or 2000. The target comment (doPosition) and
 * any locally built reply are kept between request and response, so the list is patched in place
 * instead of reloaded.
 */
package com.quaranex.www.tianxingjian.main.venue.course.acts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.itemdecoration.HorizontalItemDe;
import com.android.base.lhr.base.widget.lview.LSpreadListView;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LEditAlert;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.receiver.BaseReceiver;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LColorUtil;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;
import com.quaranex.www.tianxingjian.main.venue.activity.VenueDetailAct;
import com.quaranex.www.tianxingjian.main.venue.adapter.CommentListAdapter;
import com.quaranex.www.tianxingjian.main.venue.course.adapter.CourseDetailMemberAdapter;
import com.quaranex.www.tianxingjian.main.venue.course.models.CourseDetail;
import com.quaranex.www.tianxingjian.main.venue.entity.VenueCommentVo;
import com.quaranex.www.tianxingjian.main.venue.interfaces.CommentInterface;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements CommentInterface so the comment adapter can hand like and reply taps back to this
 * activity.
 */
public class CourseDetailAct extends NetWorkBaseAct implements CommentInterface{
    @BindView(R.id.courseBackLayout)
    LinearLayout courseBackLayout;
    @BindView(R.id.courseName)
    TextView courseName;
    @BindView(R.id.venueImg)
    CircularImage venueImg;
    @BindView(R.id.venueName)
    TextView venueName;
    @BindView(R.id.venueTime)
    TextView venueTime;
    @BindView(R.id.courseTime)
    TextView courseTime;
    @BindView(R.id.courseAddress)
    TextView courseAddress;
    @BindView(R.id.courseContent)
    TextView courseContent;
    @BindView(R.id.detailJoinNum)
    TextView detailJoinNum;
    @BindView(R.id.detailJoinRecycler)
    RecyclerView detailJoinRecycler;
    @BindView(R.id.detailJoinShowAll)
    ImageView detailJoinShowAll;
    @BindView(R.id.courseNum)
    TextView courseNum;
    @BindView(R.id.detailPinglunList)
    LSpreadListView detailPinglunList;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.courseCommit)
    TextView courseCommit;
    @BindView(R.id.venueLayout)
    LinearLayout venueLayout;
    @BindView(R.id.occupy_image)
    ImageView occupyImage;
    @BindView(R.id.coursePrice)
    TextView coursePrice;
    @BindView(R.id.courseOldPrice)
    TextView courseOldPrice;

    /**
     * Tag passed to LUtil.initReceiver when init sets up baseReceiver.
     */
    public static String RECEIVE_TAG = "CourseDetailAct";
    /**
     * Intent extra key for the course id. The same key is used when opening the comment list,
     * member list and order preview, and when CourseListAct opens this screen.
     */
    public static String _courseId = "courseId";
    /**
     * Stays -1 when the intent carries no id, and that -1 is then sent as venueCourseID.
     */
    private int courseId = -1;
    private BaseReceiver baseReceiver;
    CourseDetailMemberAdapter memberAdapter;
    /**
     * Last non-null detail passed to setData. onClick reads the venue id and sign-up status from
     * it.
     */
    CourseDetail info;
    private LEditAlert editAlert;
    private CommentListAdapter mPinglunAdapter;
    /**
     * Reply built in commentCreate before sending. Success for action 2000 appends it to the
     * replied comment, then clears it.
     */
    private VenueCommentVo.SubCommentListBean currentSubCommentListBean;
    /**
     * Read from the "type" extra, default 0. A positive value makes the venue row close this
     * screen instead of opening the venue page.
     */
    int type=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before init, because initRecycler and the response handlers use the
        // bound views.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void reloadData() {

    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.liu_activity_course_detail;
    }

    @Override
    public LToolBar setToolBar() {
        return null;
    }

    /**
     * Order matters here: the HTTP helper must be set before initData posts, and both adapters
     * must exist before a response reaches setData.
     */
    private void init() {
        okHttpActionHelper = MainHttpHelper.getInstance();
        Intent intent=getIntent();
        if (intent!=null){
            courseId = intent.getIntExtra(_courseId,-1);
            type=intent.getIntExtra("type",0);
        }
        baseReceiver = LUtil.initReceiver(this,RECEIVE_TAG);
        initRecycler();
        initData();
        editAlert = new LEditAlert(this);
    }

    private void initRecycler() {
        // Members are shown in a single horizontal row; the show-all arrow leads to the full list.
        detailJoinRecycler.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));

        memberAdapter = new CourseDetailMemberAdapter(this);
        detailJoinRecycler.setAdapter(memberAdapter);
        detailJoinRecycler.addItemDecoration(new HorizontalItemDe(this,4));

        mPinglunAdapter = new CommentListAdapter(this);
        detailPinglunList.setAdapter(mPinglunAdapter);
        detailPinglunList.setDividerHeight(0);

        // The footer is added with isSelectable false, so it is not treated as a list item. Its
        // own button opens CourseCommentList for this course.
        View footView = LayoutInflater.from(this).inflate(R.layout.liu_arena_detail_pinglun_bottom,null);
        TextView commit = (TextView) footView.findViewById(R.id.itemCommit);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CourseDetailAct.this,CourseCommentList.class);
                intent.putExtra(_courseId,courseId);
                startActivity(intent);
            }
        });
        detailPinglunList.addFooterView(footView,null,false);
        // Routes like and reply taps from each comment row to praise and commentCreate.
        mPinglunAdapter.setCommentInterface(this);
    }

    /**
     * Posts the detail request under action id 1. Success parses the response's infobean and hands
     * it to setData. The application's current longitude and latitude are sent with the course id.
     */
    public void initData() {
        showProgress();
        HashMap<String,String> pa = LUtil.getLoginRequestMap(true);
        pa.put("venueCourseID",courseId+"");
        pa.put("longitude", MyApplication.getInstance().locInfo.lon+"");
        pa.put("latitude",MyApplication.getInstance().locInfo.lat+"");
        okHttpActionHelper.post(1, ParamsUtils.venueCourseDetail, pa, this);
    }

    //点赞
    private int doPosition = -1;//重要，布局进行操作的position
    @Override
    public void praise(String id,int position) {
        // With no network it only shows a toast. With no login it opens the login screen.
        // Otherwise it posts the like under action id 1000.
        if (!LUtil.isNetworkConnected(this)){
            Util.ToastUtils.netErrToast(this);
        }else {
            if (MyApplication.getInstance().isLogin()){
                showProgress();
                this.doPosition = position;
                HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
                pa.put("commentID", id + "");
                okHttpActionHelper.post(1000, ParamsUtils.venueCourseCommentLike, pa, this);
            }else {
                startActivity(new Intent(this,LoginAct.class));
            }
        }
    }

    //回复(回复状态下有subId值)
    @Override
    public void commentCreate(View v,String id,int position, VenueCommentVo.SubCommentListBean subId) {
        // Opens an input dialog for a reply to the comment at position. A non-null subId makes the
        // reply target that sub-comment's author: the hint names them and the request carries
        // subAssesseeID.
        if (!LUtil.isNetworkConnected(this)){
            Util.ToastUtils.netErrToast(this);
        }else {
            if (MyApplication.getInstance().isLogin()) {
                // Creates the dialog again if it is null, although init already creates it.
                if (editAlert == null) {
                    editAlert = new LEditAlert(this);
                }
                String  hint = "";
                if (subId != null){
                    hint = "回复(" + subId.getSubAssessorName() + ")";
                }else {
                    hint = "请输入评价";
                }
                editAlert.showDialog(v, LEditAlert.editMessage("评论", "", hint),
                        new LDialogAlert.TwoBtnListener() {
                            @Override
                            public void right() {
                            }

                            // The left button submits; the right button does nothing.
                            @Override
                            public void left() {
                                EditText et = (EditText) editAlert.dialog.findViewById(R.id.etMessage);
                                // Blank or whitespace-only input shows a toast and sends nothing.
                                if (et.getText().toString().trim().length() <= 0){
                                    Util.ToastUtils.showToast(CourseDetailAct.this,"请输入评论内容");
                                }else {
                                    showProgress();
                                    doPosition = position;
                                    HashMap<String,String> pa = LUtil.getLoginRequestMap(true);
                                    pa.put("commentID", id + "");
                                    pa.put("commentContent",
                                            et.getText().toString().trim()+"");
                                    if (subId != null)
                                        pa.put("subAssesseeID",
                                                subId.getSubAssessorID()+"");
                                    // The reply shown on success is built here from the logged-in
                                    // user's name and id, the trimmed text and the current time.
                                    // Success for action 2000 does not read a reply from the
                                    // response.
                                    currentSubCommentListBean = new VenueCommentVo.SubCommentListBean();
                                    currentSubCommentListBean.setSubAssessorName(MyApplication.getInstance().userInfo.username);
                                    currentSubCommentListBean.setSubAssessorID(MyApplication.getInstance().userInfo.userid);
                                    if (subId != null){//回复
                                        currentSubCommentListBean.setSubAssesseeID(subId.getSubAssessorID());
                                        currentSubCommentListBean.setSubAssesseeName(subId.getSubAssessorName());
                                    }
                                    currentSubCommentListBean.setCommentContent(et.getText().toString().trim());
                                    currentSubCommentListBean.setCurrentTime(StrUtil.getCurrentTime());
                                    okHttpActionHelper.post(2000, ParamsUtils.venueCourseCommentSubCommentCreate,
                                            pa,CourseDetailAct.this);
                                }
                            }
                        }, 0, 3, 300);
            }else {
                startActivity(new Intent(this,LoginAct.class));
            }
        }
    }

    @OnClick({R.id.courseBackLayout,R.id.detailJoinShowAll,R.id.courseCommit,R.id.venueLayout})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.courseBackLayout:
                MyApplication.getInstance().removeAct(this);
                break;
            case R.id.venueLayout:
                // A positive type closes this screen through removeAct. Otherwise the venue page
                // opens with this course's id passed under its "type" extra.
                if (type > 0){
                    MyApplication.getInstance().removeAct(this);
                }else {
                    Intent intent = new Intent(this, VenueDetailAct.class);
                    intent.putExtra("venueID", info.getVenueID());
                    intent.putExtra("type", courseId);
                    startActivity(intent);
                }
                break;
            case R.id.detailJoinShowAll:
                startActivity(new Intent(this,CourseMemberAct.class).putExtra(_courseId,courseId)) ;
                break;
            case R.id.courseCommit:
                // Sign-up only proceeds when the course reports an open sign-up status. A
                // logged-out user is sent to login instead of the order preview.
                if (info.getSignStatus()){
                    if(MyApplication.getInstance().isLogin()){
                        startActivity(new Intent(this, CourseOrderPreview.class).putExtra(_courseId,courseId));
                    }else {
                        startActivity(new Intent(this,LoginAct.class));
                    }
                }
                break;
        }
    }

    /**
     * A null detail changes nothing. Otherwise it stores the detail in info, shows the scroll
     * content and the sign-up button, and fills every view from it.
     */
    private void setData(CourseDetail infobean){
        if (infobean != null){
            info = infobean;
            scroll.setVisibility(View.VISIBLE);
            courseCommit.setVisibility(View.VISIBLE);
            courseName.setText(infobean.getCourseName());
            ImageLoadHelper.loadPic(this,"http://media.example/app/"+infobean.getImg(),venueImg);
            venueName.setText(infobean.getVenueName());
            // Release, start and end times are multiplied by 1000 because the formatter takes
            // milliseconds, so the detail holds seconds; for example, 90 becomes 90000 ms.
            venueTime.setText(LUtil.timeChangeShort(new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(
                    infobean.getReleaseTime()*1000))+"发布");
            courseTime.setText("时间:  "+new SimpleDateFormat("yyyy年MM月dd日").format(
                    infobean.getStartTime()*1000)
                    +"  至  "+new SimpleDateFormat("yyyy年MM月dd日").format(infobean.getEndTime()*1000));
            courseAddress.setText("地点:  "+infobean.getLessonsAddress());
            courseContent.setText(infobean.getContent());
            coursePrice.setText("¥" +infobean.getPrice());//设置课程现价
            courseOldPrice.setText("原价:¥"+infobean.getOriginalPrice());//设置课程原价
            // A max of -1 shows only the paid count, for example (5). Any other max shows count
            // over limit, for example (5/20). A null max leaves the text unchanged.
            if (infobean.getMaxUser() != null){
                if (infobean.getMaxUser() == -1)
                    detailJoinNum.setText("报名人数("+infobean.getPaymentNum()+")");
                else
                    detailJoinNum.setText("报名人数("+infobean.getPaymentNum()+"/"+infobean.getMaxUser()+")");
            }
            List<CourseDetail.StudentVo> studentVoList = infobean.getStudentVoList();
            // The show-all arrow appears only when at least one student is listed.
            if (studentVoList != null && studentVoList.size() > 0){
                memberAdapter.setNewData(studentVoList);
                detailJoinShowAll.setVisibility(View.VISIBLE);
            }else {
                detailJoinShowAll.setVisibility(View.GONE);
            }
            int commentCount = infobean.getCommentCount();
            courseNum.setText("全部评价(" + commentCount + ")");
            // Zero or fewer comments shows the placeholder image instead of the list. The adapter
            // still receives the comment list in both cases.
            if (commentCount <= 0){
                occupyImage.setVisibility(View.VISIBLE);
                detailPinglunList.setVisibility(View.GONE);
            }else {
                detailPinglunList.setVisibility(View.VISIBLE);
                occupyImage.setVisibility(View.GONE);
            }
            mPinglunAdapter.setmDatas(infobean.getVenueCourseCommentList());
            // The button colour follows sign-up status, and onClick uses the same flag to decide
            // whether a tap does anything.
            if (infobean.getSignStatus())
                courseCommit.setBackgroundColor(LColorUtil._1d9df4);
            else
                courseCommit.setBackgroundColor(LColorUtil._c4c3c2);
        }
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // Action 1 is the detail load, 1000 a like and 2000 a reply; any other id is ignored.
        switch (actionId) {
            case 1:
                CourseDetail infobean = object.getObject("infobean",CourseDetail.class);
                setData(infobean);
                break;
            case 1000:
                // Marks the row at doPosition as liked and redraws. A -1 position means no like is
                // pending, and the response is ignored.
                if (doPosition != -1){
                    VenueCommentVo venueCommentListBean = mPinglunAdapter.getItem(doPosition);
                    venueCommentListBean.setLiked(true);
                    mPinglunAdapter.notifyDataSetChanged();
                    doPosition = -1;
                }
                break;
            case 2000:
                // Appends the locally built reply to that comment's replies, creating the list if
                // it was null. It writes the list back before redrawing so the new reply shows
                // without a reload.
                if (doPosition != -1 && currentSubCommentListBean != null){
                    VenueCommentVo venueCommentListBean = mPinglunAdapter.getmDatas().get(doPosition);
                    List<VenueCommentVo.SubCommentListBean> subCommentList = venueCommentListBean.getSubCommentList();
                    if (subCommentList == null)
                        subCommentList = new ArrayList<>();
                    subCommentList.add(currentSubCommentListBean);
                    mPinglunAdapter.getmDatas().get(doPosition).setSubCommentList(subCommentList);
                    currentSubCommentListBean = null;
                    mPinglunAdapter.notifyDataSetChanged();
                    currentSubCommentListBean = null;
                    doPosition = -1;
                }
                break;
        }
    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver created in init.
        unregisterReceiver(baseReceiver);
    }
}
