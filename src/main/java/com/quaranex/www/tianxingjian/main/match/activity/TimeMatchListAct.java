/*
 * Shows a paged list of the sub-matches of one match, loaded from the "subitemMatch" servlet with
 * the match ID from the intent. The adapter calls back through MatchListInterfaces.startAct, which
 * opens TimeMatchCompleteAct for the chosen sub-match with its ID and name.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.content.Intent;
import android.os.Bundle;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.match.adapter.MatchListAdapter;
import com.quaranex.www.tianxingjian.main.match.iinterface.MatchListInterfaces;
import com.quaranex.www.tianxingjian.main.match.info.MatchListInfo;
import com.quaranex.www.tianxingjian.main.match.utils.MatchHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class TimeMatchListAct extends RefreshListActivity<MatchListInfo> implements MatchListInterfaces{
    /**
     * 0 when the intent has no "matchID" extra; the default is boxed, so this field is never null.
     */
    Long matchID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void afterCreate() {
        adapter = new MatchListAdapter(this);
        ((MatchListAdapter)adapter).setMatchListInterfaces(this);
        initAdapter(8, 0);
        // Starts the first load only after the adapter and its callback are set up.
        initData();
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "实时赛况", "");
    }

    @Override
    public void beforeCreate() {
        matchID = getIntent().getLongExtra("matchID",0);
        okHttpActionHelper = new MatchHttpHelper();
        servlet = "subitemMatch";
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> map = LUtil.getLoginRequestMap(false);
        map.put("pageNum", pageIndex + "");
        map.put("pageSize", pageSize + "");
        // The match ID is the only filter besides paging and login parameters.
        map.put("matchID", matchID + "");

        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void startAct(Long subitemMatchID,String subitemMatchName) {
        // The extra keys must match the ones TimeMatchCompleteAct.initView reads, "subitemMatchID"
        // and "subitemMatchName"; otherwise it falls back to 0 and a null title.
        startActivity(new Intent(this, TimeMatchCompleteAct.class).putExtra("subitemMatchID",subitemMatchID).putExtra("subitemMatchName",subitemMatchName));
    }
}
