package com.quaranex.www.tianxingjian.main.venue.activity;

import static com.quaranex.www.tianxingjian.main.venue.activity.VenueBookingJobsTest.venue;
import static com.quaranex.www.tianxingjian.main.venue.activity.VenueListJobsTest.next;
import static com.quaranex.www.tianxingjian.main.venue.activity.VenueListJobsTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Job 8 of the venues: commenting on a venue from its detail; the comment list. */
@RunWith(RobolectricTestRunner.class)
public class VenueCommentJobsTest {
    @BeforeClass
    public static void up() throws Exception {
        StartFlow.startServer();
    }

    @AfterClass
    public static void down() {
        StartFlow.stopServer();
    }

    @Before
    public void login() throws Exception {
        StartFlow.login("13800000001", "123456");
    }

    @Test
    public void aCommentWrittenOnTheDetailShowsThereAndInTheCommentList() throws Exception {
        Activity detail = venue(1, "滨江体育中心");
        detail.findViewById(R.id.ll_do_comment).performClick();
        VenueCommentCreateAct create = (VenueCommentCreateAct) next(VenueCommentCreateAct.class);
        ((EditText) create.findViewById(R.id.pinglunText)).setText("新装的篮球架很好用");
        create.toolBar.getLlRightArea().performClick();
        StartFlow.settle();

        assertTrue(create.isFinishing());
        String shown = screen(detail);
        assertTrue(shown, shown.contains("全部评价(3)"));
        assertTrue(shown, shown.contains("新装的篮球架很好用"));

        detail.findViewById(R.id.list_comment).findViewById(R.id.itemCommit).performClick();
        shown = screen(next(VenueCommentListAct.class));
        assertTrue(shown, shown.contains("新装的篮球架很好用"));
        assertTrue(shown, shown.contains("场地很干净，灯光好"));
    }

    @Test
    public void anEmptyCommentIsRefused() throws Exception {
        int before = StandInServer.collection("venueComments").size();
        venue(1, "滨江体育中心").findViewById(R.id.ll_do_comment).performClick();
        VenueCommentCreateAct create = (VenueCommentCreateAct) next(VenueCommentCreateAct.class);
        ((EditText) create.findViewById(R.id.pinglunText)).setText("  ");
        create.toolBar.getLlRightArea().performClick();
        StartFlow.settle();

        assertEquals("请填写评价文字或选择图片", ShadowToast.getTextOfLatestToast());
        assertEquals(before, StandInServer.collection("venueComments").size());
    }
}
