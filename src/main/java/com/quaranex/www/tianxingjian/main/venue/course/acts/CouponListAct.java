/*
 * Shows a list of coupons handed in through the starting Intent and, in mode 0, returns the tapped
 * coupon to the caller as the activity result. onCreate binds the views and then calls init. init
 * reads the "type" and "couponList" extras, adds an empty-data placeholder to the container,
 * builds the RecyclerView and adapter in initRecycler, and then fills them in initData.
 * initRecycler has to run first because initData hands the list to the adapter it creates. The
 * placeholder and the list are never shown together; changeOccupy toggles between them.
 */
package com.quaranex.www.tianxingjian.main.venue.course.acts;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.itemdecoration.VerticalItemDe;
import com.android.base.lhr.base.widget.lview.LOccupying;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;
import com.quaranex.www.tianxingjian.main.venue.course.adapter.CouponListAdapter;
import com.quaranex.www.tianxingjian.main.venue.course.models.Coupon;

import java.util.ArrayList;

/**
 * Description: 优惠券列表
 */
public class CouponListAct extends BaseAct {

    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Placeholder created in init and added to container; it starts GONE and becomes visible only
     * when there is nothing to list.
     */
    LOccupying occupy;
    /**
     * Read from the "type" extra and defaults to 0 when that extra is absent; the item click
     * listener also checks it to decide what a tap does.
     */
    int type = 0; // 0是选择过来的，只能使用，1是我的优惠券，可查看详细
    /**
     * Stays null when the caller passes no "couponList" extra, and initData treats null the same
     * as an empty list.
     */
    ArrayList<Coupon> coupons;
    CouponListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills container and recyclerView, which init uses right away; they are null before this
        // call.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.liu_activity_coupon_list;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "优惠券", "");
    }

    private void init() {
        // The back arrow only removes the activity, and no result is set on this path.
        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyApplication.getInstance().removeAct(CouponListAct.this);
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            // Unchecked cast of the Serializable extra; a missing extra leaves coupons null.
            coupons = (ArrayList<Coupon>) intent.getSerializableExtra("couponList");

        }
        occupy = new LOccupying(this);
        // Sets up the placeholder with the empty-data image and text, then hides it until initData
        // decides which view to show.
        occupy.reset(LOccupying.getOccupyValue(R.mipmap.bg_placeholder_empty_data, getResources().getString(R.string.empty_data),
                ""), null, 0, 0, 8);
        occupy.setVisibility(View.GONE);
        container.addView(occupy);
        initRecycler();
        initData();
    }

    private void initData() {
        if (type == 0) {  // 选择需要使用的优惠券
            // A null list and a zero-size list both show the placeholder and hide the
            // RecyclerView.
            if (coupons == null || coupons.size() == 0) {
                changeOccupy(0, true);
            } else {
                // Gives the adapter the same list object that came from the Intent.
                adapter.setNewData(coupons);
                changeOccupy(0, false);
            }

        } else if (type == 1) {  // 让用户查看优惠券

        }
    }

    /**
     * 更改占位
     *
     * @param type   占位类型
     * @param isNeed 是否需要占位
     */
    public void changeOccupy(int type, boolean isNeed) {
        // After each call exactly one of the placeholder and the list is VISIBLE and the other is
        // GONE.
        if (isNeed) {
            occupy.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            occupy.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化recyclerview
     */
    private void initRecycler() {
        //设置其布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setHasFixedSize(true);
        adapter = new CouponListAdapter(this);
        adapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter fAdapter, View view, int i) {
                // Position i indexes the adapter's data, which is the list set in initData.
                Coupon coupon = (Coupon) fAdapter.getItem(i);
                if (type == 0) { // 选择需要使用的优惠券
                    // Puts the chosen coupon under "coupon" with RESULT_OK before closing, so the
                    // starting activity receives it in onActivityResult.
                    setResult(RESULT_OK, new Intent().putExtra("coupon", coupon));
                    MyApplication.getInstance().removeAct(CouponListAct.this);
                } else if (type == 1) {  // 查看更多
                    Util.ToastUtils.showToast(CouponListAct.this, "查看详情");
                }
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new VerticalItemDe(this, 8, 10));
    }

}
