/*
 * Shows a paged list of announcements for one match, with RefreshListActivity doing the loading
 * and paging. beforeCreate reads the match ID and sets the HTTP helper, the servlet name, and the
 * empty-state image and text. afterCreate installs MatchMessageListAdapter and starts the first
 * load.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.os.Bundle;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.match.adapter.MatchMessageListAdapter;
import com.quaranex.www.tianxingjian.main.match.info.MatchMessageListInfo;
import com.quaranex.www.tianxingjian.main.match.utils.MatchHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class MatchMessageListAct extends RefreshListActivity<MatchMessageListInfo> {
    Long matchID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void afterCreate() {
        adapter = new MatchMessageListAdapter(this);
        initAdapter(0, 0);
        initData();
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "赛事公告" , "");
        return toolBar;
    }

    @Override
    public void beforeCreate() {
        // Defaults to 0 when the caller passes no matchID.
        matchID = getIntent().getLongExtra("matchID", 0L);
        okHttpActionHelper = new MatchHttpHelper();
        servlet = "announcement";
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
    }

    /**
     * Builds each page request from the base class's pageIndex and pageSize, plus the match ID.
     */
    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> map = LUtil.getLoginRequestMap(false);
        map.put("pageNum", pageIndex + "");
        map.put("pageSize", pageSize + "");
        map.put("matchID", matchID + "");
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }
}
