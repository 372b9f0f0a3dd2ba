/*
 * Shows a paged list of one team's players, loaded from the "leaderMember" servlet with the team
 * ID taken from the launching intent. beforeCreate reads the intent and sets up the HTTP helper,
 * servlet and empty-state view, and afterCreate builds the adapter and toolbar and then starts the
 * first load. Every response other than action 11 is followed by a second request for the role
 * list. Action 11 parses that list and hands it to the adapter so that rows already shown are
 * redrawn with role data.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.match.adapter.TeamListPlayerAdapter;
import com.quaranex.www.tianxingjian.main.match.info.RoleInfo;
import com.quaranex.www.tianxingjian.main.match.info.TeamListPlayerInfo;
import com.quaranex.www.tianxingjian.main.match.utils.MatchHttpHelper;
import com.quaranex.www.tianxingjian.main.match.utils.MatchUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class TeamListPlayerAct extends RefreshListActivity<TeamListPlayerInfo> {
    /**
     * getLongExtra falls back to 0, so this is 0 rather than null when the intent has no "teamID"
     * extra.
     */
    Long teamID;
    List<RoleInfo> roleInfos;
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void afterCreate() {
        MatchUtils.downDict();
        adapter = new TeamListPlayerAdapter(this);
        initAdapter(0, 0);
        // title is set in beforeCreate; it is null here if the intent carried no "title" extra.
        toolBar.setTitle(title);
        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().removeAct(TeamListPlayerAct.this);
            }
        });
        initData();
    }

    @Override
    public void beforeCreate() {
        Intent i = getIntent();
        // The primitive default is autoboxed, so a missing extra sends "teamID=0" in every page
        // request.
        teamID = i.getLongExtra("teamID", 0);
        title = i.getStringExtra("title");
        okHttpActionHelper = new MatchHttpHelper();
        servlet = "leaderMember";
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
    }


    private void initRole() {
        HashMap<String, String> map = LUtil.getLoginRequestMap(false);
        // Action id 11 is what Success uses to tell the role response apart from list responses;
        // the request carries only the login parameters.
        okHttpActionHelper.get(11, "leaderMember/role", map, this);
    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> map = LUtil.getLoginRequestMap(false);
        // pageIndex and pageSize come from the base class and are sent as strings, so each refresh
        // or load-more asks for whatever page the base class holds.
        map.put("pageNum", pageIndex + "");
        map.put("pageSize", pageSize + "");
        map.put("teamID", teamID + "");

        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    protected void Success(int actionId, JSONObject jsonObject) {
        // The base class sees every response first, including the role response with id 11.
        super.Success(actionId, jsonObject);
        // after the player list arrives, load the role dictionary for the adapter
        if(actionId!=11){
            // Fires after every list page and refresh, so the role list is fetched again each
            // time.
            initRole();
        }
        if (actionId == 11) {
            JSONArray infobean = jsonObject.getJSONArray("infobean");
            if(infobean!=null){
                // The array is re-serialised and parsed into RoleInfo objects; when "infobean" is
                // missing the previous roles stay in place.
                roleInfos = JSON.parseArray(infobean.toJSONString(), RoleInfo.class);
                ((TeamListPlayerAdapter)adapter).setRoleInfos(roleInfos);
                // A full redraw is used so that rows already on screen pick up the new role data.
                adapter.notifyDataSetChanged();
            }

        }
    }
}
