/*
 * Lets a user withdraw wallet money to a bank card. It shows the withdrawable balance passed in
 * through the extractableAmount extra, lists the user's bank cards, and posts a withdrawal for the
 * typed amount and the one selected card. All server calls go through okHttpActionHelper with this
 * activity as the callback. Success tells the responses apart by action id: 11 loads the card
 * list, 10 deletes a card and then reloads the list, and 12 submits the withdrawal and closes the
 * screen. Tapping a card selects it and long-pressing offers edit or delete.
 */
package com.quaranex.www.tianxingjian.main.coach_manage.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.coach_manage.CoachHttpHelper;
import com.quaranex.www.tianxingjian.main.coach_manage.adapter.BankCardListAdapter;
import com.quaranex.www.tianxingjian.main.coach_manage.entity.BankCard;
import com.quaranex.www.tianxingjian.main.mime.NetAddressUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WalletDepositAct extends NetWorkBaseAct {
    @BindView(R.id.cashMoney)
    EditText cashMoney;
    @BindView(R.id.canCashMoney)
    TextView canCashMoney;
    @BindView(R.id.addBankCard)
    LinearLayout addBankCard;
    @BindView(R.id.bankList)
    RecyclerView bankList;
    @BindView(R.id.withdrawPreviewCommit)
    TextView withdrawPreviewCommit;
    @BindView(R.id.container)
    FrameLayout container;
    BankCardListAdapter bankAdapter;
    /**
     * Withdrawable balance in yuan. It stays 0.00 when the extra is absent, which makes every
     * withdrawal attempt fail one of the balance checks in onClick.
     */
    Double currentMoney = 0.00;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        okHttpActionHelper = CoachHttpHelper.getInstance();
        // Keeps the keyboard closed when the screen opens; clearing focus from the amount field
        // below serves the same end.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        currentMoney = getIntent().getDoubleExtra("extractableAmount", 0.00);
        canCashMoney.setText("当前可提现余额" + currentMoney + "元");
        cashMoney.clearFocus();
        initRecycler();
        getData();
    }

    private void getData() {
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        okHttpActionHelper.get(11, NetAddressUtils.bankList, map, this);
    }

    private void initRecycler() {
        bankList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bankAdapter = new BankCardListAdapter(this);
        // Keeps selection single: every card is unselected, then only the tapped one is marked, so
        // the withdraw check finds at most one selected card.
        bankAdapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BankCard> bankCards = bankAdapter.getData();
                if (bankCards != null) {
                    for (BankCard card : bankCards) {
                        card.setSelected(false);
                    }
                    bankCards.get(position).setSelected(true);
                    bankAdapter.notifyDataSetChanged();
                }
            }
        });
        bankAdapter.setItemLongClickListener(new LBaseQuickAdapter.ItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, final View view, final int position) {
                // Item 0 opens BankCardEditAct in update mode with the card under the key
                // bankCark, and item 1 deletes it. The card is looked up by the captured position
                // when an item is chosen.
                AlertDialog dialog = new AlertDialog.Builder(WalletDepositAct.this).setItems(new String[]{"编辑", "删除"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BankCard item = bankAdapter.getItem(position);
                        switch (which) {
                            case 0:
                                Intent intent = new Intent(WalletDepositAct.this, BankCardEditAct.class);
                                intent.putExtra("isUpdate", true);
                                intent.putExtra("bankCark", item);
                                startActivity(intent);
                                break;
                            case 1:
                                doDel(view, item, position);
                                break;
                        }
                    }
                }).create();
                dialog.show();
                return true;
            }
        });
        bankList.setAdapter(bankAdapter);
    }

    @OnClick({R.id.withdrawPreviewCommit, R.id.addBankCard})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.withdrawPreviewCommit:
                // Checks run in order, and each failure shows a toast and stops: network, empty
                // input, unparsable number, amount above balance, non-positive balance, no
                // selected card. With a balance of 50, entering 60 stops at the balance check, and
                // entering 20 with no card selected stops at the card check.
                if (!LUtil.isNetworkConnected(this)) {
                    Util.ToastUtils.netErrToast(this);
                    return;
                }
                String mCash = cashMoney.getText().toString().trim();
                if (TextUtils.isEmpty(mCash)) {
                    Util.ToastUtils.showToast(this, "请输入提现金额");
                    return;
                }
                double cashAmount;
                try {
                    // Input such as 12.5.3 throws here and gets the same toast as an empty field.
                    cashAmount = Double.parseDouble(mCash);
                } catch (NumberFormatException e) {
                    Util.ToastUtils.showToast(this, "请输入提现金额");
                    return;
                }
                if (cashAmount > currentMoney) {
                    Util.ToastUtils.showToast(this, "可提现金额不足,请重新输入");
                    return;
                }
                if (currentMoney <= 0) {
                    Util.ToastUtils.showToast(this, "可提现金额不足,请重新输入");
                    return;
                }
                List<BankCard> data = bankAdapter.getData();
                BankCard currentBank = null;
                for (BankCard card : data) {
                    if (card.isSelected()) {
                        currentBank = card;
                        break;
                    }
                }
                if (bankAdapter.getItemCount() <= 0 || currentBank == null) {
                    Util.ToastUtils.showToast(this, "请选择银行卡");
                    return;
                }
                doCash(v, currentBank);
                break;
            case R.id.addBankCard:
                Intent intent = new Intent(this, BankCardEditAct.class);
                intent.putExtra("isUpdate", false);
                startActivity(intent);
                break;
        }
    }

    /**
     * 删除银行卡
     */
    private void doDel(View v, BankCard item, int position) {
        hideSoft(v);
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        // The server identifies the card by its userBankCardID. The delete uses action id 10,
        // whose success reloads the list.
        pa.put("userBankCardID", "" + item.getUserBankCardID());
        okHttpActionHelper.delete(10, NetAddressUtils.bank, pa, this);
    }

    /*提现操作*/
    private void doCash(View v, BankCard card) {
        hideSoft(v);
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        // The amount is sent as the trimmed text the user typed, not the parsed double, so 12.50
        // goes out unchanged.
        pa.put("amount", cashMoney.getText().toString().trim());
        pa.put("userBankCardID", "" + card.getUserBankCardID());
        okHttpActionHelper.post(12, NetAddressUtils.cashRecord, pa, this);
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        if (actionId == 11) {
            // Each infobean element is parsed into a new BankCard and the adapter list is
            // replaced. Selection flags set by taps on the previous objects are therefore lost
            // after every reload.
            ArrayList<BankCard> data = new ArrayList<>();
            JSONArray jsonArray = object.getJSONArray("infobean");
            for (int i = 0; i < jsonArray.size(); i++) {
                BankCard ba = JSON.parseObject(String.valueOf(jsonArray.get(i)), BankCard.class);
                data.add(ba);
            }
            bankAdapter.setNewData(data);
        } else if (actionId == 12) {
            Util.ToastUtils.showToast(this, "提现操作已提交");
            finish();
        } else if (actionId == 10) {
            getData();
        }
    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    @Override
    public void reloadData() {

    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_wallet_deposit;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "提现", "");
        return toolBar;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the cards each time the screen returns, for example from BankCardEditAct after a
        // card is added or edited.
        getData();
    }
}
