package com.quaranex.www.tianxingjian.main.venue.activity;

import static com.quaranex.www.tianxingjian.main.venue.activity.VenueListJobsTest.next;
import static com.quaranex.www.tianxingjian.main.venue.activity.VenueListJobsTest.row;
import static com.quaranex.www.tianxingjian.main.venue.activity.VenueListJobsTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 2 of the venues: the venue detail from a list row, its air quality page and its share. */
@RunWith(RobolectricTestRunner.class)
public class VenueDetailJobsTest {
    @BeforeClass
    public static void up() throws Exception {
        StartFlow.startServer();
    }

    @AfterClass
    public static void down() {
        StartFlow.stopServer();
    }

    @Test
    public void listRowOpensTheVenueWithItsItemsCoursesSharedSitesCommentsAirAndShare() throws Exception {
        VenueListJobsTest.mainTab(1).findViewById(R.id.iv_venue_fitness).performClick();
        VenueList2Activity list = (VenueList2Activity) next(VenueList2Activity.class);
        row((RecyclerView) list.fragment.getView().findViewById(R.id.recycler_view), 0).performClick();
        Activity detail = next(VenueDetailAct.class);
        String shown = screen(detail);
        assertTrue(shown, shown.contains("tv_venue_name: 滨江体育中心"));
        assertTrue(shown, shown.contains("营业时间: 8:00-22:00"));
        assertTrue(shown, shown.contains("场馆配套:停车场"));
        assertTrue(shown, shown.contains("篮球场地"));
        assertTrue(shown, shown.contains("游泳单次票"));
        assertTrue(shown, shown.contains("少儿篮球冬令营"));
        assertTrue(shown, shown.contains("篮球2号场午间特惠"));
        assertTrue(shown, shown.contains("全部评价(2)"));
        assertTrue(shown, shown.contains("场地很干净，灯光好"));
        assertTrue(shown, shown.contains("tv_temperature_value: 22.5"));

        detail.findViewById(R.id.ll_aerial_detection).performClick();
        shown = screen(next(AerialDetectionActivity.class));
        assertTrue(shown, shown.contains("22.5"));

        ((VenueDetailAct) detail).toolBar.getLlRightArea().performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("滨江体育中心"));
    }
}
