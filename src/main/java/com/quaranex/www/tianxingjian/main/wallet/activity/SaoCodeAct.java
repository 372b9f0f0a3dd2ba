/*
 * Lets a logged-in user pay an amount, with a note, to a venue identified by a scanned code.
 * onCreate reads the code from the "id" extra, binds the views by hand and, when a code is
 * present, posts action 10 to fetch the venue's picture and name. Tapping OK validates the amount
 * and note, then posts action 1 to create an order. The order response carries the order number,
 * which opens the payment selection screen and closes this one. A user who is not logged in is
 * sent to the login screen instead.
 */
package com.quaranex.www.tianxingjian.main.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.login.activity.LoginAct;
import com.quaranex.www.tianxingjian.main.order.activity.PaySelect2Act;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;
import com.quaranex.www.tianxingjian.main.wallet.info.CodeInfoRet;

import java.util.HashMap;

public class SaoCodeAct extends NetWorkBaseAct implements View.OnClickListener {
    ImageView ivHeader;
    TextView tvName;
    EditText etPrice, etMsg;
    Button btnOK;
    /**
     * Scanned code from the Intent; it stays empty when the extra is absent. In that case no
     * preview is requested, but the code is still sent with the order request.
     */
    String code = "";
    CodeInfoRet codeInfoRet = new CodeInfoRet();

    @Override
    public Integer setCustomerViewId() {
        // The layout is set in onCreate with setContentView instead.
        return null;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "转到账户", "");
    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.saocode);
        Bundle bundle = getIntent().getExtras();
        if(bundle != null&&bundle.containsKey("id")) {
            code = (String) bundle.get("id");
        }
        // Must be assigned before initData posts the preview request.
        okHttpActionHelper = MainHttpHelper.getInstance();
        initView();
        if(!StrUtil.isEmpty(code)) {
            initData();
        }
    }

    void initData() {
        // The preview request builds its map with false, while the order request uses true.
        HashMap<String, String> requestMap = LUtil.getLoginRequestMap(false);
        requestMap.put("qrCode", code);
        okHttpActionHelper.post(10, ParamsUtils.scanScan_qr_code_preview, requestMap, this);
    }

    protected void initView() {
        ivHeader = (ImageView) findViewById(R.id.ivHeader);
        tvName = (TextView) findViewById(R.id.tvName);
        etPrice = (EditText) findViewById(R.id.etPrice);
        etMsg = (EditText) findViewById(R.id.etMsg);
        btnOK = (Button) findViewById(R.id.btnOK);
        btnOK.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnOK:
                // The amount is not trimmed, while the note is. The checks run in this order:
                // amount empty, note empty, amount invalid, then login.
                String price = etPrice.getText().toString();
                String content = etMsg.getText().toString().trim();
                if (StrUtil.isEmpty(price)) {
                    Util.ToastUtils.showToast(this, "请输入金额");
                } else if (StrUtil.isEmpty(content)) {
                    Util.ToastUtils.showToast(this, "请输入备注");
                } else if (!isPositiveAmount(price)){
                    Util.ToastUtils.showToast(this, "请输入正确金额");
                } else if (MyApplication.getInstance().isLogin()) {
                    showProgress();
                    HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
                    pa.put("paymentAmount", price);
                    pa.put("content", content);
                    pa.put("qrCode", code);
                    okHttpActionHelper.post(1, ParamsUtils.taiqianCreat, pa, this);
                } else {
                    startActivity(new Intent(this, LoginAct.class));
                }
                break;
            default:
                break;
        }
    }

    // An amount that cannot be parsed counts as invalid
    private boolean isPositiveAmount(String price) {
        try {
            // Any parsed value above zero gives true: "0.01" returns true and "0" returns false.
            return !(Float.parseFloat(price) <= 0);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void setData(JSONObject info) {
        if(info!=null) {
            // The picture address is a fixed prefix plus the response's img value.
            ImageLoadHelper.loadPic(this,"http://images.example/app/"+info.getString("img"),ivHeader);
            tvName.setText(info.getString("venueName"));
        }
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 10:
                JSONObject info = object.getJSONObject("infobean");
                setData(info);
                break;
            case 1:
                String orderNo = object.getString("infobean");
                // Only a non-null order number opens the payment screen, passed as the orderNo
                // extra; this screen is then closed.
                if(orderNo!=null) {
                    startActivity(new Intent(this, PaySelect2Act.class).putExtra("orderNo", orderNo));
                    MyApplication.getInstance().removeAct(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }
}
