/*
 * Displays a usage-explanation text taken from the launching intent, under a toolbar whose back
 * action removes this activity through the application's activity registry.
 */
package com.quaranex.www.tianxingjian.main.card.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;

public class UseExplainAct extends BaseAct {

    @BindView(R.id.toolBar)
    LToolBar toolBar;
    @BindView(R.id.useExplain)
    TextView useExplain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initOperation, because that method dereferences toolBar and
        // useExplain.
        ButterKnife.bind(this);
        initOperation();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.liu_activity_use_explain;
    }

    @Override
    public LToolBar setToolBar() {
        return null;
    }

    private void initOperation(){
        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing goes through the application's removeAct rather than a direct finish
                // call.
                MyApplication.getInstance().removeAct(UseExplainAct.this);
            }
        });

        Intent intent=getIntent();
        if(intent!=null){
            String useExplainStr= intent.getStringExtra("useExplain");
            // If the useExplain extra is missing, the TextView keeps the text from its layout.
            if(useExplainStr!=null)
                useExplain.setText(useExplainStr);
        }
    }
}
