/*
 * Shows a preview of a monthly card that the user can claim. On creation it reads the venue and
 * card ids from the launching Intent and requests the card detail under action id 1. It then fills
 * the card face, the applicable sport types and the description from the response. Claiming goes
 * through a confirmation dialog and a second request under action id 10; its success removes this
 * activity, broadcasts finish and order-refresh intents, and opens the user's card list. Both
 * responses come back through Success, which dispatches on the action id, so the ids passed to the
 * requests must match the switch cases.
 */
package com.quaranex.www.tianxingjian.main.card.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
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
import com.quaranex.www.tianxingjian.main.card.models.MonthsCardPreview;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.home.util.DictHelper;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;

//月卡预览页
public class MonthsCardDetailPreviewAct extends NetWorkBaseAct {
    /**
     * Read from the Intent extras "venueID" and "cardId", falling back to 0, and sent as decimal
     * strings in the detail and claim requests.
     */
    int venueId, cardId;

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
    @BindView(R.id.toolBar)
    LToolBar toolBar;
    @BindView(R.id.expiryText)
    TextView expiryText;
    @BindView(R.id.cardUseInfo)
    TextView cardUseInfo;
    @BindView(R.id.scroll)
    ScrollView scroll;
    CardUseRangeAdapter useRangeAdapter;
    /**
     * Created in init; onClick recreates it if it is null before showing the confirmation dialog.
     */
    LMessageAlert alert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before init, which uses toolBar and useRange straight away.
        ButterKnife.bind(this);
        init();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_card_detail_preview;
    }

    @Override
    public LToolBar setToolBar() {
        // The layout carries its own toolBar, and init wires its back button.
        return null;
    }

    @Override
    public void reloadData() {

    }

    private void init() {
        // Must be assigned before initData, which issues the first request through it.
        okHttpActionHelper = MainHttpHelper.getInstance();
        alert = new LMessageAlert(this);

        // The back arrow hands this activity to MyApplication.removeAct rather than calling finish
        // directly.
        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().removeAct(MonthsCardDetailPreviewAct.this);
            }
        });

        Intent intent = getIntent();
        if (intent != null) {
            // The keys differ in case ("venueID" and "cardId"), and a missing extra gives 0, which
            // is still sent to the server.
            venueId = intent.getIntExtra("venueID", 0);
            cardId = intent.getIntExtra("cardId", 0);
        }

        // The adapter must exist before initData, because the response handler calls setNewData on
        // it.
        initRecycler();

        initData();
    }

    private void initData() {
        // Requests the sport type dictionary that setData later uses to turn applySportType keys
        // into display labels.
        HelpUtils.downDict(DictHelper.sportTypeDict);
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        pa.put("venueID", venueId + "");
        pa.put("cardID", cardId + "");
        // Sends the login parameters plus venueID and cardID; the reply arrives in Success under
        // case 1.
        okHttpActionHelper.get(1, ParamsUtils.cardMonthsDetail, pa, this);
    }

    private void initRecycler() {
        // Sport type labels are laid out four per row and scroll vertically.
        useRange.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
        useRangeAdapter = new CardUseRangeAdapter(this);
        useRange.setAdapter(useRangeAdapter);
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1:
                // The infobean may be missing, and setData then leaves the screen untouched.
                MonthsCardPreview infobean = object.getObject("infobean", MonthsCardPreview.class);
                setData(infobean);
                break;
            // Reply to the claim request sent by getVipCard.
            case 10:
                MyApplication.getInstance().removeAct(MonthsCardDetailPreviewAct.this);
                sendBroadcast(new Intent("IF_Finish"));
                sendBroadcast(new Intent("IF_OrderListRefresh"));
                GoToMyCard();
                break;
        }
    }

    private void GoToMyCard() {
        startActivity(new Intent(this, CardListMine.class).putExtra("flag", 1));
    }

    private void setData(MonthsCardPreview infobean) {
        if (infobean != null) {
            // Content becomes visible only once a non-null preview has arrived.
            scroll.setVisibility(View.VISIBLE);
            ImageLoadHelper.loadPic(this, "http://cardimages.example/app/" + infobean.getImg(), itemImage);
            itemContent.setText(infobean.getVenueName());
            itemContent2.setText(infobean.getCardName());
            // The numeric card type selects a CardStatus, which supplies both the background image
            // and the name colour.
            CardStatus cardStatus = CardStatus.getCardStatusByType(Integer.valueOf(infobean.getCardType()));

            itemBg.setImageResource(cardStatus.bgRes);
            itemContent2.setTextColor(cardStatus.textColor);
            // The block with the card number and expiry is hidden in the preview; itemCardNo and
            // itemCardExpiry are never filled here.
            cardInfo.setVisibility(View.GONE);

            // Maps each applicable sport type key to its label through the dictionary requested in
            // initData.
            ArrayList<String> dictValuesByKeys = HelpUtils.getDictValuesByKeys(DictHelper.sportTypeDict, infobean.getApplySportType());
            useRangeAdapter.setNewData(dictValuesByKeys);

            // The card has not been issued yet, so a fixed label replaces a real expiry date.
            expiryText.setText("充值后获得");

            cardUseInfo.setText(infobean.getDescription());

            toolBar.setTitle(infobean.getCardName());
        }
    }

    /**
     * Errors and failures for both action ids are left unhandled here, so the screen keeps its
     * current state.
     */
    @Override
    protected void Exception(int actionId, String exception) {

    }

    @Override
    protected void Failed(int actionId, int exception) {

    }

    @OnClick(R.id.getVipCard)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getVipCard:
                if (alert == null) {
                    alert = new LMessageAlert(this);
                }
                // Only the left button starts the claim; the right button only dismisses.
                alert.showDialog(view, LMessageAlert.showMessage("温馨提示", "确定领取该会员卡吗?"), new LDialogAlert.TwoBtnListener() {
                    @Override
                    public void left() {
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
        // When offline it shows a network error toast and sends no request.
        if (!LUtil.isNetworkConnected(this)) {
            Util.ToastUtils.netErrToast(this);
        } else {
            showProgress();
            HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
            ArrayList<String> us = new ArrayList<>();
            us.add(cardId + "");
            // The card id travels in the separate string list argument, not the parameter map used
            // by the detail request.
            okHttpActionHelper.get(10, ParamsUtils.cardMonthsReceive, us, pa, this);
        }
    }
}
