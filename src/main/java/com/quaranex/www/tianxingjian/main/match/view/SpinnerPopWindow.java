/*
 * Builds a PopupWindow whose content is a white ListView adapted over the given list, one padded
 * dark-grey TextView per item, with the caller's item-click listener attached directly to the
 * list. Because it is focusable and outside-touchable with a background drawable set, a tap
 * outside or the back key dismisses it.
 */
package com.quaranex.www.tianxingjian.main.match.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * 下拉选择框: a drop-down list of the given items (shown with toString); a tap goes to the given
 * listener, which closes the window itself. The caller sets the width and shows it under the
 * field it belongs to.
 */
public class SpinnerPopWindow<T> extends PopupWindow {

    public SpinnerPopWindow(final Context context, final List<T> list, AdapterView.OnItemClickListener clickListener) {
        super(context);
        ListView listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // A null list shows an empty popup instead of failing. getItem and getView assume
                // a non-null list, but the ListView only asks them for positions below this count.
                return list == null ? 0 : list.size();
            }

            @Override
            public T getItem(int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are reused. Any convertView is a TextView built by this adapter, so only
                // its text needs resetting.
                TextView tv = (TextView) convertView;
                if (tv == null) {
                    tv = new TextView(context);
                    // 10 dp converted to pixels for the screen density, for example 30 px at
                    // density 3.
                    int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
                    tv.setPadding(pad, pad, pad, pad);
                    tv.setTextColor(Color.rgb(0x33, 0x33, 0x33));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }
                // String.valueOf turns a null item into the text "null" instead of throwing.
                tv.setText(String.valueOf(list.get(position)));
                return tv;
            }
        });
        listView.setOnItemClickListener(clickListener);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
