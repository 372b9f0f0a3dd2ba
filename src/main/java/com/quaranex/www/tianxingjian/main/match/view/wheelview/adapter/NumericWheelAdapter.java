/*
 * Serves TextView rows for a WheelView from a numeric range. Index i shows minValue + i, formatted
 * and suffixed with the label, and getItemsCount is the inclusive range size. It keeps its own
 * list of observers and notifies them only when the label changes, so a registered wheel rebuilds
 * its rows.
 */
package com.quaranex.www.tianxingjian.main.match.view.wheelview.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 数字滚轮适配器: the numbers minValue..maxValue, each formatted with the given format (plain
 * number without one) and followed by the label, e.g. "05月".
 */
public class NumericWheelAdapter implements WheelViewAdapter {
    private final Context context;
    private final int minValue;
    private final int maxValue;
    private final String format;
    private String label = "";
    private final List<DataSetObserver> observers = new ArrayList<>();

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.context = context;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        for (DataSetObserver observer : observers) observer.onChanged();
    }

    public CharSequence getItemText(int index) {
        int value = minValue + index;
        // With format "%02d", label "月" and minValue 1, index 4 gives "05月"; without a format the
        // value is printed plainly.
        return (format != null ? String.format(format, value) : Integer.toString(value)) + label;
    }

    @Override
    public int getItemsCount() {
        // The range is inclusive: minValue 1 and maxValue 12 give 12 items.
        return maxValue - minValue + 1;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView tv = textView(convertView);
        // Indexes outside 0..count-1 give a blank row instead of a number past the range.
        tv.setText(index >= 0 && index < getItemsCount() ? getItemText(index) : "");
        return tv;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView tv = textView(convertView);
        tv.setText("");
        return tv;
    }

    private TextView textView(View convertView) {
        // A TextView passed in is reused as it is. WheelView always passes null, so each of its
        // calls builds a new styled view.
        if (convertView instanceof TextView) return (TextView) convertView;
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.rgb(0x33, 0x33, 0x33));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 8 dp of vertical padding, converted to pixels for this screen's density.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        tv.setPadding(0, pad, 0, pad);
        return tv;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observers.remove(observer);
    }
}
