/*
 * Withdrawal screen that lists bank cards in a RecyclerView, lets the user pick one, and asks the
 * server for the bound bank. onCreate binds the views and calls initdata. initdata fills the card
 * list from a fixed set of three entries, wires card taps and long presses, and then requests the
 * bank info with action id 11. Success reads infobean.bank and either shows an unbound prompt
 * whose row opens BankListAct, or shows the bank name. The toolbar's right button opens
 * BindCardAct.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.coach_manage.CoachHttpHelper;
import com.quaranex.www.tianxingjian.main.coach_manage.adapter.CardListAdapter;
import com.quaranex.www.tianxingjian.main.coach_manage.adapter.CardListItemClickListener;
import com.quaranex.www.tianxingjian.main.coach_manage.entity.BankCardInfo;
import com.quaranex.www.tianxingjian.main.mime.NetAddressUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 提现
 */

public class WalletDeposit extends NetWorkBaseAct {
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.rv_card)
    RecyclerView rvCard;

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
        return R.layout.activity_deposit;
    }

    @Override
    public LToolBar setToolBar() {
        // The right-side text acts as a button through setRightClickListener, which opens the card
        // binding screen.
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "提现", "绑定卡");
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WalletDeposit.this, BindCardAct.class));
            }
        });
        return toolBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initdata();
    }

    /**
     * Backs the card adapter; initdata appends to it, so calling initdata again would add the
     * three cards a second time.
     */
    ArrayList<BankCardInfo> data = new ArrayList<>();

    private void initdata() {

        data.add(new BankCardInfo().builder().bank("建设").bankLogo("img").endNumber("1111").userBankCardID(12).build());
        data.add(new BankCardInfo().builder().bank("工商").bankLogo("img").endNumber("2222").userBankCardID(12).build());
        data.add(new BankCardInfo().builder().bank("阿里").bankLogo("img").endNumber("3333").userBankCardID(12).build());

        CardListAdapter cardListAdapter = new CardListAdapter(this, R.layout.item_card_list, data);
        // A tap writes the card number the adapter reports into tvNumber. A long press toasts the
        // bank name, then opens a yes/no dialog; the negative button passes null, which just
        // closes the dialog.
        cardListAdapter.addMyOnClickListener(new CardListItemClickListener() {
            @Override
            public void onItemCardListClick(String number) {
                tvNumber.setText(number);
            }

            @Override
            public void onCardListLongClick(String bankName) {
                Util.ToastUtils.showToast(WalletDeposit.this, bankName);
                new AlertDialog.Builder(WalletDeposit.this).setTitle("确认删除？")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Util.ToastUtils.showToast(WalletDeposit.this, "delete");
                            }
                        }).setNegativeButton("否", null)
                        .show();

            }
        });
        // LinearLayoutManager defaults to vertical, so the cards are laid out as a single column.
        rvCard.setLayoutManager(new LinearLayoutManager(this));
        rvCard.setAdapter(cardListAdapter);

        // The helper is assigned just before its first use here, and the reply to action id 11
        // arrives in Success.
        okHttpActionHelper = CoachHttpHelper.getInstance();
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        okHttpActionHelper.get(11, NetAddressUtils.bank, map, this);

    }

    /**
     * ll_bank is bound here as well, but Success later replaces or removes its listener with
     * setOnClickListener, which overrides this binding.
     */
    @OnClick({R.id.btn_ok, R.id.ll_bank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                Util.ToastUtils.showToast(WalletDeposit.this, "确定提现");
                break;
        }
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        if (actionId == 11) {
            // An empty or missing bank string, as checked by TextUtils.isEmpty, means no card is
            // bound. In that case the row gets a listener that opens the bank list.
            if (TextUtils.isEmpty(object.getJSONObject("infobean").getString("bank"))) {
                tvName.setText("未绑定银行卡");
                tvNumber.setText("请先绑定银行卡");
                llBank.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(WalletDeposit.this, BankListAct.class));
                    }
                });
            } else {
                tvName.setText(object.getJSONObject("infobean").getString("bank"));
                tvNumber.setText(object.getJSONObject("infobean").getString("bank"));
                // Clearing the listener makes the row ignore taps once a bank is bound, including
                // the handler bound through @OnClick.
                llBank.setOnClickListener(null);
            }
        }
    }
}
