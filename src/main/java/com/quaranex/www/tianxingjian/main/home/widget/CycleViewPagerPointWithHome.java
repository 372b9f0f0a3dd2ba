package com.quaranex.www.tianxingjian.main.home.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.android.base.lhr.base.widget.cycleview.CycleViewPagerPoint;

/**
 * 首页轮播图: the base library's point-indicator banner, placed on the home page.
 */
public class CycleViewPagerPointWithHome extends CycleViewPagerPoint {

    public CycleViewPagerPointWithHome(Context context) {
        super(context);
    }

    public CycleViewPagerPointWithHome(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
