/*
 * Builds one tab in code: a vertical, centred layout with a 24dp icon over a 12sp label and 4dp
 * padding above and below. changeState records the flag and swaps the icon and text colour
 * together. The constructor calls it with false, so every tab starts unselected.
 */
package com.android.base.lhr.base.widget.lview;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.base.lhr.base.utils.Util;

/**
 * One item of the bottom tab bar: an icon over a name, in the selected or unselected colour and
 * icon.
 */
public class LBottomBar extends LinearLayout {
    /**
     * The two colours are colour values passed to setTextColor. The two images are drawable
     * resource ids passed to setImageResource.
     */
    int selectedColor, unSelectedColor, selectedImg, unSelectedImg;
    ImageView ivIcon;
    TextView tvName;
    boolean selected;

    public LBottomBar(Context context, int selectedColor, int unSelectedColor, int selectedImg, int unSelectedImg, String name) {
        super(context);
        this.selectedColor = selectedColor;
        this.unSelectedColor = unSelectedColor;
        this.selectedImg = selectedImg;
        this.unSelectedImg = unSelectedImg;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = Util.DimenTrans.dip2px(context, 4);
        setPadding(0, pad, 0, pad);
        ivIcon = new ImageView(context);
        int size = Util.DimenTrans.dip2px(context, 24);
        addView(ivIcon, new LayoutParams(size, size));
        tvName = new TextView(context);
        tvName.setTextSize(12);
        tvName.setText(name);
        addView(tvName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        changeState(false);
    }

    /**
     * Only this tab changes. Selecting it leaves every other tab's state as it was.
     */
    public void changeState(boolean selected) {
        this.selected = selected;
        ivIcon.setImageResource(selected ? selectedImg : unSelectedImg);
        tvName.setTextColor(selected ? selectedColor : unSelectedColor);
    }
}
