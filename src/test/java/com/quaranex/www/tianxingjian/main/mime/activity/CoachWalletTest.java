/*
 * Exercises a coach's wallet against the server that StartFlow starts for the class, checking both
 * what the screens show and what the server stores. withdrawal walks from coachHome through the 收益
 * entry and the wallet's deposit button to the withdrawal screen, whose card list cards returns.
 * chooseInMenu picks an entry of the dialog that a long press on a card opens. The tests cover a
 * withdrawal that lowers both balances, the refusal of amounts that are too large or not numbers,
 * and a card being added, edited and removed. In the card test the withdrawal screen is resumed by
 * hand so that its list reloads.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.coach_manage.activity.BankCardEditAct;
import com.quaranex.www.tianxingjian.main.coach_manage.activity.WalletDepositAct;
import com.quaranex.www.tianxingjian.main.home.HomeAreaTest;
import com.quaranex.www.tianxingjian.main.home.activity.CoachFindTest;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** A coach's wallet: balances and transactions, withdrawing to a card, adding, editing and removing cards. */
@RunWith(RobolectricTestRunner.class)
public class CoachWalletTest {
    @BeforeClass
    public static void up() throws Exception {
        StartFlow.startServer();
    }

    @AfterClass
    public static void down() {
        StartFlow.stopServer();
    }

    /** The withdrawal screen, reached from the coach's home through the wallet. */
    static Activity withdrawal() throws Exception {
        Activity home = CoachOrdersTest.coachHome();
        HomeAreaTest.tap(home.getWindow().getDecorView(), "收益");
        Activity wallet = StartFlow.next();
        wallet.findViewById(R.id.tv_deposit).performClick();
        // This is the screen that the deposit button started.
        return StartFlow.next();
    }

    static RecyclerView cards(Activity withdrawal) {
        // findViewById's generic return type lets the view come back as a RecyclerView without a
        // cast.
        return withdrawal.findViewById(R.id.bankList);
    }

    /** Picks an entry of the menu a long press on a card opened. */
    static void chooseInMenu(int which) {
        // Reads the latest dialog, so it must be called right after the long press that opened the
        // menu.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Builds the entry's view through the adapter and clicks it, passing the index as both
        // position and id, the way a touch reaches the list's item listener.
        items.performItemClick(items.getAdapter().getView(which, null, items), which, which);
    }

    @Test
    public void theWalletShowsTheBalancesAndAWithdrawalLowersThem() throws Exception {
        Activity home = CoachOrdersTest.coachHome();
        // The home screen shows the wallet balance of 500.0, which the wallet screen repeats; only
        // 300.0 of it can be withdrawn.
        assertEquals("500.0", ((TextView) home.findViewById(R.id.tv_earning)).getText().toString());
        HomeAreaTest.tap(home.getWindow().getDecorView(), "收益");
        Activity wallet = StartFlow.next();
        String shown = CoachFindTest.screen(wallet);
        assertTrue(shown, shown.contains("tv_balance: 500.0") && shown.contains("tv_withdrawals_balance: 300.0"));
        assertTrue(shown, shown.contains("tv_name: 篮球一对一私教课程收入") && shown.contains("tv_price: +150.0"));

        wallet.findViewById(R.id.tv_deposit).performClick();
        Activity withdrawal = StartFlow.next();
        String banks = CoachFindTest.screen(withdrawal);
        assertTrue(banks, banks.contains("itemText: 杭州滨江支行(尾号1111)") && banks.contains("itemText: 杭州西湖支行(尾号2222)"));
        // Child 1 is the second card, which the stored transaction below records as userBankCardID
        // 2.
        cards(withdrawal).getChildAt(1).performClick();
        ((EditText) withdrawal.findViewById(R.id.cashMoney)).setText("100");
        HomeAreaTest.tap(withdrawal.getWindow().getDecorView(), "确认提现");

        assertEquals("提现操作已提交", ShadowToast.getTextOfLatestToast());
        JSONObject coach = CoachOrdersTest.record("users", "userID", 3);
        // Withdrawing 100 takes it off both amounts: the withdrawable 300.0 becomes 200.0, and the
        // balance of 500.0 becomes 400.0.
        assertEquals(200.0, coach.getDoubleValue("extractableAmount"), 0.001);
        assertEquals(400.0, coach.getDoubleValue("walletBalance"), 0.001);
        // The withdrawal is found by its description 提现 and records both the card and the amount.
        JSONObject cash = CoachOrdersTest.record("transactions", "transactionDesc", "提现");
        assertEquals(2, cash.getIntValue("userBankCardID"));
        assertEquals(100.0, cash.getDoubleValue("transactionAmount"), 0.001);
    }

    @Test
    public void moreThanTheWithdrawableAmountIsRefused() throws Exception {
        Activity withdrawal = withdrawal();
        // The count taken before lets the test show that no transaction was written.
        int before = StandInServer.collection("transactions").size();
        cards(withdrawal).getChildAt(0).performClick();
        ((EditText) withdrawal.findViewById(R.id.cashMoney)).setText("300.01");
        withdrawal.findViewById(R.id.withdrawPreviewCommit).performClick();
        StartFlow.settle();
        assertEquals("可提现金额不足,请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals(before, StandInServer.collection("transactions").size());
    }

    @Test
    public void anAmountOfOnlyAPointIsRefused() throws Exception {
        Activity withdrawal = withdrawal();
        ((EditText) withdrawal.findViewById(R.id.cashMoney)).setText(".");
        withdrawal.findViewById(R.id.withdrawPreviewCommit).performClick();
        StartFlow.settle();
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCardIsAddedEditedAndRemoved() throws Exception {
        Activity withdrawal = withdrawal();
        HomeAreaTest.tap(withdrawal.getWindow().getDecorView(), "添加银行卡");
        Activity add = StartFlow.next();
        assertEquals(BankCardEditAct.class, add.getClass());
        HomeAreaTest.enter(add.getWindow().getDecorView(), "请输入姓名", "王教练");
        HomeAreaTest.enter(add.getWindow().getDecorView(), "请输入开户行", "杭州拱墅支行");
        HomeAreaTest.enter(add.getWindow().getDecorView(), "请输入银行卡号", "6228481234568888");
        HomeAreaTest.enter(add.getWindow().getDecorView(), "请输入所属银行", "农业银行");
        // The toolbar's right area saves the card, and the add screen finishing marks success.
        add.findViewById(R.id.lhr_tb_right_area).performClick();
        StartFlow.settle();
        assertTrue(add.isFinishing());
        // Resuming the withdrawal screen by hand and then settling makes its list show the new
        // card.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(withdrawal);
        StartFlow.settle();
        // A card row shows the branch followed by the last four digits of the card number.
        assertTrue(CoachFindTest.screen(withdrawal), CoachFindTest.screen(withdrawal).contains("itemText: 杭州拱墅支行(尾号8888)"));

        // The new card is the third row, at index 2, after the two stored cards.
        cards(withdrawal).getChildAt(2).performLongClick();
        // Entry 0 of the long-press menu edits the card; entry 1, used below, deletes it.
        chooseInMenu(0);
        Activity edit = StartFlow.next();
        assertEquals("6228481234568888", ((EditText) edit.findViewById(R.id.bankNoEt)).getText().toString());
        HomeAreaTest.enter(edit.getWindow().getDecorView(), "请输入银行卡号", "6228481234569999");
        edit.findViewById(R.id.lhr_tb_right_area).performClick();
        StartFlow.settle();
        // After the edit, the stored endNumber holds the last four digits of the new number.
        assertEquals("9999", CoachOrdersTest.record("bankCards", "bankCardNo", "6228481234569999").getString("endNumber"));

        InstrumentationRegistry.getInstrumentation().callActivityOnResume(withdrawal);
        StartFlow.settle();
        cards(withdrawal).getChildAt(2).performLongClick();
        chooseInMenu(1);
        StartFlow.settle();
        assertNull(CoachOrdersTest.record("bankCards", "bankCardNo", "6228481234569999"));
        // Only the two original cards remain in the list.
        assertEquals(2, cards(withdrawal).getAdapter().getItemCount());
    }

    @Test
    public void aCardWithoutTheHoldersNameIsRefused() throws Exception {
        Activity withdrawal = withdrawal();
        withdrawal.findViewById(R.id.addBankCard).performClick();
        Activity add = StartFlow.next();
        HomeAreaTest.enter(add.getWindow().getDecorView(), "请输入银行卡号", "6228481234567777");
        add.findViewById(R.id.lhr_tb_right_area).performClick();
        StartFlow.settle();
        // The missing name is reported, and no card with the typed number is stored.
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        assertNull(CoachOrdersTest.record("bankCards", "bankCardNo", "6228481234567777"));
    }
}
