package com.quaranex.www.tianxingjian.main.order.activity;

import android.os.Bundle;

import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;

/**
 * Base of the recharge and card order detail screens: once the content view is set, init binds
 * the views, reads the intent and picks the HTTP helper, before the first onResume loads the order.
 */
public abstract class RechangeCardBaseAct extends NetWorkBaseAct {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public abstract void init();
}
