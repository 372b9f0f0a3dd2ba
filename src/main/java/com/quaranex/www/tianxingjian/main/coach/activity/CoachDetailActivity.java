/*
 * Loads one coach's profile by id and fills a detail page from it. initiate reads the coach id
 * from the Intent and sets up the sport-tag, photo and lesson lists. It then sends a single GET
 * request with action id 1, and Success routes that id to setData. setData reveals the hidden
 * container, fills each section from the response and keeps the object in detailVo. The click
 * handlers read detailVo to open the certification screen, the header image viewer and the contact
 * dialog. Experience text longer than three lines is folded, with a toggle that switches it
 * between three lines and full length.
 */
package com.quaranex.www.tianxingjian.main.coach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.LimitLinearManager;
import com.android.base.lhr.base.widget.itemdecoration.HorizontalItemDe;
import com.android.base.lhr.base.widget.itemdecoration.VerticalItemDe;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.coach.adapter.DetailCoachLessonListAdapter;
import com.quaranex.www.tianxingjian.main.coach.adapter.DetailPhotoAdapter;
import com.quaranex.www.tianxingjian.main.coach.adapter.DetailSportAdapter;
import com.quaranex.www.tianxingjian.main.coach.entity.CoachDetailVo;
import com.quaranex.www.tianxingjian.main.coach.entity.CoachLessonVo;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;
import com.quaranex.www.tianxingjian.main.venue.activity.ImageDetail;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 教练详情界面
 */
public class CoachDetailActivity extends NetWorkBaseAct {
    public static final String COACH_ID = "coachId";
    @BindView(R.id.iv_header)
    CircularImage ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_course_num)
    TextView tvCourseNum;
    @BindView(R.id.tv_student_num)
    TextView tvStudentNum;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.rv_sport_type)
    RecyclerView rvSportType;
    @BindView(R.id.iv_id_auth_icon)
    ImageView ivIdAuthIcon;
    @BindView(R.id.iv_qualification_auth_icon)
    ImageView ivQualificationAuthIcon;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_show_all)
    TextView tvShowAll;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.rv_lesson)
    RecyclerView rvLesson;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.ll_experience)
    LinearLayout llExperience;
    @BindView(R.id.ll_auth)
    LinearLayout llAuth;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.ll_lesson)
    LinearLayout llLesson;
    @BindView(R.id.tv_watch_num)
    TextView tvWatchNum;
    @BindView(R.id.ll_tel)
    LinearLayout llTel;

    /**
     * Stays -1 when the Intent has no coachId extra. It is sent as is in the request's coachID
     * parameter.
     */
    int coachId = -1;
    DetailSportAdapter sportAdapter;
    DetailPhotoAdapter photoAdapter;
    DetailCoachLessonListAdapter lessonListAdapter;

    /**
     * True while the experience text is shown at full length and false while it is folded to three
     * lines. toggle flips it.
     */
    private boolean isExpanding = false;
    /**
     * Integer.MAX_VALUE as a line limit lets the text take as many lines as it needs.
     */
    private final int MAX_LINE = Integer.MAX_VALUE;
    /**
     * Null until the detail response arrives. The auth and contact clicks check it before use.
     */
    CoachDetailVo detailVo;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initiate();
    }

    @Override public Integer setCustomerViewId() {
        return R.layout.activity_coach_detail;
    }

    @Override public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "", "");
    }

    @Override public void reloadData() {

    }

    private void initiate() {
        // Assigns the inherited request helper, which initData uses. This must come before
        // initData.
        okHttpActionHelper = MainHttpHelper.getInstance();
        Intent intent = getIntent();
        if (intent != null) {
            coachId = intent.getIntExtra(COACH_ID, -1);
        }

        // The adapters have to exist before the request is sent, because setData fills them when
        // the response arrives.
        setRecyclerView();
        // The inherited alert used by the contact click. It must be created before that click can
        // occur.
        messageAlert = new LMessageAlert(this);
        initData();
    }

    private void setRecyclerView() {
        rvSportType.setLayoutManager(new LimitLinearManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvSportType.addItemDecoration(new HorizontalItemDe(this, 0, 5));
        sportAdapter = new DetailSportAdapter(this);
        rvSportType.setAdapter(sportAdapter);

        rvPhoto.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvPhoto.addItemDecoration(new HorizontalItemDe(this, 0, 1));
        photoAdapter = new DetailPhotoAdapter(this);
        rvPhoto.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CoachDetailActivity.this, ImageDetail.class);
                // Sends the whole photo list and the tapped position, so the viewer opens on the
                // chosen image.
                intent.putExtra("data", (ArrayList<String>) photoAdapter.getData());
                intent.putExtra("index", position);
                startActivity(intent);
            }
        });

        rvLesson.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvLesson.addItemDecoration(new VerticalItemDe(this, 0, 5));
        lessonListAdapter = new DetailCoachLessonListAdapter(this);
        rvLesson.setAdapter(lessonListAdapter);
        lessonListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opening the order screen requires a logged-in user. Otherwise the tap only opens
                // the login screen and the lesson choice is not kept.
                if (MyApplication.getInstance().isLogin()) {
                    CoachLessonVo coachLessonVo = (CoachLessonVo) lessonListAdapter.getData().get(position);
                    Intent intent = new Intent(CoachDetailActivity.this, CoachLessonOrderActivity.class);
                    intent.putExtra("courseId", coachLessonVo.getCoachCourseID());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(CoachDetailActivity.this, LoginAct.class));
                }
            }
        });
    }

    private void initData() {
        // Builds the shared login parameter map, adds the coach id, and tags the request with
        // action id 1, the only id Success handles.
        HashMap<String, String> requestMap = LUtil.getLoginRequestMap(false);
        requestMap.put("coachID", coachId + "");
        okHttpActionHelper.get(1, ParamsUtils.coachDetail, requestMap, this);
    }

    @Override protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1: {
                // The profile is read from the infobean field of the response. A missing field
                // gives null, and setData then leaves the page hidden.
                CoachDetailVo infobean = object.getObject("infobean", CoachDetailVo.class);
                setData(infobean);
            }
            default:
                break;
        }
    }

    private void setData(CoachDetailVo infobean) {
        if (infobean != null) {
            // The container stays hidden until a non-null profile arrives.
            llContainer.setVisibility(View.VISIBLE);
            this.detailVo = infobean;
            ImageLoadHelper.loadPic(this, infobean.getImg(), ivHeader);
            tvName.setText(infobean.getUserName());
            toolBar.setTitle(infobean.getUserName());
            tvCourseNum.setText(infobean.getCourseNum() == null ? "0" : infobean.getCourseNum() + "");
            tvStudentNum.setText(infobean.getStudentNum() == null ? "0" : infobean.getStudentNum() + "");
            // The coach level is shown one higher than received, so a level of 0 displays as 1.
            // Null shows 0.
            tvLevel.setText(infobean.getCoachLevel() == null ? "0" : (infobean.getCoachLevel() + 1) + "");
            // The view count is also shown one higher, so 5 displays as "6人看过". Null shows "0人看过".
            tvWatchNum.setText(infobean.getWatchPeoples() == null ? "0人看过" : (infobean.getWatchPeoples() + 1) + "人看过");

            // Each certification icon shows its selected image only for status 3. Null and every
            // other value give the unselected image, matching the rule CoachAuthActivity uses for
            // counting.
            if (infobean.getIdentityAuthentication() != null && infobean.getIdentityAuthentication() == 3) {
                ivIdAuthIcon.setImageResource(R.mipmap.coach_ic_certification_sel);
            } else {
                ivIdAuthIcon.setImageResource(R.mipmap.coach_ic_certification_unsel);
            }
            if (infobean.getCertification() != null && infobean.getCertification() == 3) {
                ivQualificationAuthIcon.setImageResource(R.mipmap.coach_ic_certification_sel);
            } else {
                ivQualificationAuthIcon.setImageResource(R.mipmap.coach_ic_certification_unsel);
            }

            // An empty or null experience hides the whole experience block. The show-more check is
            // then skipped.
            if (TextUtils.isEmpty(infobean.getExperience())) {
                llExperience.setVisibility(View.GONE);
            } else {
                llExperience.setVisibility(View.VISIBLE);
                if (!isExpanding) {
                    // Removes any three-line limit before setting the text, so the posted line
                    // count reflects the full text.
                    tvDescribe.setMaxLines(MAX_LINE);
                }
                tvDescribe.setText(infobean.getExperience());
                // Counted after the next layout: the container was gone until just now, so the
                // text view has not been measured yet and would count 0 lines.
                tvDescribe.post(new Runnable() {
                    @Override public void run() {
                        int lineCount = tvDescribe.getLineCount();

                        // In the folded state, a text longer than three lines gets the toggle.
                        // Setting isExpanding to true first makes toggle take its folding branch.
                        // For example, a 5-line text ends at 3 lines with an ellipsis, "显示更多" is
                        // shown, and isExpanding is false again.
                        if (!isExpanding) {
                            tvDescribe.setMaxLines(MAX_LINE);
                            if (lineCount > 3) {
                                isExpanding = true;
                                tvShowAll.setVisibility(View.VISIBLE);
                                toggle();
                            } else {
                                tvShowAll.setVisibility(View.GONE);
                            }
                        }
                    }
                });
            }

            // The teaching-years tag, such as "5年教龄" for 5, comes first and is followed by the
            // sport names from the profile's sport ids.
            ArrayList<String> sportType = new ArrayList<>();// 体育项目
            if (infobean.getTeachYear() != null) {
                sportType.add(infobean.getTeachYear() + "年教龄");
            }
            ArrayList<String> strings = HelpUtils.getSportTypeNameByStringId(infobean.getSportType());
            sportType.addAll(strings);
            sportAdapter.setNewData(sportType);
            // The photo and lesson sections are shown only when their lists have entries.
            if (infobean.getImgArray().size() > 0) {
                llPhoto.setVisibility(View.VISIBLE);
                photoAdapter.setNewData(infobean.getImgArray());
            } else {
                llPhoto.setVisibility(View.GONE);
            }

            if (infobean.getCoachCourseVoList().size() > 0) {
                llLesson.setVisibility(View.VISIBLE);
                lessonListAdapter.setNewData(infobean.getCoachCourseVoList());
            } else {
                llLesson.setVisibility(View.GONE);
            }
        }
    }

    @Override protected void Exception(int actionId, String exception) {

    }

    @Override protected void Failed(int actionId, int exception) {

    }

    @OnClick({ R.id.iv_header, R.id.ll_auth, R.id.tv_show_all, R.id.ll_tel })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
                ArrayList<String> imgs = new ArrayList<>();
                // Opens the image viewer on a one-element list holding the coach's header image.
                imgs.add(detailVo.getImg());
                Intent intent = new Intent(this, ImageDetail.class);
                intent.putExtra("data", imgs);
                intent.putExtra("index", 0);
                startActivity(intent);
                break;
            case R.id.ll_auth:
                if (detailVo != null) {
                    Intent intent1 = new Intent(this, CoachAuthActivity.class);
                    intent1.putExtra(CoachAuthActivity.ID_STATUS,
                            detailVo.getIdentityAuthentication() == null ? 0 : detailVo.getIdentityAuthentication());
                    intent1.putExtra(CoachAuthActivity.QUALIFICATION_STATUS,
                            detailVo.getCertification() == null ? 0 : detailVo.getCertification());
                    startActivity(intent1);
                }
                break;
            case R.id.tv_show_all:
                // Switches the experience text between three lines and full length.
                toggle();
                break;
            case R.id.ll_tel:
                if (detailVo != null)
                    messageAlert.showDialog(view, LMessageAlert.showMessage("温馨提示", "确定联系客服吗?"),
                            new LDialogAlert.TwoBtnListener() {

                                @Override public void left() {
                                    // Only the left button of the dialog dials the coach's tel
                                    // value. The right button does nothing.
                                    LUtil.callPhone(CoachDetailActivity.this, detailVo.getTel());
                                }

                                @Override public void right() {

                                }
                            }, 0);
                break;
        }
    }

    /**
     * When folded, this shows the full text and labels the button "收起". When expanded, it limits
     * the text to three lines with an end ellipsis and labels the button "显示更多".
     */
    public void toggle() {
        if (!isExpanding) {
            isExpanding = true;
            tvDescribe.setMaxLines(MAX_LINE);
            tvShowAll.setText("收起");
        } else {
            tvDescribe.setMaxLines(3);
            tvDescribe.setEllipsize(TextUtils.TruncateAt.END);
            tvShowAll.setText("显示更多");
            isExpanding = false;
        }
    }


}
