/*
 * Confirms the purchase of a venue course. It loads a price preview for the chosen quantity and
 * lets the user change the quantity between 1 and 99, pick a coupon and enter a phone number. It
 * then creates the order and hands the order number to the payment screen. Every request goes
 * through the shared helper with this activity as the callback. Success dispatches on the action
 * id: 1 for the first preview, 3 for previews after a quantity change, and 2 for order creation.
 * The shown quantity and price come from the latest preview reply, not from the tap itself.
 */
package com.quaranex.www.tianxingjian.main.venue.course.acts;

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
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.receiver.BaseReceiver;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.order.activity.PaySelect2Act;
import com.quaranex.www.tianxingjian.main.venue.course.models.Coupon;
import com.quaranex.www.tianxingjian.main.venue.course.models.CoursePreview;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class CourseOrderPreview extends NetWorkBaseAct {

    @BindView(R.id.orderType)
    TextView orderType;
    @BindView(R.id.orderTypeValue)
    TextView orderTypeValue;
    @BindView(R.id.orderBookType)
    TextView orderBookType;
    @BindView(R.id.orderBookTypeValue)
    TextView orderBookTypeValue;
    @BindView(R.id.orderAddressType)
    TextView orderAddressType;
    @BindView(R.id.orderAddressTypeValue)
    TextView orderAddressTypeValue;
    @BindView(R.id.orderDetailType)
    TextView orderDetailType;
    @BindView(R.id.orderDetailTypeValue)
    TextView orderDetailTypeValue;
    @BindView(R.id.orderNumType)
    TextView orderNumType;
    @BindView(R.id.orderNumTypeDel)
    TextView orderNumTypeDel;
    @BindView(R.id.orderNumTypeValue)
    TextView orderNumTypeValue;
    @BindView(R.id.orderNumTypeAdd)
    TextView orderNumTypeAdd;
    @BindView(R.id.orderCouponType)
    TextView orderCouponType;
    @BindView(R.id.orderCouponTypeValue)
    TextView orderCouponTypeValue;
    @BindView(R.id.orderCouponLayout)
    LinearLayout orderCouponLayout;
    @BindView(R.id.orderPhoneEv)
    TextView orderPhoneEv;
    @BindView(R.id.orderContenPhoneLayout)
    LinearLayout orderContenPhoneLayout;
    /**
     * Action name under which init registers this screen's broadcast receiver; onDestroy
     * unregisters it.
     */
    public static String RECEIVE_TAG = "CourseOrderPreview";
    LMessageAlert messageAlert;
    @BindView(R.id.container)
    LinearLayout container;
    @BindView(R.id.orderPrice)
    TextView orderPrice;
    @BindView(R.id.orderCommint)
    TextView orderCommint;
    /**
     * Last preview reply; while it is null, a tap on the coupon row does nothing.
     */
    CoursePreview info;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;

    /**
     * Request code that ties the coupon picker's result back to onActivityResult.
     */
    private static final int COUPON_REQUEST = 10;
    BaseReceiver receiver;
    private int courseId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        init();
    }

    /**
     * Quantity reported by the latest preview rather than the one requested; add and del step from
     * this value.
     */
    private int num = 1;
    private int couId = 0;

    @Override
    public void reloadData() {

    }

    /**
     * Coupon picked in the coupon list; it is sent with the order when set, and setData clears it
     * on each new preview.
     */
    Coupon currentCoupon;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the coupon picker is used; the coupon's received amount then
        // replaces the shown price.
        if (requestCode == COUPON_REQUEST && resultCode == RESULT_OK) {
            currentCoupon = (Coupon) data.getSerializableExtra("coupon");
            if(currentCoupon!=null){
                orderCouponTypeValue.setText(currentCoupon.getCouponName());
                orderPrice.setText("¥"+currentCoupon.getReceivedAmount());
            }
        }
    }

    private void init() {
        messageAlert = new LMessageAlert(this);
        okHttpActionHelper = MainHttpHelper.getInstance();
        receiver = LUtil.initReceiver(this, RECEIVE_TAG);
        // The back arrow closes this screen through the application's activity list.
        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().removeAct(CourseOrderPreview.this);
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            courseId = intent.getIntExtra(CourseDetailAct._courseId, -1);
        }
        // The first preview uses quantity 1 and type 0, so its reply arrives as action 1.
        initData(1, 0);
    }

    /**
     * @param num
     * @param type。0 首次进入。1增加。2减少
     */
    private void initData(int num, int type) {
        showProgress();
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        pa.put("venueCourseID", "" + courseId);
        pa.put("purchaseQuantity", "" + num);
        // Types 1 and 2 both post as action 3, so type only separates the first load from later
        // quantity changes.
        if (type == 0) {
            okHttpActionHelper.post(1, ParamsUtils.orderVenueCoursePreview, pa, this);
        } else if (type == 1) {//增加
            okHttpActionHelper.post(3, ParamsUtils.orderVenueCoursePreview, pa, this);
        } else if (type == 2) {
            okHttpActionHelper.post(3, ParamsUtils.orderVenueCoursePreview, pa, this);
        }
    }

    private void setData(CoursePreview infobean) {
        if (infobean != null) {
            // A new preview can change the total, so any earlier coupon choice is dropped and has
            // to be picked again.
            currentCoupon=null;
            info = infobean;
            container.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            orderTypeValue.setText(infobean.getOrderType());
            orderAddressTypeValue.setText(infobean.getLessonsAddress());
            orderDetailTypeValue.setText(infobean.getOrderContent());
            // The quantity is recovered from the totals and truncated toward zero: a total of
            // 300.0 at a price of 100.0 gives 3.
            num=  (int)(infobean.getTotalAmount()/infobean.getPrice());
            orderNumTypeValue.setText("" + num);
            // With no coupon list the row reads zero; otherwise it shows how many coupons the
            // preview offers.
            if(infobean.getCouponList()==null){
                orderCouponTypeValue.setText("0张");
            }else{
                orderCouponTypeValue.setText(infobean.getCouponList().size()+"张");
            }
            orderPhoneEv.setText(infobean.getTel());
            orderPrice.setText("¥"+ LUtil.keep2Double(infobean.getTotalAmount()));
        }
    }

    @OnClick({R.id.orderNumTypeDel, R.id.orderNumTypeAdd, R.id.orderCouponLayout, R.id.orderContenPhoneLayout,R.id.orderCommint})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.orderNumTypeDel:
                del();
                break;
            case R.id.orderNumTypeAdd:
                add();
                break;
            case R.id.orderCouponLayout:
                // Without a preview there is no coupon list to pass, so the tap is ignored.
                if (info == null) {
                    break;
                }
                ArrayList<Coupon> couponList = (ArrayList<Coupon>)info.getCouponList();
                // The picker receives the preview's coupons and type 0, and its choice comes back
                // under COUPON_REQUEST.
                startActivityForResult(new Intent(this, CouponListAct.class).putExtra("couponList", couponList).putExtra("type",0), COUPON_REQUEST);
                break;
            case R.id.orderCommint:
                LUtil.HideKeyboard(view);
                submit();
                break;
        }
    }

    private void submit() {
        // The quantity is read from the shown text, which setData filled from the last preview.
        final String phone = orderPhoneEv.getText().toString().trim();
        final String num = orderNumTypeValue.getText().toString().trim();
        // Checks run in order, first for an empty phone and then LUtil.isMobile; only a number
        // that passes both reaches the confirmation dialog.
        if (TextUtils.isEmpty(phone)) {
            Util.ToastUtils.showToast(this, "请输入手机号码");
        } else {
            if (!LUtil.isMobile(phone)) {
                Util.ToastUtils.showToast(this, "你输入的手机号码不合法");
            } else {
                messageAlert.showDialog(null, LMessageAlert.showMessage("温馨提示", "确认信息无误，提交订单？", "确定", "取消"), new LDialogAlert.TwoBtnListener() {
                    @Override
                    public void left() {
                        // The left button's callback builds the create-order request; the coupon
                        // receipt id is added only when a coupon is selected.
                        showProgress();
                        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
                        pa.put("venueCourseID", "" + courseId);
                        pa.put("orderTel", phone);
                        pa.put("purchaseQuantity", "" + num);
                        if(currentCoupon!=null){
                            pa.put("couponReceiveID", ""+currentCoupon.getCouponReceiveID());
                        }
                        okHttpActionHelper.post(2, ParamsUtils.orderVenueCourseCreate, pa, CourseOrderPreview.this);
                    }

                    @Override
                    public void right() {

                    }
                }, 0);
            }
        }
    }

    private void add() {
        // A tap while offline shows a network error toast and sends nothing.
        if (LUtil.isNetworkConnected(this)) {
            // Caps the quantity at 99. num changes only when the action 3 reply reaches setData:
            // with 3 shown, a tap sends 4, and 4 appears after the reply.
            if (num < 99) {
                initData(num + 1, 1);
            }
        } else {
            Util.ToastUtils.netErrToast(this);
        }
    }

    private void del() {
        if (LUtil.isNetworkConnected(this)) {
            // Never requests fewer than 1.
            if (num > 1) {
                initData(num - 1, 2);
            }
        } else {
            Util.ToastUtils.netErrToast(this);
        }
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        object.getIntValue("status");
        object.getString("message");
        switch (actionId) {
            case 1: {
                CoursePreview infobean = object.getObject("infobean", CoursePreview.class);
                setData(infobean);
            }
            break;
            case 2: {
                // The reply's infobean holds the new order number; without it the screen stays
                // open.
                String orderNo = object.getString("infobean");
                if (orderNo != null) {
                    // Opens payment with the order number, closes this screen, and broadcasts type
                    // 2 on the course detail screen's receiver action.
                    startActivity(new Intent(this, PaySelect2Act.class).putExtra("orderNo", orderNo));
                    MyApplication.getInstance().removeAct(this);
                    sendBroadcast(new Intent(CourseDetailAct.RECEIVE_TAG).putExtra("type", 2));
                }
            }
            break;
            case 3: {
                // Previews after a quantity change are shown exactly like the first one.
                CoursePreview infobean = object.getObject("infobean", CoursePreview.class);
                setData(infobean);
            }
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
    public void successInit(int serverCode) {
        super.successInit(serverCode);
        // Hides the progress indicator that initData and submit show before posting.
        stopProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so the receiver is removed when the screen is
        // destroyed.
        unregisterReceiver(receiver);
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.liu_activity_course_order_preview;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "订单确认", "");
    }
}
