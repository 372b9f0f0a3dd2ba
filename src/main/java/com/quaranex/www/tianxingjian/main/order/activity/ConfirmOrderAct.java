/*
 * Shows one activity-booking order, fetched by order number, with its contact list, and sets the
 * toolbar's right button from the order status. onCreate reads the "orderNo" extra, sets the HTTP
 * helper and prepares the list. Every onResume posts to "order/activity/detail" with action id 1.
 * Success hands the "infobean" object to doConfirmOrderDetail, which fills the texts, loads the
 * contacts into the adapter and picks 付款, 退款, 进度 or an empty right button.
 */
package com.quaranex.www.tianxingjian.main.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.utils.AllUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.order.adapter.ConfirmOrderAdapter;
import com.quaranex.www.tianxingjian.main.order.entity.ComfirmOrderInfo;
import com.quaranex.www.tianxingjian.main.order.entity.ConfirmOrderDetailInfo;
import com.quaranex.www.tianxingjian.main.order.utils.WayUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ConfirmOrderAct extends NetWorkBaseAct {


    @BindView(R.id.confirm_iv_header)
    ImageView ivHeader;
    @BindView(R.id.confirm_tv_message)
    TextView tvMessage;
    @BindView(R.id.confirm_tv_date)
    TextView tvDate;
    @BindView(R.id.confirm_tv_price)
    TextView tvPrice;
    @BindView(R.id.confirm_tv_person)
    TextView tvPerson;
    @BindView(R.id.confirm_rv_person)
    RecyclerView confirmRvPerson;
    @BindView(R.id.confirm_tv_amount)
    TextView confirmTvAmount;
    @BindView(R.id.confirm_tv_id)
    TextView confirmTvId;
    ArrayList<ComfirmOrderInfo> comfirmOrderInfos = new ArrayList<>();
    @BindView(R.id.confirm_ll_activity)
    LinearLayout confirmLlActivity;
    @BindView(R.id.confirmSv)
    ScrollView confirmSv;
    ConfirmOrderAdapter adapter;
    /**
     * Read from the launching intent in onCreate and sent as the "orderNo" request parameter.
     */
    public String orderNo;
    Integer activityId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The Handler is created on the main thread, so the runnable runs there once, 40 ms later,
        // and scrolls the view to y = 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                confirmSv.scrollTo(0, 1);
            }
        }, 40);
        orderNo = getIntent().getStringExtra("orderNo");
        // The helper is set before onResume's getData uses it.
        okHttpActionHelper = MainHttpHelper.getInstance();
        initView();
    }



    @Override
    public void reloadData() {

    }

    @OnClick({R.id.confirm_iv_header})
    public void onClick() {

    }

    protected void initView() {
        // A vertical, non-reversed list holds the contact entries.
        confirmRvPerson.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Created once, but attached to the list only when a response arrives.
        adapter = new ConfirmOrderAdapter(getBaseContext());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on each resume updates the status and button after returning from the pay,
        // refund or progress screens.
        getData();
    }

    private void getData() {
        showProgress();
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("orderNo", orderNo);
        // Action id 1 matches the only branch in Success.
        okHttpActionHelper.post(1, "order/activity/detail", map, this);
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1:

                ConfirmOrderDetailInfo confirmOrderDetailInfo = object.getObject("infobean", ConfirmOrderDetailInfo.class);
                doConfirmOrderDetail(confirmOrderDetailInfo);
                break;
        }
    }

    /**
     * Failures and exceptions are not handled here, so a failed request leaves the previous values
     * on screen.
     */
    @Override
    protected void Failed(int actionId, int exception) {

    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    private void doConfirmOrderDetail(final ConfirmOrderDetailInfo confirmOrderDetailInfo) {
        if (confirmOrderDetailInfo != null) {
            // The image name from the response is appended to a fixed static-file prefix before it
            // is loaded.
            ImageLoadHelper.loadPicWithHead(this, "http://static.example/app/" + confirmOrderDetailInfo.getActivityImg(), ivHeader);
            tvMessage.setText(confirmOrderDetailInfo.getActivityName());
            // Start and end are each formatted with "MM月dd日HH:mm" and joined with "-".
            tvDate.setText(LUtil.getTime(confirmOrderDetailInfo.getActivityStartTime(), "MM月dd日HH:mm") + "-" + LUtil.getTime(confirmOrderDetailInfo.getActivityEndTime(), "MM月dd日HH:mm"));
            tvPrice.setText(WayUtils.keep2Double(confirmOrderDetailInfo.getUnitPrice()) + "元");
            tvPerson.setText("X" + confirmOrderDetailInfo.getPurchaseQuantity());
            confirmTvId.setText(confirmOrderDetailInfo.getOrderNo());
            // The new contact list replaces the adapter's data, and the same adapter is attached
            // again on every response.
            adapter.setNewData(confirmOrderDetailInfo.getUserContactList());
            confirmRvPerson.setAdapter(adapter);
            // The total goes through WayUtils.keep2Double and gets the yuan suffix "元".
            confirmTvAmount.setText(WayUtils.keep2Double(confirmOrderDetailInfo.getTotalAmount()) + "元");
            activityId = confirmOrderDetailInfo.getActivityID();
            // Flag set and status 0 gives 付款 to PaySelect2Act. Flag set and any other status gives
            // 退款 to ApplyRefundsAct. Flag clear with status 3, 10, 11, 12 or 13 gives 进度 to
            // RefundDetailsAct, and any other case gives an empty label. Each listener captures
            // this response's order number.
            if (AllUtil.get(confirmOrderDetailInfo.getOrderStatus()).cancelButtonVisible) {
                if (confirmOrderDetailInfo.getOrderStatus() != 0) {
                    toolBar.setRightBtn("退款");
                    toolBar.setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent x = new Intent(ConfirmOrderAct.this, ApplyRefundsAct.class);
                            x.putExtra("orderNo", confirmOrderDetailInfo.getOrderNo());
                            startActivity(x);
                        }
                    });
                } else {
                    toolBar.setRightBtn("付款");
                    toolBar.setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(ConfirmOrderAct.this, PaySelect2Act.class);
                            i.putExtra("orderNo", confirmOrderDetailInfo.getOrderNo());
                            startActivity(i);
                        }
                    });
                }

            } else {
                if (confirmOrderDetailInfo.getOrderStatus() == 3 || confirmOrderDetailInfo.getOrderStatus() == 10 || confirmOrderDetailInfo.getOrderStatus() == 11
                        || confirmOrderDetailInfo.getOrderStatus() == 12 || confirmOrderDetailInfo.getOrderStatus() == 13) {
                    toolBar.setRightBtn("进度");
                    toolBar.setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent x = new Intent(ConfirmOrderAct.this, RefundDetailsAct.class);
                            x.putExtra("orderNo", confirmOrderDetailInfo.getOrderNo());
                            startActivity(x);
                        }
                    });
                } else {
                    toolBar.setRightBtn("");
                }
            }
        }
    }


    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_confirm;
    }

    @Override
    public LToolBar setToolBar() {
        // Back arrow, title "订单详情", and an empty right button until a response sets one.
        return new LToolBar(this, R.mipmap.arrow_back, "订单详情", "");
    }

}
