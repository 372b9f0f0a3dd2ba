/*
 * Adapts a list of items to rows of one layout. getView gets a ViewHolder for the row, reusing
 * convertView when it can, lets the subclass fill the row in convert, and returns the holder's
 * view.
 */
package com.android.base.lhr.base.widget.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list adapter over mDatas that inflates one item layout per row; subclasses fill a row in
 * convert. Null data counts as empty.
 */
public abstract class CommonAdapter<T> extends BaseAdapter {
    protected Context mContext;
    protected List<T> mDatas;
    protected LayoutInflater mInflater;
    protected final int mItemLayoutId;

    public CommonAdapter(Context context, List<T> mDatas, int itemLayoutId) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mDatas = mDatas;
        this.mItemLayoutId = itemLayoutId;
    }

    /**
     * Returns the stored list itself, so changes made through it show only after
     * notifyDataSetChanged.
     */
    public List<T> getmDatas() {
        return mDatas;
    }

    /**
     * Replaces the data and redraws the rows.
     */
    public void setmDatas(List<T> mDatas) {
        // The list is kept as given, not copied, and a null list shows no rows.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with items when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mItemLayoutId, position);
        convert(holder, getItem(position));
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder helper, T item);
}
