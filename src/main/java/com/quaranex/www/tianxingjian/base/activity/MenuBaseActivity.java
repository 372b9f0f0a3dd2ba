/*
 * Base activity that switches between fragments from a horizontal RecyclerView menu inside the
 * activity_menu layout. onCreate looks up the views, then calls afterCreate, where the subclass
 * must assign fragments and menuAdapter, since both are used right after without null checks.
 * initFragments adds every fragment to one container, and initialise fills the menu from getMenus;
 * changeFragment then shows one fragment and hides the rest.
 */
package com.quaranex.www.tianxingjian.base.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.android.base.lhr.base.adapter.LBaseAdapter;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带横向菜单切换Fragment的基类
 */

public abstract class MenuBaseActivity<T> extends BaseAct {
    protected RecyclerView rvMenu;
    protected LinearLayout llFragmentContainer;
    protected ArrayList<Fragment> fragments;
    protected LBaseAdapter menuAdapter;
    protected LinearLayout llContainer;

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_menu;
    }
    @Override
    public LToolBar setToolBar() {
        // Toolbar with the back icon on the left, the local class name as title and no right text.
        return new LToolBar(this, R.mipmap.icon_back, getLocalClassName(), "");
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These views exist here because super.onCreate already set the layout through
        // getCustomerView.
        rvMenu=(RecyclerView)findViewById(R.id.rv_menu);
        llFragmentContainer=(LinearLayout)findViewById(R.id.ll_fragment_container);
        llContainer=(LinearLayout)findViewById(R.id.ll_container);
        afterCreate();
        initFragments();
        initialise();
    }
    private void initialise() {
        rvMenu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvMenu.setAdapter(menuAdapter);
        menuAdapter.setNewData(getMenus());
    }
    private void initFragments() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            // A fragment the activity restored after a recreate is found by its tag and takes the
            // new one's place. Every added fragment goes to the same container and stays visible
            // until changeFragment hides the others.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("menu_tab_" + i);
            if (restored != null) {
                fragments.set(i, restored);
            } else {
                // The tag carries the position, so index 2 becomes menu_tab_2 and is found again
                // under that tag after a recreate.
                transaction.add(R.id.ll_fragment_container, fragments.get(i), "menu_tab_" + i);
            }
        }
        transaction.commit();
    }

    public abstract void afterCreate();

    public void changeFragment(int index) {
        // Out-of-range indexes are ignored, so neither the menu selection nor the fragments
        // change.
        if (index<0||index>=fragments.size()) return;
        menuAdapter.resetPosition(index);
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            // Hiding every fragment and then showing one leaves exactly one visible; with three
            // fragments and index 1, fragments 0, 1 and 2 are hidden and 1 is shown again in the
            // same transaction.
            transaction.hide(fragments.get(i));
        }
        transaction.show(fragments.get(index));
        // commitAllowingStateLoss lets a switch made after the state is saved go through instead
        // of throwing, though that switch can be lost if the activity is restored.
        transaction.commitAllowingStateLoss();

    }

    protected abstract List<T> getMenus();
}
