/*
 * Shows the signed-in user's matches as a paged list loaded from the "match/mymatch" endpoint.
 * Pull-to-refresh resets pageNum to 1 and load-more advances it. Both then post initData, and the
 * response comes back through Success under action 0x1. There, page 1 replaces matchList and later
 * pages append to it before the adapter is told to redraw. Failed steps pageNum back so a failed
 * page is requested again, and the toolbar's right button opens a one-entry drop-down that leads
 * to the personal info screen.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.match.adapter.MatchOfMineListAdapter;
import com.quaranex.www.tianxingjian.main.match.info.MatchVoInfo;
import com.quaranex.www.tianxingjian.main.match.utils.MatchHttpHelper;
import com.quaranex.www.tianxingjian.main.match.view.RefreshLayout;
import com.quaranex.www.tianxingjian.main.match.view.SpinnerPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的赛事列表
 */
public class MatchOfMineListAct extends NetWorkBaseAct implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {
    @BindView(R.id.vNoData)
    RelativeLayout vNoData;
    @BindView(R.id.lvList)
    ListView lvList;
    @BindView(R.id.match_refreshLayout)
    RefreshLayout mRefreshLayout;

    MatchHttpHelper matchHttpHelper;
    List<String> spinnerList = new ArrayList<>();
    List<MatchVoInfo> matchList = new ArrayList<>();
    private SpinnerPopWindow<String> mSpinerPopWindow;

    MatchOfMineListAdapter mAdapter;
    /**
     * Page index starting at 1, shared by onRefresh, onLoad, initData, Success and Failed; in
     * Success, page 1 means replace and any higher page means append.
     */
    private int pageNum = 1;
    /**
     * Number of rows asked for per request, sent as the pageSize parameter.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before anything that touches vNoData, lvList or mRefreshLayout.
        ButterKnife.bind(this);

        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drop-down is a third of the toolbar's width and is anchored under its
                // right-hand area.
                mSpinerPopWindow.setWidth(toolBar.getWidth() / 3);
                mSpinerPopWindow.showAsDropDown(toolBar.getLlRightArea());
            }
        });

        matchHttpHelper = MatchHttpHelper.getInstance();

        initView();
        setListener();

        // The Thread object is never started: post only calls its run(), which runs the inner
        // Runnable on the UI thread after onCreate has returned.
        mRefreshLayout.post(new Thread(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
            }
        }));

        // The request is posted rather than sent here, so it runs after initAdapter below has
        // created mAdapter, which Success needs.
        onRefresh();
        initAdapter();
    }

    @Override
    public void reloadData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        // Avoids building a second drop-down if the single-argument onCreate already built one.
        if (mSpinerPopWindow == null) {
            initView();
        }
    }

    // 初始化组件
    protected void initView() {
        spinnerList.add("个人信息");
        mSpinerPopWindow = new SpinnerPopWindow<String>(this, spinnerList, itemClickListener);
        mSpinerPopWindow.setOnDismissListener(dismissListener);
    }

    private void initAdapter() {
        mAdapter = new MatchOfMineListAdapter(this, matchList);
        lvList.setAdapter(mAdapter);
    }

    private void initData() {
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("pageNum", "" + pageNum);
        map.put("pageSize", "" + pageSize);
        // 0x1 is the action id that Success and Failed use to recognise this list request.
        matchHttpHelper.get(0x1, "match/mymatch", map, this);
    }

    private void setListener() {
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadListener(this);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            // The drop-down has one entry, so any position opens the personal info screen.
            mSpinerPopWindow.dismiss();
            Intent intent = new Intent(MatchOfMineListAct.this, MatchPersonalInfoAct.class);
            startActivity(intent);
        }
    };

    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {

        }
    };

    @Override
    public void onLoad() {
        mRefreshLayout.post(new Thread(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setLoading(false);

                // Example: after page 1 has loaded, a load-more asks for page 2; if that fails,
                // Failed puts pageNum back to 1, so the next load-more asks for page 2 again.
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
                // Page 1 makes Success clear matchList before adding, so a refresh replaces rows
                // rather than appending them.
                pageNum = 1;
                initData();

                // 更新数据
                // 更新完后调用该方法结束刷新
                mRefreshLayout.setRefreshing(false);
            }
        }));
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 0x1:
                JSONArray array = object.getJSONArray("infobean");
                // Stays null when the response has no "infobean" array, in which case nothing is
                // appended.
                List<MatchVoInfo> mInfos = null;
                if (array != null) {
                    mInfos = JSON.parseArray(array.toJSONString(),
                            MatchVoInfo.class);
                }
                // On page 1 the list is cleared even when the array is missing, so an empty
                // refresh leaves an empty list and shows vNoData.
                if (pageNum == 1) {
                    matchList.clear();
                }
                if (mInfos != null) {
                    matchList.addAll(mInfos);
                }

                // Checks the whole accumulated list, so a later empty page still leaves the
                // earlier rows and hides vNoData.
                checkNoData(matchList);

                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void Exception(int actionId, String exception) {
        // Exceptions are handled like failures; Failed never reads the 0 code.
        Failed(actionId, 0);
    }

    @Override
    protected void Failed(int actionId, int exception) {
        // Only a load-more (pageNum above 1) is rolled back; a failed refresh stays on page 1.
        if (actionId == 0x1 && pageNum > 1) {
            pageNum--;
        }
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.match_of_mine_list;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "我的赛事", R.mipmap.event_btn_more);
        return toolBar;
    }

    protected void checkNoData(List<?> mInfos) {
        // vNoData is null before binding or after unbinding, and then this call does nothing.
        if (vNoData == null)
            return;
        if (mInfos.size() > 0) {
            vNoData.setVisibility(View.GONE);
        } else
            vNoData.setVisibility(View.VISIBLE);
    }

}
