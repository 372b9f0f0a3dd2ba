/*
 * Tests the health module's screens under Robolectric: EntryActivity, daily readings, articles,
 * examinations, records, trends and nearby places, against one local server per class. Each test
 * enters through openEntry, which logs in and taps the home tab's tile. It moves on with follow,
 * which takes the Intent the last tap started, builds that screen and waits in settle until the
 * module's HTTP client and the main looper are quiet. Checks read text views, list adapter data,
 * StartFlow.screen text and the pages the web views were told to load, fetched with page from the
 * same server.
 */
package com.talvatia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.base.lhr.okhttps.OkHttpActionHelper;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.main.MainActivity;
import com.stx.xhb.xbanner.XBanner;
import com.talvatia.JKBConfig;
import com.talvatia.R;
import com.talvatia.bean.HealthInfo;
import com.talvatia.net.HttpHelper;
import com.talvatia.utils.DateUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import server.StandInServer;

/**
 * The health module's jobs, each from EntryActivity as the app opens it (a logged-in user taps the
 * home tab's 运动医学; the app hands the stand-in's token and its location to JKBConfig), against
 * the stand-in that the setting tianxingjian.server points the module's client at.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthModuleJobsTest {

    /**
     * Today's date as DateUtils formats it, computed once for the class; saved readings, history
     * rows and curve pages are expected to carry it.
     */
    private static final String TODAY = DateUtils.getYMD(new Date());

    @BeforeClass
    public static void startServer() throws Exception {
        // One server runs for every test of the class, started before the first and stopped after
        // the last.
        StartFlow.startServer();
    }

    @AfterClass
    public static void stopServer() {
        StartFlow.stopServer();
    }

    @Test
    public void entryShowsBannerAndNewestInfoAndOpensItsScreens() throws Exception {
        EntryActivity entry = openEntry();

        XBanner banner = entry.findViewById(R.id.banner_1);
        // XBanner keeps its pages in a ViewPager as its first child; two banner pages are
        // expected.
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        ListView list = entry.findViewById(R.style.Base_V7_Theme_AppCompat_Dialog);
        // One extra row takes position 0, and the five articles follow from position 1.
        assertEquals(1 + 5, list.getAdapter().getCount());
        assertEquals("高血压日常管理", ((HealthInfo) list.getAdapter().getItem(1)).getTitle());
        assertEquals("节日饮食别过量", ((HealthInfo) list.getAdapter().getItem(4)).getTitle());
        String screen = StartFlow.screen(entry.getWindow().getDecorView());
        assertTrue(screen, screen.contains("高血压日常管理") && screen.contains("阅读 40"));

        // Each tile is paired by index with the screen it must start.
        int[] tiles = {R.id.l_health_report, R.id.l_health_record, R.id.l_health_detection, R.id.l_health_location, R.id.tv_more};
        Class<?>[] screens = {HealthAssessActivity.class, HistoryRecordActivity.class, DailyMonitorActivity.class,
                HospitalLocationActivity.class, HealthInfoActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            tap(entry.findViewById(tiles[i]));
            // getNextStartedActivity removes the Intent it returns, so each pass sees only the
            // start its own tap made.
            assertEquals(screens[i].getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** Each measure of the daily monitor's grid: entered, saved, then in its history list and curve page. */
    @Test
    public void dataInputSavesEachMeasureIntoItsHistoryAndCurve() throws Exception {
        DailyMonitorActivity daily = openDailyMonitor().get();
        // Titles and values follow the grid's order. Each value is what one tap on the first add
        // button gives; blood pressure also taps the second add and so has two values.
        String[] titles = {"血压录入", "身高录入", "血糖录入", "腰围录入", "体重录入", "体温录入", "心率录入", "血氧录入"};
        String[] entered = {"121.0 71.0", "171.0", "6.1", "101.0", "71.0", "37.1", "81.0", "97.1"};
        for (int kind = 0; kind < 8; kind++) {
            tapGridCell(daily, kind);
            DataInputActivity input = follow(DataInputActivity.class).get();
            assertEquals(titles[kind], text(input, R.id.tv_title));
            tap(input.findViewById(R.id.firest_iv_add));
            if (kind == 0) {
                tap(input.findViewById(R.id.second_iv_add));
            }
            if (kind == 2) {
                // Blood sugar also needs a meal slot; turning the wheel down two rows picks the
                // one shown as 午餐前.
                chooseMealSlot(input, 2);
                assertEquals("午餐前", text(input, R.id.tv_choose_hour));
            }
            // The save request must finish, through settle, before its toast is shown.
            tap(input.findViewById(R.id.btn_commit));
            settle();
            assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

            // tv_right opens the history list, which must hold each entered value and today's
            // date.
            tap(input.findViewById(R.id.tv_right));
            HistoryInfoActivity history = follow(HistoryInfoActivity.class).get();
            String rows = StartFlow.screen(history.getWindow().getDecorView());
            // Split on the space so that both blood pressure values are checked one by one.
            for (String v : entered[kind].split(" ")) {
                assertTrue(kind + ": " + rows, rows.contains(v));
            }
            assertTrue(rows, rows.contains(TODAY));
            // ll_curve loads the curve page into the web view; that URL is fetched from the server
            // and searched for today's date followed by the value.
            tap(history.findViewById(R.id.ll_curve));
            settle();
            String page = page(lastUrl(history.findViewById(R.id.web_view)));
            // the blood sugar page shows the meal slot (3, 午餐前) before the value
            assertTrue(kind + ": " + page, page.contains(TODAY + " " + (kind == 2 ? "3 " : "") + entered[kind]));
        }
    }

    /** The code refuses an empty value, and a step past the measure's bound. */
    @Test
    public void dataInputRefusesAnEmptyValueAndAStepPastTheBound() throws Exception {
        DailyMonitorActivity daily = openDailyMonitor().get();
        // Readings are counted before the attempt, so the refused save can be shown to store
        // nothing.
        int before = StandInServer.collection("healthReadings").size();

        tapGridCell(daily, 7);
        DataInputActivity input = follow(DataInputActivity.class).get();
        TextView value = input.findViewById(R.id.first_et_num);
        value.setText("100.0");
        // At 100.0 one step up leaves the value unchanged, so 100.0 is this measure's upper bound.
        tap(input.findViewById(R.id.firest_iv_add));
        assertEquals("100.0", value.getText().toString());
        value.setText("");
        // With the field empty, the add button leaves it empty rather than starting from a
        // default.
        tap(input.findViewById(R.id.firest_iv_add));
        assertEquals("", value.getText().toString());
        // Saving an empty value gives a toast, and the stored readings keep their count.
        tap(input.findViewById(R.id.btn_commit));
        settle();
        assertEquals("时间或数值为空", ShadowToast.getTextOfLatestToast());
        assertEquals(before, StandInServer.collection("healthReadings").size());
    }

    /** A pull on the entry screen reloads it, and the spinner stops once its requests are answered. */
    @Test
    public void entryPulledToRefreshStopsSpinning() throws Exception {
        EntryActivity entry = openEntry();
        // SwipeRefreshLayout keeps its listener in the private field mListener.
        // setRefreshing(true) shows the spinner without calling the listener, so the test calls
        // onRefresh itself, as a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        entry.swipeRefreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(entry.swipeRefreshLayout)).onRefresh();
        settle();
        // Once settle finds the requests answered, the spinner must be off.
        assertFalse(entry.swipeRefreshLayout.isRefreshing());
    }

    /** The day's report from the readings: a heart rate entered through the grid comes back graded. */
    @Test
    public void dailyMonitorReportsTheDaysReadings() throws Exception {
        // The controller is kept so that the monitor can be paused and resumed around the input
        // screen.
        ActivityController<DailyMonitorActivity> controller = openDailyMonitor();
        DailyMonitorActivity daily = controller.get();
        // The blood line starts with its label before any reading is entered in this test.
        assertTrue(text(daily, R.id.tv_blood), text(daily, R.id.tv_blood).startsWith("收缩压(mmHg):"));

        tapGridCell(daily, 6);
        // Pausing as the input screen opens lets the later resume run the monitor's resume path.
        // After that resume the report must show the new reading.
        controller.pause();
        DataInputActivity input = follow(DataInputActivity.class).get();
        // 25 steps down at 8 dp each, i.e. 200 px at density 1.0, put the value at 55.
        dragRuler(input.findViewById(R.id.first_ruler), -25);
        assertEquals("55", text(input, R.id.first_et_num));
        tap(input.findViewById(R.id.btn_commit));
        settle();
        // Finishing the input screen does not resume the monitor under Robolectric, so the
        // controller resumes it and settle waits for the requests that follow.
        input.finish();
        controller.resume();
        settle();

        assertEquals(TODAY, text(daily, R.id.tv_date));
        // The report lists 55 bpm under the slow heart rate grade.
        assertEquals("心率(bpm):55.0\n检查结果:心动过缓", text(daily, R.id.tv_ecg));
    }

    /** Classes as tabs, a class's articles paged, and an article's page served by the stand-in. */
    @Test
    public void healthInfoListsEachClassPagedAndOpensTheArticlePage() throws Exception {
        tap(openEntry().findViewById(R.id.tv_more));
        HealthInfoActivity info = follow(HealthInfoActivity.class).get();
        String screen = StartFlow.screen(info.getWindow().getDecorView());
        assertTrue(screen, screen.contains("饮食") && screen.contains("运动") && screen.contains("慢病"));

        ListView list = info.findViewById(R.id.lv_info);
        // The first page holds ten articles. Laying out the whole list reaches its end and loads
        // one more, the eleventh at position 10.
        assertEquals(10, list.getAdapter().getCount());
        scrollToEnd(list);
        assertEquals(11, list.getAdapter().getCount());
        assertEquals("冬季饮食要点", ((HealthInfo) list.getAdapter().getItem(10)).getTitle());

        // The row at position 8 opens the article detail. Its web view loads a URL under the
        // server's address, and the page fetched from it holds the article's title and text.
        list.performItemClick(null, 8, list.getAdapter().getItemId(8));
        HealthInfoDetailActivity detail = follow(HealthInfoDetailActivity.class).get();
        String url = lastUrl(detail.comAcLayoutWebview);
        assertEquals(server() + "/203.0.113.1/views/project/medicalsdk/html/newsDetail.html?id=3", url);
        String page = page(url);
        assertTrue(page, page.contains("<h1>控盐小窍门</h1>") && page.contains("每人每天食盐不超过5克"));
    }

    /** The latest examination's abnormal items and suggestions; its record opens from the screen. */
    @Test
    public void assessmentShowsTheLatestExamsFindingsAndOpensItsRecord() throws Exception {
        HealthAssessActivity assess = openAssessment();
        String screen = StartFlow.screen(assess.getWindow().getDecorView());
        // Each abnormal item and suggestion of the latest examination must appear in the screen
        // text.
        for (String shown : new String[]{"血压偏高", "体脂率偏高", "每周运动三次以上", "控制油脂摄入"}) {
            assertTrue(screen, screen.contains(shown));
        }

        tap(assess.findViewById(R.id.tv_record_detail));
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(HealthRecordDetailActivity.class.getName(), next.getComponent().getClassName());
        // The record screen gets the examination's ID as the long extra RECORDID, here 2, with 0
        // as the fallback when it is missing.
        assertEquals(2L, next.getLongExtra("RECORDID", 0));
    }

    /** Examinations newest first; one opens its record page. */
    @Test
    public void historyRecordsListTheExamsAndOpenTheRecordPage() throws Exception {
        tap(openEntry().findViewById(R.id.l_health_record));
        HistoryRecordActivity records = follow(HistoryRecordActivity.class).get();
        ListView list = records.findViewById(R.id.lv_history);
        String screen = StartFlow.screen(records.getWindow().getDecorView());
        // The newer examination must come first in the screen text. A missing newer entry gives -1
        // and fails the first part of the check.
        int newer = screen.indexOf("体检时间：2026-12-05 10:15");
        assertTrue(screen, newer >= 0 && newer < screen.indexOf("体检时间：2026-11-20 09:30"));

        list.performItemClick(null, 1, list.getAdapter().getItemId(1));
        HistoryRecordDetailActivity detail = follow(HistoryRecordDetailActivity.class).get();
        assertEquals("历史档案", text(detail, R.id.tv_title));
        // loadData gives the JavaScript call the detail screen makes for the row picked. The page
        // loaded into wv shows both examinations' times.
        assertEquals("javascript:record(1)", detail.loadData());
        String page = page(lastUrl(detail.findViewById(R.id.wv)));
        assertTrue(page, page.contains("2026-11-20 09:30") && page.contains("2026-12-05 10:15"));
    }

    /** A record's measure tabs and body composition, and a measure's machine history with its curve. */
    @Test
    public void recordDetailShowsItsMeasuresAndTheirMachineHistory() throws Exception {
        HealthRecordDetailActivity detail = openRecordDetail();
        String screen = StartFlow.screen(detail.getWindow().getDecorView());
        assertTrue(screen, screen.contains("当前血压值") && screen.contains("血压偏高，建议低盐饮食并复查"));
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(2);
        settle();
        // After tab 2 is selected and settled, the screen text shows the body composition finding.
        screen = StartFlow.screen(detail.getWindow().getDecorView());
        assertTrue(screen, screen.contains("体脂率偏高，建议控制饮食"));

        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(0);
        settle();
        // Back on tab 0, the history button opens the machine history of that tab's measure. Its
        // rows hold both readings' two values.
        tap(detail.findViewById(R.id.ll_history));
        HealthRecordDetailHistoryActivity history = follow(HealthRecordDetailHistoryActivity.class).get();
        String rows = StartFlow.screen(history.getWindow().getDecorView());
        assertTrue(rows, rows.contains("145") && rows.contains("93") && rows.contains("142") && rows.contains("92"));
        ((ViewPager) history.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Tab 1 of the history holds the curve web view, whose page lists each reading as a date
        // followed by its two values.
        settle();
        String page = page(lastUrl(history.findViewById(R.id.web_view)));
        assertTrue(page, page.contains("2026-11-20 142 92") && page.contains("2026-12-05 145 93"));
    }

    /** The trend of a record's measure: its page lists the machine readings in time order. */
    @Test
    public void trendShowsTheMeasuresReadingsInTimeOrder() throws Exception {
        HealthRecordDetailActivity detail = openRecordDetail();
        tap(detail.findViewById(R.id.ll_trend));
        RecordTrendActivity trend = follow(RecordTrendActivity.class).get();
        // The month shown must equal what DateUtils.getYM(0) returns.
        assertEquals(DateUtils.getYM(0), text(trend, R.id.tv_time));
        String url = lastUrl(trend.findViewById(R.id.wv));
        assertEquals(server() + "/203.0.113.1/views/project/medicalsdk/html/trend/blood.html", url);
        String page = page(url);
        // The older reading must come first in the page: its index is at least 0 and below the
        // newer one's.
        int older = page.indexOf("2026-11-20 142 92");
        assertTrue(page, older >= 0 && older < page.indexOf("2026-12-05 145 93"));
    }

    /** Places near the location the app handed over, nearest first, split by type into the tabs. */
    @Test
    public void hospitalsListNearestFirstPerTab() throws Exception {
        tap(openEntry().findViewById(R.id.l_health_location));
        HospitalLocationActivity places = follow(HospitalLocationActivity.class).get();
        ViewPager pager = places.findViewById(R.id.viewpager);
        // Each tab's view is read by its child index in the pager. Tab 0 lists the health houses
        // nearest first, with distances such as 309m, and no sports venues.
        String houses = StartFlow.screen(pager.getChildAt(0));
        assertTrue(houses, houses.indexOf("武林社区健康屋") < houses.indexOf("湖滨健康小屋"));
        assertTrue(houses, houses.indexOf("湖滨健康小屋") < houses.indexOf("西溪健康小屋"));
        assertTrue(houses, houses.contains("309m") && !houses.contains("黄龙体育中心"));
        // Tab 1 is selected and settled before its child is read. It lists venues nearest first,
        // with distances such as 2km, and no health houses.
        pager.setCurrentItem(1);
        settle();
        String venues = StartFlow.screen(pager.getChildAt(1));
        assertTrue(venues, venues.indexOf("黄龙体育中心") < venues.indexOf("滨江体育中心"));
        assertTrue(venues, venues.contains("2km") && !venues.contains("湖滨健康小屋"));
    }

    // ---- the way in, as the app opens the module ----

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * As a user opens the module: logged in through LoginAct, the home tab's 运动医学 tile asks the
     * stand-in for a token, and the app hands it and its location to JKBConfig and starts EntryActivity.
     */
    private static EntryActivity openEntry() throws Exception {
        StartFlow.login("13800000001", "123456");
        // MainActivity is built with setup so its home tab is shown; settle then lets its start-up
        // requests finish.
        Activity main = Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup().get();
        StartFlow.settle();
        // Clears the starts from the main screen's own start-up, so follow finds the module's
        // EntryActivity.
        shadowOf(app()).clearNextStartedActivities();
        // The tile's id comes from the app's R, not the module's.
        tap(main.findViewById(com.quaranex.www.tianxingjian.R.id.iv_sport_medicine));
        StartFlow.settle();
        EntryActivity entry = follow(EntryActivity.class).get();
        // The token the app holds after login must be the one JKBConfig received.
        assertEquals(MyApplication.getInstance().userInfo.token, JKBConfig.getToken());
        return entry;
    }

    private static ActivityController<DailyMonitorActivity> openDailyMonitor() throws Exception {
        tap(openEntry().findViewById(R.id.l_health_detection));
        return follow(DailyMonitorActivity.class);
    }

    private static HealthAssessActivity openAssessment() throws Exception {
        tap(openEntry().findViewById(R.id.l_health_report));
        return follow(HealthAssessActivity.class).get();
    }

    private static HealthRecordDetailActivity openRecordDetail() throws Exception {
        tap(openAssessment().findViewById(R.id.tv_record_detail));
        return follow(HealthRecordDetailActivity.class).get();
    }

    /** Builds the activity of the intent the app started last, once its requests are answered. */
    private static <T extends Activity> ActivityController<T> follow(Class<T> type) throws Exception {
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup takes the screen through create, start and resume. settle then waits for its
        // requests, so callers read loaded content.
        ActivityController<T> controller = Robolectric.buildActivity(type, next).setup();
        settle();
        return controller;
    }

    /** Runs the main looper until the module's client has nothing in flight (at most 20 s). */
    private static void settle() throws Exception {
        // The module's Retrofit instance sits in HttpHelper's private field retrofit. Its call
        // factory is the OkHttpClient, whose dispatcher counts the running and queued calls.
        Field f = HttpHelper.class.getDeclaredField("retrofit");
        f.setAccessible(true);
        long end = System.currentTimeMillis() + 20000;
        int quiet = 0;
        // Needs three quiet passes in a row, at least 20 ms apart, because a response handled on
        // the looper can start further calls. After 20 s it returns without failing, and the
        // caller's asserts then decide.
        while (quiet < 3 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            OkHttpClient client = (OkHttpClient) ((Retrofit) f.get(HttpHelper.getInstance())).callFactory();
            int pending = client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
            // Any pass with a call pending or the looper busy resets the count to 0.
            quiet = pending == 0 && shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            Thread.sleep(20);
        }
    }

    /** A tap, then the main looper runs (ButterKnife takes the next tap only after that). */
    private static void tap(View v) {
        v.performClick();
        // Running the looper after each click lets the next tap be taken.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapGridCell(DailyMonitorActivity daily, int position) {
        RecyclerView grid = daily.findViewById(R.id.recyclerView);
        // The grid has not been laid out, so it has no view holders yet. Measuring at 1080 px wide
        // and up to 1920 px high creates the rows, and a position past those laid out gives null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, grid.getMeasuredWidth(), grid.getMeasuredHeight());
        tap(grid.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Opens the meal-slot popup, turns its wheel down by rows and confirms. */
    private static void chooseMealSlot(DataInputActivity input, int rows) {
        tap(input.findViewById(R.id.rl_choose_hour));
        View pop = shadowOf(app()).getLatestPopupWindow().getContentView();
        View wheel = pop.findViewById(R.id.wheel);
        // A wheel row counts as 40 dp, so rows 2 at density 1.0 gives dy = -80 px, an upward drag
        // that turns the wheel down two rows.
        drag(wheel, 0, -rows * 40 * wheel.getResources().getDisplayMetrics().density);
        tap(pop.findViewById(R.id.tv_commit));
    }

    /** Drags the ruler by a number of its steps (negative: to smaller values). */
    private static void dragRuler(View ruler, int steps) {
        float spacing = ruler.getResources().getDisplayMetrics().density * 8;
        // dx = -steps × spacing, so steps -25 at density 1.0 drags 200 px to the right, toward
        // smaller values.
        drag(ruler, -steps * spacing, 0);
    }

    private static void drag(View v, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // All three events share down time t and start at (100, 100); the move and the lift follow
        // 10 ms apart at the shifted point.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
    }

    private static void scrollToEnd(ListView list) throws Exception {
        // Width 1080 px exactly and a height of 100000 px fit every loaded row; settle then waits
        // for the next page's request.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100000); // every row shown: the list reports the end reached
        settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String lastUrl(View webView) {
        // Robolectric's WebView shadow keeps the URL last passed to loadUrl.
        return shadowOf((WebView) webView).getLastLoadedUrl();
    }

    private static String server() {
        // The server's base URL, from the system property named by SERVER_PROPERTY; loaded URLs
        // are compared against it.
        return System.getProperty(OkHttpActionHelper.SERVER_PROPERTY);
    }

    private static String page(String url) throws Exception {
        // Fetches the page over HTTP from the server in 4096-byte reads until read signals the
        // end, then decodes the bytes as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
