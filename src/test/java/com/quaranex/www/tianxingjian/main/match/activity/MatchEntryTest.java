/*
 * Checks the basketball match's team flows against StandInServer: creating and joining a team,
 * editing and adding members, personal entries, and group entries that are paid or free. Tests log
 * in a seeded user and reach screens through MatchesTest's basketballPage or by starting an
 * activity with matchID and gameID extras. They fill forms by id or by hint, then find the saved
 * records with stored(). Every server-backed click is followed by settle before results are read.
 * Pickers started for a result return it through receiveResult, and popup choices go through
 * pickFromPopup. The server starts once for the class.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import static com.quaranex.www.tianxingjian.main.match.activity.MatchesTest.basketballPage;
import static com.quaranex.www.tianxingjian.main.match.activity.MatchesTest.next;
import static com.quaranex.www.tianxingjian.main.match.activity.MatchesTest.open;
import static com.quaranex.www.tianxingjian.main.match.activity.MatchesTest.screen;
import static com.quaranex.www.tianxingjian.main.match.activity.MatchesTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.home.HomeAreaTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/**
 * Entering a match: creating a team, my matches with the team's members, adding a
 * member (a missing role or a wrong ID number refused) and joining a team by its invite code,
 * against the stand-in.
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

    /**
     * Returns the first record whose field, read as a string, equals String.valueOf(value), or
     * null if none does. stored("leaders", "leaderID", 1) matches a numeric 1 as well as the
     * string "1".
     */
    static JSONObject stored(String collection, String field, Object value) {
        for (Object o : StandInServer.collection(collection)) {
            if (String.valueOf(value).equals(((JSONObject) o).getString(field))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    /**
     * Sets the EditText with that id directly, without any hint lookup.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types into the input that shows this hint, as a user finds it on the form. */
    static void type(Activity a, String hint, String text) throws Exception {
        HomeAreaTest.enter(a.getWindow().getDecorView(), hint, text);
    }

    /**
     * Opens the apply item on the basketball page and settles, then taps createTeamTv to reach
     * MatchCreateTeamInfoAct.
     */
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
        // The invite code shows before the team is saved and has six characters; the saved leader
        // record must keep the same code.
        String code = ((TextView) create.findViewById(R.id.tv_team_code)).getText().toString();
        assertEquals(6, code.length());
        String shown = screen(create);
        // The leader's name and phone come prefilled from the logged-in user.
        assertTrue(shown, shown.contains("et_leader_name: 张三"));
        assertTrue(shown, shown.contains("et_tel: 13800000001"));

        type(create, "请输入队伍名称", "西湖猛虎队");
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
        // Started directly with matchID 1, the match where 钱塘飞鹰队 already exists.
        Activity create = open(new Intent(RuntimeEnvironment.getApplication(), MatchCreateTeamInfoAct.class).putExtra("matchID", 1L));
        type(create, R.id.et_unit_name, "钱塘飞鹰队");
        create.findViewById(R.id.tv_comfire).performClick();
        settle();
        assertEquals("队伍名称已被使用", ShadowToast.getTextOfLatestToast());
        // A refused name starts no activity.
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void myMatchesShowTheTeamILeadItsChangedLeaderAndItsMembers() throws Exception {
        StartFlow.login("13800000002", "123456");
        Activity list = open(new Intent(RuntimeEnvironment.getApplication(), MatchListOneAct.class));
        ((MatchListOneAct) list).toolBar.getLlRightArea().performClick();
        Activity mine = next(MatchOfMineListAct.class);
        // My matches lists each match by its name, and tapping the row opens its details.
        HomeAreaTest.tap(mine.getWindow().getDecorView(), "全民篮球联赛 成人组");

        MatchOfMineDetailsAct details = (MatchOfMineDetailsAct) next(MatchOfMineDetailsAct.class);
        String shown = screen(details);
        assertTrue(shown, shown.contains("et_unit_name: 江南篮球队"));
        assertTrue(shown, shown.contains("teamCodeTv: A1B2C3"));
        EditText leaderName = (EditText) details.findViewById(R.id.nameEt);
        // The leader name is saved on focus loss: focus is taken, the text changed, focus cleared,
        // and settle lets the save land before the record is read.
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
    public void aLeaderAddsAMemberAndAMissingRoleOrAWrongIdNumberIsRefused() throws Exception {
        MatchOfMyMemberListAct members = teamMembers();
        members.findViewById(R.id.addMemberLayout).performClick();
        Activity edit = next(MatchEditMemberInfoAct.class);
        type(edit, "请输入真实姓名", "钱七");
        type(edit, "请输入手机号码", "13800000009");
        type(edit, "请输入证件号码", "330106199003071236");
        edit.findViewById(R.id.tv_comfirm).performClick();
        settle();
        // Every text field is filled, so the missing role alone is refused and no member is
        // stored.
        assertEquals("请选择角色", ShadowToast.getTextOfLatestToast());
        assertNull(stored("leaderMembers", "name", "钱七"));

        HomeAreaTest.tap(edit.getWindow().getDecorView(), "角色");
        // Row 1 of the role popup is 队员.
        pickFromPopup(1);
        assertTrue(screen(edit), screen(edit).contains("tv_role: 队员"));
        // This ID number differs from the accepted one only in its last character, the check digit
        // of an 18-digit resident ID, so the checksum alone refuses it.
        type(edit, R.id.et_id_card, "330106199003071235");
        edit.findViewById(R.id.tv_comfirm).performClick();
        settle();
        assertEquals("请输入合法身份证", ShadowToast.getTextOfLatestToast());
        assertNull(stored("leaderMembers", "name", "钱七"));

        type(edit, R.id.et_id_card, "330106199003071236");
        edit.findViewById(R.id.tv_comfirm).performClick();
        settle();
        // The new member belongs to leader 1, and its sex is stored as 1 though the test never set
        // one.
        JSONObject member = stored("leaderMembers", "name", "钱七");
        assertEquals("1", member.getString("leaderID"));
        assertEquals("1", member.getString("sex"));
        // New members are appended, so the list is scrolled to its end before the new name is
        // looked for.
        scrollToLast(members);
        assertTrue(screen(members), screen(members).contains("nameTv: 钱七"));
    }

    @Test
    public void joiningATeamByItsInviteCodeMakesTheUserItsMember() throws Exception {
        StartFlow.login("13800000008", "123456");
        MatchMainAct page = (MatchMainAct) basketballPage();
        page.findViewById(R.id.item_btn_apply).performClick();
        settle();
        String code = "A1B2C3";
        // The invite code is typed one character per box into the six et_group fields, in order.
        for (int i = 0; i < 6; i++) {
            page.et_group.get(i).setText(code.substring(i, i + 1));
        }
        page.joinTeamTv.performClick();
        settle();
        Activity join = next(MatchJoinTeamAct.class);
        String shown = screen(join);
        assertTrue(shown, shown.contains("unitNameTv: 江南篮球队"));
        type(join, "请输入真实姓名", "吴九");
        type(join, "请输入手机号码", "13800000008");
        type(join, "请输入证件号码", "330106199208151029");
        join.findViewById(R.id.confirmTv).performClick();
        settle();
        next(MatchOfMineDetailsAct.class);
        JSONObject member = stored("leaderMembers", "name", "吴九");
        assertEquals("1", member.getString("leaderID"));
        // The joining user 13800000008 is stored as userID 8 in leader 1's team.
        assertEquals("8", member.getString("userID"));

        Activity again = basketballPage();
        // A fresh basketball page shows the apply button's status as joined.
        assertTrue(screen(again), screen(again).contains("item_btn_status: 已加入队伍"));
    }

    @Test
    @Config(qualifiers = "w360dp-h900dp") // a phone tall enough for the team list under the entry's details
    public void aLeaderEntersATeamOfMembersInAGroupAndTheOrderGoesToPayment() throws Exception {
        // Group row 0 is the paid 男子组, whose button reads 去支付.
        Activity confirm = entry(0);
        String shown = screen(confirm);
        assertTrue(shown, shown.contains("subitemMatchNameTv: 男子组"));
        assertTrue(shown, shown.contains("unitNameTv: 江南篮球队"));
        assertTrue(shown, shown.contains("btnOK: 去支付"));

        addTeam(confirm, 0, 1); // a team of 李四 and 孙七, then one of 李四 (the leader): the fee once per team
        // After the first team of two the total is 100元, and after the second team of one it is
        // 200元.
        assertEquals("100元", ((TextView) confirm.findViewById(R.id.tvTotal)).getText().toString());
        shown = screen(confirm);
        assertTrue(shown, shown.contains("nameTv: 李四") && shown.contains("nameTv: 孙七"));
        addTeam(confirm, 0);
        assertEquals("200元", ((TextView) confirm.findViewById(R.id.tvTotal)).getText().toString());

        confirm.findViewById(R.id.btnOK).performClick();
        settle();
        Intent pay = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // PaySelect2Act is compared by its class name as a string.
        assertEquals("com.quaranex.www.tianxingjian.main.order.activity.PaySelect2Act", pay.getComponent().getClassName());
        JSONObject order = stored("orders", "orderNo", pay.getStringExtra("orderNo"));
        assertEquals(60, order.getIntValue("orderType"));
        // The last stored team has a single member ID, matching the second team picked, which
        // holds only the leader.
        JSONObject entered = StandInServer.collection("teams").getJSONObject(StandInServer.collection("teams").size() - 1);
        assertEquals(1, entered.getIntValue("leaderID"));
        assertEquals(order.getIntValue("subitemMatchID"), entered.getIntValue("subitemMatchID"));
        // Team names begin with the unit name 江南篮球队; the rest of the name is not checked.
        assertTrue(entered.toJSONString(), entered.getString("teamName").startsWith("江南篮球队"));
        assertEquals(1, entered.getJSONArray("memberIDList").size());
        assertEquals(0, entered.getIntValue("entryStatus")); // listed once the order is paid
        // The order's total is 200 for the two teams, and its status stays 0 until it is paid.
        assertEquals(200.0, order.getDoubleValue("totalAmount"), 0.001);
        assertEquals(0, order.getIntValue("orderStatus"));

        // the order is listed on my match's details with its group, and its row opens it
        Activity details = open(new Intent(RuntimeEnvironment.getApplication(), MatchOfMineDetailsAct.class).putExtra("matchID", 1L).putExtra("gameID", 1L));
        shown = screen(details);
        assertTrue(shown, shown.contains("subitemMatchNameTv: " + order.getString("orderDesc")));
        // The order row on the details screen is found by its order number and opens
        // MatchOrderDetailAct with that number.
        HomeAreaTest.tap(details.getWindow().getDecorView(), order.getString("orderNo"));
        Intent opened = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.quaranex.www.tianxingjian.main.order.activity.MatchOrderDetailAct", opened.getComponent().getClassName());
        assertEquals(order.getString("orderNo"), opened.getStringExtra("orderNo"));
    }

    @Test
    public void aFreeEntryIsDoneAtOnceAndTheTeamShowsWithItsPlayersInThePublishedList() throws Exception {
        // Group row 1 is the free 女子组, whose button reads 去报名, so confirming finishes the entry
        // without any payment screen.
        Activity confirm = entry(1);
        String shown = screen(confirm);
        assertTrue(shown, shown.contains("subitemMatchNameTv: 女子组") && shown.contains("btnOK: 去报名"));
        addTeam(confirm, 0);
        confirm.findViewById(R.id.btnOK).performClick();
        settle();
        assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
        // A free entry goes straight to OrderListAct after the 报名成功 toast.
        Intent orders = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.quaranex.www.tianxingjian.main.order.activity.OrderListAct", orders.getComponent().getClassName());

        basketballPage().findViewById(R.id.listPublicity).performClick();
        Activity groups = next(TeamListMatchAct.class);
        // Row 1 of the published group list is tapped on its item_team_tv, then row 0 of that
        // group's teams.
        MatchesTest.tapRow(groups, R.id.recycler_view, 1, R.id.item_team_tv);
        Activity teams = next(TeamListTeamAct.class);
        shown = screen(teams);
        assertTrue(shown, shown.contains("item_team_tv: 江南篮球队"));
        MatchesTest.tapRow(teams, R.id.recycler_view, 0, R.id.item_team_tv);
        shown = screen(next(TeamListPlayerAct.class));
        assertTrue(shown, shown.contains("itemPlayerName: 李四"));
        // Only member row 0 was picked for this team, so the second member is absent from its
        // players.
        assertFalse(shown, shown.contains("孙七"));
    }

    /** 李四's entry screen for the group at that row of the basketball match's apply list. */
    static Activity entry(int group) throws Exception {
        // Logs in as 13800000002, opens the apply list, and taps the row at index group to reach
        // the entry screen.
        StartFlow.login("13800000002", "123456");
        basketballPage().findViewById(R.id.item_btn_apply).performClick();
        settle();
        MatchesTest.tapRow(next(MatchTeamsListAct2.class), R.id.recycler_view, group, 0);
        return next(MatchTeamCreateMsgAct.class);
    }

    /** 添加队伍: picks the members at the rows of the member list and brings the team back. */
    static void addTeam(Activity confirm, int... rows) throws Exception {
        // addTeamLayout starts the member picker; its intent is kept so the picker's result can be
        // delivered to confirm.
        confirm.findViewById(R.id.addTeamLayout).performClick();
        Intent pick = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity members = open(pick);
        for (int row : rows) {
            ((RecyclerView) members.findViewById(R.id.mRecyclerView)).scrollToPosition(row);
            // Each row is scrolled into view and settled before it is tapped, since a RecyclerView
            // binds only the rows on screen.
            settle();
            MatchesTest.tapRow(members, R.id.mRecyclerView, row, R.id.selectMemberLayout);
        }
        members.findViewById(R.id.sureTv).performClick();
        settle();
        // The picker's result is handed to confirm by hand, then settled so the team list and
        // total are redrawn.
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(members).getResultIntent());
        settle();
    }

    /** 李四 logged in, then his basketball team's member list, opened with the extras the team's details give it. */
    static MatchOfMyMemberListAct teamMembers() throws Exception {
        StartFlow.login("13800000002", "123456");
        // matchID 1 and gameID 1 are the extras the team's details screen passes to this list.
        return (MatchOfMyMemberListAct) open(new Intent(RuntimeEnvironment.getApplication(), MatchOfMyMemberListAct.class)
                .putExtra("matchID", 1L).putExtra("gameID", 1L));
    }

    /** Scrolls the member list to its last row (the newest member). */
    static void scrollToLast(Activity members) throws Exception {
        RecyclerView rows = (RecyclerView) members.findViewById(R.id.mRecyclerView);
        // Targets the last adapter position, itemCount - 1, so a member just added gets bound and
        // can be read.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        settle();
    }

    /** Taps the form's 确认; the saved form closes. */
    static void saved(Activity form) throws Exception {
        form.findViewById(R.id.tv_comfirm).performClick();
        settle();
        // A form that saved closes itself, so isFinishing confirms the save went through.
        assertTrue(form.isFinishing());
    }

    /** Taps the row at position of the popup list the screen showed last. */
    static void pickFromPopup(int position) throws Exception {
        PopupWindow popup = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's content view must be a ListView; the position is passed both as position and
        // as row id to performItemClick.
        ListView rows = (ListView) popup.getContentView();
        rows.performItemClick(rows, position, position);
        settle();
    }

    /** My matches' toolbar menu, its one item 个人信息. */
    static Activity personalInfo(MatchOfMineListAct mine) throws Exception {
        mine.toolBar.getLlRightArea().performClick();
        // Row 0 of the toolbar popup opens MatchPersonalInfoAct.
        pickFromPopup(0);
        return next(MatchPersonalInfoAct.class);
    }

    @Test
    public void aPersonalEntryIsPostedFromMyMatchesThenShownAndChanged() throws Exception {
        StartFlow.login("13800000001", "123456");
        Activity list = open(new Intent(RuntimeEnvironment.getApplication(), MatchListOneAct.class));
        ((MatchListOneAct) list).toolBar.getLlRightArea().performClick();
        MatchOfMineListAct mine = (MatchOfMineListAct) next(MatchOfMineListAct.class);
        Activity person = personalInfo(mine);
        type(person, R.id.et_name, "张三");
        // A seven-digit phone is refused, and no entry is stored for user 1.
        type(person, R.id.et_tel, "1380000");
        type(person, R.id.et_id_card, "330106199003071236");
        person.findViewById(R.id.tv_comfirm).performClick();
        settle();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(stored("persons", "userID", 1));

        type(person, R.id.et_tel, "13800000001");
        // Province row 1 is 浙江省; with no city picked, its first city 杭州市 is stored, as 3301.
        person.findViewById(R.id.tv_province).performClick();
        settle();
        pickFromPopup(1);
        person.findViewById(R.id.tv_size).performClick();
        // Row 1 of the size popup is L.
        pickFromPopup(1);
        saved(person);
        JSONObject entry = stored("persons", "userID", 1);
        assertEquals("330106199003071236", entry.getString("identityCard"));
        assertEquals("1", entry.getString("sex"));
        assertEquals("3301", entry.getString("cityID"));

        Activity again = personalInfo(mine);
        String shown = screen(again);
        for (String text : new String[] {"et_name: 张三", "et_id_card: 330106199003071236", "tv_card_id: 身份证",
                "tv_province: 浙江省", "tv_city: 杭州市", "tv_size: L"}) {
            assertTrue(shown, shown.contains(text));
        }
        type(again, R.id.et_address, "西湖区文一路2号");
        saved(again);
        assertEquals("西湖区文一路2号", stored("persons", "userID", 1).getString("address"));
        // The second save keeps the record's id, so it updated the first save's entry rather than
        // adding one.
        assertEquals(entry.getString("id"), stored("persons", "userID", 1).getString("id"));
        assertEquals(2, StandInServer.collection("persons").size());
    }

    @Test
    public void aStoredCityOtherThanTheProvincesFirstIsShownAgain() throws Exception {
        StartFlow.login("13800000002", "123456");
        Activity person = open(new Intent(RuntimeEnvironment.getApplication(), MatchPersonalInfoAct.class));
        // Only the city is picked here: row 1 gives 3302, and the reopened form must show 宁波市
        // rather than the province's first city.
        person.findViewById(R.id.tv_city).performClick();
        pickFromPopup(1);
        saved(person);
        assertEquals("3302", stored("persons", "userID", 2).getString("cityID"));
        Activity again = open(new Intent(RuntimeEnvironment.getApplication(), MatchPersonalInfoAct.class));
        assertTrue(screen(again), screen(again).contains("tv_city: 宁波市"));
    }

    @Test
    public void pastMembersPickedFromTheHistoryJoinTheTeam() throws Exception {
        MatchOfMyMemberListAct members = teamMembers();
        members.toolBar.getLlRightArea().performClick();
        MatchOfHistoryMemberListAct history = (MatchOfHistoryMemberListAct) next(MatchOfHistoryMemberListAct.class);
        String shown = screen(history);
        assertTrue(shown, shown.contains("nameTv: 周一"));
        assertTrue(shown, shown.contains("nameTv: 郑二"));
        assertTrue(shown, shown.contains("cardTypeTv: 护照"));
        // A member already in the team is left out of the history list.
        assertFalse(shown, shown.contains("nameTv: 孙七"));

        history.toolBar.getLlRightArea().performClick();
        settle();
        // Confirming with nothing selected is refused; one selected row then closes the history
        // screen.
        assertEquals("请选择队员", ShadowToast.getTextOfLatestToast());
        MatchesTest.tapRow(history, R.id.mRecyclerView, 0, R.id.selectMemberLayout);
        history.toolBar.getLlRightArea().performClick();
        settle();
        assertTrue(history.isFinishing());
        // Counting 周一's records for leader 1 in match 1 checks that the member was added exactly
        // once.
        int inTeam = 0;
        for (Object o : StandInServer.collection("leaderMembers")) {
            JSONObject m = (JSONObject) o;
            if ("周一".equals(m.getString("name")) && m.getIntValue("leaderID") == 1 && m.getIntValue("matchID") == 1) {
                inTeam++;
            }
        }
        assertEquals(1, inTeam);
        scrollToLast(members);
        shown = screen(members);
        assertTrue(shown, shown.contains("nameTv: 周一"));
    }

    @Test
    public void aLeaderEditsAMemberOfTheTeamAndTheListShowsTheChange() throws Exception {
        MatchOfMyMemberListAct members = teamMembers();
        RecyclerView rows = (RecyclerView) members.findViewById(R.id.mRecyclerView);
        ImageView leader = (ImageView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.roleTypeIv);
        // Row 0, the leader, shows a role icon with a drawable, and row 1 keeps its icon view
        // INVISIBLE.
        assertTrue(leader.getVisibility() == View.VISIBLE && leader.getDrawable() != null); // 李四 leads the team
        assertEquals(View.INVISIBLE, rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.roleTypeIv).getVisibility());
        // editMemberLayout on row 1 opens that member's form, prefilled with the stored details.
        MatchesTest.tapRow(members, R.id.mRecyclerView, 1, R.id.editMemberLayout);
        Activity edit = next(MatchPreviewMemberAct.class);
        String shown = screen(edit);
        assertTrue(shown, shown.contains("et_name: 孙七"));
        assertTrue(shown, shown.contains("et_id_card: 330106200103150017"));
        assertTrue(shown, shown.contains("tv_card_id: 身份证"));
        type(edit, R.id.et_tel, "13800000017");
        type(edit, R.id.et_address, "滨江区江南大道3号");
        saved(edit);
        JSONObject member = stored("leaderMembers", "memberID", 2);
        assertEquals("13800000017", member.getString("tel"));
        assertEquals("滨江区江南大道3号", member.getString("address"));
        assertEquals(1, member.getIntValue("leaderID"));
        shown = screen(members);
        // The list shows the new phone masked: its first three and last four digits, with four
        // stars between.
        assertTrue(shown, shown.contains("telTv: 138****0017"));
    }

    @Test
    public void backOnAnUnchangedMemberWithoutWechatOrAddressClosesTheForm() throws Exception {
        MatchOfMyMemberListAct members = teamMembers();
        MatchesTest.tapRow(members, R.id.mRecyclerView, 1, R.id.editMemberLayout);
        Activity edit = next(MatchPreviewMemberAct.class); // 孙七 has no wechat, emergency contact or address
        // Only an ACTION_DOWN back key is sent, and that is enough to finish the unchanged form.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(edit.isFinishing());
    }
}
