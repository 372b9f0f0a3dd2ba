package com.android.base.lhr.base.widget.cycleview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The banner with a dot for each picture (the dots of {@link CycleViewPager}).
 */
public class CycleViewPagerPoint extends CycleViewPager {
    public CycleViewPagerPoint(Context context) {
        super(context);
    }

    public CycleViewPagerPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
