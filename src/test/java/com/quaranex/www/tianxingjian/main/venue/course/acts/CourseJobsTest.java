package com.quaranex.www.tianxingjian.main.venue.course.acts;

import static com.quaranex.www.tianxingjian.main.venue.activity.VenueJobsTest.next;
import static com.quaranex.www.tianxingjian.main.venue.activity.VenueJobsTest.row;
import static com.quaranex.www.tianxingjian.main.venue.activity.VenueJobsTest.screen;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.order.activity.PaySelect2Act;
import com.quaranex.www.tianxingjian.main.venue.activity.VenueDetailAct;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.StandInServer;

/** Jobs 6 and 7 of the venues: a venue's course, its members and comments, ordering it with a coupon; the user's coupons. */
@RunWith(RobolectricTestRunner.class)
public class CourseJobsTest {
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

    /** The course detail as the venue detail's course row opens it. */
    static Activity course() throws Exception {
        Activity venue = StartFlow.launch(new Intent(RuntimeEnvironment.getApplication(), VenueDetailAct.class)
                .putExtra("venueID", 1).putExtra("venueName", "滨江体育中心"));
        row((RecyclerView) venue.findViewById(R.id.rv_support_course), 0).performClick();
        return next(CourseDetailAct.class);
    }

    static Activity preview() throws Exception {
        course().findViewById(R.id.courseCommit).performClick();
        return next(CourseOrderPreview.class);
    }

    @Test
    public void venueCourseRowShowsTheCourseItsCommentsAndAfterAnOrderItsMember() throws Exception {
        Activity detail = course();
        String shown = screen(detail);
        assertTrue(shown, shown.contains("courseName: 少儿篮球冬令营"));
        assertTrue(shown, shown.contains("滨江体育中心"));
        assertTrue(shown, shown.contains("¥600.0"));
        int members = StandInServer.collection("orders").size();
        assertTrue(shown, shown.contains("报名人数(" + members + "/20)"));
        assertTrue(shown, shown.contains("全部评价(2)"));
        assertTrue(shown, shown.contains("孩子很喜欢教练"));

        ((View) detail.findViewById(R.id.itemCommit)).performClick();
        shown = screen(next(CourseCommentList.class));
        assertTrue(shown, shown.contains("课程安排合理"));

        Activity preview = preview();
        preview.findViewById(R.id.orderCommint).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lhr_alert_left).performClick();
        StartFlow.settle();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        detail = course();
        assertEquals("报名人数(" + (members + 1) + "/20)", ((TextView) detail.findViewById(R.id.detailJoinNum)).getText().toString());
        detail.findViewById(R.id.detailJoinShowAll).performClick();
        shown = screen(next(CourseMemberAct.class));
        assertTrue(shown, shown.contains("张三"));
    }

    @Test
    public void orderingTheCourseWithACouponCreatesTheOrderAndOpensThePayScreen() throws Exception {
        Activity preview = preview();
        assertEquals("¥600.00", ((TextView) preview.findViewById(R.id.orderPrice)).getText().toString());
        assertEquals("2张", ((TextView) preview.findViewById(R.id.orderCouponTypeValue)).getText().toString());

        preview.findViewById(R.id.orderCouponLayout).performClick();
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity coupons = next(CouponListAct.class);
        assertTrue(screen(coupons), screen(coupons).contains("场馆满100减20券"));
        row((RecyclerView) coupons.findViewById(R.id.recyclerView), 0).performClick();
        shadowOf(preview).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        assertEquals("¥580.0", ((TextView) preview.findViewById(R.id.orderPrice)).getText().toString());

        preview.findViewById(R.id.orderCommint).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.lhr_alert_left).performClick();
        StartFlow.settle();
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaySelect2Act.class.getName(), pay.getComponent().getClassName());
        JSONObject order = StandInServer.collection("orders").getJSONObject(StandInServer.collection("orders").size() - 1);
        assertEquals(order.getString("orderNo"), pay.getStringExtra("orderNo"));
        assertEquals(580, order.getIntValue("totalAmount"));
        assertEquals(1, StandInServer.collection("coupons").getJSONObject(0).getIntValue("used"));
    }

    @Test
    public void walletCouponEntryListsTheUsersCoupons() throws Exception {
        Activity wallet = StartFlow.launch(new Intent(RuntimeEnvironment.getApplication(), com.quaranex.www.tianxingjian.main.wallet.activity.Wallet2Act.class));
        wallet.findViewById(R.id.ll_coupon).performClick();
        Activity mine = next(CouponListMine.class);
        String shown = screen(mine);
        assertTrue(shown, shown.contains("场馆满100减20券"));
        assertTrue(shown, shown.contains("场馆10元无门槛券"));
        assertTrue(shown, !shown.contains("场馆5元无门槛券"));
    }
}
