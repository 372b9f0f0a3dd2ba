/*
 * A ListView adapter listing CityLevel rows, each a TextView with the city name. A row is coloured
 * langyalist_title when its city ID is in selectedList, and langyalist_content otherwise. Clicking
 * a row makes that city the only entry in selectedList, recolours the rows and passes the city and
 * the list to CallBack.itemClick. The list is the caller's own instance, mutated in place, so the
 * caller and the adapter always see the same selection.
 */
package com.quaranex.www.tianxingjian.main.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.home.entity.CityLevel;

import java.util.ArrayList;
import java.util.List;

public class CityListAdapter extends BaseAdapter {
    private CallBack mCallBack;
    private final LayoutInflater mInflater;
    private List<CityLevel> mInfos = new ArrayList<>();
    private Context mContext;
    /**
     * Holds the caller's list by reference, so clicks change the caller's data directly; a null
     * list turns off selection colouring and recording.
     */
    private List<Integer> selectedList = new ArrayList<>();

    public CityListAdapter(Context context, List<CityLevel> mInfos, CallBack mCallBack, List<Integer> selectedList) {
        this.mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.mInfos = mInfos;
        mContext = context;
        this.mCallBack = mCallBack;
        this.selectedList = selectedList;
    }

    /**
     * Despite its name, this replaces only the selection list, and it does not call
     * notifyDataSetChanged, so rows show the new selection only after the next refresh.
     */
    public void setmInfos(List<Integer> selectedList) {
        this.selectedList = selectedList;
    }

    @Override
    public int getCount() {
        // A null data list is treated as empty, but getItem would still fail on it.
        return mInfos == null ? 0 : mInfos.size();
    }

    @Override
    public CityLevel getItem(int position) {
        return mInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CityLevel info = getItem(position);
        ViewHolder viewHolder;
        // Inflates a row only when there is no recycled view; otherwise it reuses the holder
        // stored in the view's tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.refactoring_citylist_item, parent, false);
            viewHolder.cityTv = (TextView) convertView.findViewById(R.id.cityTv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.cityTv.setText(info.getCityName());
        viewHolder.cityTv.setTag(position);
        if(selectedList != null){
            viewHolder.cityTv.setTextColor((selectedList.contains(info.getCityID()) ? mContext.getResources().getColor(R.color.langyalist_title) : mContext.getResources().getColor(R.color.langyalist_content)));
        }else{
            viewHolder.cityTv.setTextColor(mContext.getResources().getColor(R.color.langyalist_content));
        }
        // A new listener is attached on every bind, so a recycled row's click always refers to the
        // city it currently shows.
        viewHolder.cityTv.setOnClickListener(new LayoutListener(viewHolder.cityTv,info));
        return convertView;
    }

    class LayoutListener implements View.OnClickListener {
        private TextView cityTv;
        private CityLevel info;

        public LayoutListener(TextView cityTv,CityLevel info) {
            this.cityTv = cityTv;
            this.info = info;
        }
        @Override
        public void onClick(View view) {
            if (selectedList != null) {
                // Single selection: with [3], clicking city 7 clears the list and leaves [7],
                // while clicking city 3 leaves [3] unchanged, so a click never deselects.
                if (!selectedList.contains(info.getCityID())) {
                    selectedList.clear();
                    selectedList.add(info.getCityID());
                }
            }
            if(selectedList != null){
                // Recolours the clicked row at once; the notifyDataSetChanged that follows redraws
                // the others, so the row selected before goes back to the content colour.
                cityTv.setTextColor((selectedList.contains(info.getCityID()) ? mContext.getResources().getColor(R.color.langyalist_title) : mContext.getResources().getColor(R.color.langyalist_content)));
            }else{
                cityTv.setTextColor(mContext.getResources().getColor(R.color.langyalist_content));
            }
            notifyDataSetChanged();
            // The callback receives the same list instance, so a caller that keeps it will see
            // later clicks change it.
            mCallBack.itemClick(info, selectedList);
        }
    }

    public interface CallBack {
        void itemClick(CityLevel info, List<Integer> selectedList);
    }

    private static class ViewHolder {
        TextView cityTv;
    }
}
