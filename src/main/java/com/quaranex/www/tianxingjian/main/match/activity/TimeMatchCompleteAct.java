/*
 * Shows the completed results of one sub-match, split into divisions shown as a tab strip, with
 * pull-to-refresh, paging and rows that can expand. getData (action 1) resets paging and loads
 * page 1 of a division, and getData_load (action 2) fetches the next page; both call
 * "scoreCurrent/complete". The page-1 response sets the rank rules and, while the division is 1,
 * rebuilds the tabs. Tapping a tab highlights it and reloads that division. Opening a row can
 * fetch its details (action 1000), and Success attaches them to the row saved in doPosition.
 * pageIndex, hasData, isLoading and loadDivision are shared between the request builders, Success
 * and Failed so that paging stays consistent.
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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LColorUtil;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.match.adapter.TimeMatchCompleteAdapter;
import com.quaranex.www.tianxingjian.main.match.iinterface.TimeMatchInterface;
import com.quaranex.www.tianxingjian.main.match.info.ScoreCurrentCompleteInfo;
import com.quaranex.www.tianxingjian.main.match.info.ScoreCurrentWithTitleCompleteInfo;
import com.quaranex.www.tianxingjian.main.match.info.TimeMatchCompleteDetailInfo;
import com.quaranex.www.tianxingjian.main.match.info.TimeMatchLiveInfo;
import com.quaranex.www.tianxingjian.main.match.utils.MatchHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TimeMatchCompleteAct extends NetWorkBaseAct implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, TimeMatchInterface {
    @BindView(R.id.matchCompleteLl)
    LinearLayout matchCompleteLl;
    @BindView(R.id.vNoData)
    RelativeLayout vNoData;
    @BindView(R.id.timeMatchCompleteRv)
    RecyclerView timeMatchCompleteRv;
    @BindView(R.id.timeMatchCompleteSrl)
    SwipeRefreshLayout timeMatchCompleteSrl;

    TimeMatchCompleteAdapter adapter;

    Long subitemMatchID;
    String subitemMatchName;
    /**
     * The division currently shown. It starts at 1, so the first load asks for division 1, and
     * that response also builds the tab strip.
     */
    Integer subitemMatchDivision = 1;
    /**
     * Rank rule read from each page-1 response and passed on to the adapter.
     */
    int rankRules = 0;

    /**
     * 1-based page number. It is incremented before each load-more request and rolled back in
     * Failed if that request fails.
     */
    int pageIndex = 1;
    int pageSize = 10;
    /**
     * Set to false once a page returns fewer than pageSize rows, which stops further load-more
     * requests.
     */
    boolean hasData = true;
    /**
     * Set while a request is in flight so that onLoadMoreRequested does not send overlapping page
     * requests.
     */
    boolean isLoading = false;
    /**
     * Division the pending load-more request was sent for.
     */
    int loadDivision = 1;
    /**
     * Adapter position waiting for its detail response (action 1000); -1 means no expansion is
     * pending.
     */
    int doPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_time_match_complete;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "", "");
    }

    @Override
    public void reloadData() {

    }

    protected void initView() {
        Intent i = getIntent();
        // 0 when the extra is missing; the value is sent as-is in every request.
        subitemMatchID = i.getLongExtra("subitemMatchID", 0);
        subitemMatchName = i.getStringExtra("subitemMatchName");
        toolBar.setTitle(subitemMatchName);
        timeMatchCompleteSrl.setOnRefreshListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new TimeMatchCompleteAdapter(this);
        timeMatchCompleteRv.setLayoutManager(linearLayoutManager);
        timeMatchCompleteRv.setHasFixedSize(true);
        timeMatchCompleteRv.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Load-more is bound to this recycler view and ends up in onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, timeMatchCompleteRv);
        adapter.setTimeMatchInterface(this);
        // The first load uses the initial division 1, which is what lets that response build the
        // tabs.
        getData(subitemMatchDivision);
    }

    private void getData(Integer subitemMatchDivision) {
        // Resets paging and clears the list at once, so rows from the previous division disappear
        // before the new page arrives.
        isLoading = true;
        pageIndex = 1;
        hasData = true;
        adapter.setEnableLoadMore(true);
        adapter.setNewData(new ArrayList<>());
        HashMap<String, String> map = LUtil.getLoginRequestMap(false);
        map.put("pageNum", pageIndex + "");
        map.put("pageSize", pageSize + "");
        map.put("subitemMatchDivision", subitemMatchDivision + "");
        map.put("subitemMatchID", subitemMatchID + "");
        MatchHttpHelper.getInstance().get(1, "scoreCurrent/complete", map, this);
    }

    private void getData_load(int subitemMatchDivision) {
        isLoading = true;
        // pageIndex moves forward before the request is sent; if the request fails, Failed moves
        // it back.
        pageIndex++;
        // The division is recorded so that Success and Failed can ignore a late response for a
        // division the user has since left.
        loadDivision = subitemMatchDivision;
        HashMap<String, String> map = LUtil.getLoginRequestMap(false);
        map.put("pageNum", pageIndex + "");
        map.put("pageSize", pageSize + "");
        map.put("subitemMatchDivision", subitemMatchDivision + "");
        map.put("subitemMatchID", subitemMatchID + "");
        MatchHttpHelper.getInstance().get(2, "scoreCurrent/complete", map, this);
    }

    private void addTitle(ArrayList<TimeMatchLiveInfo> scoreDivisionVoList) {
        // Old tabs are removed first, so repeated page-1 responses for division 1 do not add the
        // tabs again.
        matchCompleteLl.removeAllViews();
        for (int i = 0; i < scoreDivisionVoList.size(); i++) {
            final int finalI = i;
            // The tab count is captured for the click handler, because changeTitle walks exactly
            // this many children of the strip.
            int size = scoreDivisionVoList.size();
            final TimeMatchLiveInfo timeMatchLiveInfo = scoreDivisionVoList.get(i);
            View view = getLayoutInflater().inflate(R.layout.time_item_live_match_ll, matchCompleteLl, false);
            LinearLayout matchLl = view.findViewById(R.id.matchLiveLl);
            TextView matchLiveTv = view.findViewById(R.id.matchLiveTv);
            View matchLiveV = view.findViewById(R.id.matchLiveV);
            matchLiveTv.setText(timeMatchLiveInfo.getSubitemMatchName());
            // The first tab starts highlighted, with its text colour set and its underline view
            // visible.
            if (i == 0) {
                matchLiveTv.setTextColor(LColorUtil._1d9df4);
                matchLiveV.setVisibility(View.VISIBLE);
            } else {
                matchLiveTv.setTextColor(LColorUtil._c4c3c2);
                matchLiveV.setVisibility(View.INVISIBLE);
            }
            matchLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeTitle(finalI,size);
                    // Loads page 1 of the tapped division, passing that division directly.
                    getData(timeMatchLiveInfo.getSubitemMatchDivision());
                    // Updated so that refresh, load-more and the loadDivision checks use the
                    // tapped division. For example, tapping a tab for division 3 makes later
                    // page-1 responses skip addTitle, so the strip stays as it is.
                    subitemMatchDivision = timeMatchLiveInfo.getSubitemMatchDivision();
                }
            });
            matchCompleteLl.addView(view);
        }
    }

    /**
     * Highlights tab i and greys out the rest; this expects the strip to still hold the size
     * children that addTitle added.
     */
    private void changeTitle(int i, int size) {
        for (int j = 0; j < size; j++) {
            View childAt = matchCompleteLl.getChildAt(j);
            TextView matchLiveTv = childAt.findViewById(R.id.matchLiveTv);
            View matchLiveV = childAt.findViewById(R.id.matchLiveV);
            if(j==i){
                matchLiveTv.setTextColor(LColorUtil._1d9df4);
                matchLiveV.setVisibility(View.VISIBLE);
            }else{
                matchLiveTv.setTextColor(LColorUtil._c4c3c2);
                matchLiveV.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void Success(int actionId, JSONObject jsonObject) {
        // Every response clears the loading flag and the refresh spinner before it is handled by
        // action.
        isLoading = false;
        timeMatchCompleteSrl.setRefreshing(false);
        switch (actionId) {
            case 1://实时赛程
                JSONObject infobean = jsonObject.getJSONObject("infobean");
                if (infobean != null) {
                    ScoreCurrentWithTitleCompleteInfo scoreCurrentWithTitleCompleteInfo = JSON.parseObject(infobean.toString(), ScoreCurrentWithTitleCompleteInfo.class);
                    rankRules = scoreCurrentWithTitleCompleteInfo.getScoreCurrentTitleVoForApp().getRankRules();
                    adapter.setRankRules(rankRules);
                    // Tabs are rebuilt only while division 1 is shown; other divisions keep the
                    // existing strip.
                    if (subitemMatchDivision == 1) {
                        addTitle(scoreCurrentWithTitleCompleteInfo.getScoreDivisionVoList());
                    }
                    if (scoreCurrentWithTitleCompleteInfo.getScoreCurrentVo() != null && scoreCurrentWithTitleCompleteInfo.getScoreCurrentVo().size() > 0) {
                        // With pageSize 10, a page of 7 rows sets hasData to false and ends
                        // paging, while a page of exactly 10 keeps load-more active.
                        if (scoreCurrentWithTitleCompleteInfo.getScoreCurrentVo().size() < pageSize) {
                            vNoData.setVisibility(View.GONE);
                            hasData = false;
                            adapter.setNewData(scoreCurrentWithTitleCompleteInfo.getScoreCurrentVo());
                        } else {
                            vNoData.setVisibility(View.GONE);
                            hasData = true;
                            adapter.setNewData(scoreCurrentWithTitleCompleteInfo.getScoreCurrentVo());
                        }
                    } else {
                        // An empty result shows the no-data view; the list was already cleared in
                        // getData.
                        vNoData.setVisibility(View.VISIBLE);
                        hasData = false;
                    }
                    adapter.closeLoad(hasData);
                } else {
                    // A missing "infobean" shows the no-data view and leaves hasData as it was.
                    vNoData.setVisibility(View.VISIBLE);
                }
                break;
            case 2://实时赛程
                JSONObject infobean1 = jsonObject.getJSONObject("infobean");
                // A load-more response is dropped if the user switched division after the request
                // was sent; getData has already reset paging for the new division.
                if (infobean1 != null && loadDivision == subitemMatchDivision) {
                    ScoreCurrentWithTitleCompleteInfo scoreCurrentWithTitleCompleteInfo = JSON.parseObject(infobean1.toString(), ScoreCurrentWithTitleCompleteInfo.class);
                    // A null row list ends paging without adding any rows.
                    if (scoreCurrentWithTitleCompleteInfo.getScoreCurrentVo() == null) {
                        hasData = false;
                        adapter.closeLoad(hasData);
                        break;
                    }
                    if(scoreCurrentWithTitleCompleteInfo.getScoreCurrentVo().size()<pageSize){
                        hasData = false;
                    }else{
                        hasData = true;
                    }
                    // The new rows go to the adapter together with the flag that says whether more
                    // pages may follow.
                    adapter.closeLoad(scoreCurrentWithTitleCompleteInfo.getScoreCurrentVo(),hasData);
                }
                break;
            case 1000:
                // Detail responses are ignored when no row is waiting for them.
                if (doPosition != -1) {
                    JSONArray infobean2 = jsonObject.getJSONArray("infobean");
                    List<TimeMatchCompleteDetailInfo> timeMatchCompleteDetailInfos = JSON.parseArray(infobean2.toJSONString(), TimeMatchCompleteDetailInfo.class);
                    ((ScoreCurrentCompleteInfo) adapter.getItem(doPosition)).setTimeMatchCompleteDetailInfos(timeMatchCompleteDetailInfos);
                    adapter.getItem(doPosition).setOpen(true);
                    // After the row is given its details, it is marked open and redrawn.
                    // doPosition is then cleared so that another row can be opened.
                    adapter.notifyItemChanged(doPosition);
                    doPosition = -1;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void Exception(int actionId, String message) {
        // Exceptions are handled as failures with server code 0.
        Failed(actionId, 0);
    }

    @Override
    protected void Failed(int actionId, int serverCode) {
        isLoading = false;
        timeMatchCompleteSrl.setRefreshing(false);
        // Only a failed load-more for the division still on screen rolls the page back. For
        // example, if page 2 fails, pageIndex returns to 1 and the next load-more asks for page 2
        // again.
        if (actionId == 2 && loadDivision == subitemMatchDivision) {
            pageIndex -= 1;
        }
    }

    @Override
    public void successInit(int serverCode) {
        super.successInit(serverCode);
        stopProgress();
        isLoading = false;
        // Also clears the loading flag and the refresh spinner, so a later load-more or refresh is
        // not blocked.
        timeMatchCompleteSrl.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 of the current division.
        getData(subitemMatchDivision);
    }

    @Override
    public void onLoadMoreRequested() {
        // The check runs in a posted Runnable. A request goes out only when more pages are
        // expected and none is in flight.
        timeMatchCompleteRv.post(new Runnable() {
            @Override
            public void run() {
                if (hasData && !isLoading) {
                    getData_load(subitemMatchDivision);
                }
            }
        });
    }

    @Override
    public void open(int position, ScoreCurrentCompleteInfo item) {
        // without an item the details are already loaded; otherwise fetch them first
        if (item == null) {
            // A null item means the row already has its details, so it is only marked open and
            // redrawn.
            adapter.getItem(position).setOpen(true);
            adapter.notifyItemChanged(position);
        } else {
            // Shows a progress indicator while the detail request is in flight.
            showProgress();
            HashMap<String, String> map = LUtil.getLoginRequestMap(false);
            map.put("subitemMatchID", item.getSubitemMatchID() + "");
            map.put("teamLeftID", item.getTeamLeftID() + "");
            map.put("teamRightID", item.getTeamRightID() + "");
            MatchHttpHelper.getInstance().get(1000, "scoreCurrent/complete/detail", map, this);
            // Only one pending expansion is tracked; opening a second row before the response
            // arrives overwrites this position.
            doPosition = position;
        }
    }

    @Override
    public void close(int position) {
        // Closing only clears the open flag; the details already attached to the item are kept.
        adapter.getItem(position).setOpen(false);
        adapter.notifyItemChanged(position);
    }
}
