/*
 * Shows a list of bank entries in a ListView. onCreate binds the views, keeps the layout inflater,
 * and then calls initView, which fills mInfos and hands it to BankListAdapter.
 */
package com.quaranex.www.tianxingjian.main.coach_manage.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;
import com.quaranex.www.tianxingjian.main.coach_manage.adapter.BankListAdapter;
import com.quaranex.www.tianxingjian.main.coach_manage.entity.BankInfo;

import java.util.ArrayList;

public class BankListAct extends BaseAct {
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.lv_list)
    ListView lvList;

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_bank_list;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "选择提现", "保存");
        return toolBar;

    }

    LayoutInflater layoutInflater;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        layoutInflater = getLayoutInflater();
        // initView must run after binding, because it sets the adapter on lvList.
        initView();

    }

    BankListAdapter mAdapter;
    /**
     * The adapter receives this same list object.
     */
    ArrayList<BankInfo> mInfos = new ArrayList<>();

    private void initView() {
        // One BankInfo with id 1 is added before the adapter is created, so the adapter starts
        // with a single entry.
        BankInfo bd=new BankInfo();
        bd.id=1;
        bd.name="45";
        bd.img="da";
        mInfos.add(bd);
        mAdapter = new BankListAdapter(this, mInfos);
        lvList.setAdapter(mAdapter);
    }

}
