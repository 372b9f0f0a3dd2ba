package com.quaranex.www.tianxingjian.main.match.activity;

import static com.quaranex.www.tianxingjian.main.match.activity.MatchesTest.basketballPage;
import static com.quaranex.www.tianxingjian.main.match.activity.MatchesTest.next;
import static com.quaranex.www.tianxingjian.main.match.activity.MatchesTest.open;
import static com.quaranex.www.tianxingjian.main.match.activity.MatchesTest.screen;
import static com.quaranex.www.tianxingjian.main.match.activity.MatchesTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * Entering a match (issue 18): creating a team, my matches with the team's members, adding a
 * member (a wrong ID number refused) and joining a team by its invite code, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchEntryTest {
    @BeforeClass
    public static void up() throws Exception {
        StartFlow.startServer();
    }

    @AfterClass
    public static void down() {
        StartFlow.stopServer();
    }

    static JSONObject stored(String collection, String field, Object value) {
        for (Object o : StandInServer.collection(collection)) {
            if (String.valueOf(value).equals(((JSONObject) o).getString(field))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static Activity createTeamScreen() throws Exception {
        MatchMainAct page = (MatchMainAct) basketballPage();
        page.findViewById(R.id.item_btn_apply).performClick();
        settle();
        page.createTeamTv.performClick();
        return next(MatchCreateTeamInfoAct.class);
    }

    @Test
    public void creatingATeamShowsItWithItsInviteCodeOnMyMatchDetails() throws Exception {
        StartFlow.login("13800000001", "123456");
        Activity create = createTeamScreen();
        String code = ((TextView) create.findViewById(R.id.tv_team_code)).getText().toString();
        assertEquals(6, code.length());
        String shown = screen(create);
        assertTrue(shown, shown.contains("et_leader_name: 张三"));
        assertTrue(shown, shown.contains("et_tel: 13800000001"));

        type(create, R.id.et_unit_name, "西湖猛虎队");
        create.findViewById(R.id.tv_comfire).performClick();
        settle();
        Activity details = next(MatchOfMineDetailsAct.class);
        shown = screen(details);
        assertTrue(shown, shown.contains("matchNameTv: 全民篮球联赛 成人组"));
        assertTrue(shown, shown.contains("et_unit_name: 西湖猛虎队"));
        assertTrue(shown, shown.contains("teamCodeTv: " + code));
        assertEquals(code, stored("leaders", "unitName", "西湖猛虎队").getString("inviteCode"));
    }

    @Test
    public void aTeamNameAlreadyTakenInTheMatchIsRefused() throws Exception {
        StartFlow.login("13800000001", "123456");
        Activity create = open(new Intent(RuntimeEnvironment.getApplication(), MatchCreateTeamInfoAct.class).putExtra("matchID", 1L));
        type(create, R.id.et_unit_name, "钱塘飞鹰队");
        create.findViewById(R.id.tv_comfire).performClick();
        settle();
        assertEquals("队伍名称已被使用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void myMatchesShowTheTeamILeadItsChangedLeaderAndItsMembers() throws Exception {
        StartFlow.login("13800000002", "123456");
        Activity list = open(new Intent(RuntimeEnvironment.getApplication(), MatchListOneAct.class));
        ((MatchListOneAct) list).toolBar.getLlRightArea().performClick();
        Activity mine = next(MatchOfMineListAct.class);
        assertTrue(screen(mine), screen(mine).contains("matchNameTv: 全民篮球联赛 成人组"));
        ((ListView) mine.findViewById(R.id.lvList)).getChildAt(0).findViewById(R.id.selectedMatchLayout).performClick();

        MatchOfMineDetailsAct details = (MatchOfMineDetailsAct) next(MatchOfMineDetailsAct.class);
        String shown = screen(details);
        assertTrue(shown, shown.contains("et_unit_name: 江南篮球队"));
        assertTrue(shown, shown.contains("teamCodeTv: A1B2C3"));
        EditText leaderName = (EditText) details.findViewById(R.id.nameEt);
        leaderName.requestFocus();
        leaderName.setText("李思");
        leaderName.clearFocus();
        settle();
        assertEquals("李思", stored("leaders", "leaderID", 1).getString("name"));
        details.toolBar.getLlRightArea().performClick();
        Activity members = next(MatchOfMyMemberListAct.class);
        shown = screen(members);
        assertTrue(shown, shown.contains("nameTv: 李四"));
        assertTrue(shown, shown.contains("nameTv: 孙七"));
    }

    @Test
    public void aLeaderAddsAMemberAndAWrongIdNumberIsRefused() throws Exception {
        StartFlow.login("13800000002", "123456");
        Activity members = open(new Intent(RuntimeEnvironment.getApplication(), MatchOfMyMemberListAct.class)
                .putExtra("matchID", 1L).putExtra("gameID", 1L));
        members.findViewById(R.id.addMemberLayout).performClick();
        Activity edit = next(MatchEditMemberInfoAct.class);
        type(edit, R.id.et_name, "钱七");
        type(edit, R.id.et_tel, "13800000009");
        edit.findViewById(R.id.tv_role).performClick();
        ListView roles = (ListView) shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        roles.performItemClick(roles, 1, 1);
        settle();
        type(edit, R.id.et_id_card, "330106199003071235");
        edit.findViewById(R.id.tv_comfirm).performClick();
        settle();
        assertEquals("请输入合法身份证", ShadowToast.getTextOfLatestToast());
        assertNull(stored("leaderMembers", "name", "钱七"));

        type(edit, R.id.et_id_card, "330106199003071236");
        edit.findViewById(R.id.tv_comfirm).performClick();
        settle();
        JSONObject member = stored("leaderMembers", "name", "钱七");
        assertEquals("1", member.getString("leaderID"));
        assertEquals("1", member.getString("sex"));
        ((RecyclerView) members.findViewById(R.id.mRecyclerView)).scrollToPosition(2);
        settle();
        assertTrue(screen(members), screen(members).contains("nameTv: 钱七"));
    }

    @Test
    public void joiningATeamByItsInviteCodeMakesTheUserItsMember() throws Exception {
        StartFlow.login("13800000008", "123456");
        MatchMainAct page = (MatchMainAct) basketballPage();
        page.findViewById(R.id.item_btn_apply).performClick();
        settle();
        String code = "A1B2C3";
        for (int i = 0; i < 6; i++) {
            page.et_group.get(i).setText(code.substring(i, i + 1));
        }
        page.joinTeamTv.performClick();
        settle();
        Activity join = next(MatchJoinTeamAct.class);
        String shown = screen(join);
        assertTrue(shown, shown.contains("unitNameTv: 江南篮球队"));
        type(join, R.id.nameEt, "吴九");
        type(join, R.id.telEt, "13800000008");
        type(join, R.id.idCardEt, "330106199208151029");
        join.findViewById(R.id.confirmTv).performClick();
        settle();
        next(MatchOfMineDetailsAct.class);
        JSONObject member = stored("leaderMembers", "name", "吴九");
        assertEquals("1", member.getString("leaderID"));
        assertEquals("8", member.getString("userID"));

        Activity again = basketballPage();
        assertTrue(screen(again), screen(again).contains("item_btn_status: 已加入队伍"));
    }

    @Test
    public void aLeaderEntersATeamOfMembersInAGroupAndTheOrderGoesToPayment() throws Exception {
        StartFlow.login("13800000002", "123456");
        basketballPage().findViewById(R.id.item_btn_apply).performClick();
        settle();
        Activity groups = next(MatchTeamsListAct2.class);
        MatchesTest.tapRow(groups, R.id.recycler_view, 0, 0);
        Activity confirm = next(MatchTeamCreateMsgAct.class);
        String shown = screen(confirm);
        assertTrue(shown, shown.contains("subitemMatchNameTv: 男子组"));
        assertTrue(shown, shown.contains("unitNameTv: 江南篮球队"));
        assertTrue(shown, shown.contains("btnOK: 去支付"));

        confirm.findViewById(R.id.addTeamLayout).performClick();
        Intent pick = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity members = open(pick);
        MatchesTest.tapRow(members, R.id.mRecyclerView, 0, R.id.selectMemberLayout);
        members.findViewById(R.id.sureTv).performClick();
        settle();
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(members).getResultIntent());
        settle();
        assertEquals("100元", ((TextView) confirm.findViewById(R.id.tvTotal)).getText().toString());

        confirm.findViewById(R.id.btnOK).performClick();
        settle();
        Intent pay = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.quaranex.www.tianxingjian.main.order.activity.PaySelect2Act", pay.getComponent().getClassName());
        JSONObject order = stored("orders", "orderNo", pay.getStringExtra("orderNo"));
        assertEquals(60, order.getIntValue("orderType"));
        JSONObject entered = StandInServer.collection("teams").getJSONObject(StandInServer.collection("teams").size() - 1);
        assertEquals(1, entered.getIntValue("leaderID"));
        assertEquals(order.getIntValue("subitemMatchID"), entered.getIntValue("subitemMatchID"));
        assertTrue(entered.toJSONString(), entered.getString("teamName").startsWith("江南篮球队"));
        assertEquals(1, entered.getJSONArray("memberIDList").size());
        assertEquals(100.0, order.getDoubleValue("totalAmount"), 0.001);
        assertEquals(0, order.getIntValue("orderStatus"));
    }
}
