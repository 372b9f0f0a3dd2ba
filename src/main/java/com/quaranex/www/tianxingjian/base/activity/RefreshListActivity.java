package com.quaranex.www.tianxingjian.base.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.android.base.lhr.base.widget.itemdecoration.VerticalItemDe;
import com.android.base.lhr.base.widget.lview.LOccupying;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ListPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A paged list screen. The subclass sets okHttpActionHelper, servlet and the empty-data picture
 * and text in beforeCreate, makes the adapter in afterCreate and calls initAdapter and initData.
 * Action 1 asks for the first page (pull-to-refresh does too), action 2 for the next one when the
 * list is scrolled to its end; getRequestMap gives the parameters (pageIndex and pageSize are
 * here), getUrls the path segments. A page shorter than pageSize is the last.
 */
public abstract class RefreshListActivity<T> extends NetWorkBaseAct {
    public LBaseQuickAdapter<T, BaseViewHolder> adapter;
    public String servlet;
    public int emptyImageId;
    public String emptyString;
    public int pageIndex = 1;
    public int pageSize = 10;
    /**
     * Whether another page may follow.
     */
    public boolean hasData = true;
    /**
     * False for lists that come in one piece: no load-more.
     */
    public boolean needNext = true;

    public LinearLayout llContainer;
    public LinearLayout header;
    public FrameLayout flContainer;
    public SwipeRefreshLayout refresh;
    public SwipeRefreshLayout srlOccupy;
    public RecyclerView recyclerView;
    public LOccupying occupying;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        beforeCreate();
        super.onCreate(savedInstanceState);
        llContainer = (LinearLayout) findViewById(R.id.ll_container);
        header = (LinearLayout) findViewById(R.id.header);
        flContainer = (FrameLayout) findViewById(R.id.fl_container);
        refresh = (SwipeRefreshLayout) findViewById(R.id.refresh);
        srlOccupy = (SwipeRefreshLayout) findViewById(R.id.srl_occupy);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        occupying = (LOccupying) findViewById(R.id.lo_base_occupy);
        SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        };
        refresh.setOnRefreshListener(onRefresh);
        srlOccupy.setOnRefreshListener(onRefresh);
        afterCreate();
    }

    /**
     * Runs before the screen is built: set okHttpActionHelper, servlet, emptyImageId and
     * emptyString here.
     */
    public abstract void beforeCreate();

    /**
     * Runs once the views exist: make the adapter, then initAdapter and initData.
     */
    public abstract void afterCreate();

    protected abstract HashMap<String, String> getRequestMap();

    /**
     * Path segments put after servlet, or null.
     */
    protected abstract ArrayList<String> getUrls();

    @Override
    public Integer setCustomerViewId() {
        return R.layout.base_refresh_list;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "", "");
    }

    /**
     * Puts the adapter on the list: items edgeDp from the sides and spaceDp apart.
     */
    public void initAdapter(int edgeDp, int spaceDp) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalItemDe(this, edgeDp, spaceDp));
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(needNext);
        if (needNext) {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    loadMore();
                }
            }, recyclerView);
        }
    }

    /**
     * Asks for the first page.
     */
    public void initData() {
        pageIndex = 1;
        hasData = true;
        request(1);
    }

    void loadMore() {
        if (hasData) {
            pageIndex++;
            request(2);
        } else {
            adapter.loadMoreEnd();
        }
    }

    void request(int actionId) {
        ArrayList<String> urls = getUrls();
        if (urls != null) {
            okHttpActionHelper.get(actionId, servlet, urls, getRequestMap(), this);
        } else {
            okHttpActionHelper.get(actionId, servlet, getRequestMap(), this);
        }
    }

    /**
     * Action 1 replaces the list with the first page (or shows the empty-data placeholder),
     * action 2 appends the next page.
     */
    @Override
    protected void Success(int actionId, JSONObject object) {
        if (actionId != 1 && actionId != 2) return;
        List<T> ts = ListPage.parse(object, getClass());
        if (actionId == 1) {
            hasData = ts != null && ts.size() >= pageSize;
            showCustomerView(srlOccupy, refresh, ts != null && ts.size() > 0);
            adapter.setNewData(ts);
            adapter.closeLoad(null, hasData && needNext, true);
        } else {
            hasData = ts != null && ts.size() >= pageSize;
            adapter.closeLoad(ts, hasData);
        }
    }

    @Override
    protected void Failed(int actionId, int httpStatus) {
        pageBack(actionId);
    }

    @Override
    protected void Exception(int actionId, String exception) {
        pageBack(actionId);
    }

    /**
     * A next page that did not come can be asked for again.
     */
    void pageBack(int actionId) {
        if (actionId == 2) {
            pageIndex--;
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void successInit(int serverCode) {
        stopRefreshing();
    }

    @Override
    public void failInit() {
        stopRefreshing();
    }

    void stopRefreshing() {
        if (refresh != null) refresh.setRefreshing(false);
        if (srlOccupy != null) srlOccupy.setRefreshing(false);
    }

    @Override
    public void reloadData() {
        initData();
    }

    public void showCustomerView(boolean hasData) {
        showCustomerView(srlOccupy, refresh, hasData);
    }

    /**
     * Shows the list (hasData) or, in its place, the placeholder with emptyImageId and emptyString.
     */
    public void showCustomerView(View occupy, View content, boolean hasData) {
        content.setVisibility(hasData ? View.VISIBLE : View.GONE);
        occupy.setVisibility(hasData ? View.GONE : View.VISIBLE);
        if (!hasData && occupying != null) {
            occupying.reset(LOccupying.getOccupyValue(emptyImageId, emptyString, ""), null, 0, 0, View.GONE);
        }
    }
}
