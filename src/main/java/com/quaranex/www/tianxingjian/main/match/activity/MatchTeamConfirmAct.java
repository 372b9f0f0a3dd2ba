/*
 * Shows the team-confirmation screen. initView fills teamList with six entries and hands it to
 * MatchTeamConfirmInfoAdapter, and tapping the confirm text opens MatchTeamCreateMsgAct. The
 * adapter reports deletions through the CallBack's itemDelete, which replaces teamList with the
 * list it receives. The three response callbacks have empty bodies.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.main.match.adapter.MatchTeamConfirmInfoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 报名确认页面
 */
public class MatchTeamConfirmAct extends NetWorkBaseAct implements MatchTeamConfirmInfoAdapter.CallBack {

    @BindView(R.id.lvList)
    ListView lvList;
    @BindView(R.id.confirmTv)
    TextView confirmTv;
    @BindView(R.id.addTeamLayout)
    LinearLayout addTeamLayout;

    MatchTeamConfirmInfoAdapter mAdapter;
    Intent intent;
    /**
     * Holds the two strings "测试0" and "测试1", added in initView.
     */
    List<String> lists = new ArrayList<>();
    /**
     * All six entries are the same lists object, so a change to one entry's strings shows up in
     * all six.
     */
    List<List<String>> teamList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.match_team_confirm;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "参赛队伍", "");
        return toolBar;
    }

    @Override
    public void reloadData() {
    }

    protected void initView() {
        for (int i = 0; i < 2; i++)
            lists.add("测试" + i);
        for (int i = 0; i < 6; i++)
            teamList.add(lists);//放入内容
        //隐藏listview中的分割线
        lvList.setDividerHeight(0);
        // The adapter receives the list and this activity as its delete callback.
        mAdapter = new MatchTeamConfirmInfoAdapter(this, teamList, this);//初始化适配器
        lvList.setAdapter(mAdapter);//加载适配器

    }

    @Override
    protected void Success(int actionId, JSONObject object) {

    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    /**
     * Butter Knife routes clicks on both views here, and only confirmTv starts an activity.
     */
    @OnClick({R.id.confirmTv, R.id.addTeamLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirmTv:
                intent = new Intent(this, MatchTeamCreateMsgAct.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Reassigning the field does not change the list reference that was passed to the adapter's
     * constructor.
     */
    @Override
    public void itemDelete(List<List<String>> teamList) {
        this.teamList = teamList;
    }
}
