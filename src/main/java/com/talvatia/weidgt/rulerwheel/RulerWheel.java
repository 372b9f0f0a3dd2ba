/*
 * Draws a horizontal ruler with one tick per list entry and maps horizontal drags onto the index
 * under a fixed centre pointer. Offset collects drag distance, and each half spacing crossed moves
 * selected by one and pulls offset back by one spacing; release snaps offset to zero. A drag
 * reports onScrollingStarted on down, one onChanged for each move event whose index changed, and
 * onScrollingFinished on up or cancel. setData and setSelectedValue change the index without
 * calling the listener.
 */
package com.talvatia.weidgt.rulerwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 刻度尺: a horizontal ruler over a list of values, one tick per value, a long tick with its label
 * every tenth value, and a fixed pointer in the middle. Dragging moves the ruler; each time another
 * value comes under the pointer the listener hears onChanged(old, new), between
 * onScrollingStarted and onScrollingFinished.
 */
public class RulerWheel extends View {

    public interface OnWheelScrollListener<T> {
        void onScrollingStarted(RulerWheel wheel);

        void onScrollingFinished(RulerWheel wheel);

        void onChanged(RulerWheel wheel, T oldValue, T newValue);
    }

    private final List<String> data = new ArrayList<>();
    private int selected;
    private float offset;
    private float lastX;
    /**
     * Optional; every call site checks it for null.
     */
    private OnWheelScrollListener<String> listener;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RulerWheel(Context context) {
        this(context, null);
    }

    public RulerWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        tickPaint.setColor(Color.rgb(0x99, 0x99, 0x99));
        tickPaint.setStrokeWidth(d);
        textPaint.setColor(Color.rgb(0x66, 0x66, 0x66));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        pointerPaint.setColor(Color.rgb(0x1d, 0x9d, 0xf4));
        pointerPaint.setStrokeWidth(2 * d);
    }

    public void setData(List<String> list) {
        data.clear();
        if (list != null) data.addAll(list);
        selected = 0;
        offset = 0;
        invalidate();
    }

    /** Puts the value equal to the given text under the pointer; an unknown text changes nothing. */
    public void setSelectedValue(String value) {
        // indexOf matches with equals, so of duplicate texts the first is chosen.
        int index = data.indexOf(value);
        if (index >= 0) {
            selected = index;
            offset = 0;
            invalidate();
        }
    }

    public void setScrollingListener(OnWheelScrollListener<String> listener) {
        this.listener = listener;
    }

    private float spacing() {
        // Distance between neighbouring ticks: 8dp, which is 16px at density 2.
        return 8 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 60dp of height; the width is whatever the parent's spec gives, or the suggested
        // minimum when the spec is unspecified.
        int h = resolveSize((int) (60 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float h = getHeight();
        float space = spacing();
        for (int i = 0; i < data.size(); i++) {
            float x = centerX + (i - selected) * space + offset;
            if (x < -space || x > getWidth() + space) continue;
            // Long ticks and labels fall on indexes 0, 10, 20 and so on, counted from the start of
            // the list, not from the selected value.
            boolean major = i % 10 == 0;
            canvas.drawLine(x, 0, x, major ? h * 0.45f : h * 0.25f, tickPaint);
            if (major) canvas.drawText(data.get(i), x, h * 0.8f, textPaint);
        }
        // Drawn after the ticks, so the pointer lies over them at the centre.
        canvas.drawLine(centerX, 0, centerX, h * 0.55f, pointerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onScrollingStarted(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getX() - lastX;
                lastX = event.getX();
                float space = spacing();
                // Kept so that the value before this move is reported once, even when several
                // ticks pass in one event.
                int old = selected;
                while (offset > space / 2 && selected > 0) {
                    selected--;
                    offset -= space;
                }
                // With 16px spacing, a 40px leftward move from index 0 steps twice, to index 2
                // with offset -8, and onChanged gets entries 0 and 2; on an empty list neither
                // loop runs and nothing is reported.
                while (offset < -space / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += space;
                }
                if (old != selected && listener != null) {
                    listener.onChanged(this, data.get(old), data.get(selected));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                invalidate();
                if (listener != null) listener.onScrollingFinished(this);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
