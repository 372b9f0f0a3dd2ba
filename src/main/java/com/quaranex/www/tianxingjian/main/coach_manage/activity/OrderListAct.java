/*
 * Order list screen that pairs a five-entry menu with five OrderFragment pages by position.
 * getMenus supplies the titles and afterCreate builds the fragments in the same order, so index n
 * of each list must describe the same page. Tapping a menu item moves the adapter's highlight and
 * switches to the fragment at that index.
 */
package com.quaranex.www.tianxingjian.main.coach_manage.activity;

import android.os.Bundle;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.MenuBaseActivity;
import com.quaranex.www.tianxingjian.main.coach_manage.adapter.OrderListMenuAdapter;
import com.quaranex.www.tianxingjian.main.coach_manage.entity.OrderMenuBean;
import com.quaranex.www.tianxingjian.main.coach_manage.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */

public class OrderListAct extends MenuBaseActivity {

    public static String ORDERINFO = "orderinfo";

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "订单", "");
        return toolBar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opens on the first page, the one paired with the first menu title.
        changeFragment(0);
    }

    @Override
    public void afterCreate() {
            // Each constructor argument equals its list index, so each fragment knows which of the
            // five tabs it serves.
            fragments = new ArrayList<>();
            fragments.add(new OrderFragment(0));
            fragments.add(new OrderFragment(1));
            fragments.add(new OrderFragment(2));
            fragments.add(new OrderFragment(3));
            fragments.add(new OrderFragment(4));

        menuAdapter = new OrderListMenuAdapter(this);
        menuAdapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The highlight is reset before the page changes, so the menu and the shown
                // fragment stay in step.
                menuAdapter.resetPosition(position);
                changeFragment(position);
            }
        });
    }


    @Override
    protected List getMenus() {
        ArrayList<OrderMenuBean> menu = new ArrayList<>();
        menu.add(OrderMenuBean.builder().title("全部").build());
        menu.add(OrderMenuBean.builder().title("已付款").build());
        menu.add(OrderMenuBean.builder().title("待授课").build());
        menu.add(OrderMenuBean.builder().title("退款单").build());
        menu.add(OrderMenuBean.builder().title("已完成").build());
        return menu;
    }
}
