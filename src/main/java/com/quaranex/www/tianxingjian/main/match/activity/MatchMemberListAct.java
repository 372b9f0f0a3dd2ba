/*
 * Lists the members a team leader has on file for a match, lets the user pick some, and returns
 * them to the caller once the server verifies the choice. Every request goes through
 * MatchHttpHelper with an action id, and Success branches on it: 1 loads a page of members, 2
 * confirms a delete, 3 confirms verification and 11 loads role names. Loading page 1 clears the
 * list, later pages are appended, and each member page triggers a new role lookup. pageNum,
 * mInfos, selectedList and delPosition are shared between the click handlers and the response
 * callbacks. A broadcast receiver registered in onCreate and removed in onDestroy lets other
 * screens ask this one to reload.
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
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.match.adapter.MatchMemberAdapter;
import com.quaranex.www.tianxingjian.main.match.info.LeaderMemberWithGameInfo;
import com.quaranex.www.tianxingjian.main.match.info.RoleInfo;
import com.quaranex.www.tianxingjian.main.match.utils.MatchHttpHelper;
import com.quaranex.www.tianxingjian.main.match.view.RecyclerItemClickListener;
import com.quaranex.www.tianxingjian.main.match.view.RefreshLayout;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MatchMemberListAct extends NetWorkBaseAct implements SwipeRefreshLayout.OnRefreshListener,
        RefreshLayout.OnLoadListener, MatchMemberAdapter.CallBack, View.OnClickListener {
    /**
     * Action that MemberReceiver listens for; receiver_type names the int extra whose value 1
     * triggers a reload.
     */
    public static final String receiver_tag = "MemberTag";
    public static final String receiver_type = "Member_type";

    RecyclerView mRecyclerView;
    LinearLayout addMemberLayout;
    RefreshLayout mRefreshLayout;
    LinearLayout headerLayout;
    TextView sureTv;
    TextView textTv;
    MatchHttpHelper matchHttpHelper;
    Long matchID;//赛事ID
    Long subitemMatchID;//小项赛事ID
    /**
     * Passed to MatchMemberAdapter when it is created; it is only changed in place and never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    private ArrayList<LeaderMemberWithGameInfo.TeamMemberSummary> mInfos = new ArrayList<>();
    /**
     * Replaced by whatever list the adapter reports through itemClick; this list is sent for
     * verification and returned as the result.
     */
    private ArrayList<LeaderMemberWithGameInfo.TeamMemberSummary> selectedList = new ArrayList<>();
    MatchMemberAdapter mAdapter;
    /**
     * Page index starting at 1; onLoad increments it before each request, and Failed steps it back
     * when a later page fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Null until the first member page arrives; the history button and the add-member screen both
     * read it.
     */
    private LeaderMemberWithGameInfo.LeaderMemberCommon leaderMemberCommon;
    private List<RoleInfo> roleInfos = new ArrayList<>();
    /**
     * Index of the row whose delete request is pending; it is read when action 2 succeeds.
     */
    private int delPosition = 0;
    /**
     * IDs supplied by the caller; judgeRepate checks the current selection against them.
     */
    private ArrayList<String> selectedId = new ArrayList<>();
    MemberReceiver memberReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        matchHttpHelper = MatchHttpHelper.getInstance();
        HelpUtils.downDict("CertificateTypeDict");
        initView();
        setListener();
        // post queues the runnable on the UI thread; the Thread object only serves as a Runnable,
        // so no new thread starts.
        mRefreshLayout.post(new Thread(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
            }
        }));
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until page data has supplied the game ID and leader ID.
                if (leaderMemberCommon == null) {
                    return;
                }
                Intent intent = new Intent(MatchMemberListAct.this, MatchOfHistoryMemberListAct.class);
                intent.putExtra("matchID", matchID);
                intent.putExtra("gameID", leaderMemberCommon.getGameID());
                intent.putExtra("leaderID", leaderMemberCommon.getLeaderID());
                startActivity(intent);
            }
        });
        // onRefresh only posts its work, so the request goes out after onCreate returns, by which
        // point initAdapter has created the mAdapter that Success uses.
        onRefresh();
        initAdapter();
        initReceiver();
    }

    @Override
    public void reloadData() {
    }

    private void initReceiver() {
        memberReceiver = new MemberReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(MatchMemberListAct.receiver_tag);
        registerReceiver(memberReceiver, intentFilter);
    }

    protected void initView() {
        // Both IDs default to 0 when the caller leaves the extra out.
        matchID = getIntent().getLongExtra("matchID", 0L);
        subitemMatchID = getIntent().getLongExtra("subitemMatchID", 0L);
        selectedId = getIntent().getStringArrayListExtra("selectedId");

        headerLayout = (LinearLayout) findViewById(R.id.headerLayout);
        textTv = (TextView) findViewById(R.id.textTv);
        addMemberLayout = (LinearLayout) findViewById(R.id.addMemberLayout);
        mRefreshLayout = (RefreshLayout) findViewById(R.id.match_refreshLayout);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, mRecyclerView,
                new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
            @Override
            public void onItemLongClick(View view, final int position) {

                LMessageAlert dialog = new LMessageAlert(MatchMemberListAct.this);
                dialog.showDialog(null, LMessageAlert.showMessage("温馨提示", "确定删除该成员信息吗？"),
                        new LDialogAlert.TwoBtnListener() {
                    @Override
                    public void left() {
                        // Recorded only after confirmation, so the row removed in Success case 2
                        // is the one the user confirmed.
                        delPosition = position;
                        ArrayList<String> ids = new ArrayList<String>();
                        // The id list is built in order: member ID first, then match ID.
                        ids.add(mInfos.get(position).getMemberID() + "");
                        ids.add(matchID + "");
                        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
                        matchHttpHelper.delete(2, "leaderMember", ids, map, MatchMemberListAct.this);
                    }

                    @Override
                    public void right() {

                    }
                }, 2, false);

            }
        }));

        sureTv = (TextView) findViewById(R.id.sureTv);

        addMemberLayout.setOnClickListener(this);
        sureTv.setOnClickListener(this);
    }

    private void initAdapter() {
        mAdapter = new MatchMemberAdapter(this, mInfos, this);
        mAdapter.setSelectedId(selectedId);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void setListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadListener(this);
    }


    private void initData() {
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("matchID", matchID + "");
        map.put("subitemMatchID", subitemMatchID + "");
        map.put("pageNum", pageNum + "");
        map.put("pageSize", pageSize + "");
        matchHttpHelper.get(1, "leaderMember/leaderMember", map, this);
    }

    /**
     * Returns false with a toast as soon as a selected member whose ID is in selectedId has a role
     * name containing the team-member text; otherwise returns true, including when selectedId is
     * empty. Example: selectedId ["7"] and a selected member 7 with that role gives false.
     */
    private boolean judgeRepate() {
        if (selectedId.size() > 0) {
            for (int i = 0; i < selectedList.size(); i++) {
                for (int j = 0; j < selectedId.size(); j++) {
                    if (selectedId.get(j).equals(selectedList.get(i).getMemberID() + "")) {
                        if (getRoleName(selectedList.get(i).getRoleType()).contains("队员")) {
                            Util.ToastUtils.showToast(this, "已有队员被添加到其它小队");
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * Searches roleInfos by code from the start; returns an empty string when roles are not loaded
     * or no code matches, so judgeRepate then treats the member as having no team-member role.
     */
    private String getRoleName(Integer roleType) {
        if (roleInfos != null) {
            for (int i = 0; i < roleInfos.size(); i++) {
                if (roleInfos.get(i).getCode() == roleType) {
                    return roleInfos.get(i).getName();
                }
            }
        }
        return "";
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.addMemberLayout) {
            Intent intent = new Intent(this, MatchEditMemberInfoAct.class);
            intent.putExtra("leaderMemberCommon", leaderMemberCommon);
            startActivity(intent);
        } else if (v.getId() == R.id.sureTv) {
            // An empty selection only shows a toast and sends nothing.
            if (selectedList.size() <= 0) {
                Util.ToastUtils.showToast(this, "请选择成员");
                return;
            }
            if (judgeRepate()) {
                showProgress();
                HashMap<String, String> map = LUtil.getLoginRequestMap(true);
                // Each selected member becomes an indexed key; two members give summaryVoList[0]
                // and summaryVoList[1], each holding a member ID.
                for (int i = 0; i < selectedList.size(); i++) {
                    map.put("summaryVoList[" + i + "]", selectedList.get(i).getMemberID() + "");
                }
                map.put("subitemMatchID", subitemMatchID + "");
                matchHttpHelper.get(3, "leaderMember/verify", map, this);
            }
        }
    }

    /**
     * Callback from the adapter; the list it passes becomes the current selection.
     */
    @Override
    public void itemClick(ArrayList<LeaderMemberWithGameInfo.TeamMemberSummary> lists) {
        this.selectedList = lists;
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1:
                JSONObject json = object.getJSONObject("infobean");
                LeaderMemberWithGameInfo leaderMemberWithGameInfo =
                        JSON.parseObject(json.toString(),LeaderMemberWithGameInfo.class);
                leaderMemberCommon = leaderMemberWithGameInfo.getLeaderMemberCommonVo();
                List<LeaderMemberWithGameInfo.TeamMemberSummary> lists = null;
                if (leaderMemberWithGameInfo.getTeamMemberSummaryVoList() != null) {
                    lists =  leaderMemberWithGameInfo.getTeamMemberSummaryVoList();
                }
                // Page 1 replaces the rows; any later page is appended to them.
                if (pageNum == 1) {
                    mInfos.clear();
                }
                if (lists != null) {
                    mInfos.addAll(lists);
                }
                // textTv is visible only while at least one member is listed.
                if (mInfos.size() > 0) {
                    textTv.setVisibility(View.VISIBLE);
                } else {
                    textTv.setVisibility(View.GONE);
                }

                // Roles are requested again after every member page, so the adapter gets role
                // names along with the rows.
                HashMap<String, String> map11 = LUtil.getLoginRequestMap(false);
                matchHttpHelper.get(11, "leaderMember/role", map11, this);
                mAdapter.resetSelected();
                mAdapter.notifyDataSetChanged();
                break;
            case 2:
                mInfos.remove(delPosition);
                mAdapter.notifyDataSetChanged();
                break;
            case 3:
                // The caller receives the verified selection under memberList, and the screen is
                // then removed through MyApplication.
                setResult(RESULT_OK, new Intent().putExtra("memberList", selectedList));
                MyApplication.getInstance().removeAct(this);
                break;
            case 11:
                // When infobean holds no array, the earlier roleInfos are kept.
                JSONArray array11 = object.getJSONArray("infobean");
                if (array11 != null) {
                    roleInfos = JSON.parseArray(array11.toJSONString(), RoleInfo.class);
                }
                mAdapter.setRoleInfos(roleInfos);
                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void Exception(int actionId, String exception) {
        // Exceptions take the same path as failures.
        Failed(actionId, 0);
    }

    @Override
    protected void Failed(int actionId, int exception) {
        // Undoes the increment from onLoad so the next load asks for the same page. Example: if
        // page 3 fails, pageNum goes back to 2, and the next onLoad requests 3 again.
        if (actionId == 1 && pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onLoad() {
        // Hides the loading footer, then asks for the next page.
        mRefreshLayout.post(new Thread(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setLoading(false);
                pageNum++;
                initData();
            }
        }));
    }

    @Override
    public void onRefresh() {
        // Resets to page 1; the refresh spinner is hidden right after the request is sent, not
        // when the response arrives.
        mRefreshLayout.post(new Thread(new Runnable() {
            @Override
            public void run() {
                pageNum = 1;
                initData();
                mRefreshLayout.setRefreshing(false);
            }
        }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initReceiver.
        unregisterReceiver(memberReceiver);
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.match_member_list;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "常用信息", R.mipmap.event_btn_history);
        return toolBar;
    }

    class MemberReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only type 1 reloads; a missing extra reads as 0 and is ignored.
            if(action.equals(MatchMemberListAct.receiver_tag)) {
                int receiverType = intent.getIntExtra(receiver_type, 0);
                switch (receiverType) {
                    case 1:
                        onRefresh();
                        break;
                }
            }
        }
    }
}
