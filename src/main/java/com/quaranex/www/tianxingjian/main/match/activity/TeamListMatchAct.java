/*
 * Lists the sub-events of one match page by page from "subitemMatch" under the title 名单公示.
 * beforeCreate reads matchID and sets a fresh helper, the endpoint and the empty state.
 * afterCreate installs the adapter and loads the first page.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.os.Bundle;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.match.adapter.TeamListMatchAdapter;
import com.quaranex.www.tianxingjian.main.match.info.TeamListMatchInfo;
import com.quaranex.www.tianxingjian.main.match.utils.MatchHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class TeamListMatchAct extends RefreshListActivity<TeamListMatchInfo> {
    Long matchID;
    @Override
    public void afterCreate() {
        adapter = new TeamListMatchAdapter(this);
        initAdapter(0,0);
        initData();
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "名单公示", "");
        return toolBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void beforeCreate() {
        // Read here, before afterCreate starts loading, so the request map already has the ID. It
        // defaults to 0 when the extra is missing.
        matchID = getIntent().getLongExtra("matchID", 0);
        okHttpActionHelper = new MatchHttpHelper();
        servlet = "subitemMatch";
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
    }


    @Override
    protected HashMap<String, String> getRequestMap() {
        // Builds its login map with false, while the apply list in MatchTeamsListAct2 uses true.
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
