package com.quaranex.www.tianxingjian.base.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.itemdecoration.VerticalItemDe;
import com.android.base.lhr.base.widget.lview.LOccupying;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.utils.ListPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * What the paged list fragments share. The subclass sets okHttpActionHelper and servlet (and the
 * empty-data picture and text) in beforeCreate, makes the adapter in afterCreate and calls
 * initAdapter and initData. Action 1 asks for the first page, action 2 for the next one when the
 * list is scrolled to its end; a page shorter than pageSize is the last.
 */
abstract class ListFrg<T, A extends BaseQuickAdapter<T, BaseViewHolder>> extends NetWorkFrg {
    public A adapter;
    public String servlet;
    public int emptyImageId;
    public String emptyString;
    public int pageIndex = 1;
    public int pageSize = 10;
    public boolean hasData = true;

    public LinearLayout header;
    public FrameLayout flContainer;
    public SwipeRefreshLayout refresh;
    public SwipeRefreshLayout srlOccupy;
    public NestedScrollView nsvOccupy;
    public RecyclerView recyclerView;
    public LOccupying occupying;

    /**
     * True for the lists with pull-to-refresh.
     */
    abstract boolean refreshing();

    public abstract void beforeCreate();

    public abstract void afterCreate();

    protected abstract HashMap<String, String> getRequestMap();

    /**
     * Path segments put after servlet, or null.
     */
    protected abstract ArrayList<String> getUrls();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        beforeCreate();
        View view = inflater.inflate(refreshing() ? R.layout.base_refresh_list : R.layout.base_refresh_list_no_fresh, container, false);
        header = (LinearLayout) view.findViewById(R.id.header);
        flContainer = (FrameLayout) view.findViewById(R.id.fl_container);
        refresh = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        srlOccupy = (SwipeRefreshLayout) view.findViewById(R.id.srl_occupy);
        nsvOccupy = (NestedScrollView) view.findViewById(R.id.nsv_occupy);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        occupying = (LOccupying) view.findViewById(R.id.lo_base_occupy);
        if (refresh != null) {
            SwipeRefreshLayout.OnRefreshListener onRefresh = new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    initData();
                }
            };
            refresh.setOnRefreshListener(onRefresh);
            srlOccupy.setOnRefreshListener(onRefresh);
        }
        afterCreate();
        return view;
    }

    /**
     * Puts the adapter on the list: items edgeDp from the sides and spaceDp apart.
     */
    public void initAdapter(int edgeDp, int spaceDp) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new VerticalItemDe(getActivity(), edgeDp, spaceDp));
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (hasData) {
                    pageIndex++;
                    request(2);
                } else {
                    adapter.loadMoreEnd();
                }
            }
        }, recyclerView);
    }

    /**
     * Asks for the first page.
     */
    public void initData() {
        pageIndex = 1;
        hasData = true;
        request(1);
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
    public void Success(int actionId, JSONObject object) {
        if (actionId != 1 && actionId != 2) return;
        List<T> ts = ListPage.parse(object, getClass());
        hasData = ts != null && ts.size() >= pageSize;
        if (actionId == 1) {
            boolean any = ts != null && ts.size() > 0;
            if (!any) dataEmpty(occupying, emptyImageId, emptyString, "");
            changeSimpleLayout(refresh != null ? srlOccupy : nsvOccupy, refresh != null ? refresh : recyclerView, any ? 1 : 0);
            adapter.setNewData(ts);
        } else if (ts != null) {
            adapter.addData(ts);
        }
        if (hasData) {
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd(actionId == 1);
        }
    }

    @Override
    public void Failed(int actionId, int httpStatus) {
        pageBack(actionId);
    }

    @Override
    public void Exception(int actionId, String exception) {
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

    /**
     * Type 0 shows the placeholder occupy in place of myView, type 1 the other way round.
     */
    public void changeSimpleLayout(View occupy, View myView, int type) {
        if (type != 0 && type != 1) return;
        myView.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        if (occupy != null) occupy.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Fills the placeholder with a picture, a text and a button text (no button when empty).
     */
    public void dataEmpty(LOccupying occupying, int imageId, String text, String btnText) {
        if (occupying == null) return;
        occupying.reset(LOccupying.getOccupyValue(imageId, text, btnText), null, 0, 0,
                btnText == null || btnText.length() == 0 ? View.GONE : View.VISIBLE);
    }
}
