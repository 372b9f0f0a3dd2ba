/*
 * Finds the RecyclerView's adapter and, only when it is a HeaderAndFooterRecyclerViewAdapter, sets
 * its header view or clears the header or footer by passing null; with any other adapter each call
 * does nothing.
 */
package com.talvatia.utils.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Header and footer of a RecyclerView whose adapter is a HeaderAndFooterRecyclerViewAdapter; with
 * any other adapter (or none yet) these do nothing.
 */
public class RecyclerViewUtils {

    public static void setHeaderView(RecyclerView recyclerView, View view) {
        HeaderAndFooterRecyclerViewAdapter adapter = adapterOf(recyclerView);
        if (adapter != null) {
            adapter.setHeaderView(view);
        }
    }

    public static void removeHeaderView(RecyclerView recyclerView) {
        HeaderAndFooterRecyclerViewAdapter adapter = adapterOf(recyclerView);
        if (adapter != null) {
            adapter.setHeaderView(null);
        }
    }

    public static void removeFooterView(RecyclerView recyclerView) {
        HeaderAndFooterRecyclerViewAdapter adapter = adapterOf(recyclerView);
        if (adapter != null) {
            adapter.setFooterView(null);
        }
    }

    /**
     * Returns null both when no adapter is set and when the adapter is of another type, which is
     * what makes the public methods do nothing.
     */
    private static HeaderAndFooterRecyclerViewAdapter adapterOf(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        return adapter instanceof HeaderAndFooterRecyclerViewAdapter ? (HeaderAndFooterRecyclerViewAdapter) adapter : null;
    }
}
