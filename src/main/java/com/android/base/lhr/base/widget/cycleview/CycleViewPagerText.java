/*
 * Shows the banner's position as a single white, shadowed text label that is rebuilt on each
 * indicator update.
 */
package com.android.base.lhr.base.widget.cycleview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The banner whose indicator is a text such as "2/5".
 */
public class CycleViewPagerText extends CycleViewPager {
    public CycleViewPagerText(Context context) {
        super(context);
    }

    public CycleViewPagerText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void updateIndicator(int index, int count) {
        // Clearing first stops repeated calls from stacking labels. A count of 0 or less leaves
        // the indicator empty.
        indicatorLayout.removeAllViews();
        if (count <= 0) return;
        TextView tv = new TextView(getContext());
        tv.setTextColor(Color.WHITE);
        tv.setShadowLayer(2, 1, 1, Color.parseColor("#80000000"));
        // index is zero-based, so index 1 with count 5 reads "2/5".
        tv.setText((index + 1) + "/" + count);
        indicatorLayout.addView(tv);
    }
}
