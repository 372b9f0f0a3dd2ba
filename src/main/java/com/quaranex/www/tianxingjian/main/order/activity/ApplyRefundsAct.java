/*
 * Refund request screen for the order whose number arrives in the "orderNo" extra. On create it
 * posts order/refund/index as action 1, and Success reads refundAmount from the infobean object
 * and shows it. Tapping the apply button checks the reason, asks for confirmation, then posts
 * order/refund as action 2 with that amount. When that succeeds it opens RefundDetailsAct for the
 * same order.
 */
package com.quaranex.www.tianxingjian.main.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.order.entity.ApplyRefundsInfo;

import java.util.HashMap;

/**
 * 申请退款
 *
 */
public class ApplyRefundsAct extends NetWorkBaseAct {
    @BindView(R.id.refundTvMessage)
    TextView refundTvMessage;
    @BindView(R.id.refundTvReason)
    EditText refundTvReason;
    @BindView(R.id.refundBtApply)
    TextView refundBtApply;
    String refundReason;//原因
    String orderNo;
    /**
     * Stays 0.0 until the action 1 reply arrives, so applying earlier sends "0.0".
     */
    double refundAmount;//退款金额

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_apply_refunds;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "申请退款", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before refundBtApply is used below.
        ButterKnife.bind(this);
        orderNo = getIntent().getStringExtra("orderNo");
        okHttpActionHelper = MainHttpHelper.getInstance();

        // Because it is set after ButterKnife.bind, this listener replaces the debounced one the
        // binding attached, so the annotated onClick below is not reached through that binding.
        refundBtApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refundReason = refundTvReason.getText().toString().trim();
                // trim makes a reason made only of spaces count as empty.
                if (refundReason == null || refundReason.equals("")) {
                    Util.ToastUtils.showToast(getBaseContext(), "请输入退款理由");
                    return;
                }
                new LMessageAlert(ApplyRefundsAct.this).showDialog(null, LMessageAlert.showMessage("温馨提示", "是否确认申请退款？", "确认", "取消"), new LDialogAlert.TwoBtnListener() {
                    @Override
                    public void left() {
                        // left() is the callback that submits the request.
                        apply();
                    }

                    @Override
                    public void right() {

                    }
                }, 2);
            }
        });
        initView();

    }

    @Override
    public void reloadData() {

    }

    /**
     * 申请退款
     */
    private void apply() {
        showProgress();
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("orderNo", orderNo);
        map.put("refundReason", refundReason);
        // The amount is sent as Java's double text, so 80.0 becomes "80.0".
        map.put("refundAmount", refundAmount + "");
        okHttpActionHelper.post(2, "order/refund", map, this);
    }

    /**
     * 获取退款信息
     */
    private void getData() {
        showProgress();
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("orderNo", orderNo);
        okHttpActionHelper.post(1, "order/refund/index", map, this);
    }

    protected void initView() {
        getData();
    }

    @OnClick(R.id.refundBtApply)
    public void onClick() {
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // Progress is hidden 500 ms after any reply handled here, on the looper of the thread that
        // calls Success.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopProgress();
            }
        }, 500);
        if (actionId == 1) {
            JSONObject json = object.getJSONObject("infobean");
            ApplyRefundsInfo applyRefundsInfo = JSON.parseObject(json.toJSONString(), ApplyRefundsInfo.class);
            refundAmount = applyRefundsInfo.getRefundAmount();
            Double payAmount = applyRefundsInfo.getPaymentAmount();
            // Without a payment amount only the refund is shown, for example "退款金额80.0"; with
            // payment 100.0 and refund 80.0 the text is "实际付款100.0,退款金额80.0".
            if (payAmount == null)
                refundTvMessage.setText("退款金额" + applyRefundsInfo.getRefundAmount());
            else
                refundTvMessage.setText("实际付款" + applyRefundsInfo.getPaymentAmount() + ",退款金额" + applyRefundsInfo.getRefundAmount());
        } else if (actionId == 2) {
            Util.ToastUtils.showToast(getBaseContext(), "申请退款成功");
            // This only removes the screen from the application's list; no finish call is made
            // here.
            MyApplication.getInstance().removeAct(this);
            Intent i = new Intent(this, RefundDetailsAct.class);
            i.putExtra("orderNo", orderNo);
            startActivity(i);
        }
    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    @Override
    protected void Exception(int actionId, String exception) {

    }
}
