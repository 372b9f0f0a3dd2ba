/*
 * Health tree home screen where six tappable images, bound by ButterKnife, lead to the report,
 * guidance and testing screens or open fixed web pages in WebViewGiftAct. The network callbacks
 * and reloadData do nothing here. No LToolBar is supplied, so all navigation comes from the images
 * in the layout.
 */
package com.quaranex.www.tianxingjian.main.healthy_tree.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.main.venue.activity.WebViewGiftAct;
import com.quaranex.www.tianxingjian.main.venue.entity.PassInfo;

public class HealthyMainActivity extends NetWorkBaseAct {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_healthy_trees_btn_test_report)
    ImageView ivHealthyTreesBtnTestReport;
    @BindView(R.id.iv_healthy_trees_btn_health_guidance)
    ImageView ivHealthyTreesBtnHealthGuidance;
    @BindView(R.id.iv_healthy_trees_btn_exercise_prescription)
    ImageView ivHealthyTreesBtnExercisePrescription;
    @BindView(R.id.iv_healthy_trees_btn_physical_testing)
    ImageView ivHealthyTreesBtnPhysicalTesting;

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
        return R.layout.activity_healthy_main;
    }

    @Override
    public LToolBar setToolBar() {
        // Null means this screen provides no LToolBar, and the iv_back and iv_right images take
        // the place of its buttons.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife searches the activity's window for the ids, so binding has to follow
        // whatever step installs the layout named in setCustomerViewId.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_healthy_trees_btn_test_report, R.id.iv_healthy_trees_btn_health_guidance, R.id.iv_healthy_trees_btn_exercise_prescription, R.id.iv_healthy_trees_btn_physical_testing, R.id.iv_back, R.id.iv_right})
    public void onClick(View view) {
        Intent intent;
        // Each id in the OnClick list has its own case. The report image opens
        // PhysicaltestingActivity, while the physical-testing image opens HealthyTestingActivity.
        switch (view.getId()) {
            case R.id.iv_healthy_trees_btn_test_report:
                startActivity(new Intent(HealthyMainActivity.this, PhysicaltestingActivity.class));
                break;
            case R.id.iv_healthy_trees_btn_health_guidance:
                startActivity(new Intent(HealthyMainActivity.this, HealthyGuideActivity.class));
                break;
            case R.id.iv_healthy_trees_btn_exercise_prescription:
                //运动处方
                intent = new Intent(HealthyMainActivity.this, WebViewGiftAct.class);
                // PassInfo asks the web screen for a titled page with needLogin 0. putExtras
                // copies the bundle's entries at the moment it is called, so the PassInfo reaches
                // the intent only through the second putExtras, the one after putParcelable.
                Bundle mBundle = new Bundle();
                intent.putExtras(mBundle);
                PassInfo data = new PassInfo();
                data.needLogin = 0;
                data.title="运动处方";
                data.value="http://main-api.example/tree/prescription.html";
                mBundle.putParcelable("PassInfo", data);
                intent.putExtras(mBundle);
                // A copy of the prepared intent is started, carrying the same component and
                // extras.
                startActivity(new Intent(intent));
                break;
            case R.id.iv_healthy_trees_btn_physical_testing:
                startActivity(new Intent(HealthyMainActivity.this, HealthyTestingActivity.class));
                break;
            case R.id.iv_back:
                // Back is handled only by MyApplication.removeAct(this), and nothing in this class
                // calls finish.
                MyApplication.getInstance().removeAct(this);
                break;
            case R.id.iv_right:
                // The right image opens an instruction page the same way the exercise prescription
                // case does, with its own title and page address.
                intent = new Intent(HealthyMainActivity.this, WebViewGiftAct.class);
                Bundle mBundle2 = new Bundle();
                intent.putExtras(mBundle2);
                PassInfo data2 = new PassInfo();
                data2.needLogin = 0;
                data2.title="说明";
                data2.value="http://main-api.example/tree/instruction.html";
                mBundle2.putParcelable("PassInfo", data2);
                intent.putExtras(mBundle2);
                startActivity(new Intent(intent));
                break;
        }


    }
}
