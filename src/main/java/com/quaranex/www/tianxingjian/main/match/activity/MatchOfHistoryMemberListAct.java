/*
 * Shows a paged, name-searchable list of a team leader's past members for a match, and submits the
 * ones picked in the adapter. Requests go through MatchHttpHelper with action id 1 for the list
 * GET and 2 for the selection PUT, and Success() handles each by that id. The shared pageNum
 * counter is set to 1 by a refresh, a search or a keystroke, raised by load-more, and lowered
 * again when a later page fails. The adapter wraps mInfos, so Success() refills that list and
 * calls notifyDataSetChanged().
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.match.adapter.MatchOfHistoryMemberAdapter;
import com.quaranex.www.tianxingjian.main.match.info.MatchOfHistoryMemberInfo;
import com.quaranex.www.tianxingjian.main.match.utils.MatchHttpHelper;
import com.quaranex.www.tianxingjian.main.match.view.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Show:战队成员列表
 */
public class MatchOfHistoryMemberListAct extends NetWorkBaseAct implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, TextWatcher, View.OnClickListener {

    @BindView(R.id.match_refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.vPage)
    LinearLayout vPage;
    @BindView(R.id.vNoData)
    RelativeLayout vNoData;
    MatchOfHistoryMemberAdapter mAdapter;
    @BindView(R.id.searchEt)
    EditText searchEt;


    MatchHttpHelper matchHttpHelper;
    Long matchID;
    Long leaderID;
    Long gameID;

    String name = "";
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * The adapter's backing list. It is mutated in place, never replaced, so the adapter keeps
     * seeing the same instance.
     */
    private ArrayList<MatchOfHistoryMemberInfo> mInfos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        matchHttpHelper = MatchHttpHelper.getInstance();
        ButterKnife.bind(this);
        initView();
        setListener();
        // Posted runnables run after onCreate returns. This one runs before the request that
        // onRefresh() queues below.
        mRefreshLayout.post(new Thread(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
            }
        }));

        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent when no member is selected; the user only gets a toast.
                if (mAdapter.getSelectedList().size() <= 0) {
                    Util.ToastUtils.showToast(MatchOfHistoryMemberListAct.this, "请选择队员");
                } else {
                    showProgress();
                    HashMap<String, String> map = LUtil.getLoginRequestMap(true);
                    for (int i = 0; i < mAdapter.getSelectedList().size(); i++) {
                        // Selected ids go out as indexed keys. For example, a selection of 7 and 9
                        // gives memberIDList[0]=7 and memberIDList[1]=9.
                        map.put("memberIDList[" + i + "]", "" + mAdapter.getSelectedList().get(i));
                    }
                    map.put("matchID", "" + matchID);
                    map.put("leaderID", "" + leaderID);
                    map.put("gameID", "" + gameID);
                    matchHttpHelper.put(2, "leaderMember/history", map, MatchOfHistoryMemberListAct.this);
                }
            }
        });

        // The request is only posted here, so initAdapter() on the next line runs first and
        // mAdapter exists before any list response is handled.
        onRefresh();
        initAdapter();

    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.match_of_history_member_list;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "历史队员", "确定");
        return toolBar;
    }

    @Override
    public void reloadData() {

    }

    protected void initView() {
        // A missing extra becomes 0, and that 0 is then sent as the id in every request.
        matchID = getIntent().getLongExtra("matchID", 0l);
        leaderID = getIntent().getLongExtra("leaderID", 0l);
        gameID = getIntent().getLongExtra("gameID", 0l);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        vPage.setOnClickListener(this);
        searchEt.addTextChangedListener(this);
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean flag = false;
                // Only the keyboard's search action is consumed. Other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(MatchOfHistoryMemberListAct.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    name = searchEt.getText().toString().trim();
                    pageNum = 1;
                    initData();
                    flag = true;
                }

                return flag;
            }
        });
    }

    private void initData() {
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("matchID", "" + matchID);
        map.put("leaderID", "" + leaderID);

        // An empty search name leaves userName out, so the server is asked for the unfiltered
        // list.
        if (name != null && !name.equals("")) {
            map.put("userName", name);
        }
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        matchHttpHelper.get(1, "leaderMember/history", map, this);
    }

    private void setListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadListener(this);
    }

    private void initAdapter() {
        mAdapter = new MatchOfHistoryMemberAdapter(this, mInfos);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Tapping vPage shows and then hides the soft keyboard, which dismisses it. The switch cases
     * do nothing further.
     */
    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        switch (v.getId()) {
            case R.id.vPage:
                break;
            case R.id.searchEt:
                break;

        }
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1:
                JSONArray infobean = object.getJSONArray("infobean");
                // When the response has no infobean array, the current list and the no-data view
                // are left as they were.
                if (infobean != null) {
                    List<MatchOfHistoryMemberInfo> memberInfoList = JSON.parseArray(infobean.toJSONString(), MatchOfHistoryMemberInfo.class);
                    // Page 1 replaces the list, and later pages append to it. For example, after
                    // pages 1 and 2 of size 10 the list holds up to 20 entries.
                    if (pageNum == 1) {
                        mInfos.clear();
                    }
                    mInfos.addAll(memberInfoList);
                    checkNoData(mInfos);
                    mAdapter.notifyDataSetChanged();
                }
                break;
            case 2:
                // After a successful submit, listeners of the "MemberTag" broadcast get
                // Member_type 1, and this screen is removed through MyApplication.
                sendBroadcast(new Intent("MemberTag").putExtra("Member_type", 1));
                MyApplication.getInstance().removeAct(this);
                break;
        }
    }

    @Override
    protected void Exception(int actionId, String exception) {
        // Exceptions are treated the same as failures, with code 0.
        Failed(actionId, 0);
    }

    @Override
    protected void Failed(int actionId, int exception) {
        // Only a failed load-more is undone. For example, if page 3 fails, pageNum goes back to 2,
        // so the next onLoad() asks for page 3 again. A failed page 1 stays at 1.
        if (actionId == 1 && pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public void onLoad() {
        mRefreshLayout.post(new Thread(new Runnable() {
            @Override
            public void run() {
                // The loading indicator is cleared before the next page is requested, not when its
                // response arrives.
                mRefreshLayout.setLoading(false);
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
                pageNum = 1;
                initData();
                // The spinner is hidden right after the request is queued, so it does not wait for
                // the response.
                mRefreshLayout.setRefreshing(false);
            }
        }));
    }

    protected void checkNoData(List<?> mInfos) {
        // The null check covers calls that come before the view is bound.
        if (vNoData != null) {
            if (mInfos.size() > 0) {
                vNoData.setVisibility(View.GONE);
            } else {
                vNoData.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Every edit restarts from page 1 and sends a new request with the raw, untrimmed text.
        // The IME search action instead uses the trimmed text.
        name = charSequence.toString();
        pageNum = 1;
        initData();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
