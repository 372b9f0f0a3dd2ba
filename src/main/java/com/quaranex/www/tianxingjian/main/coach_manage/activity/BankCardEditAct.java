/*
 * Edits an existing bank card or adds a new one. When the screen is started with isUpdate true,
 * onCreate reads the card from the bankCark extra and requests its details as action 13, and
 * Success writes the reply into the fields. The toolbar's save action runs doCommit, which checks
 * the form and sends either an update (11) or an add (12). A successful reply to either one closes
 * the screen.
 */
package com.quaranex.www.tianxingjian.main.coach_manage.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.coach_manage.CoachHttpHelper;
import com.quaranex.www.tianxingjian.main.coach_manage.entity.BankCard;
import com.quaranex.www.tianxingjian.main.mime.NetAddressUtils;

import java.util.HashMap;

public class BankCardEditAct extends NetWorkBaseAct {

    @BindView(R.id.nameEt)
    EditText nameEt;


    @BindView(R.id.telEt)
    EditText telEt;


    @BindView(R.id.bankEt)
    EditText bankEt;


    @BindView(R.id.bankNoEt)
    EditText bankNoEt;

    @BindView(R.id.bankBeLoneEt)
    EditText bankBelongEt;

    /**
     * Starts as an empty card so the field is never null; it is replaced from the intent only in
     * update mode.
     */
    BankCard bankCard = new BankCard();
    boolean isUpdate = false;

    @Override
    public void reloadData() {

    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_bank_card_edit;
    }

    @Override
    public LToolBar setToolBar() {
        // The right-hand toolbar action is the save button that triggers doCommit.
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "编辑银行卡信息", "保存");
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Log.d("TAGDD", "clickRight");
                doCommit();
            }
        });
        return toolBar;
    }

    /**
     * Only shows a toast when offline. The fields are trimmed and checked in the order name, bank,
     * card number, owned bank. The first empty one shows its prompt and stops, so nothing is sent
     * until all four are filled.
     */
    private void doCommit() {
        if (!LUtil.isNetworkConnected(this))
            Util.ToastUtils.netErrToast(this);
        else {
            HashMap<String, String> pa;
            String mname = nameEt.getText().toString().trim();
            if (TextUtils.isEmpty(mname)) {
                Util.ToastUtils.showToast(this, "请输入姓名");
                return;
            }
            String mbank = bankEt.getText().toString().trim();
            if (TextUtils.isEmpty(mbank)) {
                Util.ToastUtils.showToast(this, "请输入开户行");
                return;
            }
            String mbankNo = bankNoEt.getText().toString().trim();
            if (TextUtils.isEmpty(mbankNo)) {
                Util.ToastUtils.showToast(this, "请输入银行卡号");
                return;
            }
            String mownedBank = bankBelongEt.getText().toString().trim();
            if (TextUtils.isEmpty(mownedBank)) {
                Util.ToastUtils.showToast(this, "请输入所属银行");
                return;
            }

            pa = LUtil.getLoginRequestMap(true);
            pa.put("name", mname);
            pa.put("bank", mbank);
            pa.put("bankCardNo", mbankNo);
            pa.put("ownedBank", mownedBank);
            Log.d("TAGDD", "bool:" + isUpdate);
            // Update mode adds the card ID and sends a PATCH to the update address; otherwise the
            // same fields go out as a POST to the add address. The action ID tells Success which
            // reply arrived.
            if (isUpdate) {
                pa.put("userBankCardID", "" + bankCard.getUserBankCardID());
                okHttpActionHelper.patch(11, NetAddressUtils.bankUpdate, pa, this);
            } else {
                okHttpActionHelper.post(12, NetAddressUtils.bankAdd, pa, this);

            }
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Must be set before the load request below, which uses it.
        okHttpActionHelper = CoachHttpHelper.getInstance();
        if (getIntent().getBooleanExtra("isUpdate", false)) {
            isUpdate = true;

            // The cast assumes the extra holds a BankCard. Its userBankCardID is used both for
            // this load and later for the update in doCommit.
            bankCard = (BankCard) getIntent().getSerializableExtra("bankCark");
            Log.d("TAGDD", "" + bankCard.getUserBankCardID());
            HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
            pa.put("userBankCardID", "" + bankCard.getUserBankCardID());

            okHttpActionHelper.get(13, NetAddressUtils.bank, pa, this);
        }


    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // Each field is read from the infobean object inside the reply.
        if (actionId == 13) {
            //填充银行卡信息
            nameEt.setText(object.getJSONObject("infobean").getString("name"));
            bankNoEt.setText(object.getJSONObject("infobean").getString("bankCardNo"));
            bankEt.setText(object.getJSONObject("infobean").getString("bank"));
            bankBelongEt.setText(object.getJSONObject("infobean").getString("ownedBank"));

        } else if (actionId == 11) {
            finish();

        } else if (actionId == 12) {
            finish();
        }

    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }
}
