/*
 * Reports every vertical scroll change of this NestedScrollView to the one ChangeTop listener set
 * with setLis, passing the new top offset in pixels.
 */
package com.android.base.lhr.base.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * A NestedScrollView that reports its scroll offset, so a screen can fade its top bar.
 */
public class ChangeTopNestScrollView extends NestedScrollView {
    public interface ChangeTop {
        void changeTop(int dy);
    }

    ChangeTop lis;

    public ChangeTopNestScrollView(Context context) {
        super(context);
    }

    public ChangeTopNestScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLis(ChangeTop lis) {
        this.lis = lis;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // This runs after the base class has handled the change, and t is 0 at the top. With no
        // listener set, nothing is sent.
        if (lis != null) lis.changeTop(t);
    }
}
