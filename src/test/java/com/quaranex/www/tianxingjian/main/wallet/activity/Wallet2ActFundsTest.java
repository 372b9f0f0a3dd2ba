/*
 * Drives the wallet's funds screen (FundMainAct) and the withdraw screen (WithdrawPreviewAct)
 * under Robolectric as user 1. It compares what they show with the clubAssets, clubAssetRecords
 * and userBankCards collections that the app's requests change. bankRows reads the withdraw
 * screen's bank list from its adapter data, bankMenu changes the list through the long-press menu,
 * and saveBank fills the bank card form that adds to it. The form's result is handed back by hand,
 * so saveBank needs the Intent the withdraw screen started the form with, taken from
 * getNextStartedActivityForResult.
 */
package com.quaranex.www.tianxingjian.main.wallet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.StartFlow;
import com.quaranex.www.tianxingjian.main.card.CardsWalletFlow;
import com.quaranex.www.tianxingjian.main.home.HomeAreaTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet's 我的资金 row: assets and their records, a withdrawal's progress, withdrawing, bank cards. */
@RunWith(RobolectricTestRunner.class)
public class Wallet2ActFundsTest extends CardsWalletFlow {

    /** Logs in as 张三 and opens 我的资金 from the wallet. */
    static Activity funds() throws Exception {
        StartFlow.login("13800000001", "123456");
        // The wallet's llCashList row leads to FundMainAct.
        return tap(open(Wallet2Act.class, null).findViewById(R.id.llCashList), FundMainAct.class);
    }

    static RecyclerView banks(Activity preview) {
        return preview.findViewById(R.id.bankList);
    }

    /** The bank cards the withdraw screen's list holds, as its rows name them. */
    static String bankRows(Activity preview) {
        StringBuilder rows = new StringBuilder();
        // Reads the adapter's data list rather than the views, so rows not laid out still count.
        // Each card becomes its bank followed straight by its number, one per line, so a check for
        // the bank and number joined matches one row.
        for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) banks(preview).getAdapter()).getData()) {
            com.quaranex.www.tianxingjian.main.coach_manage.entity.BankCard card = (com.quaranex.www.tianxingjian.main.coach_manage.entity.BankCard) o;
            rows.append(card.getBank()).append(card.getBankCardNo()).append('\n');
        }
        return rows.toString();
    }

    /** Fills the bank card form, saves it and hands its result back to the withdraw screen. */
    static void saveBank(Activity preview, Intent asked, Activity edit, String bank, String cardNo) throws Exception {
        ((EditText) edit.findViewById(R.id.nameEt)).setText("张三");
        ((EditText) edit.findViewById(R.id.telEt)).setText("13800000001");
        ((EditText) edit.findViewById(R.id.bankEt)).setText(bank);
        ((EditText) edit.findViewById(R.id.bankNoEt)).setText(cardNo);
        // The title bar's right area saves; with a field empty it shows a toast and the form stays
        // open, as the add test checks for the name.
        click(edit.findViewById(R.id.lhr_tb_right_area));
        // Robolectric does not pass a finished screen's result back by itself, so the form's
        // result Intent is delivered to the withdraw screen for the request it made. settle then
        // runs what that starts before the caller reads the list.
        shadowOf(preview).receiveResult(asked, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        StartFlow.settle();
    }

    /** Long-presses the bank card at the position and picks 编辑 (0) or 删除 (1). */
    static void bankMenu(Activity preview, int position, int item) throws Exception {
        // findViewHolderForAdapterPosition returns null for a row not laid out, so position must
        // be a shown row. The long press opens the menu as an AlertDialog.
        banks(preview).findViewHolderForAdapterPosition(position).itemView.performLongClick();
        android.support.v7.app.AlertDialog menu = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The item is passed as both position and id with no view: 0 picks the first entry, 1 the
        // second.
        menu.getListView().performItemClick(null, item, item);
        StartFlow.settle();
    }

    @Test
    public void fundsShowAssetsAndRecordsAndAWithdrawalsProgress() throws Exception {
        Activity funds = funds();
        JSONObject assets = find("clubAssets", "userID", 1);
        // The totals come from user 1's clubAssets record formatted to two places, so 1234.5 must
        // show as "1234.50".
        assertEquals(String.format("%.2f", assets.getDoubleValue("totalAsset")), text(funds, R.id.totalFund));
        assertEquals(String.format("%.2f", assets.getDoubleValue("canCashAsset")), text(funds, R.id.canCashFund));
        assertEquals("500.00", text(funds, R.id.frozenFund));
        assertTrue(screen(funds), HomeAreaTest.shows(funds, "课程订单收入"));

        // The record row is matched by the amount as a raw double prints, "-200.0", while the
        // progress screen formats it as "-200.00" and lists the withdrawal's steps.
        tapRow((RecyclerView) funds.findViewById(R.id.refreshList), "-200.0");
        Activity progress = next(WithdrawSetbacks.class);
        assertEquals("-200.00", text(progress, R.id.amount));
        assertEquals("招商银行", text(progress, R.id.amountBankName));
        String screen = screen(progress);
        assertTrue(screen, screen.contains("提交提现申请"));
        assertTrue(screen, screen.contains("银行处理中"));
    }

    @Test
    public void withdrawingMoreThanCanBeCashedIsRefusedAndAnAmountToAChosenCardLowersIt() throws Exception {
        Activity preview = tap(funds().findViewById(R.id.withdrawCommit), WithdrawPreviewAct.class);
        double canCash = find("clubAssets", "userID", 1).getDoubleValue("canCashAsset");
        // The available amount is shown in Java's double text, so a canCash of 1234.5 reads
        // "当前可提现金额:1234.5元".
        assertEquals("当前可提现金额:" + canCash + "元", text(preview, R.id.canCashMoney));
        EditText amount = preview.findViewById(R.id.cashMoney);
        // One more than can be cashed is refused by a toast. 300 is within the limit, but no card
        // is picked yet, so a second toast asks for one.
        amount.setText(String.valueOf(canCash + 1));
        click(preview.findViewById(R.id.withdrawPreviewCommit));
        assertEquals("可提现金额不足,请重新输入", ShadowToast.getTextOfLatestToast());
        amount.setText("300");
        click(preview.findViewById(R.id.withdrawPreviewCommit));
        assertEquals("请选择银行卡", ShadowToast.getTextOfLatestToast());

        // A card row shows its bank and the last four digits of its number.
        tapRow(banks(preview), "招商银行(尾号1234)");
        // The confirm dialog's button is found by its text in the window. Confirming closes the
        // screen, lowers canCashAsset by exactly 300 and stores a record of 300 for bank card 1.
        HomeAreaTest.tap(preview.getWindow().getDecorView(), "确认提现");
        assertTrue(preview.isFinishing());
        assertEquals(canCash - 300, find("clubAssets", "userID", 1).getDoubleValue("canCashAsset"), 0);
        JSONObject record = last("clubAssetRecords");
        assertEquals(300, record.getIntValue("amount"));
        assertEquals(1, record.getIntValue("userBankCardID"));
    }

    @Test
    public void aBankCardIsAddedAndAnotherEditedAndDeleted() throws Exception {
        Activity preview = tap(funds().findViewById(R.id.withdrawCommit), WithdrawPreviewAct.class);
        HomeAreaTest.tap(preview.getWindow().getDecorView(), "添加银行卡");
        // The add button starts the form for a result; StartFlow.launch builds the form from that
        // same Intent.
        Intent asked = shadowOf(preview).getNextStartedActivityForResult().intent;
        Activity edit = StartFlow.launch(asked);
        // Saving the blank form is refused with a name prompt, and the form stays open for
        // saveBank.
        click(edit.findViewById(R.id.lhr_tb_right_area));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        saveBank(preview, asked, edit, "建设银行", "6227000000000001");
        assertTrue(bankRows(preview), bankRows(preview).contains("建设银行6227000000000001"));
        JSONObject added = find("userBankCards", "bankCardNo", "6227000000000001");
        assertEquals("建设银行", added.getString("bank"));

        // Position 1 holds the card with ID 2; entry 0 edits it, and the form opens filled with
        // that card's bank.
        bankMenu(preview, 1, 0);
        asked = shadowOf(preview).getNextStartedActivityForResult().intent;
        edit = StartFlow.launch(asked);
        assertEquals("工商银行", ((EditText) edit.findViewById(R.id.bankEt)).getText().toString());
        saveBank(preview, asked, edit, "农业银行", "6228000000000002");
        // The row shows the new number cut to its last four digits, so 6228000000000002 becomes
        // "(尾号0002)".
        assertTrue(screen(preview), screen(preview).contains("农业银行(尾号0002)"));
        assertEquals("农业银行", find("userBankCards", "userBankCardID", 2).getString("bank"));

        // Entry 1 deletes the same card, which leaves both the adapter data and the userBankCards
        // collection.
        bankMenu(preview, 1, 1);
        assertTrue(bankRows(preview), !bankRows(preview).contains("农业银行"));
        assertNull(find("userBankCards", "userBankCardID", 2));
    }
}
