/*
 * Drives course booking against the local server, which runs for the whole class. confirmation
 * logs in, opens a coach's detail and taps a course row to reach the order screen. The tests then
 * change the quantity and contact and commit, checking the order the server stored, the pay screen
 * and the rows under 我的. They also cover the folded description of a long detail, refusal of an
 * empty contact, and a wallet payment that the coach then sees. Records made by one test stay for
 * the next, so orders are looked up by number and counts are compared with a size read just
 * before.
 */
package com.quaranex.www.tianxingjian.main.coach.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.mime.activity.CoachOrdersTest;
import com.quaranex.www.tianxingjian.main.mime.fragment.MineTabOrderListTest;
import com.quaranex.www.tianxingjian.main.order.activity.PayRefundRateTest;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.home.HomeAreaTest;
import com.quaranex.www.tianxingjian.main.home.activity.CoachFindTest;
import com.quaranex.www.tianxingjian.main.order.activity.PaySelect2Act;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Booking a coach's course: from the coach's detail to the order confirmation and the pay screen. */
@RunWith(RobolectricTestRunner.class)
public class CoachBookTest {
    @BeforeClass
    public static void up() throws Exception {
        StartFlow.startServer();
    }

    @AfterClass
    public static void down() {
        StartFlow.stopServer();
    }

    /** The confirmation of 王教练's basketball course, reached from his detail as a logged-in user. */
    static Activity confirmation() throws Exception {
        // Account 13800000001 is userID 1 on the server, as the order check below asserts.
        return confirmation("13800000001");
    }

    static Activity confirmation(String tel) throws Exception {
        StartFlow.login(tel, "123456");
        // Coach 3 is 王教练, and 篮球一对一私教 is the course booked by default.
        return confirmation(3, "篮球一对一私教");
    }

    /** The confirmation of a course, tapped on its coach's detail as a list row opens it. */
    static Activity confirmation(int coachId, String course) throws Exception {
        Activity detail = StartFlow.launch(new Intent(RuntimeEnvironment.getApplication(), CoachDetailActivity.class).putExtra("coachId", coachId));
        // CoachFindTest.tapRow searches the whole detail view for the course's row and taps it;
        // the screen StartFlow.next returns is taken as the confirmation.
        CoachFindTest.tapRow(detail.getWindow().getDecorView(), course);
        return StartFlow.next();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void twoLessonsAreOrderedAtTheCoursePriceAndThePayScreenOpensWithTheOrder() throws Exception {
        Activity order = confirmation();
        assertEquals("篮球一对一私教", text(order, R.id.tv_name));
        assertEquals("王教练", text(order, R.id.tv_coach_name));
        assertEquals("滨江体育中心", text(order, R.id.tv_address));
        assertEquals("13800000001", text(order, R.id.et_phone));
        // Two adds and one remove lead to the asserted count of 2, so the screen starts at 1; at
        // the unit price of ¥150 shown in the order row below, 2 × 150 gives 300.00元.
        HomeAreaTest.tap(order.getWindow().getDecorView(), "添加");
        HomeAreaTest.tap(order.getWindow().getDecorView(), "添加");
        HomeAreaTest.tap(order.getWindow().getDecorView(), "减少");
        assertEquals("2", text(order, R.id.tv_count));
        assertEquals("300.00元", text(order, R.id.tv_total));
        StartFlow.type(order, R.id.et_phone, "13900000009"); // another contact than the account's

        order.findViewById(R.id.tv_commit).performClick();
        StartFlow.settle();
        // The commit stores the order and starts PaySelect2Act with the new order's number in the
        // orderNo extra.
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PaySelect2Act.class.getName(), pay.getComponent().getClassName());
        JSONObject made = null;
        // The loop keeps the last record with that number; if the server stored none, made stays
        // null and the next assertion throws.
        for (Object o : StandInServer.collection("orders")) {
            if (String.valueOf(((JSONObject) o).get("orderNo")).equals(pay.getStringExtra("orderNo"))) {
                made = (JSONObject) o;
            }
        }
        // The amount is compared as a double within 0.001, so 300 and 300.0 both pass.
        assertEquals(300.0, made.getDoubleValue("totalAmount"), 0.001);
        assertEquals(2, made.getIntValue("purchaseQuantity"));
        assertEquals(1, made.getIntValue("userID"));
        assertEquals(3, made.getIntValue("coachID"));
        assertEquals("13900000009", made.getString("orderTel"));
        // Launching the pay screen with the same intent shows the total without decimals, as ¥300.
        String shown = StartFlow.screen(StartFlow.launch(pay).getWindow().getDecorView());
        assertTrue(shown, shown.contains("totalAmountTv: ¥300"));

        // 我的 → 我的订单 → 全部: the booking's row names its coach and course, as the seeded coach orders' rows do
        RecyclerView orders = MineTabOrderListTest.shownList(MineTabOrderListTest.orderList("13800000001"));
        // Rows are picked by order number: first the new booking, then the seeded coach order
        // CK20180001.
        String row = StartFlow.screen(MineTabOrderListTest.row(orders, pay.getStringExtra("orderNo")));
        assertTrue(row, row.contains("order_item_tv_title: 王教练") && row.contains("order_tv_class_desc: 篮球一对一私教")
                && row.contains("order_tv_class_unitprice: ¥150.00") && row.contains("order_tv_class_quantity: x2") && row.contains("合计：¥300.00"));
        row = StartFlow.screen(MineTabOrderListTest.row(orders, "CK20180001"));
        assertTrue(row, row.contains("order_item_tv_title: 王建国") && row.contains("order_tv_class_desc: 游泳私教课")
                && row.contains("order_tv_class_quantity: x1") && row.contains("合计：¥180.00"));

        // the courses that the seeded orders of 王建国 and 陈静 name are on their pages and book to the pay screen
        for (String[] c : new String[][]{{"31", "游泳私教课", "180.00元"}, {"32", "瑜伽小班课", "80.00元"}}) {
            order = confirmation(Integer.parseInt(c[0]), c[1]);
            assertEquals(c[1], text(order, R.id.tv_name));
            assertEquals(c[2], text(order, R.id.tv_total));
            order.findViewById(R.id.tv_commit).performClick();
            StartFlow.settle();
            // Reading the started intent also takes it off the queue, so each loop pass sees only
            // its own commit.
            assertEquals(PaySelect2Act.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aCoachsLongExperienceShowsThreeLinesAndShowMore() throws Exception {
        // Coach 31's description is long enough that the detail folds it to three lines and shows
        // the 显示更多 link.
        Activity detail = StartFlow.launch(new Intent(RuntimeEnvironment.getApplication(), CoachDetailActivity.class).putExtra("coachId", 31));
        String shown = StartFlow.screen(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("tv_show_all: 显示更多"));
        assertEquals(3, ((TextView) detail.findViewById(R.id.tv_describe)).getMaxLines());
    }

    @Test
    public void anEmptyContactIsRefused() throws Exception {
        Activity order = confirmation();
        // The size is read before the commit, so the check shows that a refused commit adds no
        // order, even when other tests have left orders behind.
        int orders = StandInServer.collection("orders").size();
        ((EditText) order.findViewById(R.id.et_phone)).setText("");
        order.findViewById(R.id.tv_commit).performClick();
        StartFlow.settle();
        // An empty contact stops the commit with a toast: no screen is started and no order is
        // stored.
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(orders, StandInServer.collection("orders").size());
    }

    @Test
    public void aBookingPaidFromTheWalletReachesTheCoachAsWaitingForHim() throws Exception {
        // Account 13800000014 is userID 14, whose wallet record is read after paying.
        Activity order = confirmation("13800000014");
        order.findViewById(R.id.tv_commit).performClick();
        StartFlow.settle();
        Activity pay = StartFlow.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The wallet option is chosen by its text and the pay password is typed; success shows the
        // 支付成功 toast.
        PayRefundRateTest.choose(pay, "钱包");
        PayRefundRateTest.enterPayPassword("123456");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // After paying for one lesson, the record of user 14 holds a wallet balance of 350.
        assertEquals(350, StartFlow.record("users", "userID", 14).getIntValue("walletBalance"));

        // The order icon on the coach's own home lists his bookings; the new one shows the booker
        // 孙七 and the waiting status 预约中.
        CoachOrdersTest.coachHome().findViewById(R.id.iv_order).performClick();
        String rows = CoachFindTest.screen(StartFlow.next());
        assertTrue(rows, rows.contains("tv_name: 孙七") && rows.contains("tv_status: 预约中"));
    }
}
