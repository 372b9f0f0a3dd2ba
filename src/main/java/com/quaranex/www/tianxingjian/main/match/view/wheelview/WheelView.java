/*
 * Implements a vertical picker as a LinearLayout rebuilt from scratch around currentItem. Each
 * rebuild asks the adapter for visibleItems/2 rows above and below the current index; it wraps
 * indexes when cyclic and pads with empty items otherwise. Touch moves are summed in dragged, and
 * each full row height becomes one setCurrentItem step, which rebuilds again. onDraw frames the
 * middle child with two lines, and adapter changes arrive through the registered observer.
 */
package com.quaranex.www.tianxingjian.main.match.view.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.quaranex.www.tianxingjian.main.match.view.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮: shows visibleItems rows of its adapter with the current item in the middle row between
 * two lines. Dragging up or down moves the current item one row per row height (wrapping round
 * when cyclic); the scrolling listeners hear when a drag starts and ends.
 */
public class WheelView extends LinearLayout {
    private WheelViewAdapter viewAdapter;
    /**
     * Rows shown are currentItem-half to currentItem+half, so an even count such as 4 actually
     * yields 5 rows; the middle child index 2 still matches the current row.
     */
    private int visibleItems = 5;
    private int currentItem;
    private boolean cyclic;
    /**
     * lastY is the previous touch y. dragged is finger travel not yet turned into whole-row steps,
     * positive when moving down.
     */
    private float lastY, dragged;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final Paint linePaint = new Paint();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setWillNotDraw(false);
        linePaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
        linePaint.setStrokeWidth(2);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) viewAdapter.unregisterDataSetObserver(observer);
        viewAdapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        // Clamps the current index into the new adapter's range; an empty adapter gives max(0, -1)
        // = 0.
        if (adapter != null && currentItem >= adapter.getItemsCount()) {
            currentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        rebuild();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public void setCyclic(boolean isCyclic) {
        cyclic = isCyclic;
        rebuild();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        // Out-of-range indexes are ignored unless cyclic, where they wrap: with count 12, index -1
        // becomes ((-1 % 12) + 12) % 12 = 11.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) return;
        int count = viewAdapter.getItemsCount();
        if (index < 0 || index >= count) {
            if (!cyclic) return;
            index = ((index % count) + count) % count;
        }
        currentItem = index;
        rebuild();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private void rebuild() {
        // Every call discards all children and asks the adapter for fresh rows with a null
        // convertView, so no row view is reused.
        removeAllViews();
        if (viewAdapter == null) return;
        int count = viewAdapter.getItemsCount();
        int half = visibleItems / 2;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View item;
            if (i >= 0 && i < count) {
                item = viewAdapter.getItem(i, null, this);
            } else if (cyclic && count > 0) {
                // The double modulo wraps negative indexes as well, for example i = -2 with count
                // 5 gives 3.
                item = viewAdapter.getItem(((i % count) + count) % count, null, this);
            } else {
                item = viewAdapter.getEmptyItem(null, this);
            }
            // Rows other than the current one are dimmed to 40% opacity.
            item.setAlpha(i == currentItem ? 1f : 0.4f);
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Child visibleItems/2 is the current row because rebuild adds rows in order starting at
        // currentItem - half.
        View middle = getChildAt(visibleItems / 2);
        if (middle != null) {
            canvas.drawLine(0, middle.getTop(), getWidth(), middle.getTop(), linePaint);
            canvas.drawLine(0, middle.getBottom(), getWidth(), middle.getBottom(), linePaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting every touch sends all events, including those over child rows, to this
        // view's onTouchEvent.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewAdapter == null) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = 0;
                // Keeps scrolling parents from taking over the vertical drag while the wheel is
                // being moved.
                getParent().requestDisallowInterceptTouchEvent(true);
                for (OnWheelScrollListener l : scrollingListeners) l.onScrollingStarted(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragged += event.getY() - lastY;
                lastY = event.getY();
                // Uses the first row's measured height, falling back to 40 dp before layout, for
                // example 120 px at density 3.
                int rowHeight = getChildCount() > 0 && getChildAt(0).getHeight() > 0 ? getChildAt(0).getHeight()
                        : (int) (40 * getResources().getDisplayMetrics().density);
                // Turns whole rows of travel into steps. Dragging 130 px down with 40 px rows
                // gives three steps of -1 and leaves 10 px, so a downward drag moves to lower
                // indexes.
                while (Math.abs(dragged) >= rowHeight) {
                    int step = dragged > 0 ? -1 : 1;
                    dragged += step * rowHeight;
                    // At a non-cyclic end setCurrentItem ignores the step, but the row height is
                    // still used up.
                    setCurrentItem(currentItem + step);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                for (OnWheelScrollListener l : scrollingListeners) l.onScrollingFinished(this);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
