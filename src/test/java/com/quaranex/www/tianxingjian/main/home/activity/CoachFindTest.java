/*
 * Tests the coach-finding screens end to end under Robolectric against the server that StartFlow
 * starts once per class and stops after all tests. The first test walks from the home tab through
 * the guide to CoachListActivity. It filters that list by category and then by sex through popups,
 * and opens one coach's detail and certification screens. The second test runs a keyword search.
 * Assertions compare the text dump from StartFlow.screen, so each check sees every labelled view
 * of the screen.
 */
package com.quaranex.www.tianxingjian.main.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.home.HomeAreaTest;
import com.quaranex.www.tianxingjian.main.coach.activity.CoachDetailActivity;
import com.quaranex.www.tianxingjian.main.coach.activity.CoachListActivity;
import com.quaranex.www.tianxingjian.main.venue.activity.VenueOrderJobsTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * Finding a coach: from the home tab's coach tile through the guide to the coach list, filtered
 * by sex, a row opening the coach's detail with the courses; and the keyword search.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachFindTest {
    @BeforeClass
    public static void up() throws Exception {
        StartFlow.startServer();
    }

    @AfterClass
    public static void down() {
        StartFlow.stopServer();
    }

    /**
     * Dumps the whole window, popups excluded, because it starts from the activity's decor view.
     */
    public static String screen(Activity activity) {
        return StartFlow.screen(activity.getWindow().getDecorView());
    }

    /** Taps the row of a list (popups included) that shows the text. */
    public static void tapRow(View root, String text) throws Exception {
        // The label must equal the text exactly, so a longer label that only contains it is not a
        // hit.
        View hit = find(root, text);
        if (hit == null) {
            throw new AssertionError(text + " not shown in\n" + StartFlow.screen(root));
        }
        // Rows usually register the listener on their container rather than on the label, so this
        // climbs from the matched TextView to the nearest ancestor that has one.
        while (hit != null && !hit.hasOnClickListeners()) {
            hit = (View) hit.getParent();
        }
        hit.performClick();
        // The click's effects, such as a new list or a started activity, are read only after
        // StartFlow.settle has run.
        StartFlow.settle();
    }

    /**
     * Depth-first and pre-order: the first TextView in child order whose whole text equals the
     * given text wins. It returns null when nothing under v matches.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View hit = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }

    @Test
    public void coachListFiltersBySexAndARowOpensTheCoachWithHisCourses() throws Exception {
        // The coach tile opens a guide screen first, and its see-all link starts
        // CoachListActivity.
        Activity main = StartFlow.run();
        main.findViewById(R.id.iv_coach).performClick();
        Activity guide = StartFlow.next();
        guide.findViewById(R.id.tv_seeall).performClick();
        CoachListActivity list = (CoachListActivity) StartFlow.next();
        String all = screen(list);
        // With no filter both coach rows are listed.
        assertTrue(all, all.contains("tv_name: 王教练") && all.contains("tv_name: 赵教练"));
        // One row's dump, taken within vItem, must carry the sport, the years of teaching and the
        // hourly price together.
        String row = StartFlow.screen(VenueOrderJobsTest.inRow(list.getWindow().getDecorView(), "王建国", R.id.vItem));
        assertTrue(row, row.contains("tvName: 游泳") && row.contains("tv_teach_year: 8年教龄") && row.contains("tv_price: ¥180.00/h"));

        // Choosing a category replaces the header label with that category, so the next tap finds
        // the header by the chosen name.
        HomeAreaTest.tap(list.getWindow().getDecorView(), "类目");
        HomeAreaTest.tap(list.mPopupWindow.getContentView(), "篮球");
        String basketball = screen(list);
        assertTrue(basketball, basketball.contains("tv_name: 王教练") && !basketball.contains("赵教练"));
        HomeAreaTest.tap(list.getWindow().getDecorView(), "篮球");
        // Choosing the unrestricted entry restores the default header label and brings the
        // filtered-out coach back.
        HomeAreaTest.tap(list.mPopupWindow.getContentView(), "不限");
        assertEquals("类目", list.tvSportType.getText().toString());
        assertTrue(screen(list), screen(list).contains("tv_name: 赵教练"));

        ((View) list.tvSex.getParent()).performClick();
        // The sex label has no listener of its own, so its parent was clicked above to open the
        // popup; settle lets the popup appear before tapRow searches it.
        StartFlow.settle();
        tapRow(list.mPopupWindow.getContentView(), "女");
        String women = screen(list);
        assertTrue(women, women.contains("tv_name: 赵教练"));
        assertFalse(women, women.contains("王教练"));
        assertEquals("女", list.tvSex.getText().toString());

        // The row is found by the coach name shown in it, and tapRow climbs to the clickable row
        // container.
        tapRow(list.getWindow().getDecorView(), "赵教练");
        Activity detail = StartFlow.next();
        assertEquals(CoachDetailActivity.class, detail.getClass());
        String shown = screen(detail);
        assertTrue(shown, shown.contains("tv_name: 赵教练") && shown.contains("瑜伽私教课") && shown.contains("瑜伽联盟认证教练"));
        detail.findViewById(R.id.ll_auth).performClick();
        Activity certified = StartFlow.next();
        String auth = screen(certified);
        assertTrue(auth, auth.contains("tv_msg: 此教练已完成2项认证") && auth.contains("身份认证") && auth.contains("资质认证"));
        // Each of the two certification marks must be shown and carry an image, not merely be laid
        // out.
        for (int mark : new int[]{R.id.iv_id_auth_ok, R.id.iv_qualification_auth_ok}) {
            ImageView ok = certified.findViewById(mark);
            assertTrue(ok.getVisibility() == View.VISIBLE && ok.getDrawable() != null);
        }
    }

    @Test
    public void searchingAKeywordListsTheCoachesWhoseNameHoldsIt() throws Exception {
        Activity main = StartFlow.run();
        main.findViewById(R.id.fl_search).performClick();
        Activity search = StartFlow.next();
        ((RecyclerView) search.findViewById(R.id.rv_menu)).getChildAt(3).performClick();
        // The click on rv_menu's child at index 3 above happens before the keyword is typed, so
        // the search runs on the screen that click selects.
        EditText word = search.findViewById(R.id.et_search);
        word.requestFocus();
        // Focus is set on the shadow as well as requested, so the activity reports the box as
        // focused when the editor action fires.
        shadowOf(search).setCurrentFocus(word);
        word.setText("王");
        // Fires the keyboard's search action, as the IME search key would.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StartFlow.settle();
        String found = screen(search);
        assertTrue(found, found.contains("tv_name: 王教练"));
        // The keyword must drop the other coach, not just list the matching one.
        assertFalse(found, found.contains("赵教练"));
    }
}
