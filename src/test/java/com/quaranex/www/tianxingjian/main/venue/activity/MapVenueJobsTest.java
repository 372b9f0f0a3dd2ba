package com.quaranex.www.tianxingjian.main.venue.activity;

import static com.quaranex.www.tianxingjian.main.venue.activity.VenueListJobsTest.mainTab;
import static com.quaranex.www.tianxingjian.main.venue.activity.VenueListJobsTest.next;
import static com.quaranex.www.tianxingjian.main.venue.activity.VenueListJobsTest.row;
import static com.quaranex.www.tianxingjian.main.venue.activity.VenueListJobsTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.amap.api.maps.model.Marker;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.home.activity.MainSearchActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import server.StandInServer;

/** Job 1 of the venues, continued: the home tab's 场馆 map with its markers and collecting, and the keyword search. */
@RunWith(RobolectricTestRunner.class)
public class MapVenueJobsTest {
    @BeforeClass
    public static void up() throws Exception {
        StartFlow.startServer();
    }

    @AfterClass
    public static void down() {
        StartFlow.stopServer();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void homeVenueTileMapsTheVenuesAndAMarkerOpensItsVenue() throws Exception {
        Activity home = mainTab(0);
        StartFlow.login("13800000001", "123456");
        home.findViewById(R.id.iv_venue).performClick();
        MapVenueActivity map = (MapVenueActivity) next(MapVenueActivity.class);
        ViewPager pager = (ViewPager) map.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        Field f = MapVenueActivity.class.getDeclaredField("mList");
        f.setAccessible(true);
        List<Marker> markers = (List<Marker>) f.get(map);
        assertEquals(2, markers.size());

        map.onMarkerClick(markers.get(1));
        StartFlow.settle();
        assertEquals(1, pager.getCurrentItem());
        View page = pager.getChildAt(1);
        assertTrue(StartFlow.screen(page), StartFlow.screen(page).contains("黄龙体育中心"));
        page.findViewById(R.id.map_collect).performClick();
        StartFlow.settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, StandInServer.collection("venueFavorites").size());

        pager.getChildAt(1).findViewById(R.id.rll_map_item).performClick();
        String shown = screen(next(VenueDetailAct.class));
        assertTrue(shown, shown.contains("tv_venue_name: 黄龙体育中心"));
    }

    @Test
    public void homeSearchFindsVenuesByKeyword() throws Exception {
        mainTab(0).findViewById(R.id.fl_search).performClick();
        Activity search = next(MainSearchActivity.class);
        row((RecyclerView) search.findViewById(R.id.rv_menu), 1).performClick();
        EditText et = (EditText) search.findViewById(R.id.et_search);
        et.requestFocus();
        et.setText("黄龙");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StartFlow.settle();
        String shown = screen(search);
        assertTrue(shown, shown.contains("黄龙体育中心"));
        assertFalse(shown, shown.contains("滨江体育中心"));
    }
}
