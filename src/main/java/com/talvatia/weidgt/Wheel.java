/*
 * Draws a vertical text picker five rows tall and turns vertical drags into a selected index. Drag
 * distance builds up in offset, and each time it passes half a row the index moves by one and
 * offset is pulled back by a row, so selected names the row nearest the middle. onDraw places each
 * row by its distance from selected plus offset. Release, cancel, setData and setDefault all drop
 * offset to zero, snapping the chosen row to the centre.
 */
package com.talvatia.weidgt;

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
 * 滚轮选择: a vertical list of texts, five rows tall, with the selected one in the middle between
 * two lines. Dragging moves the list and it settles on the row nearest the middle.
 */
public class Wheel extends View {
    private static final int VISIBLE = 5;
    private final List<String> data = new ArrayList<>();
    /**
     * Index of the centred row; it is 0 for an empty list, so getSelectedText checks it against
     * the list size.
     */
    private int selected;
    private float offset;
    private float lastY;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Wheel(Context context) {
        this(context, null);
    }

    public Wheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        linePaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        linePaint.setStrokeWidth(2);
    }

    public void setData(List<String> list) {
        data.clear();
        if (list != null) data.addAll(list);
        selected = 0;
        offset = 0;
        invalidate();
    }

    public void setDefault(int index) {
        if (index >= 0 && index < data.size()) {
            selected = index;
            offset = 0;
            invalidate();
        }
    }

    public int getSelected() {
        return selected;
    }

    public String getSelectedText() {
        return selected < data.size() ? data.get(selected) : "";
    }

    private float rowHeight() {
        return 40 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for five rows, e.g. 200dp (400px at density 2), unless the parent's spec fixes or
        // caps the height.
        int h = resolveSize((int) (rowHeight() * VISIBLE), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, linePaint);
        canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, linePaint);
        // Ascent is negative, so this is half the text's height measured above its baseline;
        // subtracting it from y centres each text on its row.
        float baseline = (textPaint.descent() + textPaint.ascent()) / 2f;
        for (int i = 0; i < data.size(); i++) {
            float y = centerY + (i - selected) * row + offset;
            // Rows more than a row outside the view are skipped; rows partly showing at the edges
            // are still drawn.
            if (y < -row || y > getHeight() + row) continue;
            textPaint.setColor(i == selected ? Color.rgb(0x33, 0x33, 0x33) : Color.rgb(0xAA, 0xAA, 0xAA));
            canvas.drawText(data.get(i), getWidth() / 2f, y - baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                float row = rowHeight();
                // With 80px rows, a 100px drag down from index 3 moves to index 2 with offset 20;
                // at index 0 the loop stops and offset keeps growing, so the list follows the
                // finger past its first row.
                while (offset > row / 2 && selected > 0) {
                    selected--;
                    offset -= row;
                }
                while (offset < -row / 2 && selected < data.size() - 1) {
                    selected++;
                    offset += row;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // There is no animation: zeroing offset snaps the row already chosen during the
                // drag to the centre.
                offset = 0;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
