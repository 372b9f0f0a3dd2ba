/*
 * Lists sites with their hour and price, one SiteItemInfo per row, and groups adjacent rows of the
 * same site by showing the name only on the first of them. Data comes from the two-argument
 * constructor or from setNewData, which replaces the list reference and redraws. Until then the
 * list is null and getCount reports no rows.
 */
package com.quaranex.www.tianxingjian.main.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.order.entity.SiteItemInfo;
import com.quaranex.www.tianxingjian.main.order.utils.WayUtils;

import java.util.ArrayList;

public class SiteListAdapter extends BaseAdapter {

    Context mContext;
    LayoutInflater layoutInflater;
    ArrayList<SiteItemInfo> siteItemInfos;

    public SiteListAdapter(Context context) {
        mContext = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public SiteListAdapter(Context context, ArrayList<SiteItemInfo> siteItemInfos) {
        mContext = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.siteItemInfos = siteItemInfos;
    }

    /**
     * Takes the given list as it is, without copying, so later changes to it show after the next
     * redraw.
     */
    public void setNewData(ArrayList<SiteItemInfo> siteItemInfos) {
        this.siteItemInfos = siteItemInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the one-argument constructor shows no rows until
        // setNewData is called.
        return siteItemInfos == null ? 0 : siteItemInfos.size();
    }

    @Override
    public SiteItemInfo getItem(int i) {
        // Has no null check; it is only reached for positions below getCount.
        return siteItemInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        SiteItemInfo siteItemInfo = getItem(i);
        if (view == null) {
            holder = new ViewHolder();
            view = layoutInflater.inflate(R.layout.item_site_order, viewGroup, false);
            holder.tvHour = (TextView) view.findViewById(R.id.item_site_hour);
            holder.tvPrice = (TextView) view.findViewById(R.id.item_site_price);
            holder.tvName = (TextView) view.findViewById(R.id.item_site_name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvName.setText(siteItemInfo.getSiteName());
        holder.tvHour.setText(siteItemInfo.getSiteHour());
        // The price goes through Double.valueOf, is formatted by WayUtils.keep2Double and gets a
        // yuan sign in front.
        holder.tvPrice.setText("¥" + WayUtils.keep2Double(Double.valueOf(siteItemInfo.getSitePrice())));
        // The name is hidden when it matches the row just above in the list, except row 0, which
        // always shows it.
        if (i != 0 && getItem(i - 1).getSiteName().equals(siteItemInfo.getSiteName())) {
            // INVISIBLE keeps the name's space so hour and price line up with rows that show a
            // name; for example, names A, A, B display as A, blank, B. The previous row's name
            // must be non-null for the equals call.
            holder.tvName.setVisibility(View.INVISIBLE);
        } else {
            // Needed because a recycled row may have been hidden for another item.
            holder.tvName.setVisibility(View.VISIBLE);
        }
        return view;
    }

    static class ViewHolder {
        TextView tvName, tvHour, tvPrice;
    }
}
