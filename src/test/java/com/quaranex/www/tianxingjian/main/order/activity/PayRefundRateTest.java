/*
 * Payment, refund and rating flows for user 13800000014's seeded orders, with each test starting
 * already logged in. payFromDetail opens an order's detail screen and taps its 付款 button to reach
 * PaySelect2Act. choose selects a way to pay by its shown name and presses pay, and
 * enterPayPassword fills in and confirms the password popup that wallet and card payments open.
 * Each test then checks the toast and the stored order, balance and transaction records, and often
 * the screen opened next. A helper builds the intent WXPayEntryActivity receives so WeChat's
 * answer can be fed in without the WeChat app.
 */
package com.quaranex.www.tianxingjian.main.order.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.mime.fragment.MineTabOrderListTest;
import com.quaranex.www.tianxingjian.main.wallet.activity.WalletRechargeListAct;
import com.quaranex.www.tianxingjian.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Confirm and pay: an unpaid order's 付款 opens PaySelect2Act with the ways to pay it; the wallet
 * and the club card ask the pay password, which the stand-in checks before it lowers the balance
 * and marks the order paid; Alipay's stand-in answers unpaid; WeChat has no app here. Then
 * refunding a paid order from its detail, and rating a used one.
 */
@RunWith(RobolectricTestRunner.class)
public class PayRefundRateTest {
    @BeforeClass
    public static void up() throws Exception {
        StartFlow.startServer();
    }

    @AfterClass
    public static void down() {
        StartFlow.stopServer();
    }

    /**
     * Runs before each test, so every test starts logged in as the user that owns orders 14001 to
     * 14013 and card 30001.
     */
    @Before
    public void login() throws Exception {
        StartFlow.login("13800000014", "123456");
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Follows the activity the app started last. */
    static Activity next(Class<?> expected) throws Exception {
        // Takes the intent the app started last, checks its target class, then launches it. If
        // nothing was started, next is null and the test fails on the dereference.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return StartFlow.launch(next);
    }

    /** The detail screen's 付款 button (the toolbar's right button) → PaySelect2Act. */
    static Activity payFromDetail(Class<? extends Activity> detail, String orderNo) throws Exception {
        Activity shown = StartFlow.launch(new Intent(app(), detail).putExtra("orderNo", orderNo));
        // The right toolbar button reads 付款 only for an unpaid order. Asserting it first makes
        // sure the tap below opens payment rather than a refund.
        assertEquals("付款", ((TextView) shown.findViewById(R.id.lhr_tb_right_text)).getText().toString());
        shown.findViewById(R.id.lhr_tb_right_area).performClick();
        return next(PaySelect2Act.class);
    }

    /** Taps the way to pay with that name, then the pay button. */
    public static void choose(Activity pay, String platform) throws Exception {
        ListView lv = (ListView) pay.findViewById(R.id.lvList);
        // populateItems makes the ListView build its item views without a layout pass. Without it
        // getChildCount is 0 and every platform ends in "not offered".
        shadowOf(lv).populateItems();
        for (int i = 0; i < lv.getChildCount(); i++) {
            if (((TextView) lv.getChildAt(i).findViewById(R.id.tvName)).getText().toString().equals(platform)) {
                // Clicking vItem selects the row; llBottom then pays with it. Both must run on the
                // same screen before settling.
                lv.getChildAt(i).findViewById(R.id.vItem).performClick();
                pay.findViewById(R.id.llBottom).performClick();
                StartFlow.settle();
                return;
            }
        }
        throw new AssertionError(platform + " not offered");
    }

    public static void enterPayPassword(String pwd) throws Exception {
        // The latest popup must be the pay-password popup and must be showing. A way to pay that
        // never asked for the password fails here.
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        ((EditText) pop.getContentView().findViewById(R.id.etPwd)).setText(pwd);
        pop.getContentView().findViewById(R.id.btnOK).performClick();
        StartFlow.settle();
    }

    @Test
    public void walletPayFromTheClubOrderLowersTheBalanceAndMarksItPaid() throws Exception {
        // Order 14011, opened from ConfirmOrderAct, totals ¥50 against a wallet balance of 500.
        Activity pay = payFromDetail(ConfirmOrderAct.class, "14011");
        String screen = MineTabOrderListTest.shown(pay);
        assertTrue(screen, screen.contains("totalAmountTv: ¥50"));
        assertTrue(screen, screen.contains("accountBalanceTv: 余额: 500元"));

        choose(pay, "钱包");
        enterPayPassword("123456");

        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The wallet goes from 500 to 500 − 50 = 450. The transaction log records 50 and the
        // balance after it, 450. The order moves to status 4, which the list shows as 待使用 and the
        // detail offers to refund.
        assertEquals(450, StartFlow.record("users", "userID", 14).getIntValue("walletBalance"));
        JSONObject logged = StartFlow.record("walletTransactions", "orderNo", "14011");
        assertEquals(50, logged.getIntValue("transactionAmount"));
        assertEquals(450, logged.getIntValue("walletBalance"));
        assertEquals(4, StartFlow.record("orders", "orderNo", "14011").getIntValue("orderStatus"));
        Activity list = next(OrderListAct.class);
        assertTrue(MineTabOrderListTest.shown(list).contains("order_item_tv_type: 待使用"));
        Activity detail = StartFlow.launch(new Intent(app(), ConfirmOrderAct.class).putExtra("orderNo", "14011"));
        assertEquals("退款", ((TextView) detail.findViewById(R.id.lhr_tb_right_text)).getText().toString());
    }

    @Test
    public void clubCardPayRefusesAWrongPasswordThenPaysFromTheCard() throws Exception {
        Activity pay = payFromDetail(SiteOrderDetailAct.class, "14001");
        choose(pay, "会员卡");
        // A wrong pay password is refused: order 14001 stays at status 0 and card 30001 keeps its
        // 200.
        enterPayPassword("654321");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(0, StartFlow.record("orders", "orderNo", "14001").getIntValue("orderStatus"));
        assertEquals(200, StartFlow.record("userCards", "userCardNo", 30001).getIntValue("cardBalance"));

        // Pressing pay again reopens the password popup without choosing the card a second time.
        pay.findViewById(R.id.llBottom).performClick();
        enterPayPassword("123456");
        // The card goes from 200 to 120, a charge of 80. The card transaction logs 120 as the
        // balance after, and the order's paymentStatus becomes 1.
        assertEquals(120, StartFlow.record("userCards", "userCardNo", 30001).getIntValue("cardBalance"));
        assertEquals(120, StartFlow.record("cardTransactions", "orderNo", "14001").getIntValue("totalBalance"));
        assertEquals(1, StartFlow.record("orders", "orderNo", "14001").getIntValue("paymentStatus"));
        assertTrue(pay.isFinishing());
    }

    @Test
    public void walletRefusesTooLittleBalanceWithoutAskingThePassword() throws Exception {
        // The wallet balance does not cover order 14013, so choosing 钱包 stops at the toast before
        // any password popup opens.
        Activity pay = payFromDetail(TicketOrderDetailAct.class, "14013");
        choose(pay, "钱包");
        assertEquals("钱包余额不足，请充值后使用", ShadowToast.getTextOfLatestToast());
        PopupWindow pop = shadowOf(app()).getLatestPopupWindow();
        // The popup may be null when none has opened during this test, or an earlier one that is
        // no longer showing.
        assertTrue(pop == null || !pop.isShowing());
        assertEquals(0, StartFlow.record("orders", "orderNo", "14013").getIntValue("orderStatus"));
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysUnpaid() throws Exception {
        Activity pay = payFromDetail(TicketOrderDetailAct.class, "14013");
        choose(pay, "支付宝");
        // Thread.sleep waits in real time, unlike looper idling, before settle drains whatever the
        // Alipay path has posted.
        Thread.sleep(300);
        StartFlow.settle();
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertEquals(0, StartFlow.record("orders", "orderNo", "14013").getIntValue("orderStatus"));
    }

    @Test
    public void weChatPayWithoutTheWeChatAppLeavesTheOrderUnpaid() throws Exception {
        Activity pay = payFromDetail(TicketOrderDetailAct.class, "14013");
        choose(pay, "微信支付");
        // Without the WeChat app, choosing 微信支付 starts no activity and leaves the pay screen open.
        assertNull(shadowOf(app()).getNextStartedActivity());
        assertFalse(pay.isFinishing());
        assertEquals(0, StartFlow.record("orders", "orderNo", "14013").getIntValue("orderStatus"));

        // An errCode of -2 delivered to WXPayEntryActivity shows 支付失败 and finishes it. An errCode
        // of 0 instead starts OrderListAct.
        Activity cancelled = StartFlow.launch(weChatAnswer(-2));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());
        StartFlow.launch(weChatAnswer(0));
        assertEquals(OrderListAct.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    /** WeChat's answer to a payment, handed to WXPayEntryActivity in the form the SDK reads and checks. */
    static Intent weChatAnswer(int errCode) {
        // The response is written into a Bundle the way PayResp serialises itself, then extras are
        // added around it. The content, SDK version 0x2800 and package passed to the checksum call
        // are the same values put in their own extras, so a change to one must be made to all.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp", wechat = "com.tencent.mm";
        return new Intent(app(), WXPayEntryActivity.class).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x2800)
                .putExtra("_mmessage_appPackage", wechat)
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x2800, wechat))
                .putExtra("_wxapi_command_type", 5);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void refundFromAPaidTicketShowsItsProgressAndTheOrdersRefundState() throws Exception {
        // Paid ticket order 14002 offers 退款. ApplyRefundsAct shows that 30.0 was paid and 30.0
        // will be refunded.
        Activity detail = StartFlow.launch(new Intent(app(), TicketOrderDetailAct.class).putExtra("orderNo", "14002"));
        assertEquals("退款", text(detail, R.id.lhr_tb_right_text));
        detail.findViewById(R.id.lhr_tb_right_area).performClick();
        Activity apply = next(ApplyRefundsAct.class);
        assertEquals("实际付款30.0,退款金额30.0", text(apply, R.id.refundTvMessage));

        // Applying without a reason is refused with a toast, and no dialog opens.
        apply.findViewById(R.id.refundBtApply).performClick();
        assertEquals("请输入退款理由", ShadowToast.getTextOfLatestToast());
        ((EditText) apply.findViewById(R.id.refundTvReason)).setText("临时加班去不了");
        apply.findViewById(R.id.refundBtApply).performClick();
        // The refund is sent only after the dialog's left button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.lhr_alert_left).performClick();
        StartFlow.settle();

        assertEquals("申请退款成功", ShadowToast.getTextOfLatestToast());
        // The order moves to status 10, and RefundDetailsAct opens showing the venue, +30.0 and
        // the 提交申请 step.
        assertEquals(10, StartFlow.record("orders", "orderNo", "14002").getIntValue("orderStatus"));
        Activity progress = next(RefundDetailsAct.class);
        String screen = MineTabOrderListTest.shown(progress);
        assertTrue(screen, screen.contains("refundNameTv: 滨江体育中心"));
        assertTrue(screen, screen.contains("refundPriceTv: +30.0"));
        assertTrue(screen, screen.contains("item_progress_iv_status: 提交申请"));

        // Opened again, the detail shows 退款中, and its toolbar button changes to 进度.
        detail = StartFlow.launch(new Intent(app(), TicketOrderDetailAct.class).putExtra("orderNo", "14002"));
        assertTrue(StartFlow.screen(detail.getWindow().getDecorView()).contains("退款中"));
        assertEquals("进度", text(detail, R.id.lhr_tb_right_text));
    }

    @Test
    public void ratingAUsedCourseStoresTheCommentForItsVenue() throws Exception {
        Activity list = StartFlow.launch(new Intent(app(), OrderListAct.class));
        // Loads the second page first, since row() only searches loaded orders and 14003 may lie
        // beyond the first 10.
        MineTabOrderListTest.loadMore(list);
        MineTabOrderListTest.tapRow(MineTabOrderListTest.shownList(list), "14003", R.id.order_item_bn_rate);
        Activity rate = next(RateSiteAct.class);
        rate.findViewById(R.id.lhr_tb_right_area).performClick();
        // Sending with neither text nor a picture is refused.
        assertEquals("请填写评价文字或选择图片", ShadowToast.getTextOfLatestToast());

        ((RatingBar) rate.findViewById(R.id.rate_rb_star_1)).setRating(4);
        ((EditText) rate.findViewById(R.id.rate_et_message)).setText("教练很耐心");
        rate.findViewById(R.id.lhr_tb_right_area).performClick();
        StartFlow.settle();

        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        JSONObject comment = StartFlow.record("venueComments", "orderNo", "14003");
        assertEquals("教练很耐心", comment.getString("commentContent"));
        // The comment is stored against venue 2, the 4-star rating becomes the string "4.0" in
        // authenticity, and the order moves to status 6.
        assertEquals(2, comment.getIntValue("venueID"));
        assertEquals("4.0", comment.getString("authenticity"));
        assertEquals(6, StartFlow.record("orders", "orderNo", "14003").getIntValue("orderStatus"));
    }

    @Test
    public void aWalletRechargePaidFromItsDetailLosesItsPayButton() throws Exception {
        Activity recharge = StartFlow.launch(new Intent(app(), WalletRechargeListAct.class));
        ((GridView) recharge.findViewById(R.id.rechargeGv)).getChildAt(1).findViewById(R.id.bgFrameLayout).performClick();
        // The second recharge tile is picked and then confirmed. The order number comes from the
        // extra of the intent that confirmation started.
        recharge.findViewById(R.id.rechargeTv).performClick();
        StartFlow.settle();
        Intent order = new Intent(app(), RechargeDetailAct.class).putExtra("orderNo", shadowOf(app()).getNextStartedActivity().getStringExtra("orderNo"));
        // Built through a controller rather than launched, so the detail can be paused while
        // paying and resumed afterwards.
        ActivityController<RechargeDetailAct> detail = Robolectric.buildActivity(RechargeDetailAct.class, order).setup();
        StartFlow.settle();
        assertEquals("付款", text(detail.get(), R.id.lhr_tb_right_text));
        detail.get().findViewById(R.id.lhr_tb_right_area).performClick();
        Activity pay = next(PaySelect2Act.class);
        // Pausing here and resuming after payment lets the detail reload on resume. The paid
        // recharge then hides its 付款 button, so the area is no longer shown.
        detail.pause();
        choose(pay, "钱包");
        enterPayPassword("123456");
        detail.resume();
        StartFlow.settle();
        assertFalse(detail.get().findViewById(R.id.lhr_tb_right_area).isShown());
    }
}
