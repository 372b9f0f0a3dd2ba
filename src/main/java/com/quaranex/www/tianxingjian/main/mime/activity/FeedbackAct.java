/*
 * Sends the user's feedback text to the server. initView finds the text field, selects
 * MainHttpHelper, and wires the submit button. Submit posts the login parameters plus the content
 * to feedback/post as action 1. A Success for action 1 shows a confirmation toast and closes the
 * screen.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;

import java.util.HashMap;

/*
 *  意见反馈
 */
public class FeedbackAct extends NetWorkBaseAct {

    EditText etMes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void reloadData() {

    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.feedback;
    }

    @Override
    public LToolBar setToolBar() {

        return new LToolBar(this, R.mipmap.arrow_back, "意见反馈", "提交");
    }

    protected void initView() {

        etMes = (EditText) findViewById(R.id.feedback_et_mes);
        // The helper is set here, before any click can reach the submit listener that uses it.
        okHttpActionHelper = MainHttpHelper.getInstance();
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap pa = LUtil.getLoginRequestMap(true);
                // The text is sent exactly as typed, untrimmed and possibly empty.
                pa.put("content", etMes.getText().toString());
                okHttpActionHelper.post(1, "feedback/post", pa, FeedbackAct.this);

            }
        });
    }

    @Override
    protected void Success(int actionId, JSONObject object) {

        // Only action 1 is handled, and super.Success is not called.
        if (actionId == 1) {
            Util.ToastUtils.showToast(this, "提交成功");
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
