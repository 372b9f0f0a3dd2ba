/*
 * Shows sport towns as a province list beside a two-column grid of towns, paged from the server.
 * On creation it requests the province list (action 31) and the first page of towns for all
 * provinces (action 32). Tapping an unselected province resets paging and reloads page one for it.
 * Scrolling to the end requests the next page (action 35). Success dispatches on these action ids,
 * and hasData decides whether further pages are asked for. selectProvinceID and pageIndex are the
 * state the first-page and next-page requests share.
 */
package com.quaranex.www.tianxingjian.main.sport_town.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.mime.utils.ServletUtils;
import com.quaranex.www.tianxingjian.main.sport_town.adapter.SportTownListAdapter;
import com.quaranex.www.tianxingjian.main.sport_town.adapter.SportTownProvinceAdapter;
import com.quaranex.www.tianxingjian.main.sport_town.entity.ProvinceInfo;
import com.quaranex.www.tianxingjian.main.sport_town.entity.SportTownInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SportTownMainListAct extends NetWorkBaseAct {
    @BindView(R.id.iv_title)
    ImageView ivTitle;
    @BindView(R.id.rv_sport_town)
    RecyclerView rvSportTown;
    @BindView(R.id.rv_province)
    RecyclerView rvProvince;

    SportTownListAdapter adapter;
    SportTownProvinceAdapter provinceAdapter;
    String selectProvinceID;
    /**
     * Also serves as the end-of-data test: a page with fewer items than this means no further page
     * exists.
     */
    int pageSize = 10;
    /**
     * One-based page number. refreshTownList resets it, loadData increments it, and a failed
     * load-more decrements it.
     */
    int pageIndex = 1;
    /**
     * While false, load-more requests are not sent; each response sets it from the page size.
     */
    protected boolean hasData = true;
    protected boolean isLoading = false;
    List<SportTownInfo> sportTownInfos = new ArrayList<>();
    List<ProvinceInfo> provinceInfos = new ArrayList<>();
    /**
     * Read only once in initView to enable load-more, so changing it later has no effect.
     */
    boolean needNext=true;


    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "体育小镇", "");
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_sport_town;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // okHttpActionHelper must be assigned before refreshTownList runs, because that method
        // uses it.
        okHttpActionHelper = MainHttpHelper.getInstance();
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        // Action id 31 routes the response to the province branch of Success.
        okHttpActionHelper.get(31, ServletUtils.sportTownProvinceList, map, this);
        // "0" is the id of the "all provinces" entry, so the first page is unfiltered.
        refreshTownList("0");
    }

    private void refreshTownList(String provinceID) {
        // Remembered so that loadData keeps requesting further pages for the same province.
        selectProvinceID = provinceID;
        pageSize = 10;
        pageIndex = 1;
        HashMap<String, String> map = LUtil.getLoginRequestMap(false);
        // The "all" entry sends no provinceID, which leaves the list unfiltered.
        if (!provinceID.equals("0")) {
            map.put("provinceID", provinceID);
        }
        map.put("pageNum", pageIndex + "");
        map.put("pageSize", pageSize + "");
        // Action id 32 makes Success replace the grid contents instead of appending.
        okHttpActionHelper.get(32, ServletUtils.sportTownTownList, map, this);
    }


    private void initView() {
        rvProvince.setLayoutManager(new LinearLayoutManager(this));
        provinceAdapter = new SportTownProvinceAdapter(this);
        rvProvince.setAdapter(provinceAdapter);
        provinceAdapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the province that is already selected does not reload. The selection
                // marks below are still rewritten.
                if (!((SportTownProvinceAdapter) adapter).getData().get(position).isSelected()) {
                    refreshTownList(((SportTownProvinceAdapter) adapter).getData().get(position).getProvinceID());
                }
                // Clearing every flag before setting the tapped one leaves exactly one province
                // selected.
                for (int i = 0; i < provinceInfos.size(); i++) {
                    provinceInfos.get(i).setSelected(false);
                }
                provinceInfos.get(position).setSelected(true);
                provinceAdapter.setNewData(provinceInfos);
            }
        });
        provinceAdapter.setNewData(provinceInfos);


        // Two towns per row.
        rvSportTown.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new SportTownListAdapter(this);
        adapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SportTownMainListAct.this, TownDetailActivity.class);
                // The detail screen receives the tapped town's id under the key "townID".
                intent.putExtra("townID", ((SportTownListAdapter) adapter).getData().get(position).getTownID());
                startActivity(intent);
            }
        });
        adapter.setEnableLoadMore(needNext);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Posting to the RecyclerView runs the check on a later main-thread pass rather
                // than inside the adapter's callback.
                rvSportTown.post(new Runnable() {
                    @Override
                    public void run() {
                        if (hasData && !isLoading) {
                            loadData();
                        }
                    }
                });

            }
        }, rvSportTown);
        rvSportTown.setAdapter(adapter);
    }

    private void loadData() {
        // Incremented before the request is sent. Failed rolls it back, so a retry asks for the
        // same page. For example, page 2 fails, pageIndex returns to 1, and the next scroll
        // requests page 2 again.
        pageIndex++;
        HashMap<String, String> map = LUtil.getLoginRequestMap(false);
        if (!selectProvinceID.equals("0")) {
            map.put("provinceID", selectProvinceID);
        }
        map.put("pageNum", pageIndex + "");
        map.put("pageSize", pageSize + "");
        okHttpActionHelper.get(35, ServletUtils.sportTownTownList, map, this);

    }

    @Override
    protected void Success(int actionId, JSONObject body) {
        //解析省份
        if (actionId == 31) {
            // A synthetic "全部" (all) entry with id "0" is put first and preselected. It matches
            // the unfiltered first page requested in initData.
            ProvinceInfo info = new ProvinceInfo();
            info.setSelected(true);
            info.setProvinceID("0");
            info.setProvinceName("全部");
            provinceInfos.add(info);
            List<ProvinceInfo> pros = JSONObject.parseArray(body.getJSONArray("infobean").toJSONString(), ProvinceInfo.class);
            for (int i = 0; i < pros.size(); i++) {
                provinceInfos.add(pros.get(i));
            }
            provinceAdapter.setNewData(provinceInfos);
        } else if (actionId == 32) {
            JSONArray townArray = body.getJSONArray("infobean");
            // A missing "infobean" array is treated as an empty page.
            sportTownInfos = townArray == null ? new ArrayList<SportTownInfo>() : JSONObject.parseArray(townArray.toJSONString(), SportTownInfo.class);
            if (sportTownInfos != null && sportTownInfos.size() > 0) {
                // With pageSize 10, a page of 7 sets hasData to false and stops paging. A page of
                // exactly 10 keeps it true, so one more request is made and may return fewer
                // items.
                if (sportTownInfos.size() < pageSize) {
                    hasData = false;
                    adapter.setNewData(sportTownInfos);
                } else {
                    hasData = true;
                    adapter.setNewData(sportTownInfos);
                }
            } else {
                // An empty first page clears the grid, so towns from a previously selected
                // province do not remain.
                hasData = false;
                adapter.setNewData(new ArrayList<SportTownInfo>());
            }
            adapter.closeLoad(null, hasData, true);
        } else if (actionId == 35) {
            JSONArray array = body.getJSONArray("infobean");
            if (array != null) {
                // The new page and the end-of-data flag are handed to closeLoad.
                List<SportTownInfo> beanlist = JSON.parseArray(array.toJSONString(), SportTownInfo.class);
                // An empty array also ends up here, with size 0 below pageSize, which sets hasData
                // to false.
                if (beanlist.size() < pageSize) {
                    hasData = false;
                } else {
                    hasData = true;
                }
                adapter.closeLoad(beanlist, hasData);
            } else {
                hasData = false;
                // No array at all ends load-more through BaseQuickAdapter's loadMoreEnd.
                adapter.loadMoreEnd();
            }
        }

    }

    @Override
    protected void Failed(int actionId, int post) {
        // Only load-more failures are rolled back. Failed province or first-page requests leave
        // paging state unchanged.
        if (actionId == 35) {
            pageIndex--;
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void Exception(int actionId, String post) {
        // Exceptions are handled exactly like failures, passing 0 as the code.
        Failed(actionId, 0);
    }

    @Override
    public void reloadData() {

    }
}
