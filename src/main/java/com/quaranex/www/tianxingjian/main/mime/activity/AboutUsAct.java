/*
 * Shows an about screen with a back-arrow toolbar and one label giving the app name and version.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;

public class AboutUsAct extends BaseAct {
    TextView tvName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.aboutus;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "关于我们", "");
    }

    protected void initView() {
        tvName = (TextView) findViewById(R.id.tvName);
        // The label reads as the app name string, one space, then the version name reported by the
        // application instance.
        tvName.setText(getResources().getString(R.string.app_name) + " " + MyApplication.getInstance().getVersionName());
    }
}
