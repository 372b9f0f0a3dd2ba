/*
 * Shows the wallet transaction history as a paged list with pull-to-refresh and load-more. Setup
 * and the first request happen only when the user is logged in. pageNum is shared state: onRefresh
 * resets it to 1 and onLoad increments it before each request to "wallet/transaction/list".
 * Success replaces the list for page 1 and appends for later pages. Failed and Exception undo an
 * increment, so the page that failed is requested again.
 */
package com.quaranex.www.tianxingjian.main.wallet.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.match.view.RefreshLayout;
import com.quaranex.www.tianxingjian.main.wallet.adapter.WalletAccountDetailsAdapter;
import com.quaranex.www.tianxingjian.main.wallet.info.WalletAccountTransactionInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WalletAccountDetailsAct extends NetWorkBaseAct implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<WalletAccountTransactionInfo> wInfo = new ArrayList<>();
    private ListView lvList;
    RefreshLayout mRefreshLayout;
    WalletAccountDetailsAdapter mAdapter;
    /**
     * Pages are 1-based; page 1 means a fresh list.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    RelativeLayout vNoData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When isLogin returns false, no views, listeners or adapter are set up and nothing is
        // requested.
        if (MyApplication.getInstance().isLogin(this)) {
            initView();
            setListener();
            // The Thread wrapper is used only as a Runnable; post runs it later on the UI thread
            // and never starts a thread.
            mRefreshLayout.post(new Thread(new Runnable() {

                @Override
                public void run() {
                    mRefreshLayout.setRefreshing(true);
                }
            }));
            // onRefresh only posts its work, so initAdapter below runs first and mAdapter exists
            // before any reply calls notifyDataSetChanged.
            onRefresh();
            initAdapter();
        }
    }

    @Override
    public void reloadData() {

    }


    protected void initView() {
        okHttpActionHelper = MainHttpHelper.getInstance();
        vNoData = (RelativeLayout) findViewById(R.id.vNoData);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.transaction_refreshLayout);
        lvList = (ListView) findViewById(R.id.lvList);
    }

    private void initAdapter() {
        mAdapter = new WalletAccountDetailsAdapter(this, wInfo);
        lvList.setAdapter(mAdapter);
    }

    private void initData() {
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        // Page values are sent as strings, for example "1" and "10".
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        okHttpActionHelper.post(1, "wallet/transaction/list", map, this);
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.wallet_account_details_list;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar lToolBar = new LToolBar(this, R.mipmap.arrow_back, "账户明细", "");
        return lToolBar;
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1:
                List<WalletAccountTransactionInfo> mInfos = null;
                JSONArray array = object.getJSONArray("infobean");
                if (array != null) {
                    mInfos = JSON.parseArray(array.toJSONString(), WalletAccountTransactionInfo.class);
                }
                // Page 1 replaces the list and later pages append to it: 10 rows from a refresh
                // plus 4 from page 2 leave 14 rows.
                if (pageNum == 1) {
                    wInfo.clear();
                }
                // A missing array adds nothing, but a page 1 reply has already cleared the list,
                // so the empty view appears.
                if (mInfos != null) {
                    wInfo.addAll(mInfos);
                }
                checkNoData(wInfo);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void Exception(int actionId, String exception) {
        // Exceptions go through Failed with code 0, so both paths share the page rollback.
        Failed(actionId, 0);
    }

    @Override
    protected void Failed(int actionId, int exception) {
        // For example, onLoad moves pageNum from 2 to 3; if that request fails it goes back to 2,
        // and the next load asks for page 3 again. Page 1 is never rolled back.
        if (actionId == 1 && pageNum > 1) {
            pageNum--;
        }
    }

    protected void checkNoData(List<?> mInfos) {
        // When the layout has no vNoData view, nothing is toggled.
        if (vNoData != null) {
            if (mInfos.size() > 0) {
                vNoData.setVisibility(View.GONE);
            } else {
                vNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadListener(this);
    }

    // 刷新调用的方法
    @Override
    public void onRefresh() {
        mRefreshLayout.post(new Thread(new Runnable() {
            @Override
            public void run() {
                // Resetting to 1 before the request makes Success treat the reply as a fresh list.
                pageNum = 1;
                initData();
                // The spinner is hidden right after the request is sent, without waiting for the
                // reply.
                mRefreshLayout.setRefreshing(false);
            }
        }));
    }

    // 加载调用的方法
    @Override
    public void onLoad() {
        mRefreshLayout.post(new Thread(new Runnable() {
            @Override
            public void run() {
                // The loading indicator is cleared at once, and pageNum is raised before initData
                // so the request carries the new page.
                mRefreshLayout.setLoading(false);
                pageNum++;
                initData();
            }
        }));
    }
}
