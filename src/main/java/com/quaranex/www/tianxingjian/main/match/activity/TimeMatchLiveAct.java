/*
 * Shows a paged ranking list for one sub-match, taken from the intent extras, above a row of
 * division tabs that is rebuilt from each first-page response. getData resets to page 1 and sends
 * request id 1, getData_load advances pageIndex and sends id 2, and the answers come back to
 * Success by that id; Exception and Failed clear the loading state, and Failed undoes a page step
 * that did not arrive. The shared flags isLoading and hasData gate onLoadMoreRequested, so only
 * one page request runs at a time and none runs after a short page. subitemMatchDivision holds the
 * selected tab, while loadDivision records which division a load-more was sent for, so an answer
 * that arrives after a tab switch is dropped.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LColorUtil;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.match.adapter.TimeMatchLiveAdapter;
import com.quaranex.www.tianxingjian.main.match.info.RankingInfo;
import com.quaranex.www.tianxingjian.main.match.info.TimeMatchLiveInfo;
import com.quaranex.www.tianxingjian.main.match.utils.MatchHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class TimeMatchLiveAct extends NetWorkBaseAct implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.matchLiveLl)
    LinearLayout matchLiveLl;
    @BindView(R.id.timeMatchLiveRv)
    RecyclerView timeMatchLiveRv;
    @BindView(R.id.timeMatchLiveSrl)
    SwipeRefreshLayout timeMatchLiveSrl;
    @BindView(R.id.vNoData)
    RelativeLayout vNoData;

    TimeMatchLiveAdapter adapter;

    /**
     * Read from the intent in initView; it is 0 when the extra is missing.
     */
    Long subitemMatchID;
    String subitemMatchName;
    /**
     * Division sent with the first request; a tab tap replaces it, and refresh and load-more reuse
     * it.
     */
    Integer subitemMatchDivision = 1;

    /**
     * 1-based page number sent as pageNum; getData sets it to 1, and each load-more adds 1.
     */
    int pageIndex = 1;
    /**
     * A page with fewer rows than this marks the end of the list.
     */
    int pageSize = 10;
    /**
     * False once a short or empty page arrives; load-more is skipped while it is false.
     */
    boolean hasData = true;
    /**
     * True from sending a request until Success, Failed or successInit clears it.
     */
    boolean isLoading = false;
    /**
     * Division of the last load-more request, compared in Success and Failed against the division
     * selected at that time.
     */
    int loadDivision;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initView, which uses every bound view.
        ButterKnife.bind(this);

        initView();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_time_match_live;
    }

    @Override
    public LToolBar setToolBar() {
        // Back-arrow toolbar with an empty title; initView sets the title to the sub-match name.
        LToolBar toolbar = new LToolBar(this, R.mipmap.arrow_back, "", "");
        return toolbar;
    }

    @Override
    public void reloadData() {

    }

    protected void initView() {
        Intent intent = getIntent();
        subitemMatchID = intent.getLongExtra("subitemMatchID", 0);
        subitemMatchName = intent.getStringExtra("subitemMatchName");

        toolBar.setTitle(subitemMatchName);

        timeMatchLiveSrl.setOnRefreshListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new TimeMatchLiveAdapter(this);
        timeMatchLiveRv.setLayoutManager(manager);
        timeMatchLiveRv.setHasFixedSize(true);//使RecyclerView保持固定的大小,这样会提高RecyclerView的性能
        timeMatchLiveRv.setAdapter(adapter); //为RecyclerView添加适配器

        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, timeMatchLiveRv);//加载更多

        // First load uses division 1 unless a tab was tapped.
        getData(subitemMatchDivision);
    }

    /**
     * Starts over at page 1 for the given division, used for the first load, pull-to-refresh and
     * tab taps.
     */
    private void getData(int subitemMatchDivision) {
        isLoading = true;
        pageIndex = 1;
        hasData = true;
        // Load-more is switched back on because a new first page may be followed by more pages.
        adapter.setEnableLoadMore(true);
        HashMap<String, String> keyValues = LUtil.getLoginRequestMap(false);//http 请求数据map 封装
        keyValues.put("pageNum", "" + pageIndex);
        keyValues.put("pageSize", "" + pageSize);
        keyValues.put("subitemMatchDivision", "" + subitemMatchDivision);
        keyValues.put("subitemMatchID", "" + subitemMatchID);
        // Request id 1 selects the first-page branch in Success, which replaces the list and
        // rebuilds the tabs.
        MatchHttpHelper.getInstance().get(1, "scoreCurrent/ranking", keyValues, this);
    }

    /**
     * Asks for the next page: after a first page pageIndex is 1, so this sends pageNum=2, and if
     * the call fails Failed lowers it back to 1.
     */
    private void getData_load(int subitemMatchDivision) {
        isLoading = true;
        loadDivision = subitemMatchDivision;
        pageIndex += 1;

        HashMap<String, String> keyValues = LUtil.getLoginRequestMap(false);//http 请求数据map 封装
        keyValues.put("pageNum", "" + pageIndex);
        keyValues.put("pageSize", "" + pageSize);
        keyValues.put("subitemMatchDivision", "" + subitemMatchDivision);
        keyValues.put("subitemMatchID", "" + subitemMatchID);
        // Request id 2 selects the append branch in Success.
        MatchHttpHelper.getInstance().get(2, "scoreCurrent/ranking", keyValues, this);
    }

    /**
     * Rebuilds every tab on each first-page response. The highlight starts on the tab of the
     * selected division.
     */
    private void addTitle(ArrayList<TimeMatchLiveInfo> timeMatchLiveInfos) {
        matchLiveLl.removeAllViews();
        for (int i = 0; i < timeMatchLiveInfos.size(); i++) {
            final int finalIndex = i;
            // Tab count captured for changeTitle, which walks that many children of matchLiveLl.
            final int size = timeMatchLiveInfos.size();
            final TimeMatchLiveInfo info = timeMatchLiveInfos.get(finalIndex);
            final View view = getLayoutInflater().inflate(R.layout.time_item_live_match_ll, matchLiveLl, false);
            LinearLayout matchLl = view.findViewById(R.id.matchLiveLl);
            TextView matchLiveTv = view.findViewById(R.id.matchLiveTv);
            View matchLiveV = view.findViewById(R.id.matchLiveV);
            matchLiveTv.setText(info.getSubitemMatchName());
            if (subitemMatchDivision.equals(info.getSubitemMatchDivision())) {
                matchLiveTv.setTextColor(LColorUtil._1d9df4);
                matchLiveV.setVisibility(View.VISIBLE);
            } else {
                matchLiveTv.setTextColor(LColorUtil._c4c3c2);
                matchLiveV.setVisibility(View.INVISIBLE);
            }

            // A tap highlights its tab at once and reloads page 1 for that division; the division
            // is stored right after the request is sent, and later refreshes and load-mores use
            // it.
            matchLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeTitle(finalIndex, size);
                    getData(info.getSubitemMatchDivision());
                    subitemMatchDivision = info.getSubitemMatchDivision();
                }
            });
            matchLiveLl.addView(view);
        }
    }

    /**
     * Recolours the tabs built by addTitle: index finalIndex gets the highlight colour and a
     * visible underline, and every other tab is greyed with its underline hidden.
     */
    private void changeTitle(int finalIndex, int size) {
        for (int i = 0; i < size; i++) {
            View viewC = matchLiveLl.getChildAt(i);
            TextView matchLiveTv = viewC.findViewById(R.id.matchLiveTv);
            View matchLiveV = viewC.findViewById(R.id.matchLiveV);
            if (i == finalIndex) {
                matchLiveTv.setTextColor(LColorUtil._1d9df4);
                matchLiveV.setVisibility(View.VISIBLE);
            } else {
                matchLiveTv.setTextColor(LColorUtil._c4c3c2);
                matchLiveV.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void Success(int i, JSONObject jsonObject) {
        // Both request ids end the loading state and the pull-to-refresh spinner.
        isLoading = false;
        timeMatchLiveSrl.setRefreshing(false);
        switch (i) {
            case 1://list
                JSONObject object = jsonObject.getJSONObject("infobean");
                if (object != null) {
                    RankingInfo rankingInfo = JSON.parseObject(object.toString(), RankingInfo.class);
                    // Tabs are rebuilt from every first-page response, so they follow the server's
                    // division list.
                    addTitle(rankingInfo.getSubitemMatchDivisionVoList());
                    if (rankingInfo.getScoreCurrentDetailRanking() != null && rankingInfo.getScoreCurrentDetailRanking().size() > 0) {
                        // With pageSize 10, a page of 7 rows sets hasData false and stops further
                        // load-more, while a page of 10 rows keeps it true.
                        if (rankingInfo.getScoreCurrentDetailRanking().size() < pageSize) {
                            vNoData.setVisibility(View.GONE);
                            hasData = false;
                            adapter.setNewData(rankingInfo.getScoreCurrentDetailRanking());
                        } else {
                            vNoData.setVisibility(View.GONE);
                            hasData = true;
                            adapter.setNewData(rankingInfo.getScoreCurrentDetailRanking());
                        }
                    } else {
                        vNoData.setVisibility(View.VISIBLE);
                        hasData = false;
                        // No rows: the list is cleared and the empty view shown.
                        adapter.setNewData(null);
                    }
                    adapter.closeLoad(hasData);
                } else {
                    // Missing infobean shows the empty view but leaves the current rows and the
                    // tabs as they are.
                    vNoData.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                // Drops a stale page: if a load-more sent for division 1 answers after the user
                // switched to division 2, then 1 != 2 (the Integer is unboxed) and nothing is
                // appended.
                if (loadDivision != subitemMatchDivision) {
                    break;
                }
                JSONObject object1 = jsonObject.getJSONObject("infobean");
                if (object1 != null) {
                    RankingInfo rankingInfo = JSON.parseObject(object1.toString(), RankingInfo.class);
                    // A null row list ends paging without appending anything.
                    if (rankingInfo.getScoreCurrentDetailRanking() == null) {
                        hasData = false;
                        adapter.closeLoad(hasData);
                        break;
                    }
                    if (rankingInfo.getScoreCurrentDetailRanking().size() < pageSize) {
                        hasData = false;
                    } else {
                        hasData = true;
                    }
                    // Appends the rows and passes hasData, using the same short-page rule as the
                    // first page.
                    adapter.closeLoad(rankingInfo.getScoreCurrentDetailRanking(), hasData);
                }
                break;
        }
    }

    @Override
    protected void Exception(int i, String s) {
        // Exceptions follow the failure path with error code 0.
        Failed(i, 0);
    }

    @Override
    protected void Failed(int i, int errorCode) {
        isLoading = false;
        timeMatchLiveSrl.setRefreshing(false);
        // Only a load-more for the still-selected division gives its page back; after a tab switch
        // getData has already reset pageIndex to 1.
        if (i == 2 && loadDivision == subitemMatchDivision) {
            pageIndex -= 1;
        }
    }

    @Override
    public void successInit(int serverCode) {
        super.successInit(serverCode);
        stopProgress();
        isLoading = false;
        timeMatchLiveSrl.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {
        // The posted runnable checks hasData and isLoading, so it sends no request while one is
        // running or after the last page.
        timeMatchLiveRv.post(new Runnable() {
            @Override
            public void run() {
                if (hasData && !isLoading) {
                    getData_load(subitemMatchDivision);
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 of the current division.
        getData(subitemMatchDivision);
    }
}
