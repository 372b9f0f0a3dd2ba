/*
 * Shows a user's orders under four tabs, each made of a clickable layout, a text and an underline.
 * A tap goes through onClick to changeFragment, which hides every fragment already added, adds or
 * shows the chosen one inside Container, and recolours the tab strip through resetMenu. Fragments
 * are tagged "order_tab_" plus their position, so init can pick up the ones the fragment manager
 * restored after recreation. The toolbar's left button and the back key both pass this activity to
 * MyApplication.removeAct and start MainActivity with sel_type 3.
 */
package com.quaranex.www.tianxingjian.main.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;
import com.quaranex.www.tianxingjian.base.utils.LColorUtil;
import com.quaranex.www.tianxingjian.main.MainActivity;
import com.quaranex.www.tianxingjian.main.order.fragment.TestFragment;

import java.util.HashMap;

public class OrderListAct extends BaseAct {

    @BindView(R.id.orderAllText)
    TextView orderAllText;
    @BindView(R.id.orderAllLine)
    View orderAllLine;
    @BindView(R.id.orderAllLayout)
    LinearLayout orderAllLayout;
    @BindView(R.id.orderNoPayText)
    TextView orderNoPayText;
    @BindView(R.id.orderNoPayLine)
    View orderNoPayLine;
    @BindView(R.id.orderNoPayLayout)
    LinearLayout orderNoPayLayout;
    @BindView(R.id.orderNoUseText)
    TextView orderNoUseText;
    @BindView(R.id.orderNoUseLine)
    View orderNoUseLine;
    @BindView(R.id.orderNoUseLayout)
    LinearLayout orderNoUseLayout;
    @BindView(R.id.orderBackText)
    TextView orderBackText;
    @BindView(R.id.orderBackLine)
    View orderBackLine;
    @BindView(R.id.orderBackLayout)
    LinearLayout orderBackLayout;
    @BindView(R.id.Container)
    LinearLayout Container;

    /**
     * Maps tab position to its fragment. Filled lazily by changeFragment, or in init from fragments
     * restored by tag, so a missing key means that tab was never added.
     */
    HashMap<Integer, Fragment> fragments;


    @Override
    public Integer setCustomerViewId() {
        return R.layout.qiao_activity_order_liat;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "我的订单", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before init, because init calls changeFragment, which uses Container
        // and resetMenu's views.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        fragments = new HashMap<>();
        // The bound 4 matches the four positions handled by getFragment, resetMenu and
        // changeFragment.
        for (int i = 0; i < 4; i++) {
            // After recreation the manager may already hold the tab fragments. Without this
            // lookup, changeFragment(0) would add a second fragment under the same tag over the
            // restored one.
            Fragment restored = getSupportFragmentManager().findFragmentByTag("order_tab_" + i);
            if (restored != null) {
                fragments.put(i, restored);
            }
        }
        // The screen always opens on tab 0, even when other tabs were restored.
        changeFragment(0);

        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().removeAct(OrderListAct.this);
                Intent intent = new Intent(OrderListAct.this, MainActivity.class);
                intent.putExtra("sel_type", 3);
                startActivity(intent);
            }
        });

    }


    /**
     * Every tab is first set to the grey colour with its underline hidden, then only the given
     * position is highlighted. A position outside 0..3 leaves all four tabs unselected. INVISIBLE
     * rather than GONE keeps each underline's space, so the strip does not shift.
     */
    private void resetMenu(int position) {
        orderAllText.setTextColor(LColorUtil._c4c3c2);
        orderNoPayText.setTextColor(LColorUtil._c4c3c2);
        orderNoUseText.setTextColor(LColorUtil._c4c3c2);
        orderBackText.setTextColor(LColorUtil._c4c3c2);
        orderAllLine.setVisibility(View.INVISIBLE);
        orderNoPayLine.setVisibility(View.INVISIBLE);
        orderNoUseLine.setVisibility(View.INVISIBLE);
        orderBackLine.setVisibility(View.INVISIBLE);

        switch (position) {
            case 0:
                orderAllText.setTextColor(LColorUtil._1d9df4);
                orderAllLine.setVisibility(View.VISIBLE);
                break;
            case 1:
                orderNoPayText.setTextColor(LColorUtil._1d9df4);
                orderNoPayLine.setVisibility(View.VISIBLE);
                break;
            case 2:
                orderNoUseText.setTextColor(LColorUtil._1d9df4);
                orderNoUseLine.setVisibility(View.VISIBLE);
                break;
            case 3:
                orderBackText.setTextColor(LColorUtil._1d9df4);
                orderBackLine.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }


    }


    /**
     * Maps each tab layout to its position 0 to 3 for changeFragment.
     */
    @OnClick({R.id.orderAllLayout, R.id.orderNoPayLayout, R.id.orderNoUseLayout, R.id.orderBackLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.orderAllLayout:
                changeFragment(0);
                break;
            case R.id.orderNoPayLayout:
                changeFragment(1);
                break;
            case R.id.orderNoUseLayout:
                changeFragment(2);
                break;
            case R.id.orderBackLayout:
                changeFragment(3);
                break;
            default:
                break;
        }
    }


    /**
     * Builds a new TestFragment for positions 0 to 3 and returns null for any other position. Only
     * changeFragment calls it, and only when no fragment is stored for that position.
     */
    public Fragment getFragment(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = TestFragment.getInstance(0);
                break;
            case 1:
                fragment = TestFragment.getInstance(1);
                break;
            case 2:
                fragment = TestFragment.getInstance(2);
                break;
            case 3:
                fragment = TestFragment.getInstance(3);
                break;
            default:
                break;
        }
        return fragment;
    }

    /**
     * Example: with tab 0 shown, a tap on tab 2 hides tab 0. Because fragments has no key 2, a new
     * fragment is added with tag "order_tab_2" and stored. A later tap on tab 0 hides both
     * fragments and then shows tab 0 in the same transaction, where the show after the hide wins.
     */
    public void changeFragment(int sel) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        for (int i = 0; i < 4; i++) {
            if (fragments.get(i) != null) {
                fragmentTransaction.hide(fragments.get(i));
            }
        }

        if (null == fragments.get(sel)) {
            Fragment fragment = getFragment(sel);
            fragments.put(sel, fragment);
            // commitAllowingStateLoss lets a tab switch go through even after the activity's state
            // was saved, but that change may not survive a restore.
            fragmentTransaction.add(Container.getId(), fragment, "order_tab_" + sel).commitAllowingStateLoss();
        } else {
            fragmentTransaction.show(fragments.get(sel)).commitAllowingStateLoss();
        }
        resetMenu(sel);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Requiring repeat count 0 means holding the key down acts only once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            MyApplication.getInstance().removeAct(OrderListAct.this);
            Intent intent = new Intent(OrderListAct.this, MainActivity.class);
            intent.putExtra("sel_type", 3);
            startActivity(intent);
            // Returning true consumes the event, so the default back handling in super is skipped.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
