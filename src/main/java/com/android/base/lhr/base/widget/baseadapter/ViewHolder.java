/*
 * Ties a holder to one inflated row view through the view's tag, so get hands back the same holder
 * when the list recycles that row. getView caches each looked-up child by id, so a found view is
 * looked up with findViewById only once per row.
 */
package com.android.base.lhr.base.widget.baseadapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Holds one row view of a {@link CommonAdapter} and caches the views looked up in it.
 */
public class ViewHolder {
    final SparseArray<View> views = new SparseArray<>();
    final View convertView;
    int position;

    ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.position = position;
        // Inflating with the parent but attachToRoot false applies the parent's layout params
        // without adding the row to it.
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        convertView.setTag(this);
    }

    /**
     * Reuses convertView's holder when there is one, else inflates layoutId.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // A recycled row keeps its holder and cached views; only the position changes.
        holder.position = position;
        return holder;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked here, so a wrong type fails with a ClassCastException where the
        // caller stores the result.
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public View getConvertView() {
        return convertView;
    }

    public int getPosition() {
        return position;
    }
}
