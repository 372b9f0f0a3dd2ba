package com.android.base.lhr.base.widget.lview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.base.lhr.R;

/**
 * The placeholder a list shows when it has nothing: a picture, a line of text and an optional
 * button.
 */
public class LOccupying extends LinearLayout {
    ImageView ivImage;
    TextView tvText;
    Button btnAction;

    /**
     * What a placeholder shows: picture resource (0 for none), text and button text.
     */
    public static class OccupyValue {
        public int imgRes;
        public String text, btnText;
    }

    public static OccupyValue getOccupyValue(int imgRes, String text, String btnText) {
        OccupyValue v = new OccupyValue();
        v.imgRes = imgRes;
        v.text = text;
        v.btnText = btnText;
        return v;
    }

    public LOccupying(Context context) {
        super(context);
        init(context);
    }

    public LOccupying(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(android.view.Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.lhr_occupying, this, true);
        ivImage = (ImageView) findViewById(R.id.lhr_occupy_image);
        tvText = (TextView) findViewById(R.id.lhr_occupy_text);
        btnAction = (Button) findViewById(R.id.lhr_occupy_btn);
    }

    /**
     * Shows value. textColor (0 keeps the default grey) colours the text; btnBackground (0 keeps
     * the default) is the button's background resource; btnVisibility is View.VISIBLE, INVISIBLE
     * or GONE for the button, whose clicks go to listener.
     */
    public void reset(OccupyValue value, View.OnClickListener listener, int textColor, int btnBackground, int btnVisibility) {
        if (value.imgRes != 0) {
            ivImage.setImageResource(value.imgRes);
            ivImage.setVisibility(VISIBLE);
        } else {
            ivImage.setVisibility(GONE);
        }
        tvText.setText(value.text == null ? "" : value.text);
        if (textColor != 0) tvText.setTextColor(textColor);
        btnAction.setText(value.btnText == null ? "" : value.btnText);
        if (btnBackground != 0) btnAction.setBackgroundResource(btnBackground);
        btnAction.setOnClickListener(listener);
        btnAction.setVisibility(btnVisibility);
    }
}
