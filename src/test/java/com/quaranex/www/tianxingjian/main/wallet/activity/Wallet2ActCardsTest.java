/*
 * Drives the wallet's held-card screens under Robolectric through the static helpers heldCard,
 * held, recharge and recordOrder. Each test logs in, opens Wallet2Act, walks the card list to a
 * card's detail screen, then checks text views, use-record lists and order screens. It compares
 * what the app sent with the last stored record of the "orders" collection. Each card kind (times,
 * months, recharge) has its own detail, record-list, order-detail and recharge screen classes, so
 * the helpers take the expected class. held can be called again in one test to reopen a card with
 * the login kept.
 */
package com.quaranex.www.tianxingjian.main.wallet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.main.card.CardsWalletFlow;
import com.quaranex.www.tianxingjian.main.card.act.CardListMine;
import com.quaranex.www.tianxingjian.main.card.act.MonthsCardDetailAct;
import com.quaranex.www.tianxingjian.main.card.act.MonthsCardRechargeAct;
import com.quaranex.www.tianxingjian.main.card.act.MonthsCardRechargeDetailAct;
import com.quaranex.www.tianxingjian.main.card.act.MonthsCardUseInfoListAct;
import com.quaranex.www.tianxingjian.main.card.act.RechargeCardDetailAct;
import com.quaranex.www.tianxingjian.main.card.act.RechargeCardRechargeAct;
import com.quaranex.www.tianxingjian.main.card.act.RechargeCardUseInfoListAct;
import com.quaranex.www.tianxingjian.main.card.act.TimesCardDetailAct;
import com.quaranex.www.tianxingjian.main.card.act.TimesCardRechargeAct;
import com.quaranex.www.tianxingjian.main.card.act.TimesCardRechargeDetailAct;
import com.quaranex.www.tianxingjian.main.card.act.TimesCardUseInfoListAct;
import com.quaranex.www.tianxingjian.main.card.act.UseExplainAct;
import com.quaranex.www.tianxingjian.main.login.activity.PayPwdAct;
import com.quaranex.www.tianxingjian.main.order.activity.OrderListAct;
import com.quaranex.www.tianxingjian.main.order.activity.PayRefundRateTest;
import com.quaranex.www.tianxingjian.main.order.activity.PaySelect2Act;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The held cards the wallet's 会员卡 row lists: their use records, recharge orders and recharging. */
@RunWith(RobolectricTestRunner.class)
public class Wallet2ActCardsTest extends CardsWalletFlow {

    /** Logs in, opens the wallet as the home tile does and taps the held card in 会员卡. */
    static Activity heldCard(String tel, String card, Class<?> detail) throws Exception {
        // The tel picks the user whose held cards, counts and balances the test then sees.
        StartFlow.login(tel, "123456");
        return held(card, detail);
    }

    /** Opens the wallet as the home tile does and taps the held card in 会员卡. */
    static Activity held(String card, Class<?> detail) throws Exception {
        // open starts the wallet with no extras; its ll_card row leads to CardListMine, whose
        // recyclerView holds one row per held card, matched here by the card's name.
        Activity wallet = open(Wallet2Act.class, null);
        CardListMine mine = (CardListMine) tap(wallet.findViewById(R.id.ll_card), CardListMine.class);
        tapRow(mine.recyclerView, card);
        // The row tap starts the card's detail screen, which is taken as the class given, so the
        // caller names the screen that fits the card's kind.
        return next(detail);
    }

    /** Picks the recharge way showing the text on a recharge screen and confirms it. */
    static Activity recharge(Activity screen, String way) throws Exception {
        // The way is matched by the text its row shows, such as "售价:250.00". Confirming with no
        // row picked gives a toast instead, as the times-card test checks.
        tapRow((RecyclerView) screen.findViewById(R.id.moneyList), way);
        // Confirming creates the order; PaySelect2Act carries its number in the "orderNo" extra,
        // which the tests compare with the last stored order.
        return tap(screen.findViewById(R.id.btnOK), PaySelect2Act.class);
    }

    /** Opens the card's use records, checks a row and opens the order of the record showing the text. */
    static String recordOrder(Activity card, Class<?> list, String row, String record, Class<?> order) throws Exception {
        // The record list is a RefreshListActivity whose recyclerView holds the records. In the
        // screen text each text view appears as its id name, a colon and its text, hence the
        // "itemDesc: " prefix.
        RefreshListActivity<?> records = (RefreshListActivity<?>) tap(card.findViewById(R.id.useInfoLayout), list);
        String screen = screen(records);
        assertTrue(screen, screen.contains("itemDesc: " + row));
        // The record tapped is a recharge or renewal row. Its order detail screen is read whole
        // and returned for the caller's checks.
        tapRow(records.recyclerView, record);
        return screen(next(order));
    }

    /**
     * A times card shows its remaining count in totleBalance, and its recharge record opens an
     * order with number, count and price. Picking the 250.00 way stores an order of type 51 with
     * total 250 and 5 card times, tied to card number 100001.
     */
    @Test
    public void aTimesCardShowsItsRecordsAndItsRechargeOrderAndIsRechargedThroughThePayScreen() throws Exception {
        Activity card = heldCard("13800000001", "足球次卡", TimesCardDetailAct.class);
        assertEquals("8", text(card, R.id.totleBalance));

        String screen = recordOrder(card, TimesCardUseInfoListAct.class, "足球场入场", "充值10次", TimesCardRechargeDetailAct.class);
        assertTrue(screen, screen.contains("orderNoTv: 9001"));
        assertTrue(screen, screen.contains("cardTimesTv: 10次"));
        assertTrue(screen, screen.contains("cardRechargeTv: 480.00元"));

        Activity ways = tap(card.findViewById(R.id.rechargeLayout), TimesCardRechargeAct.class);
        click(ways.findViewById(R.id.btnOK));
        assertEquals("请选择付款金额", ShadowToast.getTextOfLatestToast());
        Activity pay = recharge(ways, "售价:250.00");
        JSONObject order = last("orders");
        assertEquals(pay.getIntent().getStringExtra("orderNo"), order.getString("orderNo"));
        assertEquals(51, order.getIntValue("orderType"));
        assertEquals(250.0, order.getDoubleValue("totalAmount"), 0);
        assertEquals(5, order.getIntValue("credit.cardTimes"));
        assertEquals("100001", order.getString("userCardNo"));
    }

    @Test
    public void rechargingWithoutAPayPasswordOpensThePayPasswordScreen() throws Exception {
        // Another user holding the same card kind shows a count of 2. For this user the recharge
        // entry opens PayPwdAct in place of the recharge screen.
        Activity card = heldCard("13800000002", "足球次卡", TimesCardDetailAct.class);
        assertEquals("2", text(card, R.id.totleBalance));
        tap(card.findViewById(R.id.rechargeLayout), PayPwdAct.class);
    }

    @Test
    public void aMonthsCardShowsItsRecordsAndItsRenewalOrderAndIsRenewedThroughThePayScreen() throws Exception {
        // For a months card, totleBalance holds an end date rather than a count.
        Activity card = heldCard("13800000001", "健身月卡", MonthsCardDetailAct.class);
        assertEquals("2027-03-31", text(card, R.id.totleBalance));

        String screen = recordOrder(card, MonthsCardUseInfoListAct.class, "健身房入场", "续期3个月", MonthsCardRechargeDetailAct.class);
        assertTrue(screen, screen.contains("orderNoTv: 9005"));
        assertTrue(screen, screen.contains("健身月卡续期3个月"));

        // Picking the 600.00 way stores a type 52 order for 3 months. Unpaid, it then shows in
        // OrderListAct under orderNoPayLayout with the venue, the renewal text and the price.
        Activity pay = recharge(tap(card.findViewById(R.id.rechargeLayout), MonthsCardRechargeAct.class), "售价:600.00");
        JSONObject order = last("orders");
        assertEquals(pay.getIntent().getStringExtra("orderNo"), order.getString("orderNo"));
        assertEquals(52, order.getIntValue("orderType"));
        assertEquals(3, order.getIntValue("rechargeMonths"));

        Activity orders = open(OrderListAct.class, null);
        click(orders.findViewById(R.id.orderNoPayLayout));
        screen = screen(orders);
        assertTrue(screen, screen.contains("order_item_tv_title: 黄龙体育中心"));
        assertTrue(screen, screen.contains("order_tv_class_desc: 健身月卡续期3个月"));
        assertTrue(screen, screen.contains("order_tv_class_unitprice: ¥600.00"));
    }

    @Test
    public void aRechargeCardShowsItsBalanceRulesAndRecordsAndIsToppedUpThroughThePayScreen() throws Exception {
        // A recharge card shows its money balance and its gift balance apart. Its records show
        // each movement with a signed amount, e.g. -50.00元.
        Activity card = heldCard("13800000001", "黄龙储值卡", RechargeCardDetailAct.class);
        assertEquals("300.00元", text(card, R.id.cardBalance));
        assertEquals("20.00元", text(card, R.id.givenBalance));

        assertEquals("场地预订可用", text(tap(card.findViewById(R.id.useExplainLayout), UseExplainAct.class), R.id.useExplain));
        String screen = screen(tap(card.findViewById(R.id.useInfoLayout), RechargeCardUseInfoListAct.class));
        assertTrue(screen, screen.contains("itemDesc: 储值卡充值"));
        assertTrue(screen, screen.contains("itemMoney: -50.00元"));

        // The 500.00 way stores a type 50 order whose total is the price itself.
        Activity pay = recharge(tap(card.findViewById(R.id.rechargeLayout), RechargeCardRechargeAct.class), "售价:500.00");
        JSONObject order = last("orders");
        assertEquals(pay.getIntent().getStringExtra("orderNo"), order.getString("orderNo"));
        assertEquals(50, order.getIntValue("orderType"));
        assertEquals(500.0, order.getDoubleValue("totalAmount"), 0);
    }

    @Test
    public void aRechargeCardToppedUpFromTheWalletShowsTheAmountAndGiftAdded() throws Exception {
        // User 14's card starts at 50.00. Paying the 500.00 order from the wallet with the pay
        // password succeeds and leaves walletBalance at 0.
        Activity card = heldCard("13800000014", "黄龙储值卡", RechargeCardDetailAct.class);
        assertEquals("50.00元", text(card, R.id.cardBalance));
        Activity pay = recharge(tap(card.findViewById(R.id.rechargeLayout), RechargeCardRechargeAct.class), "售价:500.00");
        PayRefundRateTest.choose(pay, "钱包");
        PayRefundRateTest.enterPayPassword("123456");
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StartFlow.record("users", "userID", 14).getIntValue("walletBalance"));

        // held reopens the wallet in the same session with no second login; the card now reads 50
        // + 500 = 550.00, with 50.00 as the gift balance.
        card = held("黄龙储值卡", RechargeCardDetailAct.class);
        assertEquals("550.00元", text(card, R.id.cardBalance));
        assertEquals("50.00元", text(card, R.id.givenBalance));
    }
}
