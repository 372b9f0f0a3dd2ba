/*
 * Logs a seeded user in, opens MainActivity and follows the home tab's card-ticket, wallet, pay
 * and scan tiles through the screens they open, checking rendered text and the records
 * StandInServer keeps. The phone number passed to home picks the user: 13800000001 has a wallet
 * balance and a pay password, while 13800000002 has a card and coupons but no pay password. An
 * order created by a screen is found as the last record of the orders collection and matched to
 * the orderNo extra the next screen received.
 */
package com.quaranex.www.tianxingjian.main.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;

import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.home.HomeAreaTest;
import com.quaranex.www.tianxingjian.main.HealthyTreeTest;
import com.quaranex.www.tianxingjian.main.MainActivity;
import com.quaranex.www.tianxingjian.main.QRCode.MipcaActivityCapture;
import com.quaranex.www.tianxingjian.main.card.CardsWalletFlow;
import com.quaranex.www.tianxingjian.main.card.act.CardCouponsListAct;
import com.quaranex.www.tianxingjian.main.card.act.RechargeDetailAct;
import com.quaranex.www.tianxingjian.main.login.activity.PayCodeAct;
import com.quaranex.www.tianxingjian.main.order.activity.PayRefundRateTest;
import com.quaranex.www.tianxingjian.main.order.activity.PaySelect2Act;
import com.quaranex.www.tianxingjian.main.wallet.activity.SaoCodeAct;
import com.quaranex.www.tianxingjian.main.wallet.activity.Wallet2Act;
import com.quaranex.www.tianxingjian.main.wallet.activity.WalletAccountDetailsAct;
import com.quaranex.www.tianxingjian.main.wallet.activity.WalletRechargeListAct;
import com.quaranex.www.tianxingjian.main.wallet.activity.WalletRuleAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The cards and wallet jobs that start on the home tab's tiles: 卡门票, 钱包, 支付 and 扫一扫. */
@RunWith(RobolectricTestRunner.class)
public class HomeTilesCardsWalletTest extends CardsWalletFlow {

    /** Logs in and opens MainActivity on its home tab. */
    static Activity home(String tel) throws Exception {
        // Every call logs in with the password 123456, then starts MainActivity with no extras.
        StartFlow.login(tel, "123456");
        return open(MainActivity.class, null);
    }

    @Test
    public void cardTicketTileShowsMyCardAndUsableThenExpiredCoupons() throws Exception {
        // 13800000002 owns one card, so the header reads 查看全部（1）.
        Activity coupons = tap(home("13800000002").findViewById(R.id.iv_card_ticket), CardCouponsListAct.class);
        String screen = screen(coupons);
        assertTrue(screen, screen.contains("tv_all_card: 查看全部（1）"));
        assertTrue(screen, screen.contains("tv_card_name: 足球次卡"));
        assertTrue(screen, screen.contains("tv_name: 场地立减券"));
        assertTrue(screen, HomeAreaTest.shows(coupons, "场馆5元无门槛券")); // the list scrolled as a user does
        screen = screen(coupons);
        assertTrue(screen, screen.contains("tv_time: 2026.12.01-2027.12.31"));
        // The activity's recyclerView field is read directly so the list can be scrolled to its
        // last row, where 课程体验券 sits and no expired coupon shows.
        RecyclerView rows = ((CardCouponsListAct) coupons).recyclerView;
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        screen = screen(coupons);
        assertTrue(screen, screen.contains("tv_name: 课程体验券"));
        assertFalse(screen, screen.contains("夏季游泳券"));

        rows.scrollToPosition(0);
        screen(coupons); // draws the header with its tabs again
        // ll_right switches the list to expired coupons: the usable 场地立减券 leaves and the expired
        // 夏季游泳券 appears.
        click(coupons.findViewById(R.id.ll_right));
        screen = screen(coupons);
        assertTrue(screen, screen.contains("tv_name: 国庆满减券"));
        assertTrue(screen, HomeAreaTest.shows(coupons, "夏季游泳券"));
        assertFalse(screen, screen.contains("场地立减券"));
    }

    @Test
    public void walletTileShowsTheBalanceItsTransactionsAndRechargesAnAmount() throws Exception {
        Activity wallet = tap(home("13800000001").findViewById(R.id.iv_purse), Wallet2Act.class);
        // The balance text is the amount followed by 元; the title bar's right area opens the
        // wallet rules page.
        assertEquals("200元", text(wallet, R.id.tvPrice));
        assertEquals("钱包说明", HealthyTreeTest.page(tap(wallet.findViewById(R.id.lhr_tb_right_area), WalletRuleAct.class)));

        Activity details = tap(wallet.findViewById(R.id.llUseList), WalletAccountDetailsAct.class);
        String screen = screen(details);
        assertTrue(screen, screen.contains("钱包充值"));
        assertTrue(screen, screen.contains("滨江体育中心场地预订"));
        // The recharge row of the account details opens RechargeDetailAct, whose screen shows its
        // order number 8001.
        tapRow((android.view.ViewGroup) details.findViewById(R.id.lvList), "钱包充值");
        Activity order = next(RechargeDetailAct.class);
        screen = screen(order);
        assertTrue(screen, screen.contains("8001"));
        assertTrue(screen, screen.contains("钱包充值"));

        Activity recharge = tap(wallet.findViewById(R.id.llDeposit), WalletRechargeListAct.class);
        GridView amounts = recharge.findViewById(R.id.rechargeGv);
        // The grid offers four amounts; the one at index 1 is 100, and tapping it copies 100 into
        // the amount field.
        assertEquals(4, amounts.getAdapter().getCount());
        click(amounts.getChildAt(1).findViewById(R.id.bgFrameLayout));
        assertEquals("100", ((EditText) recharge.findViewById(R.id.et_recharge_amount)).getText().toString());
        Activity pay = tap(recharge.findViewById(R.id.rechargeTv), PaySelect2Act.class);
        // The recharge creates the last stored order: its orderNo equals the extra PaySelect2Act
        // got, with orderType 30 and the chosen amount.
        JSONObject created = last("orders");
        assertEquals(pay.getIntent().getStringExtra("orderNo"), created.getString("orderNo"));
        assertEquals("100", created.getString("totalAmount"));
        assertEquals(30, created.getIntValue("orderType"));

        PayRefundRateTest.choose(pay, "钱包");
        PayRefundRateTest.enterPayPassword("123456");
        // After paying from the wallet with the pay password, the recharge order reads status 4.
        assertEquals(4, StartFlow.record("orders", "orderNo", created.getString("orderNo")).getIntValue("orderStatus"));
        // paid from the wallet itself: 100 taken for the order, then the recharge's 100 added
        assertEquals("200元", text(open(Wallet2Act.class, null), R.id.tvPrice));
    }

    @Test
    public void walletRechargeWithoutAnAmountIsRefused() throws Exception {
        Activity wallet = tap(home("13800000001").findViewById(R.id.iv_purse), Wallet2Act.class);
        Activity recharge = tap(wallet.findViewById(R.id.llDeposit), WalletRechargeListAct.class);
        // The last orderNo before the tap is kept, so the check below shows that no order was
        // added.
        int orders = last("orders").getIntValue("orderNo");
        click(recharge.findViewById(R.id.rechargeTv));
        assertEquals("请选择充值金额", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, last("orders").getIntValue("orderNo"));
    }

    @Test
    public void payTileShowsAFreshPayCodeTheStandInKeeps() throws Exception {
        Activity payCode = tap(home("13800000001").findViewById(R.id.iv_payment), PayCodeAct.class);
        StartFlow.titleBar(payCode, "支付");
        String code = text(payCode, R.id.payCodeTv);
        // The code is 18 characters long and equals the last one the server stored, owned by user
        // 1.
        assertEquals(18, code.length());
        assertEquals(code, last("payCodes").getString("code"));
        assertEquals("1", last("payCodes").getString("userID"));
    }

    @Test
    public void payTileWithoutAPayPasswordAsksToSetOne() throws Exception {
        Activity payCode = tap(home("13800000002").findViewById(R.id.iv_payment), PayCodeAct.class);
        assertEquals("请先设置支付密码", ShadowToast.getTextOfLatestToast());
        // Without a pay password, PayCodeAct shows the toast and leaves the code text empty.
        assertEquals("", text(payCode, R.id.payCodeTv));
    }

    @Test
    public void scanningAVenueCodeOpensItsPayFormAndTheOrderGoesToPay() throws Exception {
        Activity main = home("13800000001");
        click(main.findViewById(R.id.iv_scan));
        // getNextStartedActivityForResult supplies the exact intent, so the capture result can be
        // matched to it.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        MipcaActivityCapture capture = (MipcaActivityCapture) StartFlow.launch(scan);
        // The decoded venue code names 滨江体育中心, whose pay form opens once the result reaches main.
        capture.handleDecode("TQ-V1-0001");
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());
        StartFlow.settle();
        Activity form = next(SaoCodeAct.class);
        assertEquals("滨江体育中心", text(form, R.id.tvName));

        click(form.findViewById(R.id.btnOK));
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.etPrice)).setText("58");
        ((EditText) form.findViewById(R.id.etMsg)).setText("饮料两瓶");
        // With 58 and a note entered, the same button opens PaySelect2Act for a new order carrying
        // that amount and the venue as seller.
        Activity pay = tap(form.findViewById(R.id.btnOK), PaySelect2Act.class);
        JSONObject created = last("orders");
        assertEquals(pay.getIntent().getStringExtra("orderNo"), created.getString("orderNo"));
        assertEquals("58", created.getString("totalAmount"));
        assertEquals("滨江体育中心", created.getString("sellerName"));
    }
}
