package com.quaranex.www.tianxingjian.main.healthy_tree.activity;

import android.os.Bundle;

import com.quaranex.www.tianxingjian.main.venue.activity.WebViewGiftAct;

/**
 * 检测报告: the test-report page of the healthy tree, a web page from the same host as the tree's
 * other pages.
 */
public class PhysicaltestingActivity extends WebViewGiftAct {
    public static final String REPORT_URL = "http://main-api.example/tree/testReport.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        putPage("检测报告", REPORT_URL);
        super.onCreate(savedInstanceState);
    }
}
