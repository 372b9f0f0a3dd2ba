package com.android.base.lhr.base.widget.lview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.base.lhr.R;

/**
 * The title bar that BaseAct puts above each screen: a back area on the left (icon or text), the
 * title in the middle and an optional button on the right (text or icon). Screens that lay it
 * out in XML use the two-argument constructor.
 */
public class LToolBar extends RelativeLayout {
    LinearLayout llLeftArea, llRightArea;
    ImageView ivLeft, ivRight;
    TextView tvLeft, tvTitle, tvRight;

    /** From XML: the back arrow, the title of android:title and the right word of lhr_right_text. */
    public LToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
        setLeftIcon(R.mipmap.arrow_back);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LToolBar);
        setTitle(a.getString(R.styleable.LToolBar_android_title));
        setRightBtn(a.getString(R.styleable.LToolBar_lhr_right_text));
        a.recycle();
    }

    public LToolBar(Context context, int leftIcon, String title, String right) {
        super(context);
        init(context);
        setLeftIcon(leftIcon);
        setTitle(title);
        setRightBtn(right);
    }

    public LToolBar(Context context, String left, String title, String right) {
        super(context);
        init(context);
        setLeftText(left);
        setTitle(title);
        setRightBtn(right);
    }

    public LToolBar(Context context, int leftIcon, String title, int rightIcon) {
        super(context);
        init(context);
        setLeftIcon(leftIcon);
        setTitle(title);
        setRightBtnIcon(rightIcon);
    }

    public LToolBar(Context context, String left, String title, int rightIcon) {
        super(context);
        init(context);
        setLeftText(left);
        setTitle(title);
        setRightBtnIcon(rightIcon);
    }

    void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.lhr_toolbar, this, true);
        if (getBackground() == null) setBackgroundResource(R.color.lhr_toolbar_bg);
        llLeftArea = (LinearLayout) findViewById(R.id.lhr_tb_left_area);
        llRightArea = (LinearLayout) findViewById(R.id.lhr_tb_right_area);
        ivLeft = (ImageView) findViewById(R.id.lhr_tb_left_icon);
        tvLeft = (TextView) findViewById(R.id.lhr_tb_left_text);
        tvTitle = (TextView) findViewById(R.id.lhr_tb_title);
        ivRight = (ImageView) findViewById(R.id.lhr_tb_right_icon);
        tvRight = (TextView) findViewById(R.id.lhr_tb_right_text);
    }

    void setLeftIcon(int icon) {
        tvLeft.setVisibility(GONE);
        ivLeft.setVisibility(icon == 0 ? GONE : VISIBLE);
        if (icon != 0) ivLeft.setImageResource(icon);
    }

    void setLeftText(String text) {
        ivLeft.setVisibility(GONE);
        tvLeft.setText(text);
        tvLeft.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
    }

    public void setTitle(String title) {
        tvTitle.setText(title == null ? "" : title);
    }

    public void setLeftClickListener(View.OnClickListener listener) {
        llLeftArea.setOnClickListener(listener);
    }

    public void setRightClickListener(View.OnClickListener listener) {
        llRightArea.setOnClickListener(listener);
    }

    /**
     * Shows text on the right button in place of any icon; an empty text leaves the right
     * button empty.
     */
    public void setRightBtn(String text) {
        ivRight.setVisibility(GONE);
        tvRight.setText(text == null ? "" : text);
        tvRight.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        llRightArea.setVisibility(VISIBLE);
    }

    /**
     * Shows an icon on the right button in place of any text; 0 shows none.
     */
    public void setRightBtnIcon(int icon) {
        tvRight.setVisibility(GONE);
        ivRight.setVisibility(icon == 0 ? GONE : VISIBLE);
        if (icon != 0) ivRight.setImageResource(icon);
        llRightArea.setVisibility(VISIBLE);
    }

    /**
     * Hides the right button, so it takes no clicks.
     */
    public void hideRightView() {
        llRightArea.setVisibility(GONE);
    }

    public LinearLayout getLlRightArea() {
        return llRightArea;
    }

    /**
     * Background alpha 0 (clear) to 255 (solid); the buttons and title stay as they are.
     */
    public void setAlphas(int alpha) {
        Drawable bg = getBackground();
        if (bg != null) bg.mutate().setAlpha(alpha);
    }
}
