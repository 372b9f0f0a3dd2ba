/*
 * Lists the sub-matches of one match as a refreshable, paged list and opens the points table of a
 * chosen one. beforeCreate fills the RefreshListActivity fields: the request helper, the
 * "subitemMatch" servlet and the empty-state image and text. afterCreate wires the adapter and
 * toolbar and starts loading, and each page request takes its parameters from getRequestMap. The
 * adapter calls back into startAct through MatchListInterfaces when an item is chosen.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.match.adapter.MatchListAdapter;
import com.quaranex.www.tianxingjian.main.match.iinterface.MatchListInterfaces;
import com.quaranex.www.tianxingjian.main.match.info.MatchListInfo;
import com.quaranex.www.tianxingjian.main.match.utils.MatchHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class MatchScoreListAct extends RefreshListActivity<MatchListInfo> implements MatchListInterfaces {
    /**
     * Read from the intent in beforeCreate and sent as the "matchID" request parameter; it is 0 if
     * the extra is missing.
     */
    Long matchID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void afterCreate() {
        // The adapter keeps this activity as its MatchListInterfaces callback, so a tapped item
        // can reach startAct.
        adapter = new MatchListAdapter(this);
        ((MatchListAdapter) adapter).setMatchListInterfaces(this);
        initAdapter(8, 0);

        toolBar.setTitle("积分榜");
        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes the screen by handing the activity to MyApplication's
                // removeAct.
                MyApplication.getInstance().removeAct(MatchScoreListAct.this);
            }
        });
        initData();
    }

    @Override
    public void beforeCreate() {
        matchID = getIntent().getLongExtra("matchID", 0);
        okHttpActionHelper = new MatchHttpHelper();
        servlet = "subitemMatch";
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);

    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> map = LUtil.getLoginRequestMap(false);
        // pageIndex and pageSize are fields of the base class, so each page request carries the
        // current page together with the match id.
        map.put("pageNum", pageIndex + "");
        map.put("pageSize", pageSize + "");
        map.put("matchID", matchID + "");
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void startAct(Long subitemMatchID, String subitemMatchName) {
        // Passes the two extras that MatchScoreAct reads for its request and its toolbar title.
        startActivity(new Intent(this, MatchScoreAct.class).putExtra("subitemMatchID", subitemMatchID).putExtra("subitemMatchName", subitemMatchName));
    }
}
