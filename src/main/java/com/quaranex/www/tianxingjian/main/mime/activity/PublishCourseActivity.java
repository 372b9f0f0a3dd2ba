/*
 * Lets a coach publish a new private course, or edit one passed in through the intent under
 * "course". Each field is filled by a separate editor screen started for result. onActivityResult
 * writes the returned text into the matching TextView, and for the sport type it also sets
 * sportId. The toolbar's right button runs doCommit, which reads the four TextViews back,
 * validates them and builds a Course. It then posts a new course or puts an edit carrying the
 * existing coachCourseID, both under action id 1, and the success handler returns the server's
 * course to the caller and closes the screen. Coach info is fetched on create as action 31 and
 * must arrive before the sport-type picker will open.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.coach_manage.CoachHttpHelper;
import com.quaranex.www.tianxingjian.main.mime.NetAddressUtils;
import com.quaranex.www.tianxingjian.main.mime.entity.CoachUserInfo;
import com.quaranex.www.tianxingjian.main.mime.entity.Course;
import com.quaranex.www.tianxingjian.main.mime.entity.SportType;
import com.quaranex.www.tianxingjian.main.mime.utils.ServletUtils;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;

import java.util.HashMap;

/**
 * @describe 发布私教课程Activity
 */
public class PublishCourseActivity extends NetWorkBaseAct {
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.ll_sport_type)
    LinearLayout llSportType;
    @BindView(R.id.tv_sport_type)
    TextView tvSportType;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_course_price)
    TextView tvCoursePrice;
    @BindView(R.id.ll_describe)
    LinearLayout llDescribe;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;

    /**
     * Request codes used in onActivityResult to tell which editor screen returned.
     */
    public static final int REQUEST_NAME = 1;
    public static final int REQUEST_SPORT_TYPE = 2;
    public static final int REQUEST_PRICE = 3;
    public static final int REQUEST_DESCRIBE = 4;
    /**
     * Non-null means edit mode and null means publish mode; Success also replaces it with the
     * course the server returns.
     */
    Course course;
    /**
     * Sport id actually submitted; it comes from the edited course in initiate or from the picker
     * result, while the TextView only shows the name.
     */
    Integer sportId;
    /**
     * Last picked sport type; its id preselects the picker, and it stays a fresh empty object when
     * editing until the coach picks again.
     */
    SportType sportType=new SportType();
    /**
     * Stays null until the action-31 response arrives, and the sport-type row refuses to open
     * until then.
     */
    CoachUserInfo coachUserInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initiate, which writes into the TextViews and the toolbar.
        ButterKnife.bind(this);
        // initiate assigns okHttpActionHelper, which getTestData uses, so it has to run first.
        initiate();
        getTestData();
    }
    private void getTestData() {
        new CoachUserInfo();
        //获取教练信息
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        // Action id 31 routes the response to the case in Success that stores coachUserInfo.
        okHttpActionHelper.get(31, NetAddressUtils.coachUserInfo, map, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String describe;
        // A cancelled editor or one returning no Intent leaves the current field text untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_NAME:
                    if (data != null) {
                        describe = data.getStringExtra("keyword");
                        tvCourseName.setText(describe);

                    }
                    break;
                case REQUEST_SPORT_TYPE:
                    if(data!=null){
                        // The picker returns a serialized SportType under "data"; keeping it lets
                        // the next picker launch preselect it.
                        sportType = (SportType) data.getSerializableExtra("data");
                        sportId = sportType.getId();
                        tvSportType.setText(sportType.getName());

                    }
                    break;
                case REQUEST_PRICE:
                    if (data != null) {
                        describe = data.getStringExtra("keyword");
                        tvCoursePrice.setText(describe);
                    }
                    break;
                case REQUEST_DESCRIBE:
                    if (data != null) {
                        describe = data.getStringExtra("keyword");
                        tvDescribe.setText(describe);
                    }
                    break;

            }
        }
    }

    private void initiate() {
        okHttpActionHelper = CoachHttpHelper.getInstance();
        Intent intent = getIntent();
        if (intent != null) {
            course = (Course) intent.getSerializableExtra("course");
            if (course != null) {
                tvCourseName.setText(course.getCourseName());
                // The shown name is looked up from the stored id, and the raw id is kept
                // separately in sportId for submission.
                tvSportType.setText(HelpUtils.getMapSportTypeById(course.getSportType()));
                sportId=course.getSportType();
                // Price is shown formatted by keep2Double, and doCommit later parses this same
                // text back with Double.parseDouble.
                tvCoursePrice.setText(LUtil.keep2Double(course.getCoursePrice()));
                tvDescribe.setText(course.getCourseDesc());
            }
            // The right button label reflects the mode; setToolBar's default label is used if
            // there is no intent.
            if (course != null)
                toolBar.setRightBtn("修改");
            else
                toolBar.setRightBtn("发布");
        }

        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through the application's removeAct instead of the default back
                // handling.
                MyApplication.getInstance().removeAct(PublishCourseActivity.this);
            }
        });

        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCommit();
            }
        });

    }

    /**
     * 提交数据
     */
    private void doCommit() {
        // Values are taken from what is displayed, not from the course field, so unsaved edits
        // from the editor screens are what get submitted.
        String courseName = tvCourseName.getText().toString().trim();
        String type = tvSportType.getText().toString().trim();
        String coursePrice = tvCoursePrice.getText().toString().trim();
        String courseDesc = tvDescribe.getText().toString().trim();

        // Checks run in order and only the first failing one shows its toast; for example, text
        // "0.00" parses to 0.0 and is rejected by the price check, while "12.5" passes.
        if (TextUtils.isEmpty(courseName)) {
            Util.ToastUtils.showToast(this, "请输入课程名称");
        } else if (TextUtils.isEmpty(type)) {
            Util.ToastUtils.showToast(this, "请选择课程类型");
        } else if (TextUtils.isEmpty(coursePrice)) {
            Util.ToastUtils.showToast(this, "请输入私教价格");
        } else if (Double.parseDouble(coursePrice)<=0) {
            Util.ToastUtils.showToast(this, "请输入大于0的私教价格");
        } else if (TextUtils.isEmpty(courseDesc)) {
            Util.ToastUtils.showToast(this, "请输入一句话描述");
        } else {

            // The sport type text is only checked for emptiness; the value sent is the id held in
            // sportId.
            Course currentCourse = Course.builder()
                    .courseName(courseName)
                    .sportType(sportId)
                    .coursePrice(Double.parseDouble(coursePrice))
                    .courseDesc(courseDesc)
                    .build();

             if (course == null) {
                //发布课程
                doIncreased(currentCourse);
            } else {
                //修改课程
                 currentCourse.setCoachCourseID(course.getCoachCourseID());

                doRevise(currentCourse);
            }
        }
    }

    private void doRevise(Course course) {

        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("courseName",course.getCourseName());
        // Numbers are sent as text through ""+, so a price parsed from "100" goes out as "100.0".
        map.put("coursePrice",""+course.getCoursePrice());
        map.put("sportType",""+course.getSportType());
        map.put("courseDesc",""+course.getCourseDesc());
        map.put("coachCourseID",""+course.getCoachCourseID());
        // PUT to the update endpoint shares action id 1 with publishing, so both end in the same
        // success branch.
        okHttpActionHelper.put(1, ServletUtils.coachCourseUpdate,map,this);
    }

    private void doIncreased(Course course) {
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("courseName",course.getCourseName());
        map.put("coursePrice",""+course.getCoursePrice());
        map.put("sportType",""+course.getSportType());
        map.put("courseDesc",""+course.getCourseDesc());
        // POST to the create endpoint; the body matches the update apart from coachCourseID.
        okHttpActionHelper.post(1, ServletUtils.coachCoursePost,map,this);
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_publish_course;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "发布私教课程", "发布");
        return toolBar;
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1:

                // The course returned under "infobean" replaces the field and is handed back to
                // the caller under "course" with RESULT_OK.
                course = object.getObject("infobean", Course.class);
                Intent data=new Intent();
                data.putExtra("course",course);
                setResult(RESULT_OK, data);
                MyApplication.getInstance().removeAct(this);

                break;
                case 31:
                    coachUserInfo=object.getObject("infobean",CoachUserInfo.class);

                    break;

        }
    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    @Override
    public void reloadData() {

    }


    /**
     * Each row opens an editor prefilled with the current text; name and price allow 10 characters
     * and the description allows 100.
     */
    @OnClick({R.id.ll_name, R.id.ll_sport_type, R.id.ll_price, R.id.ll_describe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_name:
                Intent intent = new Intent(this, EditCourseInfoActivity.class)
                        .putExtra("title", "课程名称")
                        .putExtra("keyword", tvCourseName.getText().toString().trim())
                        .putExtra("textLimit", 10);
                startActivityForResult(intent, REQUEST_NAME);
                break;
            case R.id.ll_sport_type:
                // The picker is fed the coach's info, so it stays blocked until action 31 has
                // delivered info with a non-empty coachSportType.
                if(coachUserInfo==null||TextUtils.isEmpty(coachUserInfo.getCoachSportType())){
                    Util.ToastUtils.showToast(this,"请先完善个人信息，选择教学科目");
                    break;
                }
                Intent intent2 = new Intent(this, SportListSelectActivity.class)
                        .putExtra("info", coachUserInfo).putExtra("id",sportType.getId()==null?-1:sportType.getId());
                startActivityForResult(intent2, REQUEST_SPORT_TYPE);
                break;
            case R.id.ll_price:
                Intent intent1 = new Intent(this, EditCourseInfoUnitActivity.class)
                        .putExtra("title", "私教价格")
                        .putExtra("keyword", tvCoursePrice.getText().toString().trim())
                        .putExtra("textLimit", 10);
                startActivityForResult(intent1, REQUEST_PRICE);
                break;
            case R.id.ll_describe:
                Intent intent3 = new Intent(this, EditCourseInfoActivity.class)
                        .putExtra("title", "一句话介绍")
                        .putExtra("keyword", tvDescribe.getText().toString().trim())
                        .putExtra("textLimit", 100);
                startActivityForResult(intent3, REQUEST_DESCRIBE);
                break;
        }
    }
}
