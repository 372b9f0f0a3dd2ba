/*
 * Base adapter over the quick-adapter library that adds a keyword field, typed click-listener
 * wrappers and helpers that append a page of data and close the load-more state. Setting the
 * keyword refreshes the whole list, so bound rows can react to the new value. Setting a listener
 * both stores it and registers it with the parent adapter.
 */
package com.android.base.lhr.base.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public abstract class LBaseQuickAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public int maxItem = 3, maxNum = 10;
    public String keyword = "";

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        // A null keyword is stored as an empty string, so getKeyword never returns null.
        if (keyword == null) {
            this.keyword = "";
        } else {
            this.keyword = keyword;
        }
        notifyDataSetChanged();
    }

    public LBaseQuickAdapter(int layoutResId) {
        super(layoutResId);
    }

    public LBaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    /**
     * The context argument is accepted but not passed on to the parent.
     */
    public LBaseQuickAdapter(Context context, int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    public LBaseQuickAdapter(List<T> data) {
        super(data);
    }


    ItemLongClickListener itemLongClickListener;

    public ItemLongClickListener getItemLongClickListener() {
        return itemLongClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
        setOnItemLongClickListener(itemLongClickListener);
    }

    ItemClickListener itemClickListener;

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        setOnItemClickListener(itemClickListener);
    }

    public void resetPosition(int position) {

    }

    /**
     * Appends the page when one is given. It then ends load-more when no next page is expected, or
     * marks loading complete so that another page can be requested.
     */
    public void closeLoad(List<T> datas, boolean needNext) {
        if (datas != null) addData(datas);
        if (!needNext) {
            loadMoreEnd();
        } else {
            loadMoreComplete();
        }
    }

    /**
     * Works like the two-argument form, except that noEndFlag is forwarded to the parent's
     * loadMoreEnd.
     */
    public void closeLoad(List<T> datas, boolean needNext, boolean noEndFlag) {
        if (datas != null) addData(datas);
        if (!needNext) {
            loadMoreEnd(noEndFlag);
        } else {
            loadMoreComplete();
        }
    }

    /**
     * Closes the load-more state without adding any data.
     */
    public void closeLoad(boolean needNext) {
        closeLoad(null, needNext);
    }


    public interface ItemClickListener extends BaseQuickAdapter.OnItemClickListener {
    }


    public interface ItemLongClickListener extends BaseQuickAdapter.OnItemLongClickListener {
    }
}
