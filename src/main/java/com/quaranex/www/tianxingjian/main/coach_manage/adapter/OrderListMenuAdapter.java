/*
 * Renders order-filter menu entries as fixed-width tabs and highlights the selected one. convert
 * shows the status indicator with a blue title for a selected entry, and hides the indicator with
 * a grey title for any other. resetPosition makes the given index the only selected entry and
 * redraws the list, which re-runs convert for the visible tabs.
 */
package com.quaranex.www.tianxingjian.main.coach_manage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.main.coach_manage.entity.OrderMenuBean;

import java.util.List;

/**
 * 订单列表菜单
 */
public class OrderListMenuAdapter extends LBaseAdapter<OrderMenuBean> {
    Context contextt;

    public OrderListMenuAdapter(Context context) {
        super(context, R.layout.item_order_menu, null);
        contextt = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderMenuBean item) {
        // Each tab gets widthPX / 5 so that five tabs span the screen. For example, 1080 px gives
        // 216 px per tab, and integer division drops any remainder.
        helper.getView(R.id.ll_container).setLayoutParams(
                new AbsListView.LayoutParams(MyApplication.getInstance().widthPX / 5, ViewGroup.LayoutParams.WRAP_CONTENT));
        helper.setText(R.id.tv_title,item.getTitle());
        if(item.isSelset()){
            helper.getView(R.id.iv_status).setVisibility(View.VISIBLE);
            TextView textView=helper.getView(R.id.tv_title);
            textView.setTextColor(contextt.getResources().getColor(R.color._1d9df4));
        }else{
            // INVISIBLE rather than GONE keeps the indicator's space, so the tab height does not
            // change between states.
            helper.getView(R.id.iv_status).setVisibility(View.INVISIBLE);
            TextView textView=helper.getView(R.id.tv_title);
            textView.setTextColor(contextt.getResources().getColor(R.color.text_gray));
        }
    }



    @Override
    public void resetPosition(int position) {
        // An out-of-range index returns early, which leaves the current selection unchanged and
        // skips the refresh.
        if(position<0||position>=getData().size()){
            return;
        }
        List<OrderMenuBean> data=getData();
        // Every flag is cleared first, so at most one entry is selected afterwards, even if
        // several were set before.
        for(int i=0;i<data.size();i++){
            data.get(i).setSelset(false);
        }
        data.get(position).setSelset(true);
        notifyDataSetChanged();
    }
}
