package com.quaranex.www.tianxingjian.base.fragment;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A paged list fragment with pull-to-refresh whose rows come in several layouts.
 */
public abstract class RefreshListMultiFragment<T extends MultiItemEntity> extends ListFrg<T, BaseMultiItemQuickAdapter<T, BaseViewHolder>> {
    @Override
    boolean refreshing() {
        return true;
    }
}
