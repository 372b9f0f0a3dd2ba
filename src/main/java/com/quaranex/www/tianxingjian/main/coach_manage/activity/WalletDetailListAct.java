/*
 * Shows a paged list of wallet transactions from the transcationList endpoint. beforeCreate fills
 * the inherited helper, endpoint and empty-state fields, and afterCreate installs
 * WalletDetailListAdapter and starts loading. getRequestMap supplies the login parameters plus the
 * current page for each request.
 */
package com.quaranex.www.tianxingjian.main.coach_manage.activity;

import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.coach_manage.CoachHttpHelper;
import com.quaranex.www.tianxingjian.main.coach_manage.adapter.WalletDetailListAdapter;
import com.quaranex.www.tianxingjian.main.coach_manage.entity.WalletDetailBean;
import com.quaranex.www.tianxingjian.main.mime.NetAddressUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class WalletDetailListAct extends RefreshListActivity<WalletDetailBean> {

    @Override
    protected HashMap<String, String> getRequestMap() {
        // 配置参数&&获取数据
        HashMap map = LUtil.getLoginRequestMap(true);
        // pageIndex and pageSize are inherited paging state, sent as strings so that each request
        // asks for the page the list is currently on.
        map.put("pageNum", "" + pageIndex);
        map.put("pageSize", "" + pageSize);
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        adapter = new WalletDetailListAdapter(this);
        toolBar.setTitle("钱包明细");
        initAdapter(10, 1);
        initData();
    }

    @Override
    public LToolBar setToolBar() {
        LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back,"钱包明细","");
        return toolBar;
    }

    @Override
    public void beforeCreate() {
        okHttpActionHelper = CoachHttpHelper.getInstance();
        servlet = NetAddressUtils.transcationList;
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
    }

}
