/*
 * Shows one kind of health history with a hand-built two-tab switcher that swaps a list fragment
 * and a curve fragment into one container. The FROM_WHERE extra chooses the title and is passed on
 * to both fragments. onCreate builds the fragments before simulating a click on the list tab,
 * because the click path indexes into the fragment list. Tab clicks arrive through ButterKnife
 * bindings and go through change, which restyles the tab headers and then replaces the container's
 * fragment.
 */
package com.talvatia.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talvatia.R;
import com.talvatia.bean.FamilyListResponse;
import com.talvatia.fragment.CurveShowFragment;
import com.talvatia.fragment.ListShowFragment;

import java.util.ArrayList;

public class HistoryInfoActivity extends BaseUiActivity {

    @BindView(R.id.tv_list)
    TextView tvList;
    @BindView(R.id.view_left)
    View viewLeft;
    @BindView(R.id.tv_curve)
    TextView tvCurve;
    @BindView(R.id.view_right)
    View viewRight;
    @BindView(R.id.ll_list)
    LinearLayout llList;
    private int fromWhere;

    ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_activity_history_info);
        ButterKnife.bind(this);
        // Defaults to -1 when absent. That value matches no case in initTitle, so the title is
        // left as it was.
        fromWhere = getIntent().getIntExtra("FROM_WHERE", -1);
        initTitle(fromWhere);
        initFragments();
        // Runs ll_list through its bound listener, so tab 0 is selected and its fragment shown on
        // first display; initFragments must already have run.
        llList.performClick();
    }

    /**
     * Codes 0 to 8 each set a fixed title. They are the same codes
     * HealthRecordDetailHistoryActivity writes into FROM_WHERE.
     */
    private void initTitle(int fromWhere) {
        switch (fromWhere) {
            case 0:
                setTitle("血压");
                break;
            case 1:
                setTitle("身高");
                break;
            case 2:
                setTitle("血糖");
                break;
            case 3:
                setTitle("腰围");
                break;
            case 4:
                setTitle("体重");
                break;
            case 5:
                setTitle("体温");
                break;
            case 6:
                setTitle("心率");
                break;
            case 7:
                setTitle("血氧");
                break;
            case 8:
                setTitle("其他");
                break;
        }
    }

    private void initFragments() {
        // Index 0 must be the list fragment and index 1 the curve fragment, matching the positions
        // passed to change.
        fragments = new ArrayList<Fragment>();
        ListShowFragment listShowFragment = new ListShowFragment();
        CurveShowFragment curveShowFragment = new CurveShowFragment();
        // Both fragments share this one Bundle instance, so a change made through either
        // fragment's arguments is seen by the other.
        Bundle bundle = new Bundle();
        bundle.putInt("FROM_WHERE", fromWhere);
        listShowFragment.setArguments(bundle);
        curveShowFragment.setArguments(bundle);
        fragments.add(listShowFragment);
        fragments.add(curveShowFragment);
    }

    @Override
    public void setTitle(TextView tvTitle) {
        tvTitle.setText("");
    }

    @OnClick(R.id.ll_list)
    public void ll_list() {
        change(0);
    }

    @OnClick(R.id.ll_curve)
    public void ll_curve() {
        change(1);
    }

    /**
     * Marks the chosen tab (0 = list, 1 = curve) and shows its fragment.
     *
     * @param position
     */
    private void change(int position) {
        // Only 0 and 1 are valid. Any other value skips the restyling and then fails in
        // SelectFragment, which indexes the two-element list.
        switch (position) {
            case 0:
                tvList.setSelected(true);
                tvCurve.setSelected(false);
                viewLeft.setVisibility(View.VISIBLE);
                viewRight.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tvList.setSelected(false);
                tvCurve.setSelected(true);
                viewLeft.setVisibility(View.INVISIBLE);
                viewRight.setVisibility(View.VISIBLE);
                break;
        }
        SelectFragment(position);
    }

    private void SelectFragment(int position) {
        // The same two fragment instances are reused on every switch; replace re-adds an existing
        // instance rather than a new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragments.get(position)).commit();
    }

    /**
     * Returns null when the launching intent has no extra under this key.
     */
    public FamilyListResponse.ListBean getFamilyInfo() {
        return (FamilyListResponse.ListBean) getIntent().getSerializableExtra("FamilyListResponse.ListBean");
    }
}
