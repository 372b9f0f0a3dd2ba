package com.quaranex.www.tianxingjian.main.healthy_tree.activity;

import android.os.Bundle;

import com.quaranex.www.tianxingjian.main.venue.activity.WebViewGiftAct;

/**
 * 健康指导: the health-guidance page of the healthy tree, shown like the tree's other pages
 * (运动处方, 说明, 自测) from the same host.
 */
public class HealthyGuideActivity extends WebViewGiftAct {
    public static final String GUIDE_URL = "http://main-api.example/tree/guidance.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        putPage("健康指导", GUIDE_URL);
        super.onCreate(savedInstanceState);
    }
}
