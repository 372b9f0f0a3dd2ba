/*
 * Runs a search screen. A horizontal four-icon menu picks one of four search fragments: article,
 * venue, match and coach. The keyboard's search action sends the typed keyword to the fragments.
 * initialise reads the starting tab from the intent, builds the menu adapter and the fragment
 * list, adds all fragments to ll_container at once, then shows the chosen one. From then on
 * changeFragment only hides and shows. Fragments are tagged by their index, so those the
 * FragmentManager still holds after recreation are reused instead of added twice.
 */
package com.quaranex.www.tianxingjian.main.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;
import com.quaranex.www.tianxingjian.base.fragment.RefreshListFragment;
import com.quaranex.www.tianxingjian.main.coach.fragment.CoachSearchFragment;
import com.quaranex.www.tianxingjian.main.home.adapter.ServeMenuAdapter;
import com.quaranex.www.tianxingjian.main.home.entity.ResMenuVo;
import com.quaranex.www.tianxingjian.main.information.fragment.ArticleSearchFragment;
import com.quaranex.www.tianxingjian.main.match.fragment.MatchSearchFragment;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;
import com.quaranex.www.tianxingjian.main.venue.fragment.VenueSearchFragment;

import java.util.ArrayList;
import java.util.List;

public class MainSearchActivity extends BaseAct {
    /**
     * The intent extra key for the tab to open first. When the extra is absent the first tab,
     * articles, is used.
     */
    public static final String MENU_POSITION = "menuPosition";
    /**
     * Passed to the menu adapter. changeFragment also compares an index against it before
     * scrolling the menu.
     */
    public static final int MAX_NUM = 4;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;

    /**
     * The index is appended to this prefix to form each fragment's tag, for example
     * search_fragment_2 for the match search. restoredOr and initFragments must use the same
     * scheme.
     */
    private static final String FRAGMENT_TAG = "search_fragment_";

    ArrayList<Fragment> fragments;
    ServeMenuAdapter searchMenuAdapter;
    int initMenuPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initialise();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_main_search;
    }

    @Override
    public LToolBar setToolBar() {
        return null;
    }

    /**
     * Builds the four menu entries, each with a selected and an unselected icon, in the same order
     * as the fragment list. Only the entry at position is marked selected. For example, position 2
     * selects the event icon, while -1 or 4 leaves every entry unselected.
     */
    private List<ResMenuVo> getMenuData(int position) {
        List<ResMenuVo> datas = new ArrayList<>();
        datas.add(ResMenuVo.builder().selectedRes(R.mipmap.service_btn_information_sel).unSelectedRes(R.mipmap.service_btn_information_unsel).selectStatus(false).build());
        datas.add(ResMenuVo.builder().selectedRes(R.mipmap.service_btn_venues).unSelectedRes(R.mipmap.service_btn_venues_unsel).selectStatus(false).build());
        datas.add(ResMenuVo.builder().selectedRes(R.mipmap.service_btn_event).unSelectedRes(R.mipmap.service_btn_event_unsel).selectStatus(false).build());
        datas.add(ResMenuVo.builder().selectedRes(R.mipmap.service_btn_coach).unSelectedRes(R.mipmap.service_btn_coach_unsel).selectStatus(false).build());
        if (position >= 0 && position < datas.size())
            datas.get(position).setSelectStatus(true);
        return datas;
    }

    private void initialise() {
        Intent intent = getIntent();
        if (intent != null) {
            initMenuPosition = intent.getIntExtra(MENU_POSITION, 0);
        }

        // Only IME_ACTION_SEARCH is handled. It hides the keyboard, then either searches with the
        // trimmed text or shows a toast asking for a keyword. In both cases the method returns
        // true, so the action counts as consumed. Any other editor action returns false.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                boolean result = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    String keyword = etSearch.getText().toString().trim();
                    if (!StrUtil.isEmpty(keyword))
                        //搜索
                        doSearch(keyword);
                    else
                        Util.ToastUtils.showToast(MainSearchActivity.this, "请输入查询关键字");

                    result = true;
                }
                return result;
            }
        });

        // The menu scrolls sideways, and a tap on an item switches fragments through
        // changeFragment with the same position index.
        rvMenu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        searchMenuAdapter = new ServeMenuAdapter(this);
        searchMenuAdapter.setMAX_NUM(MAX_NUM);
        searchMenuAdapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                changeFragment(position);
            }
        });
        rvMenu.setAdapter(searchMenuAdapter);
        // Menu data and adapter position are both set from initMenuPosition, so the highlighted
        // icon matches the fragment that changeFragment shows below.
        searchMenuAdapter.setNewData(getMenuData(initMenuPosition));
        searchMenuAdapter.resetPosition(initMenuPosition);

        // List order must match the menu order in getMenuData, because the two share index
        // positions.
        fragments = new ArrayList<>();
        fragments.add(restoredOr(0, new ArticleSearchFragment()));
        fragments.add(restoredOr(1, new VenueSearchFragment()));
        fragments.add(restoredOr(2, new MatchSearchFragment()));
        fragments.add(restoredOr(3, new CoachSearchFragment()));
        // initFragments has to run before changeFragment, because hide and show need fragments
        // that are already added.
        initFragments();
        changeFragment(initMenuPosition);
    }

    /**
     * Looks up a fragment the manager still holds under this index's tag. If one exists, that
     * instance is used and the new fallback is discarded.
     */
    private Fragment restoredOr(int index, Fragment fallback) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG + index);
        return restored != null ? restored : fallback;
    }

    //搜索
    private void doSearch(String keyword) {
        // The keyword goes to every fragment that is a RefreshListFragment, hidden or shown, not
        // just the visible one.
        for (Fragment fragment : fragments)
            if (fragment instanceof RefreshListFragment)
                ((RefreshListFragment) fragment).setKeyword(keyword);

    }


    private void initFragments() {
        android.support.v4.app.FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Fragments that were restored are already added, so they are skipped here. This keeps a
        // second copy with the same tag out of ll_container.
        for (int i = 0; i < fragments.size(); i++)
            if (!fragments.get(i).isAdded())
                ft.add(R.id.ll_container, fragments.get(i), FRAGMENT_TAG + i);

        ft.commit();
    }

    /**
     * An out-of-range index returns before the menu or fragments change. A valid index hides all
     * fragments, shows one, and commits allowing state loss, so a commit after state is saved does
     * not throw.
     */
    public void changeFragment(int index) {
        if (index < 0 || index >= fragments.size())
            return;

        searchMenuAdapter.resetPosition(index);
        android.support.v4.app.FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        for (int i = 0; i < fragments.size(); i++)
            fragmentTransaction.hide(fragments.get(i));

        fragmentTransaction.show(fragments.get(index));
        fragmentTransaction.commitAllowingStateLoss();
        if (index >= MAX_NUM)
            rvMenu.scrollToPosition(index);
    }

    @OnClick(R.id.tv_right)
    public void onClick() {
        hideSoft(null);
        MyApplication.getInstance().removeAct(this);
    }
}
