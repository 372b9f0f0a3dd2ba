/*
 * Sets up the activity_refunds layout and a back-arrow toolbar titled for refund details. It has
 * no data, requests or bound fields of its own.
 */
package com.quaranex.www.tianxingjian.main.order.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;

public class RefundsAct extends BaseAct{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, although this class declares no @BindView fields.
        ButterKnife.bind(this);

    }
    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_refunds;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this,R.mipmap.arrow_back,"退款详情","");
    }

}
