/*
 * Shows the account's total, withdrawable and frozen balances above a paged list of fund records,
 * with a button that opens the withdrawal screen. initData posts action 100, whose response fills
 * in the balances and the first page of records. Scrolling to the end triggers loadData, which
 * posts action 200 for the next page, and Success routes each response by its action ID.
 * pagerIndex, isLoading and hasData are shared by these paths: initData resets them, loadData
 * advances the page and each response decides whether more pages exist. An empty-state view in the
 * container is swapped with the list when there are no records.
 */
package com.quaranex.www.tianxingjian.main.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.receiver.BaseReceiver;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.order.activity.ConfirmOrderAct;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;
import com.quaranex.www.tianxingjian.main.wallet.adapter.FundRecordMainListAdapter;
import com.quaranex.www.tianxingjian.main.wallet.info.Fund;
import com.quaranex.www.tianxingjian.main.wallet.info.FundRecord;
import com.quaranex.www.tianxingjian.main.wallet.view.MyOccupying;

import java.util.HashMap;
import java.util.List;

public class FundMainAct extends NetWorkBaseAct implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.refreshList)
    RecyclerView refreshList;
    @BindView(R.id.withdrawCommit)
    TextView withdrawCommit;
    @BindView(R.id.canCashFund)
    TextView canCashFund;
    @BindView(R.id.frozenFund)
    TextView frozenFund;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.mainContainer)
    LinearLayout mainContainer;

    @BindView(R.id.totalFund)
    TextView totalFund;

    double price = -5;
    FundRecordMainListAdapter adapter;
    /**
     * Tag passed to LUtil.initReceiver; the receiver it returns is unregistered in onDestroy.
     */
    public final static String receiverTag = "FundMainAct";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.liu_activity_withdraw_main;
    }


    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "提现", "");
    }

    @Override
    public void reloadData() {

    }

    private void init() {
        okHttpActionHelper = MainHttpHelper.getInstance();


        // The adapter and the empty-state view must exist before initData, since the response
        // handler uses both.
        initRecycler();
        initOccupy();
        stopProgress();
        initData();
        receiver = LUtil.initReceiver(this, receiverTag);
    }

    BaseReceiver receiver;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the receiver registered in init.
        unregisterReceiver(receiver);
    }

    MyOccupying occupying;

    private void initOccupy() {
        occupying = new MyOccupying(this);
        // Empty-state view, hidden at first and shown when the first page has no records. It is
        // added at index 0, so it is drawn beneath the container's other children.
        occupying.reset(R.mipmap.club_bg_placeholder, "暂无记录", "", null,
                0, 0, View.GONE);
        occupying.setVisibility(View.GONE);
        occupying.setPadding(0, Util.DimenTrans.dip2px(this, 50), 0, 0);
        container.addView(occupying, 0);
    }

    private void initRecycler() {
        refreshList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new FundRecordMainListAdapter(this);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                refreshList.post(new Runnable() {
                    @Override
                    public void run() {
                        // A new page is requested only when no request is in flight and the last
                        // page was full. Otherwise the adapter is told loading has ended, so the
                        // footer stops asking.
                        if (!isLoading && hasData) {
                            loadData();
                        } else {
                            adapter.loadMoreEnd(true);
                        }
                    }
                });
            }
        }, refreshList);
        adapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                FundRecord item = (FundRecord) adapter.getItem(i);
                // Business type 0 opens the order confirmation screen for the record's order
                // number and type 1 opens the withdrawal record screen; any other type does
                // nothing on tap.
                if (item.getBusinessType().intValue()==0) {
                    startActivity(new Intent(FundMainAct.this, ConfirmOrderAct.class).putExtra("orderNo", item.getOrderNo()));
                } else if (item.getBusinessType().intValue()==1) {
                    startActivity(new Intent(FundMainAct.this, WithdrawSetbacks.class).putExtra("orderNo", item.getOrderNo()));
                }
            }
        });
        refreshList.setAdapter(adapter);

    }

    @Override
    public void onRefresh() {
        initData();
    }

    /**
     * Page 1 comes from the asset request in initData, so loadData increments first and requests
     * page 2 onward, 10 records per page.
     */
    int pagerIndex = 1;
    int pagerSize = 10;
    boolean isLoading = false;
    boolean hasData = true;

    public void initData() {
        // Resetting to page 1 with hasData true lets load-more start again after a refresh;
        // isLoading blocks load-more until the response arrives.
        isLoading = true;
        pagerIndex = 1;
        hasData = true;
        adapter.setEnableLoadMore(true);
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        // This request sends no paging parameters; its response holds both the balances and the
        // first page of records.
        okHttpActionHelper.post(100, ParamsUtils.clubAssetGet, pa, this);
    }

    private void loadData() {
        pagerIndex++;
        isLoading = true;
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        pa.put("pageSize", pagerSize + "");
        pa.put("pageNum", pagerIndex + "");
        okHttpActionHelper.post(200, ParamsUtils.clubAssetRecordList, pa, this);
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // Cleared on every successful response, so the next load-more can proceed.
        isLoading = false;
        switch (actionId) {
            case 100:
                JSONObject infobean = object.getJSONObject("infobean");
                setData(infobean);
                break;
            case 200:
                setLoadData(object);
                break;
        }
    }

    private void setLoadData(JSONObject object) {
        JSONArray records = object.getJSONArray("infobean");
        if (records != null) {
            List<FundRecord> orderItemBeans = JSON.parseArray(records.toJSONString(), FundRecord.class);
            // A full page means another may exist. With pagerSize 10, a page of 10 records keeps
            // hasData true, while 7 records set it false and the adapter ends loading.
            if (orderItemBeans != null && orderItemBeans.size() >= pagerSize) {
                hasData = true;
            } else {
                hasData = false;
            }
            adapter.closeLoad(orderItemBeans, hasData);

        }
    }

    private void setData(JSONObject infobean) {
        if (infobean!=null) {
            Fund clubAsset = infobean.getObject("clubAsset", Fund.class);
            if (clubAsset != null) {
                // Each amount is formatted by LUtil.keep2Double; the balance block becomes visible
                // only when the asset object is present.
                totalFund.setText(LUtil.keep2Double(clubAsset.getTotalAsset().doubleValue()));
                canCashFund.setText(LUtil.keep2Double(clubAsset.getCanCashAsset().doubleValue()));
                frozenFund.setText(LUtil.keep2Double(clubAsset.getFrozenAsset().doubleValue()));
                mainContainer.setVisibility(View.VISIBLE);
            }
            JSONArray records = infobean.getJSONArray("records");
            if (records != null) {
                List<FundRecord> fundRecords = JSON.parseArray(records.toJSONString(), FundRecord.class);
                // Uses the same full-page rule as setLoadData: 10 or more records allow more pages
                // and fewer stop paging. Any records show the list; none shows the empty-state
                // view.
                if (fundRecords != null && fundRecords.size() > 0) {
                    if (fundRecords.size() < pagerSize) {
                        hasData = false;
                        changeSimpleLayout(occupying, refreshList, 1);
                    } else {
                        hasData = true;
                        changeSimpleLayout(occupying, refreshList, 1);
                    }
                } else {
                    hasData = false;
                    changeSimpleLayout(occupying, refreshList, 0);
                }

                // Replaces the list contents, even with an empty list; this step is skipped when
                // the response has no records array.
                adapter.setNewData(fundRecords);
            }
        }
    }

    /**
     * Type 0 shows the empty-state view and hides the list, and type 1 does the reverse. Other
     * values change nothing, and a null empty-state view is tolerated.
     */
    public void changeSimpleLayout(View occupy, final View myView, int type) {
        switch (type) {
            case 0:
                myView.setVisibility(View.GONE);
                if (occupy != null)
                    occupy.setVisibility(View.VISIBLE);
                break;
            case 1:
                myView.setVisibility(View.VISIBLE);
                if (occupy != null)
                    occupy.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    @OnClick(R.id.withdrawCommit)
    public void onClick() {
        startActivity(new Intent(this, WithdrawPreviewAct.class));
    }
}
