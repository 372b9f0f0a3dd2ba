package com.android.base.lhr.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The plain-ScrollView form of {@link ChangeTopNestScrollView}; the match screen lays its page
 * out in it.
 */
public class ChangeTopScrollView extends ScrollView {
    public ChangeTopScrollView(Context context) {
        super(context);
    }

    public ChangeTopScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
