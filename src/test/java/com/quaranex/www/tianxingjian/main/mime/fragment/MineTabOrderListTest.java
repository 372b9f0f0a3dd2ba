/*
 * Tests and reusable helpers for the order list opened from 我的 tab → 我的订单, run as user
 * 13800000014, whose seeded orders carry numbers 14001 to 14013. orderList reaches the list
 * through the tab, and shownList picks the list of the tab being shown. row and tapRow lay that
 * list out so a given order's row exists, loadMore asks the shown tab for its next page, and order
 * reads the stored record back. The helpers are public static because the payment tests use them
 * too. A recreate helper counts how many order fragments stay visible after the activity is
 * rebuilt.
 */
package com.quaranex.www.tianxingjian.main.mime.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.order.activity.OrderListAct;
import com.quaranex.www.tianxingjian.main.order.adapter.OrderListAdapter;
import com.quaranex.www.tianxingjian.main.order.fragment.TestFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import server.StandInServer;

/** The order list job: 我的 tab → 我的订单, the status tabs, paging, cancelling and deleting an order. */
@RunWith(RobolectricTestRunner.class)
public class MineTabOrderListTest {
    @BeforeClass
    public static void up() throws Exception {
        StartFlow.startServer();
    }

    @AfterClass
    public static void down() {
        StartFlow.stopServer();
    }

    /** 我的 tab → 我的订单 as user 14 (孙七, the seed's orders of every kind). */
    static Activity orderList() throws Exception {
        // By default the list is opened as 13800000014.
        return orderList("13800000014");
    }

    public static Activity orderList(String tel) throws Exception {
        StartFlow.login(tel, "123456");
        // The tab is built after logging in, so it shows the logged-in menu with 我的订单.
        Activity main = MineTabAccountTest.mineTab().get();
        main.findViewById(R.id.ll_order).performClick();
        // The intent's target is checked before it is launched, so a wrong screen fails here
        // rather than at a cast later.
        Intent next = shadowOf(MineTabAccountTest.app()).getNextStartedActivity();
        assertEquals(OrderListAct.class.getName(), next.getComponent().getClassName());
        return StartFlow.launch(next);
    }

    /** The list of the tab showing now. */
    public static RecyclerView shownList(Activity list) {
        // The first fragment that is not hidden is taken as the shown tab. Switching tabs changes
        // which fragment this returns.
        for (android.support.v4.app.Fragment f : ((OrderListAct) list).getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                return (RecyclerView) f.getView().findViewById(R.id.order_rv);
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** Taps a button of the row of that order (View.NO_ID: the row), laying the list out first as the screen does. */
    public static void tapRow(RecyclerView rv, String orderNo, int button) {
        View row = row(rv, orderNo);
        // Passing View.NO_ID taps the row itself instead of one of its buttons.
        View b = button == View.NO_ID ? row : row.findViewById(button);
        // A button the row hides for this order's state fails the test instead of being clicked
        // unseen.
        assertEquals(View.VISIBLE, b.getVisibility());
        b.performClick();
    }

    /** The row of that order, the list scrolled to it and laid out as the screen does. */
    public static View row(RecyclerView rv, String orderNo) {
        OrderListAdapter adapter = (OrderListAdapter) rv.getAdapter();
        // Only orders already loaded into the adapter are searched; orders on a page not yet
        // loaded end in the AssertionError below.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getItem(i).getOrderNo().equals(orderNo)) {
                rv.scrollToPosition(i);
                // Exact 480×4000 specs give a layout tall enough to hold the scrolled-to row.
                // Without the layout pass, findViewHolderForAdapterPosition would return null.
                rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                rv.layout(0, 0, 480, 4000);
                // Adapter positions count header views before the data, so data index i is shifted
                // by the header count. For example, with one header, data item 3 sits at position
                // 4.
                return rv.findViewHolderForAdapterPosition(i + adapter.getHeaderLayoutCount()).itemView;
            }
        }
        throw new AssertionError(orderNo + " not listed");
    }

    /** Scrolling to the list's end asks for the next page (the adapter's load-more listener, run after its 1 ms delay). */
    public static void loadMore(Activity list) throws Exception {
        // Only the shown tab is asked for its next page; hidden tabs keep their data as it is.
        for (android.support.v4.app.Fragment f : ((OrderListAct) list).getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                ((TestFragment) f).onLoadMoreRequested();
            }
        }
        // The main looper's clock is moved on 10 ms, past the listener's 1 ms delay, so the posted
        // request actually runs before settle waits for its reply.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        StartFlow.settle();
    }

    /** What the screen shows once its next frame is drawn (lists lay their rows out then). */
    public static String shown(Activity a) {
        // Moving the clock on one second runs the pending layout passes, so the dump includes rows
        // that were just scrolled to.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return StartFlow.screen(a.getWindow().getDecorView());
    }

    /** The store's order record of that number, or null. */
    public static JSONObject order(String orderNo) {
        // Scans the orders collection in order and returns the first match. A deleted order
        // therefore comes back null.
        for (Object o : StandInServer.collection("orders")) {
            if (orderNo.equals(((JSONObject) o).getString("orderNo"))) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    @Test
    public void listPagesFiltersByTabCancelsAndDeletes() throws Exception {
        Activity list = orderList();
        RecyclerView all = shownList(list);
        OrderListAdapter adapter = (OrderListAdapter) all.getAdapter();
        // The first page holds 10 orders, newest first, starting at 14013. After one more page the
        // list holds all 13 of this user's orders.
        assertEquals(10, adapter.getData().size());
        assertEquals("14013", adapter.getItem(0).getOrderNo());
        loadMore(list);
        assertEquals(13, adapter.getData().size());
        // Scrolling down to position 7 brings later rows on screen, so the dump holds the 半程马拉松报名
        // row and both prices.
        all.scrollToPosition(7);
        String screen = shown(list);
        assertTrue(screen, screen.contains("order_tv_class_desc: 半程马拉松报名"));
        assertTrue(screen, screen.contains("order_tv_class_unitprice: ¥100.00"));
        assertTrue(screen, screen.contains("order_tv_class_unitprice: ¥500.00"));
        String coach = StartFlow.screen(row(all, "14005"));
        assertTrue(coach, coach.contains("order_item_tv_title: 陈教练") && coach.contains("order_tv_class_desc: 羽毛球私教课") && coach.contains("合计：¥300.00"));

        // The 待付款 tab holds this user's 3 unpaid orders.
        list.findViewById(R.id.orderNoPayLayout).performClick();
        StartFlow.settle();
        RecyclerView unpaid = shownList(list);
        assertEquals(3, ((OrderListAdapter) unpaid.getAdapter()).getData().size());
        screen = shown(list);
        assertTrue(screen, screen.contains("order_item_tv_title: 西湖跑团"));
        assertTrue(screen, screen.contains("order_item_tv_type: 待付款"));
        assertTrue(screen, screen.contains("order_tv_site_amount: 合计：¥80.00"));

        // The row's cancel button, confirmed with the dialog's left button, sets orderStatus -2 in
        // the store and takes the order off the unpaid list, leaving 2.
        tapRow(unpaid, "14001", R.id.order_item_bn_away);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lhr_alert_left).performClick();
        StartFlow.settle();
        assertEquals(-2, (int) order("14001").getInteger("orderStatus"));
        assertEquals(2, ((OrderListAdapter) unpaid.getAdapter()).getData().size());

        list.findViewById(R.id.orderAllLayout).performClick();
        StartFlow.settle();
        // Deleting 14010 from the 全部 tab removes its record. The first tab's list returns to 10
        // rows, and index 3, where 14010 stood after 14013, 14012 and 14011, now holds 14009.
        tapRow(shownList(list), "14010", R.id.order_item_bn_delete);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lhr_alert_left).performClick();
        StartFlow.settle();
        assertNull(order("14010"));
        assertEquals(10, adapter.getData().size());
        assertEquals("14009", adapter.getItem(3).getOrderNo());
    }

    @Test
    public void turningTheScreenKeepsOneTabShown() throws Exception {
        StartFlow.login("13800000014", "123456");
        // Builds OrderListAct directly rather than through the tab; a login beforehand is all it
        // needs.
        ActivityController<OrderListAct> list = Robolectric.buildActivity(OrderListAct.class).setup();
        StartFlow.settle();
        assertEquals(1, shownAfterRecreate(list));
    }

    /** Recreates the activity, as turning the screen does; then how many of its fragments are shown, not hidden. */
    public static int shownAfterRecreate(ActivityController<? extends android.support.v4.app.FragmentActivity> activity) throws Exception {
        // recreate() destroys and rebuilds the activity from its saved state, and the fragment
        // manager restores the tab fragments with their hidden flags. Exactly one fragment must be
        // visible afterwards, not several stacked on each other.
        activity.recreate();
        StartFlow.settle();
        int shown = 0;
        for (android.support.v4.app.Fragment f : activity.get().getSupportFragmentManager().getFragments()) {
            shown += f.isHidden() ? 0 : 1;
        }
        return shown;
    }
}
