/*
 * Shows a paged points table for one sub-match, with a row of division tabs above the list.
 * getData sends the first page of a division as request 1, and its reply replaces the list.
 * getData_load sends each further page as request 2, and its reply is appended; the adapter's
 * load-more callback triggers it only while hasData and isLoading allow. Pull-to-refresh reloads
 * page 1 of the current division, and tapping a tab switches subitemMatchDivision and reloads.
 * Success, Failed (also reached from Exception) and successInit all clear isLoading and the
 * refresh spinner, so a new request can start once any reply arrives.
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
import com.quaranex.www.tianxingjian.main.match.adapter.MatchScoreAdapter;
import com.quaranex.www.tianxingjian.main.match.info.ScoreIntegralDivisionInfo;
import com.quaranex.www.tianxingjian.main.match.info.ScoreIntegralLastShowInfo;
import com.quaranex.www.tianxingjian.main.match.utils.MatchHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 积分详情
 */
public class MatchScoreAct extends NetWorkBaseAct implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.matchScoreLl)
    LinearLayout matchScoreLl;
    @BindView(R.id.vNoData)
    RelativeLayout vNoData;
    @BindView(R.id.matchScoreRv)
    RecyclerView matchScoreRv;
    @BindView(R.id.matchScoreSrl)
    SwipeRefreshLayout matchScoreSrl;
    @BindView(R.id.matchScoreTopRl)
    RelativeLayout matchScoreTopRl;
    MatchScoreAdapter adapter;
    /**
     * The division currently shown. It starts at 1, and the tab row is rebuilt only while it is 1.
     */
    Integer subitemMatchDivision = 1;
    /**
     * 1-based page number sent as pageNum. getData resets it to 1 and getData_load advances it.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Becomes false once a page returns fewer than pageSize rows or none, which stops further
     * load-more requests.
     */
    boolean hasData = true;
    /**
     * Set while a request is in flight, so onLoadMoreRequested cannot send a second page request
     * at the same time.
     */
    boolean isLoading = false;
    /**
     * Division the pending load-more request was sent for.
     */
    int loadDivision = 1;
    Long subitemMatchID;
    String subitemMatchName;
    int doPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_time_match_score;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, getIntent().getStringExtra("subitemMatchName"), "");
        return toolBar;
    }

    @Override
    public void reloadData() {
    }

    protected void initView() {
        Intent i = getIntent();
        // MatchScoreAct's startAct puts both extras in MatchScoreListAct; the id defaults to 0 if
        // missing.
        subitemMatchID = i.getLongExtra("subitemMatchID", 0);
        subitemMatchName = i.getStringExtra("subitemMatchName");
        matchScoreSrl.setOnRefreshListener(this);
        //返回一个manager 来决定元素是如何展示的，并且循环展示在一个可用的条目数据
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //垂直方向
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new MatchScoreAdapter(this);
        matchScoreRv.setLayoutManager(manager);
        //列表数据是否变换，要不要重新测量范围，会增加不好的性能的影响。
        matchScoreRv.setHasFixedSize(true);
        matchScoreRv.setAdapter(adapter);
        // The adapter calls onLoadMoreRequested when the list is scrolled to its end.
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(this, matchScoreRv);
        // The first load uses division 1, so its reply also builds the tab row.
        getData(subitemMatchDivision);
    }

    /**
     * Starts over at page 1 and assumes more data exists, so a refresh or tab switch reopens
     * paging even after the last page was reached. The parameter shadows the field, and the value
     * sent is the one passed in.
     */
    private void getData(Integer subitemMatchDivision) {
        isLoading = true;
        pageIndex = 1;
        hasData = true;
        HashMap<String, String> params = LUtil.getLoginRequestMap(false);
        params.put("pageNum", pageIndex + "");
        params.put("pageSize", pageSize + "");
        params.put("subitemMatchDivision", subitemMatchDivision + "");
        params.put("subitemMatchID", subitemMatchID + "");
        MatchHttpHelper.getInstance().get(1, "/scoreintegral", params, this);
    }

    /**
     * Requests the next page with action id 2, so its response goes through case 2 and is
     * appended.
     */
    private void getData_load(int subitemMatchDivision) {
        isLoading = true;
        pageIndex++;
        loadDivision = subitemMatchDivision;
        HashMap<String, String> params = LUtil.getLoginRequestMap(false);
        params.put("pageNum", pageIndex + "");
        params.put("pageSize", pageSize + "");
        params.put("subitemMatchDivision", subitemMatchDivision + "");
        params.put("subitemMatchID", subitemMatchID + "");
        MatchHttpHelper.getInstance().get(2, "/scoreintegral", params, this);
    }

    /**
     * Builds one tab per division from the reply, replacing any earlier tabs. The first tab starts
     * highlighted, matching the initial division 1.
     */
    private void addTitle(ArrayList<ScoreIntegralDivisionInfo> scoreDivisionVoList) {
        matchScoreLl.removeAllViews();
        for (int i = 0; i < scoreDivisionVoList.size(); i++) {
            // The click listener captures size so that changeTitle knows how many tabs to walk.
            int size = scoreDivisionVoList.size();
            ScoreIntegralDivisionInfo info = scoreDivisionVoList.get(i);
            View view = getLayoutInflater().inflate(R.layout.time_item_live_match_ll, matchScoreLl, false);
            LinearLayout matchLl = (LinearLayout) view.findViewById(R.id.matchLiveLl);
            TextView matchLiveTv = (TextView) view.findViewById(R.id.matchLiveTv);
            View matchLiveV = view.findViewById(R.id.matchLiveV);
            matchLiveTv.setText(info.getSubitemMatchName());
            if (i == 0) {
                matchLiveTv.setTextColor(LColorUtil._1d9df4);
                matchLiveV.setVisibility(View.VISIBLE);
            } else {
                matchLiveTv.setTextColor(LColorUtil._c4c3c2);
                matchLiveV.setVisibility(View.INVISIBLE);
            }
            final int finalI = i;
            matchLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Highlights the tapped tab, then requests page 1 of its division. The field
                    // is set after the request is sent, so later refreshes and load-more calls use
                    // the new division.
                    changeTitle(finalI, size);
                    getData(info.getSubitemMatchDivision());
                    subitemMatchDivision = info.getSubitemMatchDivision();
                }
            });
            matchScoreLl.addView(view);
        }
    }

    /**
     * Walks the first size children of matchScoreLl. The selected tab gets the blue colour with
     * its matchLiveV view visible; the others get the grey colour with it hidden. It relies on
     * addTitle having added exactly those tabs, in order.
     */
    private void changeTitle(int selected, int size) {
        for (int index = 0; index < size; index++) {
            View v = matchScoreLl.getChildAt(index);
            TextView matchLiveTv = (TextView) v.findViewById(R.id.matchLiveTv);
            View matchLiveV = v.findViewById(R.id.matchLiveV);
            if (index == selected) {
                matchLiveTv.setTextColor(LColorUtil._1d9df4);
                matchLiveV.setVisibility(View.VISIBLE);
            } else {
                matchLiveTv.setTextColor(LColorUtil._c4c3c2);
                matchLiveV.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // Cleared before the switch, so every reply ends the in-flight state, including load-more
        // pages that are later ignored.
        isLoading = false;
        matchScoreSrl.setRefreshing(false);
        switch (actionId) {
            case 1:
                JSONObject json = object.getJSONObject("infobean");
                if (json != null) {
                    ScoreIntegralLastShowInfo scoreIntegralLastShowInfo = JSON.parseObject(json.toString(), ScoreIntegralLastShowInfo.class);
                    if (subitemMatchDivision == 1) {
                        addTitle(scoreIntegralLastShowInfo.getScoreDivisionVoList());
                    }
                    if (scoreIntegralLastShowInfo.getScoreIntegralCompleteSummaryVo() != null && scoreIntegralLastShowInfo.getScoreIntegralCompleteSummaryVo().size() > 0) {
                        // A short first page is also the last one. With pageSize 10, 7 rows set
                        // hasData to false, while exactly 10 rows keep it true and allow a page 2
                        // request.
                        if (scoreIntegralLastShowInfo.getScoreIntegralCompleteSummaryVo().size() < pageSize) {
                            matchScoreTopRl.setVisibility(View.VISIBLE);
                            vNoData.setVisibility(View.GONE);
                            hasData = false;
                            adapter.setNewData(scoreIntegralLastShowInfo.getScoreIntegralCompleteSummaryVo());
                        } else {
                            matchScoreTopRl.setVisibility(View.VISIBLE);
                            vNoData.setVisibility(View.GONE);
                            hasData = true;
                            adapter.setNewData(scoreIntegralLastShowInfo.getScoreIntegralCompleteSummaryVo());
                        }
                    } else {
                        // An empty or missing list shows the no-data view, stops paging and
                        // clears the old rows.
                        vNoData.setVisibility(View.VISIBLE);
                        hasData = false;
                        adapter.setNewData(null);
                    }
                    // Hands hasData to the adapter after the list has been replaced.
                    adapter.closeLoad(hasData);
                } else {
                    vNoData.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                JSONObject jsonData = object.getJSONObject("infobean");
                // A page requested for another division is dropped, so switching tabs during a
                // load-more does not append old rows to the new tab's list. The Integer field is
                // unboxed for the comparison.
                if (jsonData != null && loadDivision == subitemMatchDivision) {
                    ScoreIntegralLastShowInfo scoreIntegralLastShowInfo = JSON.parseObject(jsonData.toString(), ScoreIntegralLastShowInfo.class);
                    // A null list means there are no more rows, so paging ends without appending
                    // anything.
                    if (scoreIntegralLastShowInfo.getScoreIntegralCompleteSummaryVo() == null) {
                        hasData = false;
                        adapter.closeLoad(hasData);
                        break;
                    }
                    if (scoreIntegralLastShowInfo.getScoreIntegralCompleteSummaryVo().size() < pageSize) {
                        hasData = false;
                    } else {
                        hasData = true;
                    }
                    // Appends the page's rows. For example, page 3 returning 4 rows with pageSize
                    // 10 sets hasData to false, so page 4 is never requested.
                    adapter.closeLoad(scoreIntegralLastShowInfo.getScoreIntegralCompleteSummaryVo(), hasData);
                }
                break;
        }
    }

    @Override
    protected void Exception(int actionId, String exception) {
        // An exception is treated like a failure, with 0 as the code.
        Failed(actionId, 0);
    }

    @Override
    protected void Failed(int actionId, int exception) {
        isLoading = false;
        matchScoreSrl.setRefreshing(false);
        // Undoes the increment from getData_load, so the next load-more asks for the same page
        // again. For example, a failed page 3 leaves pageIndex at 2, and the retry requests 3. The
        // division check skips this after a tab change, because getData has already reset
        // pageIndex to 1.
        if (actionId == 2 && loadDivision == subitemMatchDivision) {
            pageIndex -= 1;
        }
    }

    @Override
    public void successInit(int serverCode) {
        super.successInit(serverCode);
        // Also ends the progress indicator and clears the loading state and spinner.
        stopProgress();
        isLoading = false;
        matchScoreSrl.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        getData(subitemMatchDivision);
    }

    @Override
    public void onLoadMoreRequested() {
        // The check runs later, from the RecyclerView's message queue rather than inside the
        // adapter callback. It skips the request when the last page was reached or a request is
        // still running.
        matchScoreRv.post(new Runnable() {
            @Override
            public void run() {
                if (hasData && !isLoading) {
                    getData_load(subitemMatchDivision);
                }
            }
        });
    }
}
