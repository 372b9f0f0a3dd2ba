/*
 * Lists SportType entries by name and hands the tapped SportType to the listener registered with
 * setOnHotSportTypeItemClickedListener. It inflates the same row layout as
 * MapbottomDistrictAdapter and differs only in the entity shown and the callback called.
 */
package com.quaranex.www.tianxingjian.main.venue.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.venue.entity.SportType;

public class MapbottomHotSportTypeAdapter extends LBaseAdapter<SportType> {

    public MapbottomHotSportTypeAdapter(Context context) {
        super(context,R.layout.item_map_buttom_hot_sposttype,null);
    }

    /**
     * Looked up when a tap happens, not at bind time, so setting it after the data is loaded still
     * takes effect. It must be set before the first tap.
     */
    OnHotSportTypeItemClickedListener onHotSportTypeItemClickedListener;

    //activity 与adapter的交互
    public void setOnHotSportTypeItemClickedListener(OnHotSportTypeItemClickedListener onHotSportTypeItemClickedListener) {
        this.onHotSportTypeItemClickedListener = onHotSportTypeItemClickedListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, final SportType item) {
        helper.setText(R.id.tv_name,item.getName());
        TextView tvName = helper.getView(R.id.tv_name);
        // A new listener is attached on each bind, replacing the one from the row's previous item
        // when the view is recycled.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHotSportTypeItemClickedListener.onHotItemClick(item);
            }
        });
    }

    public interface OnHotSportTypeItemClickedListener {
          void onHotItemClick(SportType bean);
    }
}
