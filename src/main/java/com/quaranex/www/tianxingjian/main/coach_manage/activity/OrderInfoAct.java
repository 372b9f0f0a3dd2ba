/*
 * Shows one coach course order, fetched by the order number passed in the intent, and lets the
 * coach accept or refuse it. onCreate binds the views, reads the number and calls initData, which
 * requests the order detail with action id 11. Success dispatches on that id, parses infobean into
 * orderDetailInfo and fills the views through setData. The accept and refuse buttons post with ids
 * 12 and 13 under the same order number, and a successful reply to either runs initData again so
 * the screen shows the server's updated order.
 */
package com.quaranex.www.tianxingjian.main.coach_manage.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.coach_manage.CoachHttpHelper;
import com.quaranex.www.tianxingjian.main.coach_manage.entity.OrderDetailInfo;
import com.quaranex.www.tianxingjian.main.mime.NetAddressUtils;

import java.util.HashMap;

public class OrderInfoAct extends NetWorkBaseAct {

    /**
     * Intent extra key under which callers pass the order number; it is read once, in onCreate.
     */
    public static String ORDERNO = "orderNo";
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_student)
    TextView tvStudent;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_payment_status)
    TextView tvPaymentStatus;
    @BindView(R.id.tv_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_payment_type)
    TextView tvPaymentType;
    @BindView(R.id.tv_pay_time)
    TextView tvPayTime;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.btn_cancer)
    Button btnCancer;
    @BindView(R.id.v_page)
    LinearLayout vPage;
    /**
     * Replaced by the parsed infobean on every detail response; setData reads only this field.
     */
    OrderDetailInfo orderDetailInfo = new OrderDetailInfo();
    /**
     * Sent as orderNo in all three requests. It stays empty only when there is no intent, and
     * becomes null when the intent lacks the extra, because getStringExtra returns null in that
     * case.
     */
    String orderNo = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound before initData so that the later callbacks that write to them find them
        // set.
        ButterKnife.bind(this);
        if(getIntent()!=null)
            orderNo = getIntent().getStringExtra(ORDERNO);
        initData();
    }

    private void initData() {
        // Assigns the helper that onClick also uses, so accept and refuse rely on this call having
        // run first.
        okHttpActionHelper = CoachHttpHelper.getInstance();
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("orderNo",orderNo);
        // Action id 11 is how Success tells this detail reply apart from the accept (12) and
        // refuse (13) replies.
        okHttpActionHelper.get(11, NetAddressUtils.coachCourseOrderDetail, map, this);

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

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_order_info;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "订单详情", "");
        return toolBar;
    }

    @OnClick({R.id.btn_ok, R.id.btn_cancer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                Log.d("TAGDD","btnOk");
                HashMap<String, String> map = LUtil.getLoginRequestMap(true);
                map.put("orderNo",orderNo);
                okHttpActionHelper.post(12, NetAddressUtils.coachCourseOrderAccept, map, this);
                // The loading dialog opens here, and the reply is handled in Success under the
                // same action id as the post.
                loadDialog.showDialog();
                break;
            case R.id.btn_cancer:
                HashMap<String, String> maps = LUtil.getLoginRequestMap(true);
                maps.put("orderNo",orderNo);
                okHttpActionHelper.post(13, NetAddressUtils.coachCourseOrderRefuse, maps, this);
                loadDialog.showDialog();
                break;
        }
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        if(actionId==11){
            orderDetailInfo = object.getObject("infobean",OrderDetailInfo.class);
            setData();
        }else if (actionId==12){
            Util.ToastUtils.showToast(this,"已接单");
            // Re-fetching, instead of editing the status locally, lets the server's new status
            // drive both the status label and whether llBottom is shown.
            initData();
        }else if (actionId==13){
            Util.ToastUtils.showToast(this,"已拒单");
            initData();
        }
    }

    /**
     * Fills every label from orderDetailInfo, then swaps the numeric codes for text. Each coded
     * field is first written as its raw number, so a code with no case keeps showing that number.
     * For example, status 14 shows "14", while status 1 shows the booking label and makes llBottom
     * visible.
     */
    private void setData() {
        tvName.setText(orderDetailInfo.getOrderTitle());
        tvStudent.setText(orderDetailInfo.getUserName());
        tvTel.setText(orderDetailInfo.getUserTel());
        tvNumber.setText(orderDetailInfo.getOrderNo());
        tvStatus.setText(""+orderDetailInfo.getOrderStatus());
        tvPaymentStatus.setText(""+orderDetailInfo.getPaymentStatus());

        tvAllPrice.setText(""+orderDetailInfo.getTotalAmount());
        tvPaymentType.setText(""+orderDetailInfo.getPaymentType());
        // The pattern uses a single M and a single d, so the month and day print without a leading
        // zero.
        tvPayTime.setText(""+ LUtil.timeFormat("yyyy-M-d",orderDetailInfo.getCreateTime()));

        // Hidden first so that a reload after accept or refuse hides the bar again unless the new
        // status is still 1.
        llBottom.setVisibility(View.GONE);
        switch (orderDetailInfo.getOrderStatus()){
            case -3:tvStatus.setText("已关闭");break;
            case -2:tvStatus.setText("已关闭");break;
            case -1:tvStatus.setText("已关闭");break;
            case 0:tvStatus.setText("待付款");break;
            case 1:tvStatus.setText("预约中");llBottom.setVisibility(View.VISIBLE);break;
            case 2:tvStatus.setText("已付款");break;
            case 3:tvStatus.setText("商家无法使用");break;
            case 4:tvStatus.setText("待使用");break;
            case 5:tvStatus.setText("待评价");break;
            case 6:tvStatus.setText("订单完成");break;
            case 7:tvStatus.setText("已过期");break;
            case 8:tvStatus.setText("电话预约中");break;
            case 9:tvStatus.setText("已报名");break;
            case 10:tvStatus.setText("退款中");break;
            case 11:tvStatus.setText("商家拒绝退款");break;
            case 12:tvStatus.setText("退款中");break;
            case 13:tvStatus.setText("已退款");break;
            case 16:tvStatus.setText("已取消");break;
        }

        switch (orderDetailInfo.getPaymentStatus()){
            case 0:tvPaymentStatus.setText("未支付");break;
            case 1:tvPaymentStatus.setText("已支付");break;
            case 2:tvPaymentStatus.setText("退款处理中");break;
            case 3:tvPaymentStatus.setText("已退款");break;
        }

        // Unlike the two switches above, an unknown payment type clears the label through default
        // instead of leaving the raw code.
        switch (orderDetailInfo.getPaymentType()){
            case 1:tvPaymentType.setText("支付宝");break;
            case 2:tvPaymentType.setText("微信");break;
            case 5:tvPaymentType.setText("动享钱包");break;
            default:tvPaymentType.setText("");break;
        }
    }

}
