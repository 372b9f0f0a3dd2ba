package com.quaranex.www.tianxingjian.base.fragment;

import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A paged list fragment without pull-to-refresh, for lists inside a scrolling screen.
 */
public abstract class RefreshListFragmentNoFresh<T> extends ListFrg<T, LBaseQuickAdapter<T, BaseViewHolder>> {
    @Override
    boolean refreshing() {
        return false;
    }
}
