/*
 * Shows the order preview for a share-site booking and submits the order. The id arrives as the
 * "shareSiteId" extra, and a GET for action 1 loads the preview, which Success hands to
 * setInitData for display. The coupon row opens CouponListAct for a result, and the chosen coupon
 * then replaces the total shown. Submitting asks for confirmation, then POSTs action 2. When the
 * response carries an order number, Success opens the payment screen and sends a broadcast to the
 * course detail screen.
 */
package com.quaranex.www.tianxingjian.main.venue.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.order.activity.PaySelect2Act;
import com.quaranex.www.tianxingjian.main.venue.course.acts.CouponListAct;
import com.quaranex.www.tianxingjian.main.venue.course.acts.CourseDetailAct;
import com.quaranex.www.tianxingjian.main.venue.course.models.Coupon;
import com.quaranex.www.tianxingjian.main.venue.entity.ShareSitePreviewVo;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fields are bound in onCreate, so they are null before ButterKnife.bind runs.
 */
public class ShareSiteOrderPreviewActivity extends NetWorkBaseAct {

    @BindView(R.id.tv_venue_name)
    TextView tvVenueName;
    @BindView(R.id.tv_venue_info)
    TextView tvVenueInfo;
    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_coupon)
    LinearLayout llCoupon;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    /**
     * Request code for the coupon picker (hex 0x0a, that is 10), matched in onActivityResult.
     */
    private final static int COUPON_REQUEST = 0X0a;
    //预约场地id
    Long shareSiteId;
    /**
     * Last preview received, or null until action 1 succeeds; the coupon click needs it for the
     * coupon list.
     */
    ShareSitePreviewVo info;
    /**
     * Coupon picked in CouponListAct; when non-null, its receive id is added to the create
     * request.
     */
    private Coupon currentCoupon;

    /**
     * Routes server replies by the action id passed to okHttpActionHelper: 1 is the preview GET
     * from initData, 2 is the create POST from submit.
     */
    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1: {//预览信息
                ShareSitePreviewVo infobean = object.getObject("infobean", ShareSitePreviewVo.class);
                setInitData(infobean);
                break;
            }
            case 2: {//提交
                // For action 2 the "infobean" field holds the new order number as a plain string;
                // with no number nothing happens and the screen stays open.
                String orderNo = object.getString("infobean");
                if (orderNo != null) {
                    startActivity(new Intent(this, PaySelect2Act.class).putExtra("orderNo", orderNo));
                    // The screen is unregistered from the app's activity list once payment starts,
                    // and the broadcast carries type 2 to listeners on
                    // CourseDetailAct.RECEIVE_TAG.
                    MyApplication.getInstance().removeAct(this);
                    sendBroadcast(new Intent(CourseDetailAct.RECEIVE_TAG).putExtra("type", 2));
                }
                break;

            }


        }

    }

    /**
     * A null preview leaves the views untouched and info unchanged, so the coupon row stays inert.
     */
    private void setInitData(ShareSitePreviewVo infobean) {
        if (infobean != null) {
            info = infobean;
            tvName.setText(infobean.getTitle());
            tvVenueName.setText(infobean.getVenueName());
            tvVenueInfo.setText(infobean.getVenueAddress());
            tvSiteName.setText(infobean.getTitle());
            // Only month and day of the start time are shown, for example "03-15".
            tvDate.setText(LUtil.timeFormat("MM-dd", infobean.getStartTime()));
            tvTime.setText(infobean.getPreferentialHour());
            // Prices are formatted through keep2Double, for example 80 becoming "80.00" if it
            // keeps two decimals, and the total keeps the server's amount until a coupon is
            // chosen.
            tvPrice.setText("原价:" + LUtil.keep2Double(infobean.getPrice().doubleValue()));
            tvTotalPrice.setText("¥" + LUtil.keep2Double(infobean.getTotalAmount().doubleValue()));
            // Before any coupon is picked, the label shows how many coupons are available, such as
            // "3张".
            tvCoupon.setText(infobean.getCouponList().size() + "张");
            tvTel.setText(infobean.getUserTel());


        }
    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    /**
     * Besides the base close behaviour, the screen is removed from the activity list kept by
     * MyApplication.
     */
    @Override
    public void Close() {
        super.Close();
        //移除当前act
        MyApplication.getInstance().removeAct(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initiate();
    }

    private void initiate() {
        okHttpActionHelper = MainHttpHelper.getInstance();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra yields -1, which is still sent as idleID "-1".
            shareSiteId = intent.getLongExtra("shareSiteId", -1);

        }
        initData();
    }

    /**
     * Builds the login request map and adds the site id as "idleID" for the preview call; the
     * reply arrives in Success with action 1.
     */
    private void initData() {
        HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);
        requestMap.put("idleID", shareSiteId + "");
        okHttpActionHelper.get(1, ParamsUtils.venueIdleOrderPreview, requestMap, this);
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_share_site_order_preview;

    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "订单确认", "");
    }

    @Override
    public void reloadData() {


    }

    /**
     * A picked coupon overwrites both the coupon label and the total. The total is taken straight
     * from getReceivedAmount without the two-decimal formatting used in setInitData.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == COUPON_REQUEST && resultCode == RESULT_OK) {
            currentCoupon = (Coupon) data.getSerializableExtra("coupon");

            if (currentCoupon != null) {
                tvCoupon.setText(currentCoupon.getCouponName());
                tvTotalPrice.setText("¥" + currentCoupon.getReceivedAmount());

            }


        }
    }

    /**
     * The phone row is listed as clickable but its case does nothing.
     */
    @OnClick({R.id.ll_coupon, R.id.tv_commit, R.id.tv_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_coupon:
                //选择优惠卷
                if (info == null) {
                    break;
                }
                ArrayList<Coupon> couponList = (ArrayList<Coupon>) info.getCouponList();

                startActivityForResult(new Intent(this, CouponListAct.class).putExtra("couponList", couponList).putExtra("type", 0), COUPON_REQUEST);

                break;

            case R.id.tv_commit:
                submit();
                break;
            case R.id.tv_tel:
                break;
        }
    }

    /**
     * Confirmation dialog: the left callback sends the order, and the right one only closes.
     */
    private void submit() {
        messageAlert.showDialog(null, LMessageAlert.showMessage("温馨提示", "确认信息无误，提交订单？", "确定", "取消"), new LDialogAlert.TwoBtnListener() {
            @Override
            public void left() {
                //预约
                showProgress();
                HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
                pa.put("idleID", shareSiteId + "");
                if (currentCoupon!=null){
                    pa.put("couponReceiveID", currentCoupon.getCouponReceiveID() + "");

                }

                okHttpActionHelper.post(2, ParamsUtils.venueIdleOrderCreate, pa, ShareSiteOrderPreviewActivity.this);

            }

            @Override
            public void right() {

            }
        }, 0);

    }
}
