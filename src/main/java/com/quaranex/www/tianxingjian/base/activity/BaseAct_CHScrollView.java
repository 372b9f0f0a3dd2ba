package com.quaranex.www.tianxingjian.base.activity;

import android.widget.HorizontalScrollView;

import com.quaranex.www.tianxingjian.main.home.widget.CHScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen with a table whose header and rows scroll sideways together: every CHScrollView is
 * kept in mHScrollViews, the one the finger is on is mTouchView, and its scrolling moves the
 * others along.
 */
public abstract class BaseAct_CHScrollView extends NetWorkBaseAct {
    public List<CHScrollView> mHScrollViews = new ArrayList<>();
    public HorizontalScrollView mTouchView;

    /**
     * Called by the scroll view the finger is on: moves the others to the same position.
     */
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        for (CHScrollView scrollView : mHScrollViews) {
            if (mTouchView != scrollView) scrollView.smoothScrollTo(l, t);
        }
    }
}
