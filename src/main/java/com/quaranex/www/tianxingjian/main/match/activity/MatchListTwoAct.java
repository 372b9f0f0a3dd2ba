/*
 * Shows a paged list from the "match" servlet for one game chosen by the caller. beforeCreate
 * reads gameID, gameType and gameName from the starting Intent. gameName titles the toolbar, and
 * the other two go into every request built by getRequestMap, together with paging from the base
 * list class.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.match.adapter.MatchListTwoAdapter;
import com.quaranex.www.tianxingjian.main.match.info.MatchListTwoInfo;
import com.quaranex.www.tianxingjian.main.match.utils.MatchHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

public class MatchListTwoAct extends RefreshListActivity<MatchListTwoInfo>  {
    Long gameID;
    Integer gameType;
    String gameName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public void beforeCreate() {
        Intent i = getIntent();
        // Missing extras default to 0 for gameID and gameType, and those zeros are still sent as
        // "0".
        gameID = i.getLongExtra("gameID",0);
        gameType = i.getIntExtra("gameType",0);
        gameName = i.getStringExtra("gameName");

        okHttpActionHelper = new MatchHttpHelper();
        servlet = "match";
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
    }

    @Override
    public void afterCreate() {
        //创建adapter
        adapter = new MatchListTwoAdapter(this);
        //设置adapter的类型 和 分页参数
        initAdapter(7, 0);

        toolBar .setTitle(gameName);
        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().removeAct(MatchListTwoAct.this);
            }
        });
        // Loads the first page once the adapter and toolbar are set.
        initData();
    }


    @Override
    protected HashMap<String, String> getRequestMap() {
        // Every request carries the game id and type alongside the page number and size.
        showProgress();
        HashMap<String, String> map = LUtil.getLoginRequestMap(false);
        map.put("gameID",gameID+"");
        map.put("gameType",gameType+"");
        map.put("pageNum", pageIndex + "");
        map.put("pageSize", pageSize + "");
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }
}
