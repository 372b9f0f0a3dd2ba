/*
 * Shows one stored-value card and its rotating barcode, and starts a recharge. On create it binds
 * the views, registers a receiver and requests the card detail (action 1) for the "cardId" extra;
 * the reply fills the balances, barcode, contact rows and usage range. A 60-second timer requests
 * a new barcode (action 2) each time it runs out. It restarts after each new code and after each
 * failed code request, so the refresh keeps going. The recharge row asks the server (action 3)
 * whether recharging is allowed. Replies come back through Success, keyed by the action number
 * given to post.
 */
package com.quaranex.www.tianxingjian.main.card.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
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
import com.quaranex.www.tianxingjian.main.card.models.RechargeCardDetail;
import com.quaranex.www.tianxingjian.main.card.utils.BarcodeUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.login.activity.PayPwdAct;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;
import com.quaranex.www.tianxingjian.main.venue.activity.VenueDetailAct;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;
import com.google.zxing.WriterException;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 储值卡详情
 */

public class RechargeCardDetailAct extends NetWorkBaseAct {
    @BindView(R.id.toolBar)
    LToolBar toolBar;
    @BindView(R.id.cardLogo)
    CircularImage cardLogo;
    @BindView(R.id.totleBalance)
    TextView totleBalance;
    @BindView(R.id.cardBalance)
    TextView cardBalance;
    @BindView(R.id.givenBalance)
    TextView givenBalance;
    @BindView(R.id.barCodeImg)
    ImageView barCodeImg;
    @BindView(R.id.barCodeNo)
    TextView barCodeNo;
    @BindView(R.id.rechargeLayout)
    LinearLayout rechargeLayout;
    @BindView(R.id.useInfoLayout)
    LinearLayout useInfoLayout;
    @BindView(R.id.phoneLayout)
    LinearLayout phoneLayout;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.expiryText)
    TextView expiryText;
    @BindView(R.id.addressText)
    TextView addressText;
    @BindView(R.id.addressLayout)
    LinearLayout addressLayout;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.cardNoBgLayout)
    LinearLayout cardNoBgLayout;
    @BindView(R.id.cardNo)
    TextView cardNo;
    @BindView(R.id.cardNoLabel)
    TextView cardNoLabel;
    @BindView(R.id.useRangeList)
    RecyclerView useRangeList;

    /**
     * Becomes -1 when the intent has no "cardId" extra, and that value is still sent in the detail
     * request.
     */
    private int cardId;
    /**
     * Null until an action-1 reply with status 200 arrives. refreshCode, onClick, doRecharge and
     * goToRecharge all read it, so they depend on the detail having loaded.
     */
    private RechargeCardDetail info;
    public static final String ReceiverTag = "CardDetailActTag";
    /**
     * Pixel size of the barcode bitmap, set in init before any barcode is drawn.
     */
    int width, height;
    BaseReceiver receiver;
    /**
     * The tick interval equals the whole duration, so the only work happens in onFinish, one
     * minute after each start.
     */
    CountDownTimer codeTimer = new CountDownTimer(60 * 1000, 60 * 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            refreshCode();
        }
    };
    CardUseRangeAdapter useRangeAdapter;
    private LMessageAlert messageAlert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        init();
    }

    @Override
    public void reloadData() {
    }

    private void init() {
        okHttpActionHelper = MainHttpHelper.getInstance();
        messageAlert = new LMessageAlert(this);
        // Registered under ReceiverTag and unregistered in onDestroy.
        receiver = LUtil.initReceiver(this, ReceiverTag);
        toolBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyApplication.getInstance().removeAct(RechargeCardDetailAct.this);
            }
        });
        // The barcode is 85% of the screen width and 22% of that as its height. For example, a
        // width of 1080 gives 918 by 201, since (int) drops the .96.
        width = (int) (MyApplication.getInstance().widthPX * 0.85);
        height = (int) (width * 0.22);
        Intent intent = getIntent();
        if (intent != null) {
            cardId = intent.getIntExtra("cardId", -1);
        }
        initRecycler();
        initData();
    }

    public void initData() {
        // Downloads the dictionary that setData later uses to turn the card's apply-range keys
        // into display text.
        HelpUtils.downDict("BalanceApplyRangeDict");
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        pa.put("cardID", "" + cardId);
        okHttpActionHelper.post(1, ParamsUtils.venueRechargeCardDetailUser, pa, this);
    }

    private void initRecycler() {
        // A vertical grid of three columns for the usage range entries.
        useRangeList.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        useRangeAdapter = new CardUseRangeAdapter(this);
        useRangeList.setAdapter(useRangeAdapter);
    }

    public void refreshCode() {
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        // The card number is taken from info, so this only works after the detail has loaded.
        pa.put("userCardNo", info.getUserCardNo() + "");
        okHttpActionHelper.post(2, ParamsUtils.venueRechargeCardUserBarcode, pa, this);
    }

    /**
     * useExplainLayout has no bound field and is only wired here by ID. Each case reads info and
     * needs the detail loaded.
     */
    @OnClick({R.id.rechargeLayout, R.id.useInfoLayout, R.id.useExplainLayout, R.id.addressLayout, R.id.phoneLayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rechargeLayout://充值
                doRecharge();
                break;
            case R.id.useInfoLayout://使用明细
                startActivity(new Intent(this, RechargeCardUseInfoListAct.class).putExtra("userCardNo", info.getUserCardNo()));
                break;
            case R.id.useExplainLayout://使用说明
                Intent intent = new Intent(this, UseExplainAct.class);
                intent.putExtra("useExplain", info.getDescription());
                startActivity(intent);
                break;
            case R.id.addressLayout://地址
                startActivity(new Intent(this, VenueDetailAct.class).putExtra("venueID", info.getVenueID()));
                break;
            case R.id.phoneLayout://电话
                LUtil.callPhone(this, info.getVenueTel());
                break;
        }
    }

    private void doRecharge() {
        // The progress shown here is stopped in successInit.
        showProgress();
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        pa.put("userCardNo", "" + info.getUserCardNo());
        okHttpActionHelper.post(3, ParamsUtils.venueRechargeCardRechargeMsg, pa, this);
    }

    private void setData(RechargeCardDetail infobean) {
        if (infobean != null) {
            scroll.setVisibility(View.VISIBLE);
            info = infobean;
            ImageLoadHelper.loadPic(this, "http://images.example/app/" + infobean.getImg(), cardLogo);
            toolBar.setTitle(infobean.getCardName());
            GradientDrawable bg = (GradientDrawable) cardNoBgLayout.getBackground();
            // The card type picks one colour pair, used for the card number text, its label and
            // the background of the number area.
            CardStatus statusByType = CardStatus.getCardStatusByType(infobean.getCardType());
            cardNo.setTextColor(statusByType.textColor);
            //卡号
            cardNo.setText(infobean.getUserCardNo() + "");
            cardNoLabel.setTextColor(statusByType.textColor);
            bg.setColor(statusByType.bgColor);
            // Null balances are replaced with 0 before the sum below, which would otherwise fail
            // when the null Double is unboxed.
            if (infobean.getCardBalance() == null) {
                infobean.setCardBalance(0d);
            }
            if (infobean.getGivenBalance()==null){
                infobean.setGivenBalance(0d);
            }
            cardBalance.setText(LUtil.keep2Double(infobean.getCardBalance()) + "元");
            givenBalance.setText(LUtil.keep2Double(infobean.getGivenBalance()) + "元");
            // The total is the card balance plus the given balance. Unlike the two parts, it has
            // no "元" suffix.
            totleBalance.setText(LUtil.keep2Double(infobean.getCardBalance() + infobean.getGivenBalance()));
            // true starts the timer without cancelling it first; this is the first barcode after
            // the detail loads.
            setBarCode(infobean.getBarCode(), true);
            phoneTv.setText(infobean.getVenueTel());
            expiryText.setText(infobean.getExpireTime());
            addressText.setText(info.getVenueName());
            ArrayList<String> dictValuesByKeys = HelpUtils.getDictValuesByKeys("BalanceApplyRangeDict", infobean.getBalanceApplyRange());
            useRangeAdapter.setNewData(dictValuesByKeys);
        }

    }

    private void setBarCode(String barCode, boolean needStart) {
        // A fresh detail only starts the timer. A new code from action 2 cancels it first, so the
        // new code gets a full minute before the next refresh.
        if (needStart) {
            if (codeTimer != null) {
                codeTimer.start();
            }
        } else {
            if (codeTimer != null) {
                codeTimer.cancel();
                codeTimer.start();
            }
        }
        barCodeNo.setText(barCode);
        // If encoding fails, the stack trace is printed and the image keeps its previous bitmap,
        // while the number text above is already updated.
        try {
            Bitmap bitmap = BarcodeUtil.writeCode128(barCode, width, height);
            barCodeImg.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        // getIntValue gives 0 when "status" is absent, so a reply without a status is treated as a
        // failure.
        int status = object.getIntValue("status");
        String msg = object.getString("message");
        switch (actionId) {
            case 1:
                if (status == 200) {
                    // The detail object is parsed from the "infobean" field; setData ignores it
                    // when it is null.
                    RechargeCardDetail infobean = object.getObject("infobean", RechargeCardDetail.class);
                    setData(infobean);
                } else if (msg != null) {
                    Util.ToastUtils.showToast(this, msg);
                }
                break;
            case 2:
                if (status == 200) {
                    // For this action "infobean" is the new barcode string itself.
                    String s = object.getString("infobean");
                    setBarCode(s, false);
                } else if (msg != null) {
                    Util.ToastUtils.showToast(this, msg);
                }
                break;
            case 3:
                // This branch does not check status; a missing "infobean" or "haveKeyWord" only
                // shows the message, and a missing "rechargeStatus" does nothing.
                JSONObject infobean = object.getJSONObject("infobean");
                if (infobean == null || infobean.getInteger("haveKeyWord") == null) {
                    if (msg != null) {
                        Util.ToastUtils.showToast(this, msg);
                    }
                    break;
                }
                Integer rechargeStatus = infobean.getInteger("rechargeStatus");//0提示信息，1允许充值，2充值提示+跳转
                Integer haveKeyWord = infobean.getInteger("haveKeyWord");//1设置过，0未设置过
                String hintMsg = infobean.getString("msg");
                // A missing pay password takes priority: the user is sent to set one and
                // rechargeStatus is not read. Unboxing is safe because the null case returned
                // above.
                if (haveKeyWord==0){//未设置支付密码则必须去设置
                    if (hintMsg!=null){
                        Util.ToastUtils.showToast(this,hintMsg);
                    }
                    Intent intent=new Intent(this, PayPwdAct.class);
                    startActivity(intent);
                }
                else if (rechargeStatus != null) {
                    if (rechargeStatus==0){//提示
                        if (hintMsg!=null){
                            Util.ToastUtils.showToast(this,hintMsg);
                        }
                    }else if (rechargeStatus==1){//去充值页面
                        goToRecharge();
                    }else if (rechargeStatus==2){//先弹框提示，点击确定后去充值页面
                        // The left button continues to the recharge screen and the right one only
                        // closes the dialog.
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
            default:

                break;
        }
    }

    private void goToRecharge() {
        // The recharge screen gets the card ID, card number and venue ID, all read from the loaded
        // detail.
        startActivity(new Intent(this, RechargeCardRechargeAct.class).putExtra("cardId", info.getCardID()).
                putExtra("userCardNo", info.getUserCardNo()).putExtra("venueID",info.getVenueID()));
    }

    @Override
    protected void Exception(int actionId, String exception) {
        // An exception is handled like a failure with code 0, so a failed barcode request still
        // restarts the timer.
        Failed(actionId, 0);
    }

    @Override
    protected void Failed(int actionId, int exception) {
        // Only action 2 reacts to a failure. Restarting the timer retries the barcode request a
        // minute later instead of stopping the refresh loop.
        if (actionId == 2 && codeTimer != null) {
            codeTimer.start();
        }
    }

    @Override
    public void successInit(int serverCode) {
        super.successInit(serverCode);
        // Hides the progress shown by doRecharge once the base class has handled the result.
        stopProgress();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled so no onFinish fires after the screen is gone. It is set to null
        // so later setBarCode or Failed calls skip it.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        // Pairs with the registration in init.
        unregisterReceiver(receiver);
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.liu_activity_card_detail;
    }

    @Override
    public LToolBar setToolBar() {
        return null;
    }
}
