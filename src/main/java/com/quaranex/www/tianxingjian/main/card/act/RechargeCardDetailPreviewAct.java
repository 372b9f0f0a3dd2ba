/*
 * Shows a preview of a venue's recharge card before the user claims it, and handles the claim. On
 * creation it reads the venue and card ids from the intent, prepares a four-column grid of usage
 * ranges, and requests the card detail with action id 1. Success routes that reply to setData,
 * which fills the card header, range list, expiry and description. A tap on the claim button opens
 * a confirmation dialog; confirming posts a receive request with action id 10. When that request
 * succeeds, the screen closes, two broadcasts go out, and the user's card list opens.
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
import com.quaranex.www.tianxingjian.main.card.models.RechargeCardPreview;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 储值卡预览信息
 */

public class RechargeCardDetailPreviewAct extends NetWorkBaseAct {

    @BindView(R.id.toolBar)
    LToolBar toolBar;
    /**
     * 页面顶部卡信息
     */
    @BindView(R.id.item_bg)
    ImageView itemBg;
    @BindView(R.id.itemImage)
    ImageView itemImage;
    @BindView(R.id.itemCardNo)
    TextView itemCardNo;
    @BindView(R.id.itemContent)
    TextView itemContent;
    @BindView(R.id.itemContent2)
    TextView itemContent2;
    @BindView(R.id.itemCardExpiry)
    TextView itemCardExpiry;
    @BindView(R.id.itemLayout)
    RelativeLayout itemLayout;
    /**
     * 历史使用卡信息
     * 卡信息背景
     */
    @BindView(R.id.cardInfo)
    LinearLayout cardInfo;
    /**
     * 卡的使用范围
     */
    @BindView(R.id.useRange)
    RecyclerView useRange;

    @BindView(R.id.expiryText)
    TextView expiryText;
    @BindView(R.id.cardUseInfo)
    TextView cardUseInfo;
    @BindView(R.id.scroll)
    ScrollView scroll;

    /**
     * 会所ID
     */
    int venueId;
    /**
     * 卡ID
     */
    int cardId;

    /**
     * Created in init and again in onClick if it is null; it shows the claim confirmation dialog.
     */
    LMessageAlert alert;

    CardUseRangeAdapter useRangeAdapter;

    /**
     * Binding must come before init, because init sets a listener on toolBar and configures
     * useRange.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_card_detail_preview;
    }

    @Override
    public LToolBar setToolBar() {
        return null;
    }

    @Override
    public void reloadData() {

    }

    private void init() {
        // Assigned before any request, because both network calls go through this helper and it
        // delivers replies to Success, Failed and Exception on this activity.
        okHttpActionHelper = MainHttpHelper.getInstance();
        alert = new LMessageAlert(this);
        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().removeAct(RechargeCardDetailPreviewAct.this);
            }
        });
        // Missing extras leave both ids at 0, and the detail request is still sent with those
        // values.
        Intent intent = getIntent();
        if (intent != null) {
            venueId = intent.getIntExtra("venueID", 0);
            cardId = intent.getIntExtra("cardId", 0);
        }
        // The adapter is set up before the request goes out, so setData always has an adapter to
        // fill.
        initRecycler();
        initData();
    }

    private void initData() {
        // Requests the range dictionary ahead of the detail request; setData later looks up the
        // card's range keys in this same dictionary.
        HelpUtils.downDict("BalanceApplyRangeDict");
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        pa.put("venueID", venueId + "");
        pa.put("cardID", cardId + "");
        // Action id 1 marks this reply in Success, while 10 marks the claim request.
        okHttpActionHelper.get(1, ParamsUtils.venueRechargeCardDetail, pa, this);
    }

    private void initRecycler() {
        useRange.setLayoutManager(new GridLayoutManager(this, 4, LinearLayoutManager.VERTICAL, false));
        useRangeAdapter = new CardUseRangeAdapter(this);
        useRange.setAdapter(useRangeAdapter);
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1:
                // The card object is read from the reply's "infobean" key.
                RechargeCardPreview infobean = object.getObject("infobean", RechargeCardPreview.class);
                setData(infobean);
                break;
            case 10:
                // After a successful claim, the screen is removed first, then two broadcasts are
                // sent, and only then is the user's card list started.
                MyApplication.getInstance().removeAct(this);
                sendBroadcast(new Intent("IF_Finish"));
                sendBroadcast(new Intent("IF_OrderListRefresh"));
                GoToMyCard();
                break;
        }
    }

    /**
     * 领取卡之后，跳转到我的名片夹
     */
    private void GoToMyCard() {
        startActivity(new Intent(this, CardListMine.class).putExtra("flag", 1));
    }

    /**
     * A null card leaves every view unchanged, so scroll stays in whatever visibility the layout
     * gave it.
     */
    private void setData(RechargeCardPreview infobean) {
        if (infobean != null) {
            scroll.setVisibility(View.VISIBLE);

            String imgUrl = "http://images.example/app/" + infobean.getImg();
            ImageLoadHelper.loadPic(this, imgUrl, itemImage);
            itemContent.setText(infobean.getVenueName());
            itemContent2.setText(infobean.getCardName());
            // The card type selects a CardStatus, which provides the header background and the
            // text colour of the card name.
            CardStatus cardStatus = CardStatus.getCardStatusByType(infobean.getCardType());
            itemBg.setImageResource(cardStatus.bgRes);
            itemContent2.setTextColor(cardStatus.textColor);

            // The block for a card that is already held is hidden, because this screen only
            // previews a card that has not been claimed.
            cardInfo.setVisibility(View.GONE);

            // Range keys from the card are turned into display values through the dictionary, and
            // the list replaces the adapter's contents.
            ArrayList<String> dictValuesByKeys = HelpUtils.getDictValuesByKeys("BalanceApplyRangeDict", infobean.getBalanceApplyRange());
            useRangeAdapter.setNewData(dictValuesByKeys);

            // A value of -1 means the card never expires and shows "永久有效"; any other value is
            // shown as a month count, so 12 becomes "12个月".
            if (infobean.getUserExpiryDate() == -1) {
                expiryText.setText("永久有效");
            } else {
                expiryText.setText(infobean.getUserExpiryDate() + "个月");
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

    /**
     * Ends the progress indicator that getVipCard shows once the server replies.
     */
    @Override
    public void successInit(int serverCode) {
        super.successInit(serverCode);
        stopProgress();
    }

    /**
     * Only the claim button is routed here, via the click binding.
     */
    @OnClick(R.id.getVipCard)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.getVipCard:
                if (alert == null) {
                    alert = new LMessageAlert(this);
                }
                // The left button confirms the claim and starts the request; the right button just
                // closes the dialog.
                alert.showDialog(view,
                        LMessageAlert.showMessage("温馨提示", "确定领取该会员卡吗?"), new LDialogAlert.TwoBtnListener() {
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

    /**
     * 向服务器请求领取会员卡
     */
    private void getVipCard() {
        // With no network it only shows a toast, so no progress indicator is shown and no request
        // is sent.
        if (!LUtil.isNetworkConnected(this)) {
            Util.ToastUtils.netErrToast(this);
        } else {
            showProgress();
            HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
            pa.put("cardID", cardId + "");
            // Action id 10 sends the reply to the claim branch of Success.
            okHttpActionHelper.post(10, ParamsUtils.venueRechargeCardUserReceive, pa, this);
        }
    }
}
