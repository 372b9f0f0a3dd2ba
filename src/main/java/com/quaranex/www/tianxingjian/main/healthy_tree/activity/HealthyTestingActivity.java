/*
 * Physical testing screen whose one behaviour is the toolbar's right-side text, which opens a
 * self-test web page in WebViewGiftAct. The network callbacks and reloadData are empty.
 */
package com.quaranex.www.tianxingjian.main.healthy_tree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.main.venue.activity.WebViewGiftAct;
import com.quaranex.www.tianxingjian.main.venue.entity.PassInfo;

public class HealthyTestingActivity extends NetWorkBaseAct {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the inherited toolBar, which is expected to hold the LToolBar built in setToolBar,
        // so this call has to come after super.onCreate.
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HealthyTestingActivity.this, WebViewGiftAct.class);
                Bundle mBundle = new Bundle();
                intent.putExtras(mBundle);
                // Same PassInfo hand-off as the health tree home: needLogin 0, a fixed title and
                // page, parcelled under the key "PassInfo" that WebViewGiftAct receives.
                PassInfo data = new PassInfo();
                data.needLogin = 0;
                data.title = "自测";
                data.value="http://main-api.example/tree/selfTest.html";
                mBundle.putParcelable("PassInfo", data);
                intent.putExtras(mBundle);
                startActivity(new Intent(intent));
            }
        });

    }

    @Override
    protected void Success(int requestCode, JSONObject data) {

    }

    @Override
    protected void Exception(int requestCode, String error) {

    }

    @Override
    protected void Failed(int requestCode, int code) {

    }

    @Override
    public void reloadData() {

    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_healthy_testing;
    }

    @Override
    public LToolBar setToolBar() {
        // Back arrow icon, title and a right-side text label, and that label gets the listener set
        // in onCreate.
        return new LToolBar(this, R.mipmap.arrow_back, "体质检测", "自测");
    }
}
