/*
 * Sets left and right pixel offsets for the items of a horizontal list, using dp values that the
 * constructor converts once.
 */
package com.android.base.lhr.base.widget.itemdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.base.lhr.base.utils.Util;

/**
 * Spacing for a horizontal list: edge dp before the first and after the last item, space dp
 * between items.
 */
public class HorizontalItemDe extends RecyclerView.ItemDecoration {
    final int edge, space;

    public HorizontalItemDe(Context context, int spaceDp) {
        this(context, 0, spaceDp);
    }

    public HorizontalItemDe(Context context, int edgeDp, int spaceDp) {
        edge = Util.DimenTrans.dip2px(context, edgeDp);
        space = Util.DimenTrans.dip2px(context, spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        // A single item gets edge on both sides, because position 0 is also count - 1. The
        // two-argument constructor sets edge to 0, which leaves only space between items.
        outRect.left = position == 0 ? edge : 0;
        outRect.right = position == count - 1 ? edge : space;
    }
}
