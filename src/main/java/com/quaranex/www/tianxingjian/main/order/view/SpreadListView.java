package com.quaranex.www.tianxingjian.main.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 展开的图片网格: a GridView that takes the full height of its items, so it can sit inside a
 * scrolling form.
 */
public class SpreadListView extends GridView {

    public SpreadListView(Context context) {
        super(context);
    }

    public SpreadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
