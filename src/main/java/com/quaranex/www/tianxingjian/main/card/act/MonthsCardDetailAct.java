/*
 * Shows one user's monthly card. On creation it reads the "cardId" extra, sizes the barcode from
 * the screen width and requests the card detail as action 1. That response fills the header, the
 * expiry text, the use-range grid and the barcode, and stores the model in info. The refresh,
 * recharge and click paths all read info, so they rely on action 1 having succeeded. A one-minute
 * timer re-requests the barcode as action 2 and is restarted after each new code or failed
 * refresh. Recharge first asks the server (action 3) and then opens password setup, shows a hint,
 * asks for confirmation or opens the recharge screen.
 */
package com.quaranex.www.tianxingjian.main.card.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.receiver.BaseReceiver;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.adapters.CardUseRangeAdapter;
import com.quaranex.www.tianxingjian.main.card.models.CardStatus;
import com.quaranex.www.tianxingjian.main.card.models.MonthsCardDetail;
import com.quaranex.www.tianxingjian.main.card.utils.BarcodeUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.home.util.DictHelper;
import com.quaranex.www.tianxingjian.main.login.activity.PayPwdAct;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;
import com.quaranex.www.tianxingjian.main.venue.activity.VenueDetailAct;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;
import com.google.zxing.WriterException;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 月卡详情
 */
public class MonthsCardDetailAct extends NetWorkBaseAct {

    /**
     * Tag given to LUtil.initReceiver in init; the receiver it returns is unregistered in
     * onDestroy.
     */
    public static final String ReceiverTag = "YearCardDetailActTag";
    @BindView(R.id.toolBar)
    LToolBar toolBar;
    @BindView(R.id.cardLogo)
    CircularImage cardLogo;
    @BindView(R.id.cardNoLabel)
    TextView cardNoLabel;
    @BindView(R.id.cardNo)
    TextView cardNo;
    @BindView(R.id.cardNoBgLayout)
    LinearLayout cardNoBgLayout;
    @BindView(R.id.useRangeList)
    RecyclerView useRangeList;
    @BindView(R.id.rechargeLayout)
    LinearLayout rechargeLayout;
    @BindView(R.id.useInfoLayout)
    LinearLayout useInfoLayout;
    @BindView(R.id.addressLayout)
    LinearLayout addressLayout;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.phoneLayout)
    LinearLayout phoneLayout;
    @BindView(R.id.barCodeImg)
    ImageView barCodeImg;
    @BindView(R.id.barCodeNo)
    TextView barCodeNo;
    @BindView(R.id.totleBalance)
    TextView totleBalance;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.addressText)
    TextView addressText;
    @BindView(R.id.remainderInfo)
    TextView remainderInfo;
    @BindView(R.id.unitText)
    TextView unitText;

    CardUseRangeAdapter useRangeAdapter;
    private LMessageAlert messageAlert;
    private int cardId;
    /**
     * Assigned only in setData when the response holds a detail, so it stays null until action 1
     * succeeds.
     */
    private MonthsCardDetail info;
    /**
     * Barcode bitmap size in pixels, fixed in init: with widthPX 1080, width is 918 and height is
     * (int)(918 * 0.22) = 201.
     */
    int width, height;
    /**
     * The interval equals the duration, so onTick does no work and onFinish fires once after 60
     * seconds; it does not repeat by itself but is started again by setBarCode and Failed.
     */
    CountDownTimer codeTimer = new CountDownTimer(60 * 1000, 60 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // Only reached after setBarCode or Failed started the timer, and both run after info
            // is set.
            refreshCode();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Runs after binding because init uses the bound toolBar and useRangeList.
        init();
    }

    @Override
    public void reloadData() {

    }

    BaseReceiver receiver;

    private void init() {
        // Must be set before initData, refreshCode or doRecharge issue requests through it.
        okHttpActionHelper = MainHttpHelper.getInstance();
        messageAlert = new LMessageAlert(this);
        receiver = LUtil.initReceiver(this, ReceiverTag);
        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes this screen by removing it from the application's
                // activity list.
                MyApplication.getInstance().removeAct(MonthsCardDetailAct.this);
            }
        });
        width = (int) (MyApplication.getInstance().widthPX * 0.85);
        height = (int) (width * 0.22);
        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to -1 when the extra is missing, and that value is still sent as the card
            // id.
            cardId = intent.getIntExtra("cardId", -1);
        }
        initRecycler();
        // The recycler is set up first because the detail response fills its adapter.
        initData();
    }


    @Override
    public LToolBar setToolBar() {
        return null;
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.liu_activity_year_card_detail;
    }


    public void initData() {
        // setData later maps getApplySportType keys through this sport-type dictionary.
        HelpUtils.downDict(DictHelper.sportTypeDict);
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        ArrayList<String> us = new ArrayList<>();
        us.add("" + cardId);
        // Action id 1 routes the reply to the first case of Success; the card id goes in the list
        // argument, with the login map from LUtil as pa.
        okHttpActionHelper.get(1, ParamsUtils.cardMonthsDetailUser, us, pa, this);
    }


    private void initRecycler() {
        // Use-range names are laid out three per row, scrolling vertically.
        useRangeList.setLayoutManager(new GridLayoutManager(this, 3, OrientationHelper.VERTICAL, false));
        useRangeAdapter = new CardUseRangeAdapter(this);
        useRangeList.setAdapter(useRangeAdapter);
    }

    public void refreshCode() {
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        ArrayList<String> us = new ArrayList<>();
        // The barcode is requested by user card number, not by cardId; the reply is handled as
        // action 2.
        us.add("" + info.getUserCardNo());
        okHttpActionHelper.get(2, ParamsUtils.cardMonthsBarCode, us, pa, this);
    }

    /**
     * Every branch except recharge reads info directly, and doRecharge reads it too, so all of
     * them assume the detail has loaded.
     */
    @OnClick({R.id.rechargeLayout, R.id.useInfoLayout, R.id.useExplainLayout, R.id.addressLayout, R.id.phoneLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rechargeLayout:
                doRecharge();
                break;
            case R.id.useInfoLayout:
                startActivity(new Intent(this, MonthsCardUseInfoListAct.class).putExtra("userCardNo", info.getUserCardNo()));
                break;
            case R.id.useExplainLayout:
                Intent intent = new Intent(this, UseExplainAct.class);
                intent.putExtra("useExplain", info.getDescription());
                startActivity(intent);
                break;
            case R.id.addressLayout:
                startActivity(new Intent(this, VenueDetailAct.class).putExtra("venueID", info.getVenueID()));
                break;
            case R.id.phoneLayout:
                LUtil.callPhone(this, info.getVenueTel());
                break;
        }
    }

    /**
     * 充值按钮
     */
    private void doRecharge() {
        // The spinner started here is stopped in successInit.
        showProgress();
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        ArrayList<String> us = new ArrayList<>();
        us.add("" + info.getUserCardNo());
        // The answer, handled as action 3, decides what recharge does next.
        okHttpActionHelper.get(3, ParamsUtils.cardMonthsRechargeMsg, us, pa, this);
    }


    private void setData(MonthsCardDetail infobean) {
        if (infobean != null) {
            scroll.setVisibility(View.VISIBLE);
            info = infobean;
            // The logo URL is the fixed image base followed by the card's img value.
            ImageLoadHelper.loadPic(this, "http://images.example/app/" + infobean.getImg(), cardLogo);
            toolBar.setTitle(infobean.getCardName());
            // The cast requires the row's background to be a GradientDrawable, and setColor
            // recolours that drawable in place.
            GradientDrawable background = (GradientDrawable) cardNoBgLayout.getBackground();
            // cardType arrives as text; Integer.valueOf throws NumberFormatException if it is not
            // numeric.
            CardStatus cardStatus = CardStatus.getCardStatusByType(Integer.valueOf(infobean.getCardType()));
            cardNo.setTextColor(cardStatus.textColor);
            cardNo.setText(infobean.getUserCardNo() + "");
            cardNoLabel.setTextColor(cardStatus.textColor);
            background.setColor(cardStatus.bgColor);
            // The balance row is reused to show the expiry time: its label becomes 有效期 and the
            // unit text is hidden below.
            totleBalance.setText(infobean.getExpireTime());
            // true starts the refresh timer without cancelling it first.
            setBarCode(infobean.getBarCode(), true);
            phoneTv.setText(infobean.getVenueTel());
            addressText.setText(info.getVenueName());
            ArrayList<String> dictValuesByKeys = HelpUtils.getDictValuesByKeys(DictHelper.sportTypeDict, infobean.getApplySportType());
            useRangeAdapter.setNewData(dictValuesByKeys);
            unitText.setVisibility(View.GONE);
            remainderInfo.setText("有效期:");
        }
    }

    /**
     * With needStart false the timer is cancelled and started again, so the next refresh comes a
     * full minute after this code arrived. The barcode number is shown even if drawing the image
     * fails.
     */
    private void setBarCode(String barCode, boolean needStart) {
        if (needStart) {
            if (codeTimer != null)
                codeTimer.start();
        } else {
            if (codeTimer != null) {
                codeTimer.cancel();
                codeTimer.start();
            }
        }
        barCodeNo.setText(barCode);
        Bitmap bitmap = null;
        try {
            // On WriterException only the stack trace is printed, and the image view keeps
            // whatever bitmap it had.
            bitmap = BarcodeUtil.writeCode128(barCode, width, height);
            barCodeImg.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void successInit(int serverCode) {
        // Stops the spinner that doRecharge started.
        super.successInit(serverCode);
        stopProgress();
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // For actions 1 and 2, only status 200 counts as success; otherwise the server message is
        // shown if it is present.
        int status = object.getIntValue("status");
        String msg = object.getString("message");
        switch (actionId) {
            case 1:
                if (status == 200) {
                    // A missing infobean makes setData do nothing, so the screen is left as it
                    // was.
                    MonthsCardDetail infobean = object.getObject("infobean", MonthsCardDetail.class);
                    setData(infobean);
                } else {
                    if (msg != null)
                        Util.ToastUtils.showToast(this, msg);
                }
                break;
            case 2:
                if (status == 200) {
                    String s = object.getString("infobean");
                    // false cancels and restarts the refresh timer for the new code.
                    setBarCode(s, false);
                } else {
                    if (msg != null)
                        Util.ToastUtils.showToast(this, msg);
                }
                break;
            case 3:
                // This action ignores status and decides only from infobean; without it or without
                // haveKeyWord, the server message is shown.
                JSONObject infobean = object.getJSONObject("infobean");
                if (infobean == null || infobean.getInteger("haveKeyWord") == null) {
                    if (msg != null)
                        Util.ToastUtils.showToast(this, msg);
                    break;
                }
                // Decision order: haveKeyWord 0 opens password setup; otherwise rechargeStatus
                // null shows the message, 0 shows the hint, 1 recharges at once, 2 asks first, and
                // any other value does nothing.
                Integer rechargeStatus = infobean.getInteger("rechargeStatus");
                Integer haveKeyWord = infobean.getInteger("haveKeyWord");
                String hintMsg = infobean.getString("msg");
                if (haveKeyWord == 0) {//无支付密码
                    if (hintMsg != null)
                        Util.ToastUtils.showToast(this, hintMsg);
                    Intent intent = new Intent(this, PayPwdAct.class);
                    startActivity(intent);
                } else {
                    if (rechargeStatus == null) {
                        if (msg != null)
                            Util.ToastUtils.showToast(this, msg);
                    } else if (rechargeStatus == 0) {//不让充值
                        if (hintMsg != null)
                            Util.ToastUtils.showToast(this, hintMsg);
                    } else if (rechargeStatus == 1) {
                        goToRecharge();
                    } else if (rechargeStatus == 2) {//询问是否充值
                        // Only the left button continues to recharge; the right button does
                        // nothing.
                        messageAlert.showDialog(null, LMessageAlert.showMessage("温馨提示", hintMsg), new LDialogAlert.TwoBtnListener() {
                            @Override
                            public void left() {
                                goToRecharge();
                            }

                            @Override
                            public void right() {
                            }
                        }, 1);
                    }
                }
                break;

        }
    }

    private void goToRecharge() {
        // Hands the recharge screen the card id, user card number and venue id from info.
        startActivity(new Intent(this, MonthsCardRechargeAct.class)
                .putExtra("cardId", info.getCardID())
                .putExtra("userCardNo", info.getUserCardNo())
                .putExtra("venueID", info.getVenueID()));
    }

    @Override
    protected void Failed(int actionId, int failCode) {
        // Only a failed barcode refresh is retried, one minute later; other failed actions leave
        // the screen unchanged.
        if (actionId == 2 && codeTimer != null) {
            codeTimer.start();
        }
    }

    @Override
    protected void Exception(int actionId, String message) {
        // Exceptions are handled like failures with code 0, so they also schedule the barcode
        // retry.
        Failed(actionId, 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling and clearing the timer stops a pending onFinish from requesting a code after
        // the screen is gone; the null checks elsewhere rely on this.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        unregisterReceiver(receiver);
    }
}
