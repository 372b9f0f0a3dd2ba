package com.quaranex.www.tianxingjian.main.venue.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 1 of the venues: the venue list with its sort, district and sport-type choices, the keyword search, the map. */
@RunWith(RobolectricTestRunner.class)
public class VenueListJobsTest {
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
        Activity main = StartFlow.run();
        ((ViewGroup) main.findViewById(R.id.ll_menu_container)).getChildAt(tab).performClick();
        StartFlow.settle();
        return main;
    }

    /** The activity the last tap started, as the app built its intent. */
    static Activity next(Class<?> expected) throws Exception {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return StartFlow.launch(next);
    }

    /** The row views of a list, laid out as its window would. */
    static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String screen(Activity a) {
        return StartFlow.screen(a.getWindow().getDecorView());
    }

    /** The flow-layout tag with this text inside a popup row. */
    static View tag(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View hit = tag(((ViewGroup) root).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    static View clickable(View v) {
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
        assertTrue(shown, shown.contains("【滨江区】滨江体育中心"));
        assertTrue(shown, shown.contains("【西湖区】黄龙体育中心"));

        list.findViewById(R.id.ll_intelligent).performClick();
        assertTrue(list.mPopupWindow.isShowing());
        row(list.rvIntelligent, 1).findViewById(R.id.item_layout).performClick();
        StartFlow.settle();
        assertEquals("评分高低", list.tvIntelligent.getText().toString());
        shown = screen(list);
        assertTrue(shown, shown.indexOf("滨江体育中心") < shown.indexOf("黄龙体育中心"));

        list.findViewById(R.id.ll_city).performClick();
        row(list.rvCity, 0);
        clickable(tag(list.rvCity, "西湖区")).performClick();
        StartFlow.settle();
        assertEquals("西湖区", list.tvCity.getText().toString());
        shown = screen(list);
        assertTrue(shown, shown.contains("黄龙体育中心"));
        assertFalse(shown, shown.contains("滨江体育中心"));

        list.findViewById(R.id.ll_city).performClick();
        clickable(tag(list.rvCity, "杭州市")).performClick();
        list.findViewById(R.id.ll_sport_type).performClick();
        row(list.rvSportType, 0);
        clickable(tag(list.rvSportType, "游泳")).performClick();
        StartFlow.settle();
        assertEquals("游泳", list.tvSportType.getText().toString());
        shown = screen(list);
        assertTrue(shown, shown.contains("滨江体育中心"));
        assertFalse(shown, shown.contains("黄龙体育中心"));
    }
}
