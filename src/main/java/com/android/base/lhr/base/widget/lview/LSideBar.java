/*
 * Draws the 27 entries of LETTERS top to bottom in equal slices of the view height and maps each
 * touch's y position to a slice. Moving into a new slice highlights it, reports its letter and
 * redraws. Lifting or cancelling clears the highlight. Every touch event is consumed.
 */
package com.android.base.lhr.base.widget.lview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The A-Z index down the side of the city list; touching or sliding over a letter reports it.
 */
public class LSideBar extends View {
    public static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    OnTouchingLetterChangedListener listener;
    /**
     * Index into LETTERS of the highlighted entry; -1 means none.
     */
    int choose = -1;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LSideBar(Context context) {
        super(context);
    }

    public LSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight(), width = getWidth();
        float single = height / (float) LETTERS.length;
        // Text fills 70% of a slice but never exceeds 14sp, so a tall bar keeps small letters.
        paint.setTextSize(Math.min(single * 0.7f, 14 * getResources().getDisplayMetrics().scaledDensity));
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#1d9df4") : Color.parseColor("#4c4948"));
            float x = width / 2f - paint.measureText(LETTERS[i]) / 2f;
            // The baseline sits 80% of the way down slice i. With 27 slices of 40 px, "A" (i = 1)
            // is drawn at y = 72.
            canvas.drawText(LETTERS[i], x, single * i + single * 0.8f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: with height 540 and y = 110, 110 / 540 * 27 = 5.5 truncates to 5, which is "E".
        // Out-of-range results are ignored by the check below.
        int c = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            invalidate();
            return true;
        }
        // Further moves inside the same slice report nothing, so the listener hears each letter
        // once each time the finger enters its slice.
        if (c != choose && c >= 0 && c < LETTERS.length) {
            choose = c;
            if (listener != null) listener.onTouchingLetterChanged(LETTERS[c]);
            invalidate();
        }
        return true;
    }
}
