/*
 * Shows the progress of one withdrawal identified by the orderNo intent extra: the amount, bank,
 * account, creation time and a list of log entries. init reads the extra and posts request 1 only
 * when it is non-empty. Success passes the infobean payload to setData, which fills each view only
 * for keys that are present and replaces the adapter's list with the parsed logs. mainContainer
 * becomes visible only once a payload arrives.
 */
package com.quaranex.www.tianxingjian.main.wallet.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.itemdecoration.VerticalItemDe;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;
import com.quaranex.www.tianxingjian.main.wallet.adapter.SetBacksAdapter;
import com.quaranex.www.tianxingjian.main.wallet.info.ClubCashLog;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;

public class WithdrawSetbacks extends NetWorkBaseAct {

    @BindView(R.id.setbacksList)
    RecyclerView setbacksList;
    @BindView(R.id.mainContainer)
    LinearLayout mainContainer;
    @BindView(R.id.amountBankLogo)
    ImageView amountBankLogo;
    @BindView(R.id.amountBankName)
    TextView amountBankName;
    @BindView(R.id.amount)
    TextView amountTv;
    @BindView(R.id.userAccount)
    TextView userAccount;
    @BindView(R.id.rl_time)
    TextView createTime;

    /**
     * Holds ClubCashLog rows. Load-more is disabled because the whole log arrives in one reply.
     */
    SetBacksAdapter adapter;

    /**
     * The only request parameter besides the login fields. If it is null or empty, no request is
     * sent and the views stay as laid out.
     */
    String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.liu_activity_withdraw_setbacks;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "进度", "");
    }

    @Override
    public void reloadData() {

    }

    private void init() {
        okHttpActionHelper = MainHttpHelper.getInstance();
        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow hands this activity to the application's removeAct.
                MyApplication.getInstance().removeAct(WithdrawSetbacks.this);
            }
        });
        Intent intent = getIntent();
        if (intent != null) {
            orderNo = intent.getStringExtra("orderNo");
            if (orderNo != null && !TextUtils.isEmpty(orderNo))
                initData();
        }
        initRecycler();
    }

    private void initData() {
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        // Request 1 sends the order number on top of the login map. Its reply is the only source
        // of data for this screen.
        pa.put("orderNo", orderNo);
        okHttpActionHelper.post(1, ParamsUtils.clubCashLog, pa, this);
    }

    private void initRecycler() {
        setbacksList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is attached after initData posts, so the list is filled only through setData
        // once the reply is handled.
        adapter = new SetBacksAdapter(this);
        adapter.setEnableLoadMore(false);
        setbacksList.addItemDecoration(new VerticalItemDe(this, 20, 5));
        setbacksList.setAdapter(adapter);
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1:
                // The payload sits under infobean. A missing object leaves mainContainer in its
                // layout state.
                JSONObject infobean = object.getJSONObject("infobean");
                setData(infobean);
                break;
        }
    }

    private void setData(JSONObject infobean) {
        if (infobean != null) {
            // Each field below is optional, and a missing key leaves that view as laid out.
            mainContainer.setVisibility(View.VISIBLE);
            Double amount = infobean.getDouble("amount");
            if (amount != null)
                amountTv.setText("-" + LUtil.keep2Double(amount));
            String bankLogo = infobean.getString("bankLogo");
            if (bankLogo != null)
                ImageLoadHelper.loadPic(this, "http://oss-bucket.example/app/" + bankLogo, amountBankLogo);
            String bank = infobean.getString("bank");
            if (bank != null) amountBankName.setText(bank);
            String bankNameNo = infobean.getString("bankNameNo");
            if (bankNameNo != null) userAccount.setText(bankNameNo);
            // Multiplying by 1000L uses long arithmetic, so large second counts do not overflow.
            // SimpleDateFormat formats in the device's default time zone.
            Long createTime1 = infobean.getLong("createTime");
            if (createTime1 != null) {
                // createTime is in seconds
                createTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm")
                        .format(createTime1 * 1000L));
            }
            JSONArray logs = infobean.getJSONArray("logs");
            if (logs != null) {
                // The array is serialised again and parsed into ClubCashLog objects, with keys
                // matched to fields by name. setNewData replaces the list rather than appending.
                List<ClubCashLog> clubCashLogs = JSON.parseArray(logs.toJSONString(), ClubCashLog.class);
                if (clubCashLogs != null)
                    adapter.setNewData(clubCashLogs);
            }
        }
    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }
}
