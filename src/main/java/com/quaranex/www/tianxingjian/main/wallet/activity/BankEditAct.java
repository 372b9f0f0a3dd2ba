/*
 * Lets the user enter or edit a bank card's holder name, phone, bank and card number, save it to
 * the server and hand the saved card back to the calling screen. init reads an optional BankCard
 * and list position from the starting Intent and pre-fills the fields. The toolbar's right button
 * runs commit, which validates the inputs and posts an add (action 1) when no card was passed or
 * an update (action 2) when one was. Success puts the server's card and the original position into
 * the result Intent and closes the screen.
 */
package com.quaranex.www.tianxingjian.main.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;
import com.quaranex.www.tianxingjian.main.coach_manage.entity.BankCard;

import java.util.HashMap;

public class BankEditAct extends NetWorkBaseAct {

    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.telEt)
    EditText telEt;
    @BindView(R.id.bankEt)
    EditText bankEt;
    @BindView(R.id.bankNoEt)
    EditText bankNoEt;
    /**
     * Card being edited; null means the screen adds a new card, and commit uses this to choose
     * between the add and the update request.
     */
    BankCard bank;
    public static final String ExtraBank = "bank";
    /**
     * Index of the card in the caller's list, passed back unchanged in the result so the caller
     * can find the matching row; stays -1 when the Intent has no position extra.
     */
    int position = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.liu_activity_bank_edit;
    }

    @Override
    public void reloadData() {
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "编辑银行卡信息", "保存");
    }

    private void init() {
        // Must be assigned before commit runs, since both requests are posted through this helper.
        okHttpActionHelper = MainHttpHelper.getInstance();
        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left button closes the screen through the application's activity registry
                // without setting a result.
                MyApplication.getInstance().removeAct(BankEditAct.this);
            }
        });
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit(v);
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            bank = (BankCard) intent.getSerializableExtra(ExtraBank);
            position = intent.getIntExtra("position", -1);
            if (bank != null) {
                nameEt.setText(bank.getName());
                // Each setSelection moves the cursor to the end of the pre-filled text; it calls
                // length() on the getter's value, so all four fields of a passed card are expected
                // to be non-null.
                nameEt.setSelection(bank.getName().length());
                telEt.setText(bank.getTel());
                telEt.setSelection(bank.getTel().length());
                bankEt.setText(bank.getBank());
                bankEt.setSelection(bank.getBank().length());
                bankNoEt.setText(bank.getBankCardNo());
                bankNoEt.setSelection(bank.getBankCardNo().length());
            }
        }

    }

    private void commit(View v) {
        // Without a network connection only a toast is shown; nothing is validated or sent.
        if (!LUtil.isNetworkConnected(this)) {
            Util.ToastUtils.netErrToast(this);
        } else {
            String name = nameEt.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                Util.ToastUtils.showToast(this, "请输入姓名");
                return;
            }
            String tel = telEt.getText().toString().trim();
            if (TextUtils.isEmpty(tel)) {
                Util.ToastUtils.showToast(this, "请输入手机号码");
                return;
            }
            // A non-empty phone must also pass LUtil.isMobile. The checks run in field order and
            // stop at the first failure, so each tap shows at most one toast.
            if (!LUtil.isMobile(tel)) {
                Util.ToastUtils.showToast(this, "请输入正确手机号码");
                return;
            }
            String bank = bankEt.getText().toString().trim();
            if (TextUtils.isEmpty(bank)) {
                Util.ToastUtils.showToast(this, "请输入开户行");
                return;
            }
            String bankNo = bankNoEt.getText().toString().trim();
            if (TextUtils.isEmpty(bankNo)) {
                Util.ToastUtils.showToast(this, "请输入银行卡号");
                return;
            }
            showProgress();
            // Starts from the logged-in request map and adds the four trimmed field values.
            HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
            pa.put("name", name);
            pa.put("tel", tel);
            pa.put("bank", bank);
            pa.put("bankCardNo", bankNo);
            if (this.bank == null) {
                okHttpActionHelper.post(1, ParamsUtils.userBankCardAdd, pa, this);
            } else {
                // An update also carries the ID of the card being edited, so the server knows
                // which card to change.
                pa.put("userBankCardID", this.bank.getUserBankCardID()+"");
                okHttpActionHelper.post(2, ParamsUtils.userBankCardUpdate, pa, this);
            }
        }
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        Intent intent = new Intent();
        intent.putExtra("position", position);
        switch (actionId) {
            case 1:
                BankCard infobean = object.getObject("infobean", BankCard.class);
                intent.putExtra(ExtraBank, infobean);
                break;
            case 2:
                BankCard bankCard = object.getObject("infobean", BankCard.class);
                // The returned card takes its selection flag from the card that was edited, so the
                // caller's selection state survives the update. bank is non-null here because
                // action 2 is only posted when a card was passed in.
                bankCard.setSelected(bank.isSelected());
                intent.putExtra(ExtraBank, bankCard);
                break;
        }

        setResult(RESULT_OK, intent);
        MyApplication.getInstance().removeAct(this);
    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen pauses.
        hideSoft(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
