/*
 * Drives the venue screens under Robolectric against the server that StartFlow starts once for the
 * class. The flows covered are the venue list of the service tab with its sort, district and
 * sport-type popups, the map from the home tile with collecting and uncollecting, the home keyword
 * search, the venue detail opened from a list row, and a guest sent to login. Each test reaches
 * its screen by taps, then follows each started activity with next, which checks the intent's
 * target and launches it. VenueOrderJobsTest reuses next, row, screen and find, so any change to
 * them affects both classes.
 */
package com.quaranex.www.tianxingjian.main.venue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.amap.api.maps.model.Marker;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.home.HomeAreaTest;
import com.quaranex.www.tianxingjian.main.home.activity.MainSearchActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import server.StandInServer;

/** Jobs 1 and 2 of the venues: the venue list with its sort, district and sport-type choices, the keyword search, the map with collecting; the venue detail. */
@RunWith(RobolectricTestRunner.class)
public class VenueJobsTest {
    /**
     * One server serves all tests in the class and is stopped after them. Data that one test
     * changes, such as favorites or venue fields, is seen by later tests unless that test puts it
     * back.
     */
    @BeforeClass
    public static void up() throws Exception {
        StartFlow.startServer();
    }

    @AfterClass
    public static void down() {
        StartFlow.stopServer();
    }

    /** MainActivity, reached through the splash, with the bottom bar's tab chosen. */
    static Activity mainTab(int tab) throws Exception {
        // The children of the bottom bar are indexed from the left. Tab 1 is used for the service
        // tab, which holds the venue-fitness tile, and tab 0 for home.
        Activity main = StartFlow.run();
        ((ViewGroup) main.findViewById(R.id.ll_menu_container)).getChildAt(tab).performClick();
        StartFlow.settle();
        return main;
    }

    /** The activity the last tap started, as the app built its intent. */
    public static Activity next(Class<?> expected) throws Exception {
        // getNextStartedActivity removes the intent from the queue, so each started activity can
        // be taken only once. If nothing was started, the intent is null and the test fails with a
        // NullPointerException instead of an assertion message.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return StartFlow.launch(next);
    }

    /** The row views of a list, laid out as its window would. */
    public static View row(RecyclerView rv, int position) {
        // The list is measured at 1080 wide and up to 1920 tall, then laid out, so that it binds
        // view holders; without a layout, findViewHolderForAdapterPosition finds nothing. A
        // position that does not fit within 1920 pixels is not bound either, and its itemView read
        // then fails.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String screen(Activity a) {
        // Gives the text dump of the whole window, which tests search with contains and also pass
        // as the failure message.
        return StartFlow.screen(a.getWindow().getDecorView());
    }

    /** The first text view under root that shows this text (a popup's tag, a row's name). */
    public static View find(View root, String text) {
        // The search is depth-first and visits a view before its children, so the first match in
        // child order wins. The whole text must match, not a substring, and the result is null
        // when no view matches.
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View hit = find(((ViewGroup) root).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    /** The venues the list holds, in order. */
    static String names(VenueList2Activity list) {
        StringBuilder out = new StringBuilder();
        // The names are read from the fragment adapter's data rather than from the views, so the
        // order is the adapter's order after each sort or filter. The names are joined by commas
        // with no leading comma.
        for (Object v : list.fragment.adapter.getData()) {
            out.append(out.length() > 0 ? "," : "").append(((com.quaranex.www.tianxingjian.main.venue.entity.VenueListVo) v).getVenueName());
        }
        return out.toString();
    }

    static View clickable(View v) {
        // Climbs from the view through its parents to the first one with a click listener. That
        // view or one of its ancestors must have a listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void serviceTabVenueListSortsAndFiltersByDistrictAndSportType() throws Exception {
        mainTab(1).findViewById(R.id.iv_venue_fitness).performClick();
        VenueList2Activity list = (VenueList2Activity) next(VenueList2Activity.class);
        String shown = screen(list);
        assertTrue(shown, shown.contains("【西湖区】黄龙体育中心"));
        // The list first shows the server's order, with 黄龙体育中心 before 滨江体育中心.
        assertEquals("黄龙体育中心,滨江体育中心", names(list));

        list.findViewById(R.id.ll_intelligent).performClick();
        assertTrue(list.mPopupWindow.isShowing());
        // The popup's list is laid out first so that the tap can find its rows. Choosing 评分高低 then
        // puts 滨江体育中心 first.
        row(list.rvIntelligent, 1);
        HomeAreaTest.tap(list.rvIntelligent, "评分高低");
        assertEquals("评分高低", list.tvIntelligent.getText().toString());
        assertEquals("滨江体育中心,黄龙体育中心", names(list));

        list.findViewById(R.id.ll_city).performClick();
        row(list.rvCity, 0);
        // A district row is found by its label, and clickable walks up from the label to the row
        // that holds the listener. Choosing 西湖区 leaves only the venue in that district.
        clickable(find(list.rvCity, "西湖区")).performClick();
        StartFlow.settle();
        assertEquals("西湖区", list.tvCity.getText().toString());
        assertEquals("黄龙体育中心", names(list));

        list.findViewById(R.id.ll_city).performClick();
        // Choosing the city entry 杭州市 lifts the district filter before the sport type is chosen,
        // so the next result depends on the sport type alone.
        clickable(find(list.rvCity, "杭州市")).performClick();
        StartFlow.settle();
        list.findViewById(R.id.ll_sport_type).performClick();
        row(list.rvSportType, 0);
        clickable(find(list.rvSportType, "游泳")).performClick();
        StartFlow.settle();
        assertEquals("游泳", list.tvSportType.getText().toString());
        assertEquals("滨江体育中心", names(list));

        list.findViewById(R.id.ll_sport_type).performClick();
        row(list.rvSportType, 0);
        HomeAreaTest.tap(list.rvSportType, "全部科目");
        assertEquals("全部科目", list.tvSportType.getText().toString());
        // 全部科目 lifts the sport filter. The rating sort chosen earlier still holds, giving 滨江体育中心
        // before 黄龙体育中心.
        assertEquals("滨江体育中心,黄龙体育中心", names(list));
    }

    /** The pager's page that shows this venue. */
    static View page(ViewPager pager, String venueName) {
        // Pages are matched by their text dump, not by child index, because a pager child's index
        // is not its adapter position. An AssertionError naming the venue is thrown when no page
        // shows it.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (StartFlow.screen(pager.getChildAt(i)).contains("tv_venue_name: " + venueName)) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shows " + venueName);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void homeVenueTileMapsTheVenuesAndAMarkerOpensItsVenue() throws Exception {
        Activity home = mainTab(0);
        // The user logs in after the home tab is shown, so the collect taps below act for that
        // user.
        StartFlow.login("13800000001", "123456");
        home.findViewById(R.id.iv_venue).performClick();
        MapVenueActivity map = (MapVenueActivity) next(MapVenueActivity.class);
        ViewPager pager = (ViewPager) map.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // mList is private, so it is read by reflection. The test expects as many markers as the
        // pager has pages.
        Field f = MapVenueActivity.class.getDeclaredField("mList");
        f.setAccessible(true);
        List<Marker> markers = (List<Marker>) f.get(map);
        assertEquals(2, markers.size());

        // Tapping the second marker moves the pager to page 1.
        map.onMarkerClick(markers.get(1));
        StartFlow.settle();
        assertEquals(1, pager.getCurrentItem());
        // The size is kept so the test can show that collecting and then uncollecting leaves the
        // favorites collection as it was.
        int before = StandInServer.collection("favorites").size();
        page(pager, "黄龙体育中心").findViewById(R.id.map_collect).performClick();
        StartFlow.settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The stored favorite for venueID 2 carries the venue name as its title.
        assertEquals("黄龙体育中心", StartFlow.record("favorites", "venueID", 2).getString("title"));

        // A second tap on the same button removes the favorite again.
        page(pager, "黄龙体育中心").findViewById(R.id.map_collect).performClick();
        StartFlow.settle();
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(before, StandInServer.collection("favorites").size());

        page(pager, "黄龙体育中心").findViewById(R.id.rll_map_item).performClick();
        String shown = screen(next(VenueDetailAct.class));
        assertTrue(shown, shown.contains("lhr_tb_title: 黄龙体育中心"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aVenueWithoutCoordinatesKeepsItsPageAndTheOtherMarkersOpenTheirOwnPages() throws Exception {
        // Removes latitude from the first stored venue to show that a venue without coordinates
        // still gets its pager page. The finally block puts the value back, because later tests in
        // the class share this server data.
        com.alibaba.fastjson.JSONObject first = StandInServer.collection("venues").getJSONObject(0);
        Object latitude = first.remove("latitude");
        try {
            mainTab(0).findViewById(R.id.iv_venue).performClick();
            MapVenueActivity map = (MapVenueActivity) next(MapVenueActivity.class);
            ViewPager pager = (ViewPager) map.findViewById(R.id.viewpager);
            assertEquals(2, pager.getAdapter().getCount());
            Field f = MapVenueActivity.class.getDeclaredField("mList");
            f.setAccessible(true);
            // The second marker must still select page 1, even though the first venue has no
            // coordinates.
            Marker second = ((List<Marker>) f.get(map)).get(1);
            map.onMarkerClick(second);
            StartFlow.settle();
            assertEquals(1, pager.getCurrentItem());
        } finally {
            first.put("latitude", latitude);
        }
    }

    @Test
    public void homeSearchFindsVenuesByKeyword() throws Exception {
        mainTab(0).findViewById(R.id.fl_search).performClick();
        Activity search = next(MainSearchActivity.class);
        // The menu row at position 1 is chosen before typing.
        row((RecyclerView) search.findViewById(R.id.rv_menu), 1).performClick();
        EditText et = (EditText) search.findViewById(R.id.et_search);
        et.requestFocus();
        // Focus is set both on the field and on the shadow activity, so the editor action is
        // handled as it would be for a focused field.
        shadowOf(search).setCurrentFocus(et);
        et.setText("黄龙");
        // The search runs on the IME search action. Afterwards only the venue that matches the
        // keyword is shown.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StartFlow.settle();
        String shown = screen(search);
        assertTrue(shown, shown.contains("黄龙体育中心"));
        assertTrue(shown, !shown.contains("滨江体育中心"));
    }

    @Test
    public void listRowOpensTheVenueWithItsItemsCoursesSharedSitesCommentsAirAndShare() throws Exception {
        mainTab(1).findViewById(R.id.iv_venue_fitness).performClick();
        VenueList2Activity list = (VenueList2Activity) next(VenueList2Activity.class);
        // The row index is looked up by name in the adapter's data, so the tap does not depend on
        // the order of the list.
        row((RecyclerView) list.fragment.getView().findViewById(R.id.recycler_view),
                java.util.Arrays.asList(names(list).split(",")).indexOf("滨江体育中心")).performClick();
        Activity detail = next(VenueDetailAct.class);
        String shown = screen(detail);
        assertTrue(shown, shown.contains("tv_venue_name: 滨江体育中心"));
        assertTrue(shown, shown.contains("营业时间: 8:00-22:00"));
        assertTrue(shown, shown.contains("篮球场地"));
        assertTrue(shown, shown.contains("游泳单次票"));
        assertTrue(shown, shown.contains("少儿篮球冬令营"));
        assertTrue(shown, shown.contains("篮球2号场午间特惠"));
        assertTrue(shown, shown.contains("全部评价(2)"));
        assertTrue(shown, shown.contains("场地很干净，灯光好"));
        assertTrue(shown, shown.contains("tv_temperature_value: 22.5"));

        // Opening the first live row may show a dialog first; when one is showing, its left button
        // is tapped to go on. The started intent is then checked directly and not launched.
        row((RecyclerView) detail.findViewById(R.id.rv_direct_seeding), 0).performClick();
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.lhr_alert_left).performClick();
        }
        Intent live = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DirectSeedingActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("篮球1号场直播", live.getStringExtra("title"));

        detail.findViewById(R.id.ll_aerial_detection).performClick();
        Activity aerial = next(AerialDetectionActivity.class);
        shown = screen(aerial);
        assertTrue(shown, shown.contains("22.5"));
        StartFlow.titleBar(aerial, "空气检测").findViewById(R.id.lhr_tb_left_area).performClick();
        assertTrue(aerial.isFinishing());

        ((VenueDetailAct) detail).toolBar.getLlRightArea().performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("滨江体育中心"));
    }

    @Test
    public void aGuestTappingASharedSitesWriteACommentIsSentToLogin() throws Exception {
        // This test does not log in. The venue detail is opened by intent, and tapping 写评价 from
        // the shared-site detail is expected to start LoginAct.
        row((RecyclerView) VenueOrderJobsTest.venue(1, "滨江体育中心").findViewById(R.id.rv_share_site), 0).performClick();
        HomeAreaTest.tap(next(ShareSiteDetailActivity.class).getWindow().getDecorView(), "写评价");
        next(com.quaranex.www.tianxingjian.main.login.activity.LoginAct.class);
    }
}
