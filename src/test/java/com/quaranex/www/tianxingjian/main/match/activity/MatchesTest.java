/*
 * Drives the match screens end to end under Robolectric, against a local server that StartFlow
 * starts once for the class and stops after the last test. A test reaches a screen with open,
 * which launches an intent through StartFlow and then settles. It then taps a view or a list row
 * and calls next, which takes the intent the app asked to start, asserts its class and opens it,
 * so each screen gets the same extras the app itself builds. Assertions either look for "id: text"
 * lines in the string that screen returns or read an adapter's data. basketballPage and
 * badmintonPage are the shared routes to a match page for the later tests.
 */
package com.quaranex.www.tianxingjian.main.match.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.MainActivity;
import com.quaranex.www.tianxingjian.main.home.HomeAreaTest;
import com.quaranex.www.tianxingjian.main.home.activity.MainSearchActivity;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/**
 * The matches every user sees: from the home tab's 赛事 tile and the search to a
 * match's page, its schedules and live scores, score lists and results, teams and players, and
 * announcements, all against the stand-in's seed.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchesTest {
    /**
     * Runs once before any test, so every test reads the same seeded data that its expected names,
     * dates and scores come from.
     */
    @BeforeClass
    public static void up() throws Exception {
        StartFlow.startServer();
    }

    /**
     * Stops the server only after every test in the class has run.
     */
    @AfterClass
    public static void down() {
        StartFlow.stopServer();
    }

    /** Lets the stand-in answer, then gives the lists a layout pass. */
    static void settle() throws Exception {
        // The order matters: pending responses are handled first, then the main looper runs for 50
        // ms so the adapter updates they posted are laid out before any row is looked up.
        StartFlow.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Every screen a test inspects comes through here, so its first data load has been answered
     * before any assertion runs.
     */
    static Activity open(Intent intent) throws Exception {
        Activity activity = StartFlow.launch(intent);
        settle();
        return activity;
    }

    /** The activity the app started last, opened; fails when it is not of the given type. */
    static Activity next(Class<? extends Activity> expected) throws Exception {
        // getNextStartedActivity removes the intent from the shadow application's queue, so each
        // started activity can be taken only once; when nothing was started it returns null and
        // getComponent fails.
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Class names are compared as strings because the intent only names its component.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return open(intent);
    }

    static String screen(Activity a) {
        return StartFlow.screen(a.getWindow().getDecorView());
    }

    /** Taps the view with the id inside the list's row at position. */
    static void tapRow(Activity a, int listId, int position, int viewId) throws Exception {
        // A viewId of 0 taps the whole row instead of a child view, as the search menu and the
        // group list need.
        RecyclerView list = (RecyclerView) a.findViewById(listId);
        // findViewHolderForAdapterPosition gives null for a position that has no bound holder,
        // which is why open and every tap settle first.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        // Settling after the click lets a request sent by the tap be answered before the caller
        // reads the next started activity.
        settle();
    }

    /**
     * MainActivity is the starting point for the home tile and the search tests.
     */
    static Activity home() throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** The page of the single match of game 1 (gameType 2), as its list row opens it. */
    static Activity basketballPage() throws Exception {
        // Only row 0 of the unfiltered list is tapped, on its image, so this depends on that game
        // coming first; its tap starts MatchMainAct directly rather than MatchListTwoAct.
        Activity list = open(new Intent(RuntimeEnvironment.getApplication(), MatchListOneAct.class));
        tapRow(list, R.id.recycler_view, 0, R.id.matchIvImg);
        return next(MatchMainAct.class);
    }

    /** The page of the badminton singles (game 2 has several matches: its second list). */
    static Activity badmintonPage() throws Exception {
        // The extras are the ones a game row passes (id 2, type 1, name), and row 0 of the
        // resulting list is the singles match.
        Activity two = open(new Intent(RuntimeEnvironment.getApplication(), MatchListTwoAct.class)
                .putExtra("gameID", 2L).putExtra("gameType", 1).putExtra("gameName", "西湖羽毛球公开赛"));
        tapRow(two, R.id.recycler_view, 0, R.id.matchIvImg);
        return next(MatchMainAct.class);
    }

    /**
     * The tall qualifier lets the popup fit. Both filters go through one popup: the status button
     * fills it with status choices, and 选择 fills it with type choices plus 确定. Each filter leaves
     * exactly one of the two seeded games.
     */
    @Test
    @Config(qualifiers = "w360dp-h900dp") // a phone tall enough for the filter popup under the menu
    public void homeTileListsGamesFiltersByStatusAndOpensTheMatchPage() throws Exception {
        // iv_event is the home 赛事 tile, and it starts MatchListOneAct.
        home().findViewById(R.id.iv_event).performClick();
        MatchListOneAct list = (MatchListOneAct) next(MatchListOneAct.class);
        String shown = screen(list);
        assertTrue(shown, shown.contains("matchTvName: 杭州市全民篮球联赛"));
        assertTrue(shown, shown.contains("matchTvName: 西湖羽毛球公开赛"));

        // The popup's content view is read once and reused for every status and type tap below.
        View popup = list.mPopupWindow.getContentView();
        HomeAreaTest.tap(list.getWindow().getDecorView(), "全部"); // the status button, before a status is picked
        // Picking 可报名 leaves only the basketball game in the adapter.
        HomeAreaTest.tap(popup, "可报名");
        assertEquals(1, list.adapter.getItemCount());
        assertEquals("杭州市全民篮球联赛", list.adapter.getData().get(0).getGameName());

        tapRow(list, R.id.recycler_view, 0, R.id.matchIvImg);
        Activity page = next(MatchMainAct.class);
        assertTrue(screen(page), screen(page).contains("matchTvTitle: 全民篮球联赛 成人组"));
        // The banner must start at window y 0 and be as wide as the decor view, so it fills the
        // top of the screen.
        View banner = page.findViewById(R.id.matchIvBanner);
        int[] at = new int[2];
        banner.getLocationInWindow(at);
        assertEquals(0, at[1]);
        assertEquals(page.getWindow().getDecorView().getWidth(), banner.getWidth());
        TextView title = (TextView) page.findViewById(R.id.lhr_tb_title); // the white 赛事 and the arrow over the banner, below the status bar
        // The title's bottom edge (its y plus its height) must lie within the banner's height, so
        // it is drawn over the banner.
        StartFlow.belowStatusBar(title);
        title.getLocationInWindow(at);
        assertTrue(at[1] + title.getHeight() <= banner.getHeight());
        assertEquals("赛事", title.getText().toString());
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        assertEquals(View.VISIBLE, page.findViewById(R.id.lhr_tb_left_icon).getVisibility());
        assertNotNull(page.findViewById(R.id.sv_container).findViewById(R.id.matchMessage)); // the rows down to 赛事公告 scroll

        // The list activity was not finished by opening the page. The status goes back to 全部
        // first, so the count below reflects the type filter alone.
        HomeAreaTest.tap(list.getWindow().getDecorView(), "全部");
        HomeAreaTest.tap(popup, "全部");
        HomeAreaTest.tap(list.getWindow().getDecorView(), "选择");
        HomeAreaTest.tap(popup, "专业赛事");
        HomeAreaTest.tap(popup, "确定");
        assertEquals(1, list.adapter.getItemCount());
        assertEquals("西湖羽毛球公开赛", list.adapter.getData().get(0).getGameName());
    }

    @Test
    public void searchFindsTheGameByKeywordAndItsMatchesOpenTheirPage() throws Exception {
        // fl_search is the home search box, and it starts MainSearchActivity.
        home().findViewById(R.id.fl_search).performClick();
        Activity search = next(MainSearchActivity.class);
        EditText word = (EditText) search.findViewById(R.id.et_search);
        word.setText("羽毛球");
        // The field gets focus in the shadow activity, then onEditorAction sends the keyboard's
        // search action, as pressing the search key would.
        shadowOf(search).setCurrentFocus(word);
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // Row 2 of rv_menu is tapped as a whole, which brings up the MatchSearchFragment searched
        // for below.
        tapRow(search, R.id.rv_menu, 2, 0);
        RecyclerView found = null;
        // The fragment is found by type among the attached support fragments, and its
        // recycler_view holds the results.
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) search).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.quaranex.www.tianxingjian.main.match.fragment.MatchSearchFragment) {
                found = (RecyclerView) f.getView().findViewById(R.id.recycler_view);
            }
        }
        // The keyword matches exactly one game.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) found.getAdapter()).getData().size());
        // The row is clicked without settling, because next opens the started list and settles it.
        found.findViewHolderForAdapterPosition(0).itemView.performClick();

        Activity two = next(MatchListTwoAct.class);
        String shown = screen(two);
        assertTrue(shown, shown.contains("matchTvName: 羽毛球公开赛 单打"));
        assertTrue(shown, shown.contains("matchTvName: 羽毛球公开赛 双打"));
        // Row 1 is the doubles match, the second of the game's two matches.
        tapRow(two, R.id.recycler_view, 1, R.id.matchIvImg);
        Activity page = next(MatchMainAct.class);
        shown = screen(page);
        assertTrue(shown, shown.contains("matchTvTitle: 羽毛球公开赛 双打"));
        // A match shown as 报名停止 must also have its apply button disabled.
        assertTrue(shown, shown.contains("item_btn_status: 报名停止"));
        assertTrue(!page.findViewById(R.id.item_btn_apply).isEnabled());
    }

    @Test
    public void matchPageShowsItsDataAndSendsALoggedOutApplicantToLogin() throws Exception {
        Activity page = basketballPage();
        String shown = screen(page);
        assertTrue(shown, shown.contains("item_btn_status: 可报名"));
        assertTrue(shown, shown.contains("item_tv_process: 报名"));
        // steps holds the position of the previous date, so each date must appear later in the
        // screen text than the one before. Starting at 0 also means the first date must lie past
        // index 0.
        int steps = 0;
        for (String date : new String[] {"11.30", "12.04", "12.11", "12.18", "12.25"}) {
            assertTrue(shown, shown.indexOf("item_tv_date: " + date) > steps);
            steps = shown.indexOf("item_tv_date: " + date);
        }
        // The button is enabled because this match shows 可报名.
        assertTrue(page.findViewById(R.id.item_btn_apply).isEnabled());

        // No login happens in this test, so applying starts LoginAct.
        page.findViewById(R.id.item_btn_apply).performClick();
        settle();
        next(LoginAct.class);
    }

    @Test
    public void applyingWithoutATeamOffersToCreateOrJoinOne() throws Exception {
        // A seed user who belongs to no team; applying opens mPop with the create-team choice
        // showing.
        StartFlow.login("13800000001", "123456");
        MatchMainAct page = (MatchMainAct) basketballPage();
        page.findViewById(R.id.item_btn_apply).performClick();
        settle();
        assertTrue(page.mPop.isShowing());
        assertTrue(page.createTeamTv.isShown());
    }

    @Test
    public void scheduleShowsFinishedGamesAndTheirSetScores() throws Exception {
        // timeMatch on the singles page starts the schedule list.
        badmintonPage().findViewById(R.id.timeMatch).performClick();
        Activity schedule = next(TimeMatchListAct.class);
        assertTrue(screen(schedule), screen(schedule).contains("timeMatchNameTv: 男子单打"));
        // Row 0 is tapped on its name text, which starts TimeMatchCompleteAct for that finished
        // game.
        tapRow(schedule, R.id.recycler_view, 0, R.id.timeMatchNameTv);

        Activity complete = next(TimeMatchCompleteAct.class);
        String shown = screen(complete);
        assertTrue(shown, shown.contains("matchLiveTv: 小组赛"));
        assertTrue(shown, shown.contains("matchCompleteLeftName: 滨江羽毛球队"));
        assertTrue(shown, shown.contains("matchCompleteLeftScore: 42"));
        // Tapping matchCompleteRl of row 0 shows that game's per-set scores, 17 and 18 among them,
        // on the same screen.
        tapRow(complete, R.id.timeMatchCompleteRv, 0, R.id.matchCompleteRl);
        shown = screen(complete);
        assertTrue(shown, shown.contains("matchCompleteDetailRightScore: 17"));
        assertTrue(shown, shown.contains("matchCompleteDetailRightScore: 18"));
    }

    @Test
    public void scoreListShowsTheGroupStandingsAndResultsShowTheGradeAnnouncement() throws Exception {
        // The page stays open, so 成绩 can still be tapped on it after the score screens.
        Activity page = badmintonPage();
        page.findViewById(R.id.scoreList).performClick();
        Activity list = next(MatchScoreListAct.class);
        tapRow(list, R.id.recycler_view, 0, R.id.timeMatchNameTv);
        Activity score = next(MatchScoreAct.class);
        String shown = screen(score);
        assertTrue(shown, shown.contains("itemMatchScoreTeamNameTv: A组"));
        assertTrue(shown, shown.contains("nameTv: 滨江羽毛球队"));
        // The standings adapter of group A holds exactly two entries.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) ((RecyclerView) score.findViewById(R.id.matchScoreRv)).getAdapter()).getData().size());

        page.findViewById(R.id.matchResult).performClick();
        Activity result = next(MatchResultAct.class);
        assertTrue(screen(result), screen(result).contains("羽毛球公开赛成绩公告"));
    }

    @Test
    public void publishedListShowsTheTeamsOfASubEventAndTheirPlayers() throws Exception {
        // listPublicity starts the sub-event list; row 0 then leads to that sub-event's teams.
        basketballPage().findViewById(R.id.listPublicity).performClick();
        Activity subEvents = next(TeamListMatchAct.class);
        tapRow(subEvents, R.id.recycler_view, 0, R.id.item_team_tv);
        Activity teams = next(TeamListTeamAct.class);
        String shown = screen(teams);
        assertTrue(shown, shown.contains("item_team_tv: 江南篮球队"));
        assertTrue(shown, shown.contains("item_team_tv: 钱塘飞鹰队"));
        // The first team's players include the one shown with the 领队 role.
        tapRow(teams, R.id.recycler_view, 0, R.id.item_team_tv);
        Activity players = next(TeamListPlayerAct.class);
        shown = screen(players);
        assertTrue(shown, shown.contains("itemPlayerName: 李四"));
        assertTrue(shown, shown.contains("tv_role: 领队"));
        assertTrue(shown, shown.contains("itemPlayerName: 孙七"));
    }

    @Test
    public void aTeamLeaderApplyingChoosesTheGroupOfTheEntry() throws Exception {
        // A different seed user, whose apply starts the group choice instead of the team pop-up.
        StartFlow.login("13800000002", "123456");
        basketballPage().findViewById(R.id.item_btn_apply).performClick();
        settle();
        Activity groups = next(MatchTeamsListAct2.class);
        String shown = screen(groups);
        assertTrue(shown, shown.contains("teamNameTv: 男子组"));
        assertTrue(shown, shown.contains("teamNameTv: 女子组"));
        // The entry intent is only inspected, not opened. With the default of 0, a missing
        // subitemMatchID fails the check against 1 for group row 0.
        tapRow(groups, R.id.recycler_view, 0, 0);
        Intent entry = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MatchTeamCreateMsgAct.class.getName(), entry.getComponent().getClassName());
        assertEquals(1L, entry.getLongExtra("subitemMatchID", 0));
    }

    @Test
    public void announcementsListTheMatchsNoticesAndOpenOne() throws Exception {
        // matchMessage starts the notice list of the basketball match.
        basketballPage().findViewById(R.id.matchMessage).performClick();
        Activity list = next(MatchMessageListAct.class);
        String shown = screen(list);
        assertTrue(shown, shown.contains("item_message: 篮球联赛报名通知"));
        assertTrue(shown, shown.contains("item_message: 篮球联赛竞赛章程"));
        // Row 1 is the second notice, and its detail must show that notice's title.
        tapRow(list, R.id.recycler_view, 1, R.id.item_mess);
        Activity detail = next(MatchMessageListDetailAct.class);
        assertTrue(screen(detail), screen(detail).contains("篮球联赛竞赛章程"));
    }
}
