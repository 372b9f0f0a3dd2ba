/*
 * Shows the order confirmation for one coach course and turns it into a payable order. The course
 * id arrives in the launching intent. Each quantity change asks the server for a new preview
 * (action 1), and it is the reply, not the button press, that sets the shown count, prices, phone
 * and coupon count. A coupon picked on the coupon list screen overrides the shown total until the
 * next preview arrives, which clears it. Submitting posts quantity, phone and optional coupon
 * (action 2), and once an order number comes back it opens the payment screen and closes this one.
 */
package com.quaranex.www.tianxingjian.main.coach.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.quaranex.www.tianxingjian.main.coach.entity.CoachLessonPreview;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.order.activity.PaySelect2Act;
import com.quaranex.www.tianxingjian.main.venue.course.acts.CouponListAct;
import com.quaranex.www.tianxingjian.main.venue.course.models.Coupon;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 教练课程订单确认
 */
public class CoachLessonOrderActivity extends NetWorkBaseAct {

    /**
     * Intent extra key for the course id. Callers must put an int, since it is read with
     * getIntExtra and -1 means absent.
     */
    public static final String COURSE_ID = "courseId";

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_coach_name)
    TextView tvCoachName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_del)
    TextView tvDel;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_count)
    LinearLayout llCount;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_coupon_num)
    TextView tvCouponNum;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Stays -1 when the intent has no course id, and then no preview is ever requested, so the
     * page keeps its unfilled layout.
     */
    int courseId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initiate();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_coach_lesson_order;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "订单确认", "");
    }

    @Override
    public void reloadData() {

    }

    //初始化
    private void initiate() {
        okHttpActionHelper = MainHttpHelper.getInstance();
        Intent intent = getIntent();
        if (intent != null) {
            courseId = intent.getIntExtra(COURSE_ID, -1);
            if (courseId != -1) {
                // num is still its initial 1 here, so the first preview is for one lesson.
                initData(num);
            }
        }
    }

    //请求订单数据
    private void initData(int purchaseQuantity) {
        showProgress();
        HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);
        requestMap.put("coachCourseID", "" + courseId);
        requestMap.put("purchaseQuantity", "" + purchaseQuantity);
        // Action id 1 routes the reply to the preview branch of Success.
        okHttpActionHelper.get(1, ParamsUtils.orderCoachCoursePreview, requestMap, this);
    }

    /**
     * Last preview received; null until the first reply arrives.
     */
    CoachLessonPreview coachLessonPreview;

    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1:
                CoachLessonPreview lessonPreview = object.getObject("infobean", CoachLessonPreview.class);
                setData(lessonPreview);
                break;
            case 2:
                // For action 2 the infobean field holds the new order number as a string; if it is
                // missing, the page simply stays open.
                String orderNo = object.getString("infobean");
                if (orderNo != null) {
                    startActivity(new Intent(this, PaySelect2Act.class).putExtra("orderNo", orderNo));
                    MyApplication.getInstance().removeAct(this);
                }
                break;
        }
    }

    private void setData(CoachLessonPreview lessonPreview) {
        if (lessonPreview != null) {
            coachLessonPreview = lessonPreview;
            tvName.setText(lessonPreview.getOrderTitle());
            tvCoachName.setText(lessonPreview.getCoachName());
            tvAddress.setText(lessonPreview.getAddress());
            // Null amounts fall back to the literal 0元 instead of going through keep2Double.
            tvPrice.setText("现价：" + (lessonPreview.getCoursePrice() == null ? "0元" : LUtil.keep2Double(lessonPreview.getCoursePrice()) + "元"));
            tvTotal.setText(lessonPreview.getTotalAmount() == null ? "0元" : LUtil.keep2Double(lessonPreview.getTotalAmount()) + "元");
            etPhone.setText(lessonPreview.getUserTel());
            // The count comes from the server's echo of purchaseQuantity, so num changes only
            // after a successful preview; a failed request leaves it as it was.
            num = lessonPreview.getPurchaseQuantity();
            tvCount.setText("" + num);
            if (lessonPreview.getCouponList() == null) {
                tvCouponNum.setText("0张");
            } else {
                tvCouponNum.setText(lessonPreview.getCouponList().size() + "张");
            }


            // A new preview brings new totals, so any coupon chosen earlier is dropped and must be
            // picked again; until then submit sends no coupon.
            currentCoupon = null;
        }
    }

    /**
     * Request code that onActivityResult matches for the coupon picker.
     */
    private final int COUPON_REQUEST = 10;
    /**
     * Coupon returned by the picker; cleared by setData and sent by submit as couponReceiveID when
     * set.
     */
    Coupon currentCoupon;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == COUPON_REQUEST && resultCode == RESULT_OK) {
            currentCoupon = (Coupon) data.getSerializableExtra("coupon");
            if (currentCoupon != null) {
                // The coupon row now shows the coupon's name instead of a count, and the total
                // shown becomes the coupon's receivedAmount in place of the preview's totalAmount.
                tvCouponNum.setText(currentCoupon.getCouponName());
                tvTotal.setText(LUtil.keep2Double(currentCoupon.getReceivedAmount()) + "元");
            }

        }
    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    //减
    private void del() {
        if (LUtil.isNetworkConnected(this)) {
            // Quantity never drops below 1, and at 1 the tap does nothing. The request asks for
            // num - 1, but num itself is only updated in setData.
            if (num > 1) {
                initData(num - 1);
            }
        } else {
            Util.ToastUtils.netErrToast(this);
        }
    }

    //增
    private void add() {
        if (LUtil.isNetworkConnected(this)) {
            // Upper bound 99: at 99 the tap is ignored, e.g. 98 requests 99, and 99 requests
            // nothing.
            if (num < 99) {
                initData(num + 1);
            }
        } else {
            Util.ToastUtils.netErrToast(this);
        }
    }

    /**
     * Quantity last confirmed by the server, kept within 1 to 99 by del and add; starts at 1 for
     * the first preview.
     */
    private int num = 1;

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @OnClick({R.id.tv_del, R.id.tv_add, R.id.ll_coupon, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_del:
                del();
                break;
            case R.id.tv_add:
                add();
                break;
            case R.id.ll_coupon:
                // Before the first preview there is no coupon list, so tapping the row does
                // nothing.
                if (coachLessonPreview != null) {
                    ArrayList<Coupon> couponList = coachLessonPreview.getCouponList();
                    // The picker's result comes back through onActivityResult under
                    // COUPON_REQUEST.
                    startActivityForResult(new Intent(this, CouponListAct.class).putExtra("couponList", couponList).putExtra("type", 0), COUPON_REQUEST);
                }
                break;
            case R.id.tv_commit:
                submit();
                break;
        }
    }

    //提交
    private void submit() {
        String tel = etPhone.getText().toString().trim();
        // Only the phone field is checked: empty or whitespace-only input shows a prompt and sends
        // nothing.
        if (TextUtils.isEmpty(tel)) {
            Util.ToastUtils.showToast(this, "请输入联系人");
        } else {
            HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);
            requestMap.put("coachCourseID", "" + courseId);
            // num is the server-confirmed quantity, so it matches what the preview last showed.
            requestMap.put("purchaseQuantity", "" + num);
            requestMap.put("orderTel", tel);
            if (currentCoupon != null) {
                requestMap.put("couponReceiveID", "" + currentCoupon.getCouponReceiveID());
            }
            // Action id 2 is posted, and its reply is handled in the second Success branch.
            okHttpActionHelper.post(2, ParamsUtils.orderCoachCourseCreate, requestMap, this);
        }
    }
}
