/*
 * Lists DistrictInfo entries by their city name and forwards a tap on a name to the listener
 * registered through setOnDistrictItemClickedListener. It inflates the same row layout as
 * MapbottomHotSportTypeAdapter, so both lists share one row appearance.
 */
package com.quaranex.www.tianxingjian.main.venue.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.venue.entity.DistrictInfo;

public class MapbottomDistrictAdapter extends LBaseAdapter<DistrictInfo> {
    public MapbottomDistrictAdapter(Context context) {
        super(context,R.layout.item_map_buttom_hot_sposttype,null);
    }

    /**
     * Read on every tap rather than at bind time. It must be set before the list can be clicked,
     * and replacing it later affects every existing row.
     */
    OnDistrictItemClickedListener onDistrictItemClickedListener;

    //activity 与adapter的交互
    public void setOnDistrictItemClickedListener(OnDistrictItemClickedListener onDistrictItemClickedListener) {
        this.onDistrictItemClickedListener = onDistrictItemClickedListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, final DistrictInfo item) {
         helper.setText(R.id.tv_name,item.getCityName());
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDistrictItemClickedListener.onDistrictItemClick(item);
            }
        });
    }

    public interface OnDistrictItemClickedListener {
        void onDistrictItemClick(DistrictInfo districtInfo);
    }
}
