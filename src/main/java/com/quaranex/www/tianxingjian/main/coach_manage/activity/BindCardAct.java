/*
 * Adds a bank card. Tapping btnOK runs bindCard, which checks the three inputs and posts them to
 * the bank-add address under action 11. Success then shows a confirmation toast and passes this
 * activity to the application's removeAct.
 */
package com.quaranex.www.tianxingjian.main.coach_manage.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.coach_manage.CoachHttpHelper;
import com.quaranex.www.tianxingjian.main.mime.NetAddressUtils;

import java.util.HashMap;

public class BindCardAct extends NetWorkBaseAct {
    @Override
    public void reloadData() {

    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_bind_card;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "绑定银行卡", "");
        return toolBar;
    }

    @BindView(R.id.v_page)
    LinearLayout vPage;
    @BindView(R.id.btnOK)
    Button btnOK;
    @BindView(R.id.ed_number)
    EditText edNumber;
    @BindView(R.id.ll_number)
    LinearLayout llNumber;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ed_bank)
    EditText edBank;
    @BindView(R.id.ll_bank)
    LinearLayout llBank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The listener can only fire after onCreate finishes, so the helper assigned below is set
        // by the time bindCard uses it.
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindCard();
            }
        });
        okHttpActionHelper = CoachHttpHelper.getInstance();
    }

    private void bindCard() {
        // Fields are checked in the order card number, name, bank, and the first empty one shows
        // its prompt and stops. Unlike the edit screen, the text is not trimmed, so a field
        // holding only spaces passes, and there is no network check before posting.
        if (TextUtils.isEmpty(edNumber.getText().toString())) {
            Util.ToastUtils.showToast(this, "请输入卡号");
            return;
        }
        if (TextUtils.isEmpty(edName.getText().toString())) {
            Util.ToastUtils.showToast(this, "请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(edBank.getText().toString())) {
            Util.ToastUtils.showToast(this, "请输入开户行");
            return;
        }
        // Uses the same keys the edit screen sends for these fields, but without ownedBank.
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("bankCardNo", edNumber.getText().toString());
        map.put("name", edName.getText().toString());
        map.put("bank", edBank.getText().toString());
        okHttpActionHelper.post(11, NetAddressUtils.bankAdd, map, this);
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // Action 11 here means the add request. The number is only matched within this activity,
        // while the edit screen uses 11 for its update.
        if (actionId == 11) {
            Util.ToastUtils.showToast(this, "绑定成功");
            MyApplication.getInstance().removeAct(this);
        }
    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }
}
