/*
 * Shows each top-level BaseCategory as a row holding its own five-column grid of child entries. A
 * tap on a child's name is reported through a single listener set by the hosting screen. The outer
 * convert builds a fresh inner SportAdapter for every bound row and feeds it the category's
 * children. Each inner row's click calls the outer adapter's listener with that child.
 */
package com.quaranex.www.tianxingjian.main.venue.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.main.home.entity.BaseCategory;

import java.util.List;

public class MapButtomSportTypeAdapter extends LBaseAdapter<BaseCategory> {


    /**
     * Shared by all inner adapters through their access to the outer instance. It must be set
     * before any child name can be tapped, because the click handler calls it directly.
     */
    OnSportTypeItemClickedListener onSportTypeItemClickedListener;

    //activity 与adapter的交互
    public void setOnSportTypeItemClickedListener(OnSportTypeItemClickedListener onSportTypeItemClickedListener) {
        this.onSportTypeItemClickedListener = onSportTypeItemClickedListener;
    }

    public MapButtomSportTypeAdapter(Context context) {
        super(context,R.layout.item_map_buttom_sposttype,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseCategory item) {
        RecyclerView rvSport = helper.getView(R.id.rv_sport);
        // A new layout manager and adapter are created on each bind, so a recycled row never keeps
        // the previous category's children.
        rvSport.setLayoutManager(new GridLayoutManager(mContext,5));
        SportAdapter sportAdapter = new SportAdapter(mContext);
        rvSport.setAdapter(sportAdapter);
        List<BaseCategory.ChildrenBean> children = item.getChildren();
        sportAdapter.setNewData(children);
    }


    /**
     * A non-static inner class, so its click handler can reach the outer adapter's listener field.
     */
    class SportAdapter extends LBaseAdapter<BaseCategory.ChildrenBean>{

        public SportAdapter(Context context) {
            super(context,R.layout.item_map_buttom_sposttype_child,null);
        }

        @Override
        protected void convert(BaseViewHolder helper, BaseCategory.ChildrenBean item) {
            helper.setText(R.id.tv_name,item.getText());
            TextView tvName = helper.getView(R.id.tv_name);
            tvName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSportTypeItemClickedListener.onItemClick(item);
                }
            });
        }
    }

    public interface OnSportTypeItemClickedListener {
       void onItemClick(BaseCategory.ChildrenBean childrenBean);
    }
}
