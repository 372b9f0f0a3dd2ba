/*
 * Pages through the sub-events of one match from "subitemMatch/apply" and opens the
 * team-confirmation screen for a tapped one. beforeCreate gives RefreshListActivity its shared
 * helper, endpoint and empty-state image and text. afterCreate reads matchID, installs the adapter
 * and click handler, and then loads the first page.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.content.Intent;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.match.adapter.MatchTeamsListAdapter2;
import com.quaranex.www.tianxingjian.main.match.info.SubitemMatchApplyInfo;
import com.quaranex.www.tianxingjian.main.match.utils.MatchHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class MatchTeamsListAct2 extends RefreshListActivity<SubitemMatchApplyInfo> {
    Long matchID;
    @Override
    protected HashMap<String, String> getRequestMap() {
        // The base class keeps pageIndex and pageSize and requests this map for each page.
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("matchID",matchID+"");
        map.put("pageNum",pageIndex+"");
        map.put("pageSize",pageSize+"");

        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        // A missing extra defaults to 0, and that 0 is then sent in every page request.
        matchID = getIntent().getLongExtra("matchID", 0);
        adapter = new MatchTeamsListAdapter2(this);
        initAdapter(10, 10);
        adapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Reads the row through the outer adapter field, because the parameter with the
                // same name hides it.
                SubitemMatchApplyInfo info = (SubitemMatchApplyInfo) MatchTeamsListAct2.this.adapter.getData().get(position);
                // Only rows with status 10 open the confirmation screen. Taps on other rows do
                // nothing.
                if (info.getSubitemMatchStatus() == 10) {
                    Intent intent = new Intent(MatchTeamsListAct2.this, MatchTeamCreateMsgAct.class);
                    intent.putExtra("matchID", matchID);
                    intent.putExtra("subitemMatchID", info.getSubitemMatchID());
                    startActivity(intent);
                }
            }
        });

        initData();
        toolBar.setTitle("选择分组");

    }

    @Override
    public void beforeCreate() {
        // Uses the shared helper instance, unlike TeamListMatchAct, which creates its own.
        okHttpActionHelper = MatchHttpHelper.getInstance();
        servlet = "subitemMatch/apply";
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
    }

}
