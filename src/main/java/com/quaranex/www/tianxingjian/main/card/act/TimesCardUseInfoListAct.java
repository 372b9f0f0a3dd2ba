/*
 * Shows a paged list of usage records for one times card, fetched from the card-times transaction
 * list endpoint. beforeCreate reads the card number from the launching intent and sets the
 * endpoint and HTTP helper. afterCreate then installs the adapter, the click handler and the
 * title, and loads the first data. A new intent delivered to a reused instance re-reads the card
 * number and reloads. getRequestMap builds each page request from the login parameters plus the
 * card number and the base class's paging fields.
 */
package com.quaranex.www.tianxingjian.main.card.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.adapters.TimesCardUseInfoListAdapter;
import com.quaranex.www.tianxingjian.main.card.models.TimesCardUseInfo;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class TimesCardUseInfoListAct extends RefreshListActivity<TimesCardUseInfo> {

    /**
     * Stays -1 when the intent lacks the userCardNo extra, and is then sent in the request as the
     * text -1.
     */
    private int useCardNo=-1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this re-read and initData call, a reused activity would keep listing the
        // previous card's records.
        if(intent!=null)
            useCardNo=intent.getIntExtra("userCardNo",-1);
        initData();
    }

    @Override
    public void afterCreate() {
        adapter=new TimesCardUseInfoListAdapter(this);
        initAdapter(0,1);

        adapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TimesCardUseInfo cardUseInfo=(TimesCardUseInfo)adapter.getItem(position);
                // Only rows with transaction type 0 open the recharge detail screen, passing the
                // row's order number; taps on other rows do nothing.
                if(cardUseInfo.getTransactionType()==0)
                    startActivity(new Intent(TimesCardUseInfoListAct.this,TimesCardRechargeDetailAct.class).putExtra("orderNo",cardUseInfo.getOrderNo()));
            }
        });
        toolBar.setTitle("使用明细");
        initData();
    }

    @Override
    public void beforeCreate() {
        // Runs before afterCreate, so the endpoint, card number and helper are in place before its
        // initData call issues the request.
        servlet = ParamsUtils.cardTimesTransactionList;
        Intent intent=getIntent();
        if(intent!=null)
            useCardNo=intent.getIntExtra("userCardNo",-1);
        okHttpActionHelper=MainHttpHelper.getInstance();
    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String,String> params= LUtil.getLoginRequestMap(true);
        // Numbers become strings by concatenation; for example, card 12 on page 2 with page size
        // 10 sends userCardNo=12, pageNum=2, pageSize=10.
        params.put("userCardNo",""+useCardNo);
        params.put("pageNum",""+pageIndex);
        params.put("pageSize",""+pageSize);
        return params;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }
}
