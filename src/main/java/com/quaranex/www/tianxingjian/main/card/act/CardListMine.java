/*
 * Lists the signed-in user's own membership cards, and each tap opens the detail screen for the
 * card's type. A `flag` extra read at creation decides where leaving goes. When it is set, the
 * toolbar back button and the hardware back key both open `MainActivity` with `sel_type` 3. Both
 * paths first remove this activity from the application's activity registry.
 */
package com.quaranex.www.tianxingjian.main.card.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.android.base.lhr.base.utils.Util;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.MainActivity;
import com.quaranex.www.tianxingjian.main.card.adapters.CardListAdapter;
import com.quaranex.www.tianxingjian.main.card.models.Card;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class CardListMine extends RefreshListActivity<Card> {
    /**
     * -1 means the intent had no flag; any other value makes leaving return to the main screen.
     */
    public int flag = -1;
    public static final String FLAG = "flag";
    public static final String receiver_tag = "CardListMineTag";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // The flag is read after `super.onCreate`; the back handlers read it only when they
            // are triggered, so they see this value.
            flag = intent.getIntExtra(FLAG, -1);
        }
    }

    @Override
    public void afterCreate() {
        adapter = new CardListAdapter(this);
        initAdapter(10, 1);
        adapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                doCardDetail(i);
            }
        });
        toolBar.setTitle("我的会员卡");

        initData();
        // The custom left-button handler is set after `initData()`; it removes this screen from
        // the registry and, when flagged, opens the main screen at selection 3.
        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().removeAct(CardListMine.this);
                if (flag != -1) {
                    Intent intent = new Intent(CardListMine.this, MainActivity.class);
                    intent.putExtra("sel_type", 3);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void beforeCreate() {
        servlet = ParamsUtils.card;
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
        needNext = false;
        okHttpActionHelper = MainHttpHelper.getInstance();
    }


    private void doCardDetail(int i) {
        // Offline taps show a network-error toast and open nothing.
        if (!LUtil.isNetworkConnected(this)) {
            Util.ToastUtils.netErrToast(this);
        } else {
            Card item = adapter.getItem(i);

            // Card types 0, 1 and 2 open the recharge, times and months detail screens; any other
            // type does nothing.
            switch (item.getCardType()) {
                case 0:
                    startActivity(new Intent(CardListMine.this, RechargeCardDetailAct.class).putExtra("cardId", item.getCardID()));
                    break;
                case 1:
                    startActivity(new Intent(CardListMine.this, TimesCardDetailAct.class).putExtra("cardId", item.getCardID()));
                    break;
                case 2:
                    startActivity(new Intent(CardListMine.this, MonthsCardDetailAct.class).putExtra("cardId", item.getCardID()));
                    break;
            }

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        // Only the first back-key event is handled here; repeats from a held key, and every other
        // key, go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            MyApplication.getInstance().removeAct(this);
            if (this.flag != -1) {
                Intent intent = new Intent(CardListMine.this, MainActivity.class);
                intent.putExtra("sel_type", 3);
                startActivity(intent);

            }
            // Returning true marks the back press as consumed, so the superclass's back handling
            // is not run for it.
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        // No venue or paging parameters are added: the request carries only the logged-in map.
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        return map;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
