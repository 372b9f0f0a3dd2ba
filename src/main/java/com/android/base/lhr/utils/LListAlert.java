/*
 * Builds a choice dialog by inflating one text row per item into a list container and wiring each
 * row to the listener at the same index. It then shows the dialog and moves its window to the
 * screen bottom at the given size.
 */
package com.android.base.lhr.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.base.lhr.R;

import java.util.List;

/**
 * A choice list at the bottom of the screen: one row per item, row i runs listeners.get(i).
 * The listeners close the dialog themselves.
 */
public class LListAlert {

    public static AlertDialog showListDialog(View anchor, Context context, List<String> items,
                                             List<View.OnClickListener> listeners, int width, int height) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.lhr_dialog_list, null);
        LinearLayout container = (LinearLayout) view.findViewById(R.id.lhr_list_container);
        for (int i = 0; i < items.size(); i++) {
            // Inflating against the container without attaching gives the row the container's
            // layout params; addView attaches it below.
            TextView row = (TextView) inflater.inflate(R.layout.lhr_dialog_list_item, container, false);
            row.setText(items.get(i));
            // Listeners pair with items by index. A null or shorter list leaves the extra rows
            // without a click handler, e.g. 3 items and 2 listeners leave the third row inert.
            if (listeners != null && i < listeners.size()) row.setOnClickListener(listeners.get(i));
            container.addView(row);
        }
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // width and height go straight to Window.setLayout, so they are pixel sizes or
            // LayoutParams constants such as MATCH_PARENT.
            window.setLayout(width, height);
        }
        return dialog;
    }
}
