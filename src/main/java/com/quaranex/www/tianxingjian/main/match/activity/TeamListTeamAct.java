/*
 * Shows a paged list of the teams in one sub-match, loaded from the "team" servlet and filtered by
 * the sub-match ID from the launching intent. beforeCreate reads the intent extras and configures
 * the helper, servlet and empty-state view, and afterCreate builds the adapter, title and back
 * button before starting the first load.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.match.adapter.TeamListTeamAdapter;
import com.quaranex.www.tianxingjian.main.match.info.TeamListTeamInfo;
import com.quaranex.www.tianxingjian.main.match.utils.MatchHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("unchecked")
public class TeamListTeamAct extends RefreshListActivity<TeamListTeamInfo> {
    /**
     * 0 when the intent has no "subitemMatchID" extra; the primitive default is boxed, so this is
     * never null.
     */
    Long subitemMatchID;
    String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void afterCreate() {
        adapter = new TeamListTeamAdapter(this);
        initAdapter(0, 0);
        toolBar.setTitle(title);
        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().removeAct(TeamListTeamAct.this);
            }
        });
        // Called last so that the adapter and toolbar exist before any response arrives.
        initData();
    }

    @Override
    public void beforeCreate() {
        Intent i = getIntent();
        subitemMatchID = i.getLongExtra("subitemMatchID", 0);
        title = i.getStringExtra("title");
        okHttpActionHelper = new MatchHttpHelper();
        servlet = "team";
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> map = LUtil.getLoginRequestMap(false);
        // Paging values are read from the base class on every call, so the same map builder serves
        // both refresh and load-more.
        map.put("pageNum", pageIndex + "");
        map.put("pageSize", pageSize + "");
        // Besides paging and login parameters, the sub-match ID is the only filter sent to the
        // server.
        map.put("subitemMatchID", subitemMatchID + "");

        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }
}
