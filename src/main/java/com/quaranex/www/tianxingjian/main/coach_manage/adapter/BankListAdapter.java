/*
 * Feeds a list view with one row per bank, built in code rather than inflated. Each row is a
 * horizontal LinearLayout whose child 0 is the logo ImageView and child 1 the name TextView.
 * getView creates that layout only when no recycled row is offered. It then refills both children
 * from the BankInfo at the position. A null list shows as an empty list through getCount.
 */
package com.quaranex.www.tianxingjian.main.coach_manage.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.main.coach_manage.entity.BankInfo;

import java.util.List;

/**
 * 选择提现银行: one row per bank with its logo and name, for the list view of BankListAct.
 */
public class BankListAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Held as given and not copied, so changes made by the caller show after notifyDataSetChanged.
     */
    private final List<BankInfo> mInfos;

    public BankListAdapter(Context context, List<BankInfo> infos) {
        this.mContext = context;
        this.mInfos = infos;
    }

    @Override
    public int getCount() {
        // A null list yields no rows, so the other methods, which read mInfos directly, are never
        // asked for a position.
        return mInfos == null ? 0 : mInfos.size();
    }

    @Override
    public BankInfo getItem(int position) {
        return mInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the bank's own id as the row id, so the list view's item-click callbacks receive
        // it.
        return mInfos.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is assumed to be one this adapter built, with the same two children in
        // the same order.
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            // 12 dp converted to pixels; the logo square is three times that, so at density 2 the
            // padding is 24 px and the logo 72 px.
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
            row = new LinearLayout(mContext);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            row.addView(new ImageView(mContext), new LinearLayout.LayoutParams(pad * 3, pad * 3));
            TextView name = new TextView(mContext);
            name.setPadding(pad, 0, 0, 0);
            name.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            row.addView(name);
        }
        // Both children are refilled on every call, since a recycled row still shows the previous
        // bank.
        BankInfo info = mInfos.get(position);
        // The logo is a path on the image host, as for the bank cards in BankCardListAdapter.
        ImageLoadHelper.loadPic(mContext, "http://img-bucket.example/app/" + info.img, (ImageView) row.getChildAt(0));
        ((TextView) row.getChildAt(1)).setText(info.name);
        return row;
    }
}
