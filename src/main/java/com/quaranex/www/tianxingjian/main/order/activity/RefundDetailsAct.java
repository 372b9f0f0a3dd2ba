/*
 * Shows how far the refund for one order has got. onCreate binds the views, reads the "orderNo"
 * extra and prepares the step list. Every resume then posts that number to the refund-detail
 * endpoint under action id 1. Success fills in the seller, amount, estimated arrival time, refund
 * way and creation time. It also loads the process steps into the list and shows the apply button
 * only for refund status 2 or 4. Tapping the button opens ApplyRefundsAct for the same order.
 */
package com.quaranex.www.tianxingjian.main.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.utils.PayUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.order.adapter.RefundDetailsAdapter;
import com.quaranex.www.tianxingjian.main.order.entity.RefundDetailsInfo;

import java.util.HashMap;

/**
 * 退款详情
 */
public class RefundDetailsAct extends NetWorkBaseAct {

    /**
     * Read once in onCreate and used by both the request and the apply button's intent.
     */
    String orderNo;

    @BindView(R.id.refundIvHeader)
    CircularImage refundIvHeader;
    @BindView(R.id.refundNameTv)
    TextView refundNameTv;
    @BindView(R.id.refundPriceTv)
    TextView refundPriceTv;
    @BindView(R.id.refundTimeTv)
    TextView refundTimeTv;
    @BindView(R.id.refundRvProess)
    RecyclerView refundRvProess;
    @BindView(R.id.refundApplyBtn)
    TextView refundApplyBtn;
    @BindView(R.id.refundWayTv)
    TextView refundWayTv;
    @BindView(R.id.refundCreateTimeTv)
    TextView refundCreateTimeTv;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate, and the bound fields are null before this call.
        ButterKnife.bind(this);
        orderNo = getIntent().getStringExtra("orderNo");
        // onCreate always runs before onResume, so the adapter exists before any request is sent
        // and before Success uses it.
        initView();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.refund_details;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "退款详情", "");
    }

    @Override
    public void reloadData() {
    }

    private void getData() {
        MainHttpHelper mainHttpHelper = MainHttpHelper.getInstance();
        showProgress();
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("orderNo", orderNo);
        // This request is a POST, whereas the recharge screen uses GET. It carries the action id 1
        // that Success switches on.
        mainHttpHelper.post(1, "order/refund/detail", map, this);
    }

    /**
     * Created in initView, but attached to the list only when a successful reply arrives.
     */
    RefundDetailsAdapter adapter;

    protected void initView() {
        adapter = new RefundDetailsAdapter(getBaseContext());
        // The layout is vertical and not reversed, so the steps appear in the order the reply
        // lists them.
        refundRvProess.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    @Override
    protected void Success(final int actionId, JSONObject object) {
        // The Handler uses the calling thread's looper and stops the progress indicator 500 ms
        // later. The views below are filled at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                stopProgress();
            }
        }, 500);

        switch (actionId) {
            case 1:
                JSONObject json = object.getJSONObject("infobean");
                // infobean is serialized back to a string and then parsed into RefundDetailsInfo.
                RefundDetailsInfo refundDetailsInfo = JSON.parseObject(json.toJSONString(), RefundDetailsInfo.class);
                refundNameTv.setText(refundDetailsInfo.getSellerName());
                // The amount is shown with a leading plus sign, so 12.5 is displayed as "+12.5".
                refundPriceTv.setText("+"+refundDetailsInfo.getRefundAmount());
                String time = LUtil.getTime(refundDetailsInfo.getEstimateRefundTime(), "yyyy-MM-dd HH:mm");
                // Three colored font spans: the fixed sentence parts share one color, and the
                // formatted estimated time between them has another.
                refundTimeTv.setText(Html.fromHtml("<font color='#1d1d26'>退款申请已经提交，审核通过后，预计</font><font color='#1d9df4'>" + time + "</font><font color='#1d1d26'>之前到账</font>"));
                refundWayTv.setText(PayUtil.getPayStatus(refundDetailsInfo.getRefundWay()));
                refundCreateTimeTv.setText(LUtil.getTime(refundDetailsInfo.getCreateTime(), "yyyy-MM-dd HH:mm"));
                ImageLoadHelper.loadPic(this, "http://images.example/app/" + refundDetailsInfo.getSellerPhoto(), refundIvHeader);
                adapter.setNewData(refundDetailsInfo.getRefundProcesses());
                // The same adapter instance is attached again on every successful reply.
                refundRvProess.setAdapter(adapter);
                // Any status other than 2 or 4 hides the button, which undoes a show left by an
                // earlier resume.
                if(refundDetailsInfo.getRefundStatus()==2||refundDetailsInfo.getRefundStatus()==4){
                    refundApplyBtn.setVisibility(View.VISIBLE);
                }else{
                    refundApplyBtn.setVisibility(View.GONE);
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

    @OnClick(R.id.refundApplyBtn)
    public void onClick() {
        Intent intent=new Intent(this,ApplyRefundsAct.class);
        // Passes on the order number this screen received, not one taken from the reply.
        intent.putExtra("orderNo",orderNo);
        startActivity(intent);
        // After the apply screen has started, this activity is passed to MyApplication.removeAct.
        MyApplication.getInstance().removeAct(this);

    }
}
