/*
 * Spaces the cells of a grid or list RecyclerView by dividerWidth pixels and paints those gaps.
 * getItemOffsets splits each column gap between neighbouring cells and adds a gap above every row
 * after the first. onDraw then fills the decorated area around each child. Any layout manager
 * other than GridLayoutManager counts as one column.
 */
package com.android.base.lhr.base.widget.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lines of dividerWidth px in dividerColor between the cells of a grid (or the rows of a list):
 * between columns and between rows, none round the outside.
 */
public class ItemDivider extends RecyclerView.ItemDecoration {
    int dividerWidth = 1;
    final Paint paint = new Paint();
    final Rect bounds = new Rect();

    public ItemDivider(Context context) {
        paint.setColor(Color.parseColor("#e7e7e7"));
    }

    public ItemDivider setDividerWidth(int px) {
        this.dividerWidth = px;
        return this;
    }

    public ItemDivider setDividerColor(int color) {
        paint.setColor(color);
        return this;
    }

    static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views that have no adapter position yet get no offset.
        if (position < 0) return;
        int span = spanCount(parent), column = position % span;
        // The two shares of each column gap add up to dividerWidth, and every cell loses the same
        // total width. With width 3 and span 3, the columns get left/right 0/2, 1/1 and 2/0.
        outRect.left = column * dividerWidth / span;
        outRect.right = dividerWidth - (column + 1) * dividerWidth / span;
        outRect.top = position >= span ? dividerWidth : 0;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            // The top bar spans the full decorated width, including margins. The two side bars
            // fill the child's left and right offsets.
            c.drawRect(bounds.left, bounds.top, bounds.right, child.getTop(), paint);
            c.drawRect(bounds.left, child.getTop(), child.getLeft(), child.getBottom(), paint);
            c.drawRect(child.getRight(), child.getTop(), bounds.right, child.getBottom(), paint);
        }
    }
}
