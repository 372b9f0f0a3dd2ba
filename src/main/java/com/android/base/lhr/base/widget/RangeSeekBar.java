/*
 * Draws a grey track from 0 to 1000, with a blue segment and a round thumb at each chosen end, and
 * drags the thumb nearest the touch. xOf turns a value into an x position and valueOf turns it
 * back; both keep one thumb radius free at each end. Every new value passes through clamp, so both
 * ends stay within minValue and maxValue.
 */
package com.android.base.lhr.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A bar with two thumbs that picks a range between 0 and 1000 (the price filter). Dragging a
 * thumb, or setValue, reports the new range to the listener.
 */
public class RangeSeekBar extends View {
    public interface OnRangeChangedListener {
        void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);
    }

    float minValue = 0, maxValue = 1000;
    float currentMin = 0, currentMax = 1000;
    OnRangeChangedListener listener;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Which thumb the touch moves: 0 for min, 1 for max, -1 for none.
     */
    int dragging = -1;

    public RangeSeekBar(Context context) {
        super(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Puts the thumbs at min and max, kept inside the bar's range and in order.
     */
    public void setValue(float min, float max) {
        // Reversed arguments are swapped before clamping, so setValue(1200, 300) gives 300 and
        // 1000.
        currentMin = clamp(Math.min(min, max));
        currentMax = clamp(Math.max(min, max));
        invalidate();
        if (listener != null) listener.onRangeChanged(this, currentMin, currentMax, false);
    }

    float clamp(float v) {
        return Math.max(minValue, Math.min(maxValue, v));
    }

    float radius() {
        return 10 * getResources().getDisplayMetrics().density;
    }

    float xOf(float value) {
        float r = radius();
        // Example: a width of 220 px at density 1 gives r = 10 and a 200 px track, so the value
        // 500 maps to 10 + 200 * 500 / 1000 = 110.
        return r + (getWidth() - 2 * r) * (value - minValue) / (maxValue - minValue);
    }

    float valueOf(float x) {
        float r = radius(), w = getWidth() - 2 * r;
        // A view no wider than two radii has no track, so every x reads as minValue.
        return clamp(w <= 0 ? minValue : minValue + (x - r) / w * (maxValue - minValue));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits one thumb's diameter plus the vertical padding.
        int h = (int) (radius() * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f, r = radius();
        paint.setStrokeWidth(r / 3);
        paint.setColor(Color.parseColor("#e7e7e7"));
        canvas.drawLine(xOf(minValue), cy, xOf(maxValue), cy, paint);
        paint.setColor(Color.parseColor("#1d9df4"));
        canvas.drawLine(xOf(currentMin), cy, xOf(currentMax), cy, paint);
        canvas.drawCircle(xOf(currentMin), cy, r, paint);
        canvas.drawCircle(xOf(currentMax), cy, r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer thumb is picked, and a tie goes to the min thumb. So when both thumbs
                // sit on the same spot, the min thumb is the one that moves.
                dragging = Math.abs(x - xOf(currentMin)) <= Math.abs(x - xOf(currentMax)) ? 0 : 1;
                // Keeps a scrolling parent from taking over the drag.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                // fall through
            case MotionEvent.ACTION_MOVE:
                // A down event falls through to here, so the chosen thumb jumps to the finger at
                // once. Min is capped at max and max is floored at min, so the thumbs never cross.
                if (dragging == 0) currentMin = Math.min(valueOf(x), currentMax);
                else if (dragging == 1) currentMax = Math.max(valueOf(x), currentMin);
                invalidate();
                if (listener != null) listener.onRangeChanged(this, currentMin, currentMax, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = -1;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
