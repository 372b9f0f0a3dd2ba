/*
 * Shows a paged list of transactions for one card, using the list loading and refresh logic of
 * RefreshListActivity. beforeCreate sets the endpoint, the card number from the "userCardNo" extra
 * and the HTTP helper. afterCreate then builds the adapter, the row click handler and the title,
 * and starts the first load. getRequestMap builds each page request from the stored card number
 * and the base class's page fields. onNewIntent rereads the card number and loads again.
 */
package com.quaranex.www.tianxingjian.main.card.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.adapters.MonthsCardUseInfoListAdapter;
import com.quaranex.www.tianxingjian.main.card.models.MonthsCardUseInfo;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 会员卡使用-消费明细
 */
public class MonthsCardUseInfoListAct extends RefreshListActivity<MonthsCardUseInfo> {
    /**
     * Stays -1 when the launching intent has no "userCardNo" extra, and is then sent to the server
     * as the string "-1".
     */
    private int useCardNo = -1;//会员卡号
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A reused instance gets the new card number here before reloading; without it the
            // list would keep showing the old card.
            useCardNo = intent.getIntExtra("userCardNo", -1);
        }
        initData();
    }

    @Override
    public void afterCreate() {
        adapter = new MonthsCardUseInfoListAdapter(this);
        initAdapter(0, 1);
        adapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MonthsCardUseInfo info= (MonthsCardUseInfo) adapter.getItem(position);
                // Only transaction type 0 opens the recharge detail screen, keyed by the order
                // number; tapping any other type does nothing.
                if(info.getTransactionType()==0){
                    startActivity(new Intent(MonthsCardUseInfoListAct.this,
                            MonthsCardRechargeDetailAct.class).putExtra("orderNo",info.getOrderNo()));
                }
            }
        });
        toolBar.setTitle("使用明细");
        // The request map reads useCardNo, so beforeCreate must have set it before this load is
        // sent.
        initData();
    }

    @Override
    public void beforeCreate() {
        servlet = ParamsUtils.cardMonthsTransactionList;
        Intent intent=getIntent();
        if(intent!=null)
        {
            useCardNo=intent.getIntExtra("userCardNo",-1);
        }
        okHttpActionHelper = MainHttpHelper.getInstance();
    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        // Starts from the logged-in request map and adds the card and paging fields. pageIndex and
        // pageSize belong to the base class, so each refresh or next page sends whatever page it
        // has reached.
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        pa.put("userCardNo", "" + useCardNo);
        pa.put("pageNum", "" + pageIndex);
        pa.put("pageSize", "" + pageSize);
        return pa;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }
}
