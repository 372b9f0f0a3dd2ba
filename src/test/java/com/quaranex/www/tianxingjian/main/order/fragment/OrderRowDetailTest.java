/*
 * Logs one user in, opens OrderListAct, loads more rows, then taps each listed order number in
 * turn and checks the screen that row starts. Each map entry pairs an order number with the
 * expected activity's simple name, followed by texts that the detail's rendered screen must
 * contain; the order number itself must also appear. Mismatches are gathered into one string, so a
 * single assertion reports every failing order at once. A last step reopens the ticket order and
 * checks that its verification-code popup shows the code.
 */
package com.quaranex.www.tianxingjian.main.order.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.mime.fragment.MineTabOrderListTest;
import com.quaranex.www.tianxingjian.main.order.activity.OrderListAct;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.LinkedHashMap;
import java.util.Map;

/** The order details job: each row of 我的订单 opens its kind's detail screen with that order's data. */
@RunWith(RobolectricTestRunner.class)
public class OrderRowDetailTest {
    /**
     * The server is started once for the class and stopped after it, so every test here has logins
     * and order rows served.
     */
    @BeforeClass
    public static void up() throws Exception {
        StartFlow.startServer();
    }

    @AfterClass
    public static void down() {
        StartFlow.stopServer();
    }

    /**
     * Taps the row that shows orderNo through MineTabOrderListTest.tapRow, passing View.NO_ID as
     * the third argument. It then launches the next intent the application recorded as started and
     * returns the launched screen.
     */
    static Activity openRow(RecyclerView rv, String orderNo) throws Exception {
        MineTabOrderListTest.tapRow(rv, orderNo, View.NO_ID);
        return StartFlow.launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void eachRowOpensItsKindsDetailWithTheOrdersData() throws Exception {
        StartFlow.login("13800000014", "123456");
        OrderListAct list = (OrderListAct) StartFlow.launch(new Intent(RuntimeEnvironment.getApplication(), OrderListAct.class));
        // The list is read only after loadMore has run, so the rows looked up below are the ones
        // shown after loading more.
        MineTabOrderListTest.loadMore(list);
        RecyclerView rv = MineTabOrderListTest.shownList(list);

        // LinkedHashMap keeps insertion order, so rows are opened and failures are listed in the
        // order written here. Index 0 of each value is the expected activity's simple name; later
        // indices are substrings of the screen dump, some in the "viewId: text" form the dump
        // uses.
        Map<String, String[]> shown = new LinkedHashMap<>();
        shown.put("14001", new String[] {"SiteOrderDetailAct", "venueNameTv: 滨江体育中心", "orderStatusTv: 待付款", "siteHourTv: 18:00-19:00", "createTimeTv: 2026-12-11"});
        shown.put("14002", new String[] {"TicketOrderDetailAct", "游泳单次票", "待使用"});
        shown.put("14003", new String[] {"CourseOrderDetailAct", "少儿游泳课", "待评价"});
        shown.put("14004", new String[] {"FreeTicketOrderDetailAct", "闲时羽毛球场", "待使用"});
        shown.put("14005", new String[] {"CoachOrderDetailActivity", "羽毛球私教课", "待使用"});
        shown.put("14006", new String[] {"MatchOrderDetailAct", "半程马拉松报名", "RUN2027"});
        shown.put("14007", new String[] {"VenueCardDetailAct", "滨江储值卡", "已完成"});
        shown.put("14008", new String[] {"RechargeDetailAct", "钱包充值500元", "已完成"});
        shown.put("14009", new String[] {"TimesCardRechargeDetailAct", "游泳次卡", "已完成"});
        shown.put("14010", new String[] {"MonthsCardRechargeDetailAct", "健身季卡", "已完成"});
        shown.put("14011", new String[] {"ConfirmOrderAct", "西湖夜跑活动", "孙七"});
        shown.put("14012", new String[] {"SiteOrderDetailAct", "A号场", "已退款", "policyNoTv: PL20261215001", "statusTv: 退保", "nameTv: 孙七"});
        StringBuilder failures = new StringBuilder();
        for (Map.Entry<String, String[]> e : shown.entrySet()) {
            Activity detail = openRow(rv, e.getKey());
            String screen = StartFlow.screen(detail.getWindow().getDecorView());
                // A row passes only if the started class matches exactly and the order number is
                // on screen; the loop then ANDs in each remaining expected substring.
                boolean ok = detail.getClass().getSimpleName().equals(e.getValue()[0]) && screen.contains(e.getKey());
            for (int i = 1; i < e.getValue().length; i++) {
                ok &= screen.contains(e.getValue()[i]);
            }
            // Failing keys are appended with a trailing space, for example "14003 14012 ", so the
            // comparison with "" below names every failing order in its message.
            if (!ok) {
                failures.append(e.getKey()).append(' ');
            }
        }
        assertEquals("", failures.toString());

        // The same RecyclerView is reused to open order 14002 a second time, the
        // TicketOrderDetailAct entry above.
        Activity ticket = openRow(rv, "14002");
        ticket.findViewById(R.id.verfiyCodeTv).performClick();
        // The shadow application keeps the latest popup window shown, which is the code popup
        // opened by the click.
        PopupWindow code = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(code.isShowing());
        assertTrue(StartFlow.screen(code.getContentView()), StartFlow.screen(code.getContentView()).contains("661024"));
        StartFlow.settle();
    }
}
