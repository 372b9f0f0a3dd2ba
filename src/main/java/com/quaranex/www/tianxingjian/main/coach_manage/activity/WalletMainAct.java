/*
 * Shows the wallet screen: a header with the total balance and the withdrawable amount, above the
 * same paged transaction list as WalletDetailListAct. The header comes from a separate wallet
 * request, action id 11, sent once in onCreate, while list pages arrive through Success as action
 * ids 1 and 2. The parsed withdrawable amount is kept in extractableAmount and handed to
 * WalletDepositAct from both the header's deposit text and the toolbar's right button.
 */
package com.quaranex.www.tianxingjian.main.coach_manage.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.coach_manage.CoachHttpHelper;
import com.quaranex.www.tianxingjian.main.coach_manage.adapter.WalletDetailListAdapter;
import com.quaranex.www.tianxingjian.main.coach_manage.entity.WalletDetailBean;
import com.quaranex.www.tianxingjian.main.mime.NetAddressUtils;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WalletMainAct extends RefreshListActivity<WalletDetailBean> {
    TextView tvDeposit;
    TextView tvBalance;
    TextView tvWithdrawalsBalance;
    /**
     * Withdrawable amount parsed from the wallet response. It is 0.00 until the response arrives
     * or when parsing fails.
     */
    Double extractableAmount = 0.00;
    View layout;

    @Override
    protected HashMap<String, String> getRequestMap() {
        // 配置参数&&获取数据
        HashMap map = LUtil.getLoginRequestMap(true);
        map.put("pageNum", "" + pageIndex);
        map.put("pageSize", "" + pageSize);
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        adapter = new WalletDetailListAdapter(this);
        LayoutInflater mLayoutInflater = (LayoutInflater) this.getSystemService(WalletMainAct.this.LAYOUT_INFLATER_SERVICE);
        // The header layout is inflated without a parent and attached to the adapter, so its views
        // are looked up on layout rather than on the activity.
        layout = mLayoutInflater.inflate(R.layout.activity_wallet_main, null);
        tvDeposit = (TextView) layout.findViewById(R.id.tv_deposit);
        tvBalance = (TextView) layout.findViewById(R.id.tv_balance);
        tvDeposit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletMainAct.this, WalletDepositAct.class);
                intent.putExtra("extractableAmount", extractableAmount);
                startActivity(intent);
            }
        });
        tvWithdrawalsBalance = (TextView) layout.findViewById(R.id.tv_withdrawals_balance);
        llContainer.setBackgroundColor(Color.parseColor("#ffffff"));
        // Clearing the headers first keeps a single header if afterCreate runs again.
        adapter.removeAllHeaderView();
        adapter.addHeaderView(layout);
        initAdapter(10, 1);
        initData();
    }


    @Override
    public void beforeCreate() {
        okHttpActionHelper = CoachHttpHelper.getInstance();
        servlet = NetAddressUtils.transcationList;
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "我的钱包", "提现");
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(WalletMainAct.this, WalletDepositAct.class);
                intent.putExtra("extractableAmount", extractableAmount);
                startActivity(intent);
            }
        });
        return toolBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initHeadData();
    }

    private void initHeadData() {
        // Assigned again here so that the wallet request does not rely on beforeCreate having run
        // first.
        okHttpActionHelper = CoachHttpHelper.getInstance();
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        okHttpActionHelper.get(11, NetAddressUtils.wallet, map, this);
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1:

                JSONArray infobean = object.getJSONArray("infobean");

                if (null != infobean) {
                    // The element class comes from this class's generic superclass,
                    // RefreshListActivity<WalletDetailBean>, so index 0 is WalletDetailBean. In a
                    // subclass of WalletMainAct, getGenericSuperclass would return a different
                    // type and this cast would break.
                    List<WalletDetailBean> cards = JSON.parseArray(infobean.toJSONString(), (Class<WalletDetailBean>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
                    if (cards != null && cards.size() > 0) {
                        // A page shorter than pageSize marks the end. With a pageSize of 10, 7
                        // rows set hasData false, while 10 rows leave more to load.
                        if (cards.size() < pageSize) {
                            showCustomerView(srlOccupy, refresh, true);

                            hasData = false;

                            adapter.setNewData(cards);
                        } else {
                            showCustomerView(srlOccupy, refresh, true);

                            hasData = true;

                            adapter.setNewData(cards);
                        }
                    } else {
                        // An empty page clears the list and ends loading.
                        adapter.setNewData(null);
                        hasData = false;
                    }
                    adapter.closeLoad(null, hasData, true);
                } else {
                    hasData = false;
                    adapter.closeLoad(null, hasData, true);
                }

                break;
            case 2:
                JSONArray infobean2 = object.getJSONArray("infobean");
                if (null != infobean2) {
                    // Further pages are handed to closeLoad using the same end-of-data rule as the
                    // first page. A missing infobean ends loading without adding rows.
                    List<WalletDetailBean> ts = JSON.parseArray(infobean2.toJSONString(), (Class<WalletDetailBean>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
                    if (ts.size() < pageSize) {
                        hasData = false;
                    } else {
                        hasData = true;
                    }
                    adapter.closeLoad(ts, hasData);
                } else {
                    hasData = false;
                    adapter.loadMoreEnd();
                }
                break;
        }
        if (actionId == 11) {
            // The header is reset to zero before parsing, so a missing infobean or field leaves
            // zeros rather than old values. If extractableAmount is present but not a number, its
            // raw text still shows while extractableAmount stays 0.00, and WalletDepositAct then
            // refuses any withdrawal.
            tvBalance.setText("0.0");
            tvWithdrawalsBalance.setText("0.0");
            extractableAmount = 0.00;
            try {
                tvBalance.setText(object.getJSONObject("infobean").getString("walletBalance"));
                tvWithdrawalsBalance.setText(object.getJSONObject("infobean").getString("extractableAmount"));
                extractableAmount = Double.valueOf(object.getJSONObject("infobean").getString("extractableAmount"));
            } catch (Exception e) {
                e.printStackTrace();
            }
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

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the transaction list again on every resume, for example after returning from
        // WalletDepositAct; the header is not requested here.
        initData();
    }
}
