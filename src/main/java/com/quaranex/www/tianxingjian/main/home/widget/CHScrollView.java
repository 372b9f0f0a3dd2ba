package com.quaranex.www.tianxingjian.main.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.quaranex.www.tianxingjian.base.activity.BaseAct_CHScrollView;

/**
 * 联动横向滚动: the header and every row of a BaseAct_CHScrollView table. The one the finger is on
 * becomes the screen's mTouchView and hands its scrolling to the screen, which moves the others;
 * a row that appears later takes the header's offset, so the columns stay in line.
 */
public class CHScrollView extends HorizontalScrollView {

    public CHScrollView(Context context) {
        super(context);
    }

    public CHScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private BaseAct_CHScrollView screen() {
        return getContext() instanceof BaseAct_CHScrollView ? (BaseAct_CHScrollView) getContext() : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (screen() != null) screen().mTouchView = this;
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (screen() != null) screen().mTouchView = this;
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        BaseAct_CHScrollView screen = screen();
        if (screen != null && screen.mTouchView == this) {
            screen.onScrollChanged(l, t, oldl, oldt);
        } else {
            super.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        final BaseAct_CHScrollView screen = screen();
        if (screen != null && !screen.mHScrollViews.isEmpty() && screen.mHScrollViews.get(0) != this) {
            post(new Runnable() {
                @Override
                public void run() {
                    scrollTo(screen.mHScrollViews.get(0).getScrollX(), 0);
                }
            });
        }
    }
}
