/*
 * Lets the user pick sport categories from a vertical list and hands the choice back to the
 * caller. onCreate reads a preselected list and a mode from the intent. init then builds the
 * adapter from these and from the shared category list in HelpUtils. It also wires the toolbar so
 * that back closes the screen and save returns the adapter's selection.
 */
package com.quaranex.www.tianxingjian.main.mime.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.BaseAct;
import com.quaranex.www.tianxingjian.main.home.entity.BaseCategory;
import com.quaranex.www.tianxingjian.main.mime.adapter.CategoryChooseAdapter;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;

import java.util.ArrayList;

public class CategoryChooseAct extends BaseAct{
    ArrayList<BaseCategory.ChildrenBean> choose;

    @BindView(R.id.categoryChooseRecycler)
    RecyclerView mRecycler;
    CategoryChooseAdapter adapter;
    public int selectMode = 0;

    public static final String EXTRA_DATA = "data";
    public static final String SELECT_MODE = "selectMode";
    /**
     * This hides Activity.RESULT_OK, which is -1, with the value 10, so callers must compare the
     * result code with this class's constant.
     */
    public static final int RESULT_OK = 10;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if(intent != null){
            // This is an unchecked cast. When the extra is absent, choose is null and goes to the
            // adapter as is, and the mode falls back to 0.
            choose = (ArrayList<BaseCategory.ChildrenBean>) intent.getSerializableExtra(EXTRA_DATA);
            selectMode = intent.getIntExtra(SELECT_MODE,0);
        }
        // select mode 1 is view-only, so there is nothing to save
        if(selectMode == 1){
            toolBar.hideRightView();
        }
        init();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_category_choose;
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "运动类型", "保存");
        return toolBar;
    }

    private void init(){
        initRecycler();
        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes through the application's activity registry without calling setResult, so
                // the caller gets no selection data on this path.
                MyApplication.getInstance().removeAct(CategoryChooseAct.this);
            }
        });
        toolBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The selection goes back under the same EXTRA_DATA key that carried the
                // preselection in.
                intent.putExtra(EXTRA_DATA, adapter.getSelected());
                setResult(RESULT_OK, intent);
                MyApplication.getInstance().removeAct(CategoryChooseAct.this);
            }
        });
    }

    private void initRecycler(){
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(manager);
        adapter = new CategoryChooseAdapter(this, choose, selectMode);
        adapter.setEnableLoadMore(false);
        mRecycler.setAdapter(adapter);
        // The categories come from a static list shared through HelpUtils. If it is still null,
        // the adapter keeps only what its constructor set up.
        if(HelpUtils.baseCategories != null){
            adapter.setNewData(HelpUtils.baseCategories);
        }
    }
}
