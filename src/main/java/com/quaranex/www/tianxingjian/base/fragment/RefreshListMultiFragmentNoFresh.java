package com.quaranex.www.tianxingjian.base.fragment;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A paged list fragment without pull-to-refresh whose rows come in several layouts.
 */
public abstract class RefreshListMultiFragmentNoFresh<T extends MultiItemEntity> extends ListFrg<T, BaseMultiItemQuickAdapter<T, BaseViewHolder>> {
    @Override
    boolean refreshing() {
        return false;
    }
}
