/*
 * Adapter base that fixes the holder type to the library's BaseViewHolder, so subclasses supply
 * only the item type.
 */
package com.android.base.lhr.base.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class LBaseAdapter<T> extends LBaseQuickAdapter<T, BaseViewHolder> {
    public LBaseAdapter(Context context, int layoutResId, List<T> datas) {
        super(context, layoutResId, datas);
    }
}
