/*
 * Drives a coach's order flow through Robolectric against the server that StartFlow starts before
 * the class and stops after it. coachHome logs the coach in and launches SocialGuideAct. The first
 * test goes from there to the order list, opens one order and accepts it, then checks the screen
 * and the stored record that record looks up. The second test builds the order list directly,
 * recreates it through MineTabOrderListTest, and then switches tabs to check that the status
 * filter is kept.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.coach_manage.activity.OrderInfoAct;
import com.quaranex.www.tianxingjian.main.coach_manage.activity.OrderListAct;
import com.quaranex.www.tianxingjian.main.home.HomeAreaTest;
import com.quaranex.www.tianxingjian.main.home.activity.CoachFindTest;
import com.quaranex.www.tianxingjian.main.mime.fragment.MineTabOrderListTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** A coach's orders: from the coach's home to the order list, an order's detail, accepting it. */
@RunWith(RobolectricTestRunner.class)
public class CoachOrdersTest {
    @BeforeClass
    public static void up() throws Exception {
        // Runs once before the tests of this class, and down stops it after them, so both tests
        // work against one server run.
        StartFlow.startServer();
    }

    @AfterClass
    public static void down() {
        StartFlow.stopServer();
    }

    /** The coach's home as the 我的 tab opens it for the verified coach 王教练, logged in. */
    public static Activity coachHome() throws Exception {
        // The login comes before the launch, so the screen already has the session when it is
        // created.
        StartFlow.login("13800000003", "123456");
        return StartFlow.launch(new Intent(RuntimeEnvironment.getApplication(), SocialGuideAct.class));
    }

    /**
     * Scans a server collection and returns the first record whose field matches. Both sides go
     * through String.valueOf, so the number 20001 matches a stored 20001 whether it is kept as a
     * number or as text, and a missing field compares as "null". Returns null when nothing
     * matches, so a caller that reads from the result fails with a NullPointerException.
     */
    static JSONObject record(String collection, String key, Object value) {
        for (Object o : StandInServer.collection(collection)) {
            if (String.valueOf(((JSONObject) o).get(key)).equals(String.valueOf(value))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    @Test
    public void theCoachAcceptsABookedOrderAndItShowsAsPaid() throws Exception {
        coachHome().findViewById(R.id.iv_order).performClick();
        Activity list = StartFlow.next();
        assertEquals(OrderListAct.class, list.getClass());
        // The checks below match "id: text" pairs in the text that screen returns for the list.
        String rows = CoachFindTest.screen(list);
        assertTrue(rows, rows.contains("tv_name: 张三") && rows.contains("tv_title: 篮球一对一私教") && rows.contains("tv_status: 预约中"));
        assertTrue(rows, rows.contains("tv_name: 李四") && rows.contains("tv_title: 羽毛球入门课") && rows.contains("tv_status: 已付款"));

        // Tapping the row that shows the booked order's customer opens that order's detail.
        CoachFindTest.tapRow(list.getWindow().getDecorView(), "张三");
        Activity order = StartFlow.next();
        assertEquals(OrderInfoAct.class, order.getClass());
        assertEquals("预约中", ((TextView) order.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("13800000001", ((TextView) order.findViewById(R.id.tv_tel)).getText().toString());
        assertEquals("2026-12-5", ((TextView) order.findViewById(R.id.tv_pay_time)).getText().toString());
        order.findViewById(R.id.btn_ok).performClick();
        // settle lets the accept request finish before the toast and the refreshed status are
        // read.
        StartFlow.settle();
        assertEquals("已接单", ShadowToast.getTextOfLatestToast());
        assertEquals("已付款", ((TextView) order.findViewById(R.id.tv_status)).getText().toString());
        // Accepting hides the bottom bar with the accept button.
        assertEquals(View.GONE, order.findViewById(R.id.ll_bottom).getVisibility());
        // Order 20001 is now stored with status 2, the value this screen shows as 已付款.
        assertEquals(2, record("orders", "orderNo", 20001).getIntValue("orderStatus"));
    }

    @Test
    public void turningTheScreenKeepsOneTabShownAndATabStillListsItsStatus() throws Exception {
        StartFlow.login("13800000003", "123456");
        // setup runs create, start and resume, and settle then lets the first load finish.
        ActivityController<OrderListAct> list = Robolectric.buildActivity(OrderListAct.class).setup();
        StartFlow.settle();
        // Exactly one tab page must be visible after the recreation.
        assertEquals(1, MineTabOrderListTest.shownAfterRecreate(list));
        // 退款单 asks for status 3, which none of the coach's orders has; a lost status would list them all
        HomeAreaTest.tap(list.get().getWindow().getDecorView(), "退款单");
        String rows = CoachFindTest.screen(list.get());
        assertTrue(rows, rows.contains("暂无数据") && !rows.contains("tv_status:"));
    }
}
