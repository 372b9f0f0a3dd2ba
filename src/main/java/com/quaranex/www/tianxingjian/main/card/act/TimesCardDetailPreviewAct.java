/*
 * Shows a preview of one times card at a venue and lets the user claim it. init reads the venueID
 * and cardId extras and sets up a four-column grid of sports the card covers. It then sends
 * request 1, whose reply Success passes to setData to fill the screen. Claiming goes through a
 * confirmation dialog, then getVipCard sends request 10. On success for request 10, this screen
 * closes, two broadcasts go out and the user's card list opens. The fields venueId, cardId and
 * alert carry state between these methods.
 */
package com.quaranex.www.tianxingjian.main.card.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.adapters.CardUseRangeAdapter;
import com.quaranex.www.tianxingjian.main.card.models.CardStatus;
import com.quaranex.www.tianxingjian.main.card.models.TimesCardPreview;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.home.util.DictHelper;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class TimesCardDetailPreviewAct extends NetWorkBaseAct {
    @BindView(R.id.toolBar)
    LToolBar toolBar;
    @BindView(R.id.item_bg)
    ImageView itemBg;
    @BindView(R.id.itemImage)
    ImageView itemImage;
    @BindView(R.id.itemContent)
    TextView itemContent;
    @BindView(R.id.itemContent2)
    TextView itemContent2;
    @BindView(R.id.itemCardNo)
    TextView itemCardNo;
    @BindView(R.id.itemCardExpiry)
    TextView itemCardExpiry;
    @BindView(R.id.cardInfo)
    LinearLayout cardInfo;
    @BindView(R.id.useRange)
    RecyclerView useRange;
    @BindView(R.id.itemLayout)
    RelativeLayout itemLayout;
    @BindView(R.id.expiryText)
    TextView expiryText;
    @BindView(R.id.cardUseInfo)
    TextView cardUseInfo;
    @BindView(R.id.scroll)
    ScrollView scroll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before init, because init uses toolBar and useRange right away and
        // they stay null until bound.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_card_detail_preview;
    }

    @Override
    public LToolBar setToolBar() {
        // No toolbar is supplied here; the toolBar bound from the layout is set up in init
        // instead.
        return null;
    }

    CardUseRangeAdapter useRangeAdapter;

    private void init() {
        // The helper must be assigned before initData, which sends its request through it.
        okHttpActionHelper = MainHttpHelper.getInstance();
        alert = new LMessageAlert(this);
        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().removeAct(TimesCardDetailPreviewAct.this);
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to 0, and that 0 is then sent as the request parameter.
            venueId = intent.getIntExtra("venueID", 0);
            cardId = intent.getIntExtra("cardId", 0);
        }

        // The adapter is created before the request is sent, so setData always has a
        // useRangeAdapter to fill.
        initRecycler();
        initData();

    }

    private void initData() {

        // Fetches the sport-type dictionary that setData uses to turn the card's applySportType
        // keys into display names.
        HelpUtils.downDict(DictHelper.sportTypeDict);
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        pa.put("venueID", "" + venueId);
        pa.put("cardID", "" + cardId);
        // Action id 1 sends the reply to case 1 of Success.
        okHttpActionHelper.get(1, ParamsUtils.cardTimesDetail, pa, this);
    }

    private void initRecycler() {
        // Four columns in a vertical grid, so eight sport names fill two rows.
        useRange.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        useRangeAdapter = new CardUseRangeAdapter(this);
        useRange.setAdapter(useRangeAdapter);
    }

    @Override
    public void reloadData() {

    }

    @Override
    protected void Success(int actionId, JSONObject object) {

        switch (actionId) {
            case 1: {
                // If the reply has no infobean, this is null and setData leaves the screen as it
                // was.
                TimesCardPreview infobean = object.getObject("infobean", TimesCardPreview.class);
                setData(infobean);

            }
            break;
            case 10: { //getVipCard

                // The order is: remove this screen, send the finish and order-refresh broadcasts,
                // then open the card list with flag 1.
                MyApplication.getInstance().removeAct(this);
                sendBroadcast(new Intent("IF_Finish"));
                sendBroadcast(new Intent("IF_OrderListRefresh"));

                GoToMyCard();
            }
            break;

        }

    }

    private void GoToMyCard() {
        startActivity(new Intent(this, CardListMine.class).putExtra("flag", 1));
    }

    private void setData(TimesCardPreview infobean) {
        // The scroll view is only made visible once real data has arrived.
        if (infobean != null) {
            scroll.setVisibility(View.VISIBLE);
            ImageLoadHelper.loadPic(this, "http://cdn.example/app/" + infobean.getImg(), itemImage);
            itemContent.setText(infobean.getVenueName());
            itemContent2.setText(infobean.getCardName());
            // The card type string is parsed to an Integer to look up a CardStatus, whose
            // background image and text colour style the card face.
            CardStatus cardStatus = CardStatus.getCardStatusByType(Integer.valueOf(infobean.getCardType()));
            itemBg.setImageResource(cardStatus.bgRes);
            itemContent2.setTextColor(cardStatus.textColor);
            // The card number and expiry block is hidden, because a preview has no issued card
            // yet.
            cardInfo.setVisibility(View.GONE);
            ArrayList<String> dictValuesByKeys = HelpUtils.getDictValuesByKeys(DictHelper.sportTypeDict, infobean.getApplySportType());
            useRangeAdapter.setNewData(dictValuesByKeys);

            // -1 means the card never expires and shows the permanent-validity text; any other
            // value, such as 12, shows as "12个月" (12 months).
            if (infobean.getUserExpiryMonths() == -1) {
                expiryText.setText("永久有效");
            } else {
                expiryText.setText(infobean.getUserExpiryMonths() + "个月");
            }
            cardUseInfo.setText(infobean.getDescription());
            toolBar.setTitle(infobean.getCardName());
        }

    }

    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    int venueId;
    int cardId;
    LMessageAlert alert;

    @OnClick({R.id.getVipCard})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getVipCard:
                // The alert is re-created lazily in case it is null at the time of the click.
                if (alert == null) alert = new LMessageAlert(this);
                alert.showDialog(view, LMessageAlert.showMessage("温馨提示", "确定领取该会员卡吗?"), new LDialogAlert.TwoBtnListener() {
                    @Override
                    public void left() {
                        // The left button confirms the claim; the right button just closes the
                        // dialog.
                        getVipCard();
                    }

                    @Override
                    public void right() {

                    }
                }, 1);

                break;
        }
    }

    private void getVipCard() {
        // Without a network connection it shows a toast and returns before any progress dialog is
        // shown.
        if (!LUtil.isNetworkConnected(this)) {
            Util.ToastUtils.netErrToast(this);
            return;
        }
        showProgress();

        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        ArrayList<String> us = new ArrayList<>();
        us.add("" + cardId);
        // The card id goes in the list argument rather than in the parameter map; action id 10
        // sends the reply to the claim branch of Success.
        okHttpActionHelper.get(10, ParamsUtils.cardTimesReceive, us, pa, this);

    }
}
