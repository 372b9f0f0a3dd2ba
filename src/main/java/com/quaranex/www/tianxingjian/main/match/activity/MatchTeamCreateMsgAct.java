/*
 * Shows a confirmation screen where a team leader adds teams to one sub-event of a match and then
 * submits them as an order. On creation it reads matchID and subitemMatchID from the intent and
 * sends two GET requests, and their replies return through Success keyed by request id: id 1 fills
 * the registration summary and header views, and id 11 passes the role list to the adapter. Each
 * tap on the add area opens MatchMemberListAct for a result, and each member list it returns
 * becomes a named entry in teamsList, after which the total is updated. The adapter reports
 * removals through itemDelete, which renames the teams and recalculates the total. The OK button
 * posts every team to a free or a paid order endpoint, chosen by registrationCost.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.match.adapter.MatchTeamCreateMsgConfirmAdapter;
import com.quaranex.www.tianxingjian.main.match.info.LeaderMemberWithGameInfo;
import com.quaranex.www.tianxingjian.main.match.info.MatchSelectedMemberInfo;
import com.quaranex.www.tianxingjian.main.match.info.MatchTeamSummaryMessageInfo;
import com.quaranex.www.tianxingjian.main.match.info.RoleInfo;
import com.quaranex.www.tianxingjian.main.match.utils.MatchHttpHelper;
import com.quaranex.www.tianxingjian.main.match.utils.MyUtils;
import com.quaranex.www.tianxingjian.main.order.activity.OrderListAct;
import com.quaranex.www.tianxingjian.main.order.activity.PaySelect2Act;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 创建队伍信息
 * 主界面
 */

public class MatchTeamCreateMsgAct extends NetWorkBaseAct  implements MatchTeamCreateMsgConfirmAdapter.CallBack{
    MatchHttpHelper matchHttpHelper;
    String orderNo;
    /**
     * Number of teams the server reports as already joined, taken from reply 1.
     */
    Integer joinTeamNum = 0;
    /**
     * Scratch counter used only while itemDelete renumbers teams.
     */
    Integer delete_teamCount = 0;
    /**
     * Number used in the next automatic team name. It starts at joinTeamNum and grows by one per
     * added team, so with 2 teams already joined the first new team is numbered 3.
     */
    Integer teamCount = 0;
    /**
     * Sub-event fee from reply 1. Null or zero means a free entry: the button reads 去报名,
     * order/zero is used and no total is shown.
     */
    Double registrationCost = 0d;
    /**
     * Total fee shown in tvTotal. onActivityResult adds to it or resets it, and itemDelete
     * recomputes it.
     */
    Double allPrice = 0d;
    ArrayList<MatchSelectedMemberInfo> teamsList = new ArrayList<>();
    private List<RoleInfo> roleInfos = new ArrayList<>();
    ArrayList<LeaderMemberWithGameInfo.TeamMemberSummary> membersList = new ArrayList<>();
    /**
     * Last selection read from the adapter. It is sent to the member picker and read only after
     * getSelectedId refreshes it.
     */
    private ArrayList<String> selectedId = new ArrayList<>();
    //    赛事信息
    MatchTeamSummaryMessageInfo.MatchCommon matchCommon;
    //    注册队伍信息
    MatchTeamSummaryMessageInfo.RegisterTeam registerTeam;
    //    分项比赛相关
    MatchTeamSummaryMessageInfo.SubitemMatchApply subitemMatchApply;
    MatchTeamSummaryMessageInfo messageInfo;
    Long matchID;
    Long subitemMatchID;
    MatchTeamCreateMsgConfirmAdapter mAdapter;
    /**
     * Request code that onActivityResult checks to recognise the member picker's reply.
     */
    public static Integer RESULT_ACTIVITY = 1000;
    @BindView(R.id.addTeamLayout)
    LinearLayout addTeamLayout;
    @BindView(R.id.tvTotal)
    TextView tvTotal;

    //<editor-fold desc="初始化">
    @BindView(R.id.btnOK)
    TextView btnOK;

    @Override
    public Integer setCustomerViewId() {
        return R.layout.match_team_create_msg;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "确认信息", "");
        return toolBar;
    }

    @BindView(R.id.subitemMatchNameTv)
    TextView subitemMatchNameTv;
    @BindView(R.id.unitNameTv)
    TextView unitNameTv;
    @BindView(R.id.leaderNameTv)
    TextView leaderNameTv;
    @BindView(R.id.telTv)
    TextView telTv;
    @BindView(R.id.code1)
    TextView code1;
    @BindView(R.id.code2)
    TextView code2;
    @BindView(R.id.code3)
    TextView code3;
    @BindView(R.id.code4)
    TextView code4;
    @BindView(R.id.code5)
    TextView code5;
    @BindView(R.id.code6)
    TextView code6;
    @BindView(R.id.lvList)
    ListView lvList;
    @BindView(R.id.showLayout)
    LinearLayout showLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, because initView uses lvList. The helper must be set
        // before initData sends its requests.
        ButterKnife.bind(this);
        matchHttpHelper = MatchHttpHelper.getInstance();
        initView();
        initData();
    }

    protected void initView() {
        // A missing extra defaults to 0, and that 0 is then sent as the ID in every request.
        matchID = getIntent().getLongExtra("matchID", 0);
        subitemMatchID = getIntent().getLongExtra("subitemMatchID", 0);
        lvList.setDividerHeight(0);
        // The activity passes itself as the CallBack, so removals in the list reach itemDelete.
        mAdapter = new MatchTeamCreateMsgConfirmAdapter(this, teamsList,this);
        lvList.setAdapter(mAdapter);
    }

    /**
     * 返回已选择的ID
     *
     * @return
     */
    public ArrayList<String> getSelectedId() {
        // Overwrites the field with the adapter's current list. Both callers ignore the return
        // value and read the field afterwards instead.
        selectedId = mAdapter.getSelectedId();
        Log.d("TAGDD", "enter");
        Log.d("TAGDD", "selectedId:" + selectedId.toString());
        return selectedId;
    }

    private void initData() {
        // Both requests go out together and their replies may arrive in either order. Each Success
        // branch therefore depends only on its own reply.
        showProgress();
        //获取报名信息
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("matchID", matchID + "");
        map.put("subitemMatchID", subitemMatchID + "");
        matchHttpHelper.get(1, "order", map, this);
        //获取角色列表
        HashMap<String, String> map11 = LUtil.getLoginRequestMap(false);
        matchHttpHelper.get(11, "leaderMember/role", map11, this);
    }

    /**
     * Needs registerTeam and subitemMatchApply from reply 1, so it is called only from that
     * branch.
     */
    private void initMessage() {
        subitemMatchNameTv.setText(subitemMatchApply.getSubitemMatchName());
        unitNameTv.setText(registerTeam.getUnitName());
        leaderNameTv.setText(registerTeam.getName());
        telTv.setText(registerTeam.getTel());
        // Splits the invite code into six one-character boxes. The code must have at least six
        // characters, and any beyond the sixth are not shown.
        char[] i = registerTeam.getInviteCode().toCharArray();
        code1.setText(i[0] + "");
        code2.setText(i[1] + "");
        code3.setText(i[2] + "");
        code4.setText(i[3] + "");
        code5.setText(i[4] + "");
        code6.setText(i[5] + "");

        // Same free-or-paid test as in onClick and the total calculations. It sets only the button
        // label here.
        if (registrationCost == null || registrationCost == 0D || registrationCost.equals("")) {
            btnOK.setText("去报名");
        } else {
            btnOK.setText("去支付");
        }
    }

    @Override
    protected void Success(int id, JSONObject obj) {
        JSONObject jsob = null;
        String message = null;
        // The id is the number passed to get or post, so each reply goes to the branch for the
        // request that produced it.
        switch (id) {
            case 1:
                jsob = obj.getJSONObject("infobean");
                messageInfo = JSON.parseObject(jsob.toString(), MatchTeamSummaryMessageInfo.class);
                joinTeamNum = messageInfo.getJoinTeamNum();
                matchCommon = messageInfo.getMatchCommonVo();
                registerTeam = messageInfo.getRegisterTeamVo();
                subitemMatchApply = messageInfo.getSubitemMatchCommonVo();
                registrationCost = subitemMatchApply.getRegistrationCost();
                // Seeding from the joined count makes automatic names continue the existing
                // numbering.
                teamCount = joinTeamNum;
                initMessage();
                break;
            case 2:
                // The paid order's infobean is the order number, which PaySelect2Act receives
                // under "orderNo" before this screen is removed from the app's activity registry.
                orderNo = obj.getString("infobean");
                message = obj.getString("message");
                if (message != null && !message.equals(""))
                    Util.ToastUtils.showToast(this, message);
                Intent intent1 = new Intent(this, PaySelect2Act.class);
                intent1.putExtra("orderNo", orderNo);
                startActivity(intent1);
                MyApplication.getInstance().removeAct(this);
                break;
            case 3:
                message = obj.getString("message");
                if (message != null && !message.equals(""))
                    Util.ToastUtils.showToast(this, message);
                // The free order needs no payment. The screen broadcasts two actions so that any
                // screens registered for them can close or refresh, then opens the order list.
                sendBroadcast(new Intent("IF_Finish"));
                sendBroadcast(new Intent("IF_OrderListRefresh"));
                Intent intent2 = new Intent(this, OrderListAct.class);
                startActivity(intent2);
                MyApplication.getInstance().removeAct(this);
                break;
            case 11:
                JSONArray jsonArray = obj.getJSONArray("infobean");
                // With no infobean, roleInfos keeps its previous value (empty at first), and that
                // value is still given to the adapter.
                if (jsonArray != null)
                    roleInfos = JSON.parseArray(jsonArray.toJSONString(), RoleInfo.class);
                mAdapter.setRoleInfos(roleInfos);
                break;
        }
    }

    @Override
    protected void Failed(int id, int key) {

    }

    @Override
    protected void Exception(int id, String str) {

    }

    @Override
    public void reloadData() {

    }

    //</editor-fold>

    //<editor-fold desc="监听">
    @OnClick({R.id.addTeamLayout, R.id.btnOK})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnOK:
                getSelectedId();
                // Refuses to submit an empty list and shows a prompt before any progress indicator
                // appears.
                if (teamsList.size() <= 0) {
                    Util.ToastUtils.showToast(this, "请添加队伍");
                    return;
                }
                showProgress();
                HashMap<String, String> map = LUtil.getLoginRequestMap(true);
                map.put("matchID", matchID + "");
                map.put("subitemMatchID", subitemMatchID + "");
                // Flattens the teams into indexed form keys. For example, the third member of the
                // second team goes under "orderTeamSummaryList[1].memberIDList[2]".
                for (int i = 0; i < teamsList.size(); i++) {
                    map.put("orderTeamSummaryList[" + i + "].teamName", teamsList.get(i).getTeamName());
                    for (int j = 0; j < teamsList.get(i).getTeamMemberList().size(); j++) {
                        map.put("orderTeamSummaryList[" + i + "].memberIDList[" + j + "]", teamsList.get(i).getTeamMemberList().get(j).getMemberID() + "");
                    }
                }
//                报名时
                if (registrationCost == null || registrationCost == 0D || registrationCost.equals("")) {
                    // Free entries post with id 3 and paid entries with id 2, which routes the
                    // reply to the matching Success branch.
                    matchHttpHelper.post(3, "order/zero", map, this);
                }
//                购买时
                else {
                    matchHttpHelper.post(2, "order", map, this);
                }
                break;
            case R.id.addTeamLayout:
                Log.d("TAGDD", "enter");
                // Refreshes the selection so the picker gets the adapter's current IDs under
                // "selectedId", along with both match IDs.
                getSelectedId();
                Intent intent = new Intent(this, MatchMemberListAct.class);
                intent.putExtra("matchID", matchID);
                intent.putStringArrayListExtra("selectedId", selectedId);
                intent.putExtra("subitemMatchID", subitemMatchID);
                startActivityForResult(intent, RESULT_ACTIVITY);

                break;
        }
    }
    //</editor-fold>

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful return from the member picker. Cancelled returns add nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == RESULT_ACTIVITY) {
            membersList = (ArrayList<LeaderMemberWithGameInfo.TeamMemberSummary>) data.getExtras().get("memberList");
            // Incremented before naming, so the name uses the new team's position.
            teamCount += 1;
            // When the flag is 1 the name is the unit name, the converted number and 队. Otherwise
            // the member names are joined with "&", so members A, B and C give "A&B&C".
            if (registerTeam.getSetTeamName() == 1){
                teamName = registerTeam.getUnitName()+ MyUtils.changeNum(teamCount)+"队";
            }
            else {
                String name = "";
                for (int i = 0; i < membersList.size(); i++) {
                    if (i == membersList.size() - 1)
                        name += membersList.get(i).getName();
                    else
                        name += membersList.get(i).getName() + URLDecoder.decode("&");//姓名拼接,使用&分割
                }
                teamName = name;
            }

            MatchSelectedMemberInfo memberInfo = new MatchSelectedMemberInfo();
            memberInfo.setTeamName(teamName);
            memberInfo.setTeamMemberList(membersList);
            teamsList.add(memberInfo);
            mAdapter.notifyDataSetChanged();
//        总费用计算
            if (registrationCost == null || registrationCost == 0D || registrationCost.equals("")) {
                return;
            }
            // When the value is 0 the fee is charged per member, so this team's members are added
            // to the running total: a fee of 50 and a team of 3 adds 150. Otherwise the fee is
            // charged per team and the total is recomputed: a fee of 50 and 4 teams gives 200.
            if (subitemMatchApply.getTeamOrPersonal()==0){
                allPrice = allPrice + registrationCost * membersList.size();
            }else{
                allPrice = registrationCost *teamsList.size();
                }
            setTotalPrice(allPrice);

        }

    }

    /**
     * Formats the amount with StrUtil and appends 元.
     */
    private void setTotalPrice(double price) {
        tvTotal.setText(StrUtil.getDoubleStr(price) + "元");
    }
/**
 * Holds the name of the last team built in onActivityResult.
 */
String teamName;
    @Override
    public void itemDelete(ArrayList<MatchSelectedMemberInfo> teamsList) {
        ArrayList<MatchSelectedMemberInfo>newList = new ArrayList<>();
        // Automatic names are renumbered from joinTeamNum + 1. With 2 joined and three teams left,
        // they become 3, 4 and 5, and teamCount becomes 5, so the next added team is numbered 6.
        // The new entries are copied into the existing list object.
        if (registerTeam.getSetTeamName()==1){
            teamCount = messageInfo.getJoinTeamNum() + teamsList.size();
            delete_teamCount = messageInfo.getJoinTeamNum();
            for (int i = 0; i < teamsList.size() ; i++) {
                delete_teamCount += 1;
                MatchSelectedMemberInfo memberInfo = new MatchSelectedMemberInfo();
                memberInfo.setTeamName(registerTeam.getUnitName()+ MyUtils.changeNum(delete_teamCount)+"队");
                memberInfo.setTeamMemberList(teamsList.get(i).getTeamMemberList());
                newList.add(memberInfo);
            }
            this.teamsList.clear();
            this.teamsList.addAll(newList);

        }else {
            // With member-based names nothing is renamed, and the field takes the adapter's list.
            this.teamsList = teamsList;

        }
        mAdapter.notifyDataSetChanged();
        /**
         * 总费用计算
         */
//        单人，按运动员数量计算
        if (registrationCost == null || registrationCost == 0D || registrationCost.equals(""))  {
return;
        }

        // Recomputes from scratch instead of subtracting. With per-member pricing it sums the
        // members of every team: a fee of 50 with teams of 2 and 3 gives 250.
        if (subitemMatchApply.getTeamOrPersonal()==0){
            int num =0;
            for (int i = 0; i < this.teamsList.size(); i++) {
                num += this.teamsList.get(i).getTeamMemberList().size();
            }
            allPrice = registrationCost * num;
        }else{
            allPrice = registrationCost *this.teamsList.size();
        }
        setTotalPrice(allPrice);
        return;
    }
}
