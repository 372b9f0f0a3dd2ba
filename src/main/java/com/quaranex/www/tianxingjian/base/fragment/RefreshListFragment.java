package com.quaranex.www.tianxingjian.base.fragment;

import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * A paged list fragment with pull-to-refresh; the search pages set their keyword through
 * setKeyword.
 */
public abstract class RefreshListFragment<T> extends ListFrg<T, LBaseQuickAdapter<T, BaseViewHolder>> {
    public String keyword = "";

    @Override
    boolean refreshing() {
        return true;
    }

    /**
     * Searches again with keyword once the list is there.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        if (adapter != null) initData();
    }
}
