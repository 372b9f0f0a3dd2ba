/*
 * Binds a row of menu cells that share the screen width equally, with at most one entry marked
 * selected. MAX_NUM sets how many cells share the width, and setMAX_NUM redraws the list after
 * changing it. resetPosition clears every entry's selected flag, sets it on the chosen entry, and
 * redraws. convert then shows each entry's selected or unselected icon and shows or hides its
 * underline.
 */
package com.quaranex.www.tianxingjian.main.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.main.home.entity.ResMenuVo;

import java.util.List;

public class ServeMenuAdapter extends LBaseAdapter<ResMenuVo> {

    /**
     * Public, so writing it directly skips the redraw that setMAX_NUM does. It must not be 0,
     * because convert divides by it.
     */
    public int MAX_NUM = 4;//item数目

    public ServeMenuAdapter(Context context) {
        // Starts with a null data list.
        super(context, R.layout.item_serve_menu, null);
    }

    public int getMAX_NUM() {
        return MAX_NUM;
    }

    public void setMAX_NUM(int MAX_NUM) {
        this.MAX_NUM = MAX_NUM;
        notifyDataSetChanged();
    }

    @Override
    public void resetPosition(int position) {
        // A position outside the list is ignored, and so is any position when the list is empty.
        // In that case the current selection stays and nothing is redrawn.
        if (position >= 0 && position < getData().size()) {
            List<ResMenuVo> data = getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setSelectStatus(false);
            }
            data.get(position).setSelectStatus(true);
            notifyDataSetChanged();
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, ResMenuVo item) {

        // Integer division drops the remainder. For example, 1080 / 4 gives 270 pixels per cell,
        // and 1080 / 7 gives 154, leaving 2 pixels unused.
        helper.getView(R.id.ll_container).setLayoutParams(new AbsListView.LayoutParams(MyApplication.getInstance().widthPX / MAX_NUM, AbsListView.LayoutParams.WRAP_CONTENT));

        if (item.isSelectStatus()) {
            helper.setImageResource(R.id.iv_item_icon, item.getSelectedRes());
            helper.getView(R.id.v_line).setVisibility(View.VISIBLE);
        } else {
            helper.setImageResource(R.id.iv_item_icon, item.getUnSelectedRes());
            helper.getView(R.id.v_line).setVisibility(View.INVISIBLE);
        }

    }
}
