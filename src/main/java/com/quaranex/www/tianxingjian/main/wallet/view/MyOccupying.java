package com.quaranex.www.tianxingjian.main.wallet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.android.base.lhr.base.widget.lview.LOccupying;

/**
 * 钱包占位图: the base library's empty-list placeholder, set up from a picture, text and button
 * text in one call.
 */
public class MyOccupying extends LOccupying {

    public MyOccupying(Context context) {
        super(context);
    }

    public MyOccupying(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void reset(int imgRes, String text, String btnText, View.OnClickListener listener,
                      int textColor, int btnBackground, int btnVisibility) {
        reset(getOccupyValue(imgRes, text, btnText), listener, textColor, btnBackground, btnVisibility);
    }
}
