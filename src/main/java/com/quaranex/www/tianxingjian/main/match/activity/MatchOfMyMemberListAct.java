/*
 * Lists the team members under a match page by page from "leaderMember/leaderMember", optionally
 * narrowed to one sub-item game. Pull-to-refresh and load-more share pageNum as in the matches
 * list. Each list response also replaces leaderMemberCommon, which the history button and the
 * add-member button pass on, so both depend on at least one successful load. Long-pressing a row
 * asks for confirmation and sends a delete under action 0x2, after which Success removes the row
 * recorded in delPosition. A "MemberTag" broadcast with Member_type 1 reloads from page 1, and the
 * receiver is registered from onCreate until onDestroy.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.match.adapter.MatchOfMyMemberAdapter;
import com.quaranex.www.tianxingjian.main.match.info.LeaderMemberWithGameInfo;
import com.quaranex.www.tianxingjian.main.match.utils.MatchHttpHelper;
import com.quaranex.www.tianxingjian.main.match.view.RecyclerItemClickListener;
import com.quaranex.www.tianxingjian.main.match.view.RefreshLayout;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的成员列表
 */
public class MatchOfMyMemberListAct extends NetWorkBaseAct implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, View.OnClickListener {

    LinearLayout headerLayout,addMemberLayout;
    TextView textTv;
    RecyclerView mRecyclerView;
    RefreshLayout mRefreshLayout;

    MatchHttpHelper matchHttpHelper;
    /**
     * Rows shown by the adapter: Success clears it on page 1, appends on later pages and removes
     * one row after a delete.
     */
    private ArrayList<LeaderMemberWithGameInfo.TeamMemberSummary> mInfos = new ArrayList<>();
    MatchOfMyMemberAdapter mAdapter;
    private int pageNum = 1;
    private int pageSize = 10;

    MemberReceiver memberReceiver;

    /**
     * Read from the launching intent in initView; either one is 0 when its extra is missing.
     */
    Long matchID,gameID;
    /**
     * Null until the first list response arrives; after that, every list response overwrites it.
     */
    private LeaderMemberWithGameInfo.LeaderMemberCommon leaderMemberCommon;

    /**
     * Index of the row whose delete is pending; it is set when the user confirms and read by
     * Success under 0x2.
     */
    private int delPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Before any list response there are no leader or game ids to pass, so the click
                // is ignored.
                if (leaderMemberCommon == null) {
                    return;
                }
                Intent intent = new Intent(MatchOfMyMemberListAct.this, MatchOfHistoryMemberListAct.class);
                intent.putExtra("matchID", matchID);
                // The leader and game ids come from the server's leaderMemberCommon, not from the
                // intent's gameID.
                intent.putExtra("leaderID", leaderMemberCommon.getLeaderID());
                intent.putExtra("gameID", leaderMemberCommon.getGameID());
                startActivity(intent);
            }
        });

        matchHttpHelper = MatchHttpHelper.getInstance();

        HelpUtils.downDict("CertificateTypeDict");

        initView();

        setListener();

        // As in the matches list, post calls the Thread's run() on the UI thread without starting
        // it, and the request below runs only after initAdapter has set mAdapter.
        mRefreshLayout.post(new Thread(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
            }
        }));

        onRefresh();

        initAdapter();

        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        initReceiver();

    }

    @Override
    public void reloadData() {

    }

    private void initReceiver() {
        memberReceiver = new MemberReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("MemberTag");
        registerReceiver(memberReceiver, intentFilter);
    }

    // 初始化组件
    protected void initView() {
        // Must run before the first posted initData, which sends matchID and tests gameID.
        matchID = getIntent().getLongExtra("matchID", 0l);
        gameID = getIntent().getLongExtra("gameID", 0l);

        headerLayout=(LinearLayout)findViewById(R.id.headerLayout);
        textTv=(TextView)findViewById(R.id.textTv);
        addMemberLayout=(LinearLayout)findViewById(R.id.addMemberLayout);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.match_refreshLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this,
                mRecyclerView, new RecyclerItemClickListener.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, final int position) {
                new LMessageAlert(MatchOfMyMemberListAct.this).showDialog(null,
                        LMessageAlert.showMessage("温馨提示", "确定删除该成员信息吗？"),
                        new LDialogAlert.TwoBtnListener() {
                            @Override
                            public void left() {
                                // Saved so the row is removed only once the server answers with
                                // success; the right button does nothing, so the member stays.
                                delPosition = position;
                                ArrayList<String> list = new ArrayList<>();
                                // memberID and matchID are passed to delete as a list, in that
                                // order.
                                list.add("" + mInfos.get(position).getMemberID());
                                list.add("" + matchID);
                                HashMap<String, String> map = LUtil.getLoginRequestMap(true);
                                matchHttpHelper.delete(0x2, "leaderMember", list, map, MatchOfMyMemberListAct.this);
                            }

                            @Override
                            public void right() {

                            }
                        }, 2, false);
            }
        }));

        addMemberLayout.setOnClickListener(this);

    }

    private void initAdapter() {
        mAdapter = new MatchOfMyMemberAdapter(this, mInfos);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadListener(this);
    }

    private void initData() {
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("matchID", "" + matchID);
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        // A gameID of 0, the default, leaves subitemMatchID out, so members of the whole match are
        // requested; a gameID of 5, for example, adds subitemMatchID=5.
        if (gameID > 0l) {
            map.put("subitemMatchID", "" + gameID);
        }
        matchHttpHelper.get(0x1, "leaderMember/leaderMember",
                map, this);
    }

    @Override
    public void onLoad() {
        mRefreshLayout.post(new Thread(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setLoading(false);

                // Failed undoes this increment if the page cannot be fetched.
                pageNum++;
                initData();
            }
        }));
    }

    @Override
    public void onRefresh() {
        mRefreshLayout.post(new Thread(new Runnable() {
            @Override
            public void run() {
                // Page 1 tells Success to clear mInfos first.
                pageNum = 1;
                initData();

                // 更新数据
                // 更新完后调用该方法结束刷新
                mRefreshLayout.setRefreshing(false);
            }
        }));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addMemberLayout:
                Intent intent = new Intent(this, MatchEditMemberInfoAct.class);
                // This is null if no list response has arrived yet.
                intent.putExtra("leaderMemberCommon", leaderMemberCommon);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 0x1:
                JSONObject json = object.getJSONObject("infobean");
                LeaderMemberWithGameInfo leaderMemberWithGameInfo = JSON.parseObject(json.toString(),
                        LeaderMemberWithGameInfo.class);
                // Replaced on each page, so the latest response decides what the buttons pass on.
                leaderMemberCommon = leaderMemberWithGameInfo.getLeaderMemberCommonVo();
                List<LeaderMemberWithGameInfo.TeamMemberSummary> lists = null;
                if (leaderMemberWithGameInfo.getTeamMemberSummaryVoList() != null) {
                    lists = leaderMemberWithGameInfo.getTeamMemberSummaryVoList();
                }
                // Cleared on page 1 even when the response has no member list, which leaves the
                // list empty.
                if (pageNum == 1) {
                    mInfos.clear();
                }
                if (lists != null) {
                    mInfos.addAll(lists);
                }
                mAdapter.notifyDataSetChanged();

                // The label is shown only while at least one member is listed.
                if (mInfos.size() > 0) {
                    textTv.setVisibility(View.VISIBLE);
                }else{
                    textTv.setVisibility(View.GONE);
                }

                break;
            case 0x2:
                // The row is removed locally instead of reloading, so the other rows keep their
                // order and pageNum is unchanged.
                mInfos.remove(delPosition);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void Exception(int actionId, String exception) {
        // Forwarded as a failure; the 0 is never read.
        Failed(actionId, 0);
    }

    @Override
    protected void Failed(int actionId, int exception) {
        // Only list load-more requests are rolled back; a failed delete leaves the row in place
        // because Success never runs for it.
        if (actionId == 0x1 && pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registerReceiver call in initReceiver.
        unregisterReceiver(memberReceiver);
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.match_of_my_member_list;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, "", "我的伙伴", R.mipmap.event_btn_history);
        return toolBar;
    }

    class MemberReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only type 1 is acted on; any other value, or a missing Member_type (default 0), is
            // ignored.
            if (intent.getAction().equals("MemberTag")) {
                int receiverType = intent.getIntExtra("Member_type", 0);
                switch (receiverType) {
                    case 1:
                        // Reloads from page 1 through the same posted path as pull-to-refresh.
                        onRefresh();
                        break;
                }
            }
        }

    }

}
