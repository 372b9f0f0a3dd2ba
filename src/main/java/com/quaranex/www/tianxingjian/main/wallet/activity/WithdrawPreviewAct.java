/*
 * Lets the user withdraw the cash balance to one of their saved bank cards, and add, edit or
 * delete those cards. On creation it posts request 1 to load the withdrawable amount and the card
 * list. Success routes each reply by its action id back into the adapter and views: 1 for the
 * load, 10 for a card delete, 20 for a withdrawal. Card add and edit go through BankEditAct and
 * return through onActivityResult, which patches the adapter in place. Shared state is
 * currentMoney, which holds back any withdrawal until the load reply arrives, and doPosition,
 * which carries the row to remove from a delete request to its reply.
 */
package com.quaranex.www.tianxingjian.main.wallet.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;
import com.quaranex.www.tianxingjian.main.wallet.adapter.BankListAdapter;
import com.quaranex.www.tianxingjian.main.coach_manage.entity.BankCard;
import com.quaranex.www.tianxingjian.main.wallet.view.DoubleTextWatcher;
import com.quaranex.www.tianxingjian.main.wallet.view.MyOccupying;

import java.util.HashMap;
import java.util.List;

public class WithdrawPreviewAct extends NetWorkBaseAct {

    @BindView(R.id.withdrawPreviewCommit)
    TextView withdrawPreviewCommit;
    @BindView(R.id.addBankCard)
    LinearLayout addBankCard;
    @BindView(R.id.bankList)
    RecyclerView bankList;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.cashMoney)
    EditText cashMoney;
    @BindView(R.id.canCashMoney)
    TextView canCashMoney;

    /**
     * Empty-state placeholder placed in container behind the list. changeOccupy shows either it or
     * bankList, never both.
     */
    private MyOccupying occupying;
    BankListAdapter bankAdapter;
    /**
     * Request code shared by add (from onClick) and edit (from the long-press menu).
     * onActivityResult tells them apart by the returned position extra, where -1 means add.
     */
    private int BankRequest = 10;
    /**
     * Adapter row of the card whose delete request is in flight, or -1 for none. doDel sets it and
     * the action-10 reply consumes and resets it, so only the latest delete's row is remembered.
     */
    int doPosition = -1;
    /**
     * Withdrawable balance from the load reply. It stays null until then, and onClick refuses
     * every withdrawal while it is null.
     */
    Double currentMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before init, which uses cashMoney, container and bankList.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void reloadData() {

    }

    private void init() {
        // Must be assigned before initData posts, since every request here goes through this
        // helper with this activity as the callback.
        okHttpActionHelper = MainHttpHelper.getInstance();
        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoft(v);
                MyApplication.getInstance().removeAct(WithdrawPreviewAct.this);
            }
        });
        cashMoney.addTextChangedListener(new DoubleTextWatcher(cashMoney));
        initOccupy();
        initRecycler();
        showProgress();
        initData();
    }

    private void initData() {
        // Request 1 sends only the login parameters. Its reply fills currentMoney and the card
        // list through setData.
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        okHttpActionHelper.post(1, ParamsUtils.clubCashPreApplyCash, pa, this);
    }

    private void initRecycler() {
        bankList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        bankAdapter = new BankListAdapter(this);
        // A tap clears every card's flag before setting the tapped one. This keeps a single
        // selected card for onClick to find.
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
        // A long press opens a two-item menu, where which 0 edits and which 1 deletes. position is
        // final so the dialog callback acts on the row that was pressed, and returning true
        // reports the press as handled.
        bankAdapter.setItemLongClickListener(new LBaseQuickAdapter.ItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, final View view, final int position) {
                AlertDialog dialog = new AlertDialog.Builder(WithdrawPreviewAct.this).setItems(new String[]{"编辑", "删除"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final BankCard item = bankAdapter.getItem(position);
                        switch (which) {
                            case 0:
                                Intent intent = new Intent(WithdrawPreviewAct.this, BankEditAct.class);
                                // Passing the row index lets onActivityResult update that row in
                                // place instead of appending a new one.
                                intent.putExtra("bank", item);
                                intent.putExtra("position", position);
                                startActivityForResult(intent, BankRequest);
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

    /**
     * Posts request 10 with the card's id. The row is removed only in Success, so the list is
     * unchanged until the server replies.
     */
    private void doDel(View v, final BankCard item, int position) {
        showProgress();
        hideSoft(v);
        doPosition = position;
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        pa.put("userBankCardID", item.getUserBankCardID() + "");
        okHttpActionHelper.post(10, ParamsUtils.userBankCardDelete, pa, this);
    }

    /**
     * Posts request 20 with the amount text as typed (trimmed) and the selected card's id. onClick
     * has already checked both.
     */
    private void doCash(View v, final BankCard card) {
        showProgress();
        hideSoft(v);
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        pa.put("amount", cashMoney.getText().toString().trim());
        pa.put("userBankCardID", card.getUserBankCardID() + "");
        okHttpActionHelper.post(20, ParamsUtils.clubCashApplyCash, pa, this);
    }

    private void initOccupy() {
        occupying = new MyOccupying(this);
        // Sets the placeholder's image and no-card message. It stays hidden until changeOccupy
        // finds the adapter empty.
        occupying.reset(R.mipmap.club_bg_placeholder, "暂无银行卡信息", "", null, 0, 0, 0x8);
        occupying.setPadding(0, Util.DimenTrans.dip2px(this, 50), 0, 0);
        occupying.setVisibility(View.GONE);
        // Index 0 puts the placeholder beneath any other children of container.
        container.addView(occupying, 0);
    }

    @OnClick({R.id.withdrawPreviewCommit, R.id.addBankCard})
    public void onClick(View v) {
        switch (v.getId()) {
            // Checks run in order: network, empty amount, balance, selected card. The first
            // failure shows a toast and stops. Example: with currentMoney 100.0, an input of 150
            // fails the balance check, while 80 with no card selected fails only the last check.
            case R.id.withdrawPreviewCommit:
                if (!LUtil.isNetworkConnected(this)) {
                    Util.ToastUtils.netErrToast(this);
                    return;
                }
                String mCash = cashMoney.getText().toString().trim();
                if (TextUtils.isEmpty(mCash)) {
                    Util.ToastUtils.showToast(this, "请输入提现金额");
                    return;
                }

                if (currentMoney == null || Double.parseDouble(mCash) > currentMoney) {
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
                // No position extra is sent, so the result comes back with position -1 and the new
                // card is appended.
                startActivityForResult(new Intent(this, BankEditAct.class), BankRequest);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both add and edit results arrive under BankRequest. Any other request code, a non-OK
        // result or null data is ignored.
        if (resultCode == RESULT_OK && requestCode == BankRequest) {
            if (data != null) {
                int position = data.getIntExtra("position", -1);
                BankCard bankCard = (BankCard) data.getSerializableExtra("bank");
                // -1 means add, so the card is appended at the end. Otherwise only name, tel, bank
                // and card number are copied onto the existing item, which keeps its id and
                // selected flag.
                if (position == -1) {
                    bankAdapter.add(bankAdapter.getItemCount(), bankCard);
                    bankAdapter.notifyItemChanged(bankAdapter.getItemCount());
                    changeOccupy(0);
                } else {
                    BankCard bankCard1 = bankAdapter.getItem(position);
                    bankCard1.setName(bankCard.getName());
                    bankCard1.setTel(bankCard.getTel());
                    bankCard1.setBank(bankCard.getBank());
                    bankCard1.setBankCardNo(bankCard.getBankCardNo());
                    bankAdapter.notifyItemChanged(position);
                    changeOccupy(0);
                }
            }
        }
    }

    /**
     * Only index 0 is handled. It shows the placeholder when the adapter is empty and the list
     * otherwise, and runs after each load, add, edit and delete.
     */
    public void changeOccupy(int index) {
        switch (index) {
            case 0:
                if (bankAdapter.getItemCount() > 0) {
                    occupying.setVisibility(View.GONE);
                    bankList.setVisibility(View.VISIBLE);
                } else {
                    occupying.setVisibility(View.VISIBLE);
                    bankList.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            // In the load reply, the payload sits under the infobean key.
            case 1:
                JSONObject infobean = object.getJSONObject("infobean");
                setData(infobean);
                break;
            case 10:
                // Acts only when a delete is pending. Resetting to -1 afterwards stops a repeated
                // reply from removing another row.
                if (doPosition != -1) {
                    bankAdapter.remove(doPosition);
                    bankAdapter.notifyDataSetChanged();
                    doPosition = -1;
                    changeOccupy(0);
                }
                break;
            // The broadcast uses the action string FundMainAct with extra type 2, so a receiver
            // must register for that action.
            case 20:
                //当前activity关闭,并通知FundMainAct
                MyApplication.getInstance().removeAct(this);
                sendBroadcast(new Intent("FundMainAct").putExtra("type", 2));
                break;
        }
    }

    private void setData(JSONObject infobean) {
        if (infobean != null) {
            // A missing canCashAsset counts as 0.0, so currentMoney becomes non-null and any
            // positive amount is then refused. Example: a reply with no canCashAsset key shows 0.0
            // in the label and blocks an input of 1.
            Double canCashAsset = infobean.getDouble("canCashAsset");
            if (canCashAsset == null)
                canCashAsset = 0.0;
            currentMoney = canCashAsset;
            canCashMoney.setText("当前可提现金额:" + canCashAsset + "元");
            JSONArray banks = infobean.getJSONArray("banks");
            // Without a banks array, the adapter and placeholder keep their current state.
            // setNewData replaces the whole list, which discards any earlier selection.
            if (banks != null) {
                List<BankCard> bankCards = JSON.parseArray(banks.toJSONString(), BankCard.class);
                bankAdapter.setNewData(bankCards);
                changeOccupy(0);
            }
        }
    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Layout handed to the base activity. ButterKnife.bind in onCreate runs after super.onCreate,
     * so this layout's ids must be in place by then.
     */
    @Override
    public Integer setCustomerViewId() {
        return R.layout.liu_activity_withdraw_preview;
    }

    @Override
    public LToolBar setToolBar() {
        // Toolbar with a back arrow and a title. Its left click is replaced in init.
        return new LToolBar(this, R.mipmap.arrow_back, "进度", "");
    }
}
