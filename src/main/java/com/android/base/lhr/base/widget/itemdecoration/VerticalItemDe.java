package com.android.base.lhr.base.widget.itemdecoration;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.base.lhr.base.utils.Util;

/**
 * Spacing for a vertical list: edge dp on the left and right of every item, space dp below each
 * item but the last.
 */
public class VerticalItemDe extends RecyclerView.ItemDecoration {
    final int edge, space;

    public VerticalItemDe(Context context, int edgeDp, int spaceDp) {
        edge = Util.DimenTrans.dip2px(context, edgeDp);
        space = Util.DimenTrans.dip2px(context, spaceDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.left = edge;
        outRect.right = edge;
        outRect.bottom = position == state.getItemCount() - 1 ? 0 : space;
    }
}
