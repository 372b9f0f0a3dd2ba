/*
 * Shows one match order's details. onCreate binds the views, reads the order number from the
 * launching intent and prepares a collapsed list. Each onResume sends request id 1 through
 * MatchHttpHelper. Success parses the "infobean" object, and doMatchOrderDetail fills the screen
 * and picks the toolbar's right button (pay, refund, progress or blank) from the order status and
 * refund flag. The matchID and gameID it stores let a tap on the top row open MatchMainAct, and
 * btnDetail expands or collapses the list.
 */
package com.quaranex.www.tianxingjian.main.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.utils.AllUtil;
import com.quaranex.www.tianxingjian.main.card.utils.PayUtil;
import com.quaranex.www.tianxingjian.main.card.utils.PaymentStatusDict;
import com.quaranex.www.tianxingjian.main.match.activity.MatchMainAct;
import com.quaranex.www.tianxingjian.main.match.utils.MatchHttpHelper;
import com.quaranex.www.tianxingjian.main.order.adapter.MatchOrderDetailAdapter;
import com.quaranex.www.tianxingjian.main.order.entity.MatchOrderDetailInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class MatchOrderDetailAct extends NetWorkBaseAct{
    @BindView(R.id.ivHead)
    CircularImage ivHead;
    @BindView(R.id.venueNameTv)
    TextView venueNameTv;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.orderNameTv)
    TextView orderNameTv;
    @BindView(R.id.orderNoTv)
    TextView orderNoTv;
    @BindView(R.id.createTimeTv)
    TextView createTimeTv;
    @BindView(R.id.startTimeTv)
    TextView startTimeTv;
    @BindView(R.id.paymentTypeTv)
    TextView paymentTypeTv;
    @BindView(R.id.teamNameTv)
    TextView teamNameTv;
    @BindView(R.id.teamManTv)
    TextView teamManTv;
    @BindView(R.id.teamCallTv)
    TextView teamCallTv;
    @BindView(R.id.teamNoTv)
    TextView teamNoTv;
    @BindView(R.id.orderAmountTv)
    TextView orderAmountTv;
    @BindView(R.id.orderStatusTv)
    TextView orderStatusTv;
    @BindView(R.id.payStatusTv)
    TextView payStatusTv;
    @BindView(R.id.matchDetailRv)
    RecyclerView matchDetailRv;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btnDetail)
    LinearLayout btnDetail;
    @BindView(R.id.matchPlayerMess)
    LinearLayout matchPlayerMess;
    @BindView(R.id.isRefundTv)
    TextView isRefundTv;
    @BindView(R.id.orderPayTv)
    TextView orderPayTv;
    @BindView(R.id.orderMoneyLL)
    LinearLayout orderMoneyLL;
    /**
     * Created in initView and given the order's group list in doMatchOrderDetail.
     */
    MatchOrderDetailAdapter adapter;
    /**
     * Comes from the "orderNo" intent extra. matchID and gameID stay null until a successful
     * response fills them.
     */
    public String orderNo;
    public Long matchID;
    public Long gameID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, which uses matchDetailRv; before binding, that field is null.
        ButterKnife.bind(this);
        // If the extra is missing this is null, and getData then sends the text "null" as the path
        // parameter, because "" + null yields "null".
        orderNo = getIntent().getStringExtra("orderNo");
        initView();
    }
    @Override
    public void reloadData() {

    }
    protected void initView() {
        adapter = new MatchOrderDetailAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        matchDetailRv.setLayoutManager(linearLayoutManager);
        // The list is told its own size does not depend on its content, so adapter changes skip a
        // full relayout.
        matchDetailRv.setHasFixedSize(true);
        matchDetailRv.setAdapter(adapter);
        matchDetailRv.setVisibility(View.GONE);//默认隐藏
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the pay, refund or progress screens fetches
        // the order again and shows its current status.
        getData();
    }
    /**
     * Shows progress, then issues a GET with the order number as the only path parameter after
     * "order". Action id 1 ties the reply to the case in Success.
     */
    private void getData() {
        showProgress();
        HashMap<String,String> map = LUtil.getLoginRequestMap(true);
        ArrayList<String> params = new ArrayList<>();
        params.add("" + orderNo);
        MatchHttpHelper.getInstance().get(1,"order",params,map,this);
    }
    @Override
    protected void Success(int actionId, JSONObject object) {
        // Only action 1 is handled; replies for any other id are ignored.
        switch (actionId){
            /**
             * 根据orderNo获取其订单详情
             */
            case 1:
                // fastjson returns null when "infobean" is absent, and doMatchOrderDetail then
                // leaves the screen unchanged.
                MatchOrderDetailInfo matchOrderDetailInfo = object.getObject("infobean", MatchOrderDetailInfo.class);
                doMatchOrderDetail(matchOrderDetailInfo);
                break;
        }
    }


    /**
     * Does nothing for a null info. The nested match, team and apply objects are dereferenced
     * without checks, so each must be present in the response.
     */
    private void doMatchOrderDetail(final MatchOrderDetailInfo info) {
        if (info != null){
            // Kept for the top-row click: matchID gates it and gameID is passed on.
            matchID = info.getMatchCommonVo().getMatchID();
            gameID = info.getMatchCommonVo().getGameID();
            // The photo path is appended to a fixed media base address.
            ImageLoadHelper.loadPic(this , "http://media-bucket.example/app/" + info.getMatchPhoto(),ivHead);
            orderNameTv.setText(info.getOrderTitle());
            orderNoTv.setText(info.getOrderNo());
            // Formats as month, day, then hour:minute, with the month and day marked by 月 and 日.
            createTimeTv.setText(LUtil.getTime(info.getCreateTime(),"MM月dd日HH:mm"));
            startTimeTv.setText(LUtil.getTime(info.getMatchCommonVo().getMatchStartTime(),"MM月dd日HH:mm"));
            paymentTypeTv.setText(PayUtil.getPayStatus(info.getPaymentType()));
            teamNameTv.setText(info.getRegisterTeamVo().getUnitName());
            teamManTv.setText(info.getRegisterTeamVo().getName());
            teamCallTv.setText(info.getRegisterTeamVo().getTel());
            // Concatenating with "" makes the invite code show as text whatever its type.
            teamNoTv.setText("" + info.getRegisterTeamVo().getInviteCode());
            orderAmountTv.setText(info.getTotalAmount() + "元");
            // The status object supplies the label text, its colour resource and
            // cancelButtonVisible, which decides the toolbar branch below.
            AllUtil instance = AllUtil.get(info.getOrderStatus());
            orderStatusTv
                    .setTextColor(getBaseContext().getResources().getColor(instance.textColor));
            orderStatusTv.setText(instance.name);
            payStatusTv.setText(PaymentStatusDict.getPaymentStatusName(info.getPaymentStatus()));
            // The list is filled here but stays hidden until btnDetail is tapped.
            adapter.setNewData(info.getGroupVo());
            // 0 shows "不支持" and any other value shows "支持". The refund button below needs exactly
            // 1, so a flag of 2 shows "支持" but gets no refund button.
            isRefundTv.setText(info.getSubitemMatchApplyVo().getIsRefundMoney()==0?"不支持":"支持");
            orderPayTv.setText(info.getPaymentAmount() +"元");
            venueNameTv.setText(info.getMatchName());
            // Status 9 hides the money block; every other status shows it.
            if (info.getOrderStatus()==9){
                orderMoneyLL.setVisibility(View.GONE);
            }else {
                orderMoneyLL.setVisibility(View.VISIBLE);
            }
            // 可以取消
            if (instance.cancelButtonVisible) {
                // Reached only when the status allows cancelling. Status 0 gets "付款", which opens
                // PaySelect2Act. Any other status gets "退款", which opens ApplyRefundsAct, if the
                // refund flag is 1; otherwise the button text is cleared.
                if (info.getOrderStatus()!=0){//非待支付
                    if (info.getSubitemMatchApplyVo().getIsRefundMoney()==1){
                        toolBar.setRightBtn("退款");
                        // The listener captures the final info, so the refund screen receives this
                        // response's order number.
                        toolBar.setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent refundIntent = new Intent(MatchOrderDetailAct.this, ApplyRefundsAct.class);
                                refundIntent.putExtra("orderNo",info.getOrderNo());
                                startActivity(refundIntent);
                            }
                        });
                    }else {
                        toolBar.setRightBtn("");
                    }

                }else {        //待支付
                    toolBar.setRightBtn("付款");
                    toolBar.setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent payIntent = new Intent(MatchOrderDetailAct.this, PaySelect2Act.class);
                            payIntent.putExtra("orderNo",info.getOrderNo());
                            startActivity(payIntent);
                        }
                    });

                }

            }else {
                // Statuses that do not allow cancelling get "进度", which opens RefundDetailsAct,
                // only for 3, 10, 11, 12 or 13. For example, status 11 shows the button and status
                // 5 blanks it.
                if (info.getOrderStatus()==3||info.getOrderStatus()==10||info.getOrderStatus()==11||info.getOrderStatus()==12||info.getOrderStatus()==13){
                    toolBar.setRightBtn("进度");
                    toolBar.setRightClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent refundIntent = new Intent(MatchOrderDetailAct.this, RefundDetailsAct.class);
                            refundIntent.putExtra("orderNo",info.getOrderNo());
                            startActivity(refundIntent);
                        }
                    });
                }else {
                    toolBar.setRightBtn("");
                }
            }

        }
    }

    /**
     * Request errors cause no change on screen.
     */
    @Override
    protected void Exception(int actionId, String exception) {

    }

    /**
     * Failed replies also cause no change on screen.
     */
    @Override
    protected void Failed(int actionId, int exception) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any progress indicator that getData started and that is still showing.
        stopProgress();
    }
    @Override
    public Integer setCustomerViewId() {
        // Layout handed to the base activity for its content view.
        return R.layout.match_order_detail;
    }

    @Override
    public LToolBar setToolBar() {
        // Back icon, the title "订单详情" and an empty right button, which doMatchOrderDetail sets
        // once data arrives.
        return new LToolBar(this, R.mipmap.arrow_back, "订单详情", "");
    }
    /**
     * The top row opens MatchMainAct with gameID, but only after a response has set matchID.
     * btnDetail toggles the list and switches its label between "收起" and "显示全部".
     */
    @OnClick({R.id.llTop, R.id.btnDetail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llTop:
                if (matchID != null){
                    startActivity(new Intent(this, MatchMainAct.class).putExtra("gameID",gameID));
                }

                break;
            case R.id.btnDetail:
                if (matchDetailRv.getVisibility() == View.GONE){
                    matchDetailRv.setVisibility(View.VISIBLE);
                    tvDetail.setText("收起");
                }else {
                    matchDetailRv.setVisibility(View.GONE);
                    tvDetail.setText("显示全部");
                }
                break;
        }
    }
}
