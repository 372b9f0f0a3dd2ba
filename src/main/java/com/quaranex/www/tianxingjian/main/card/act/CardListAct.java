/*
 * Lists the membership cards offered by one venue, whose id comes from the launching intent. The
 * id is sent both as a `venueID` request parameter and as the single URL segment from `getUrls`.
 * Tapping a card opens a preview screen if it has not been received yet, or the owned-card detail
 * screen otherwise, chosen by card type.
 */
package com.quaranex.www.tianxingjian.main.card.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.android.base.lhr.base.utils.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.adapters.CardListAdapter;
import com.quaranex.www.tianxingjian.main.card.models.Card;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class CardListAct extends RefreshListActivity<Card> {
    /**
     * Stays -1 when the intent has no `venueID` extra, and -1 is then sent in both the parameters
     * and the URL.
     */
    public int venueId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void afterCreate() {
        adapter = new CardListAdapter(this);
        // The click listener is attached after `initAdapter` and before `initData()` starts the
        // first load.
        initAdapter(10, 1);
        adapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                doCardDetail(i);
            }
        });
        toolBar.setTitle("会员卡");
        initData();
    }

    @Override
    public void beforeCreate() {
        // The endpoint, empty-state image and text, and HTTP helper are all set here so they are
        // ready before `afterCreate` builds and loads the list.
        servlet = ParamsUtils.card;
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
        Intent intent = getIntent();
        if (intent != null) {
            // The venue id is read here, ahead of `afterCreate`, because `getRequestMap` and
            // `getUrls` need it for the first load.
            venueId = intent.getIntExtra("venueID", -1);
        }
        needNext = false;
        okHttpActionHelper = MainHttpHelper.getInstance();
    }

    private void doCardDetail(int i) {
        // With no network, only a toast is shown and no screen is opened.
        if (!LUtil.isNetworkConnected(this)) {
            Util.ToastUtils.netErrToast(this);
        } else {
            Card item = adapter.getItem(i);
            // A `receiveStatus` of 0 leads to preview screens, which also receive the venue id;
            // any other status leads to the owned-card screens, which get only the card id.
            if(item.getReceiveStatus() == 0){
                // Types 0, 1 and 2 map to the recharge, times and months screens; any other type
                // opens nothing.
                switch (item.getCardType()) {
                    case 0:
                        startActivity(new Intent(CardListAct.this, RechargeCardDetailPreviewAct.class).putExtra("cardId", item.getCardID()).putExtra("venueID", item.getVenueID()));
                        break;
                    case 1:
                        startActivity(new Intent(CardListAct.this, TimesCardDetailPreviewAct.class).putExtra("cardId", item.getCardID()).putExtra("venueID", item.getVenueID()));
                        break;
                    case 2:
                        startActivity(new Intent(CardListAct.this, MonthsCardDetailPreviewAct.class).putExtra("cardId", item.getCardID()).putExtra("venueID", item.getVenueID()));
                        break;
                }
            }else{
                switch (item.getCardType()) {
                    case 0:
                        startActivity(new Intent(CardListAct.this, RechargeCardDetailAct.class).putExtra("cardId", item.getCardID()));
                        break;
                    case 1:
                        startActivity(new Intent(CardListAct.this, TimesCardDetailAct.class).putExtra("cardId", item.getCardID()));
                        break;
                    case 2:
                        startActivity(new Intent(CardListAct.this, MonthsCardDetailAct.class).putExtra("cardId", item.getCardID()));
                        break;
                }
            }

        }
    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        // The venue id is added to the logged-in request map as a string.
        map.put("venueID", venueId + "");
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        ArrayList<String> requests = new ArrayList<>();
        requests.add(venueId + "");
        return requests;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
