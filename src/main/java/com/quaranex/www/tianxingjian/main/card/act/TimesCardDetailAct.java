/*
 * Shows the detail screen of a count-based card identified by the "cardId" intent extra. Request 1
 * loads the detail, and setData fills the views and starts the 60-second barcode timer. Each time
 * the timer finishes, refreshCode sends request 2, and the new code is drawn and the timer
 * restarted, so the code refreshes for as long as the screen lives. Click handlers and request 3
 * (recharge check) all read info, which is assigned only when request 1 succeeds. onDestroy
 * cancels the timer and unregisters the receiver that init registered.
 */
package com.quaranex.www.tianxingjian.main.card.act;

import android.content.Intent;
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
import com.quaranex.www.tianxingjian.main.card.models.TimesCardDetail;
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

public class TimesCardDetailAct extends NetWorkBaseAct {
	/**
	 * Tag passed to LUtil.initReceiver in init; the resulting receiver is unregistered in
	 * onDestroy.
	 */
	public static final String ReceiverTag = "PassCardDetailActTag";
	private TimesCardDetail info;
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
	CardUseRangeAdapter useRangeAdapter;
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
	@BindView(R.id.expiryText)
	TextView expiryText;
	@BindView(R.id.addressText)
	TextView addressText;
	@BindView(R.id.unitText)
	TextView unitText;
	@BindView(R.id.remainderInfo)
	TextView remainderInfo;
	BaseReceiver receiver;
	private int cardId;
	int width, height;
	LMessageAlert messageAlert;
	/**
	 * Interval and total length are both 60 s, so onTick does no work and only onFinish matters:
	 * 60 s after each start it requests a fresh barcode.
	 */
	CountDownTimer codeTimer = new CountDownTimer(60 * 1000, 60 * 1000) {
		@Override
		public void onTick(long l) {

		}

		@Override
		public void onFinish() {
			refreshCode();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		init();
	}

	@Override
	public void reloadData() {

	}

	@Override
	public LToolBar setToolBar() {
		return null;
	}

	@Override
	public Integer setCustomerViewId() {
		return R.layout.liu_activity_pass_card_detail;
	}

	private void init() {
		// The dialog helper is created once here and reused by the rechargeStatus 2 branch of
		// Success.
		messageAlert = new LMessageAlert(this);
		okHttpActionHelper = MainHttpHelper.getInstance();
		receiver = LUtil.initReceiver(this, ReceiverTag);
		toolBar.setLeftClickListener(new View.OnClickListener() {
			@Override public void onClick(View view) {
				MyApplication.getInstance().removeAct(TimesCardDetailAct.this);
			}
		});
		// Barcode bitmap size: 85% of the screen width, and a height of 22% of that. For example,
		// 1080 px gives 918 × 201.
		width = (int) (MyApplication.getInstance().widthPX * 0.85);
		height = (int) (width * 0.22);
		Intent intent = getIntent();
		if (intent != null) {
			// Stays -1 when the extra is absent, and that -1 is then sent as the card id in
			// initData.
			cardId = intent.getIntExtra("cardId", -1);
		}
		initRecycler();
		initData();
	}

	public void initData() {
		// Fetches the sport-type dictionary that setData later uses to turn the card's sport-type
		// keys into display values.
		HelpUtils.downDict(DictHelper.sportTypeDict);
		HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
		ArrayList<String > us = new ArrayList<>();
		// The card id goes into the us list, separate from the login parameter map pa.
		us.add(""+cardId);
		// Action id 1 routes the response to case 1 of Success and to the toast in Exception.
		okHttpActionHelper.get(1, ParamsUtils.cardTimesDetailUser, us, pa, this);
	}

	private void initRecycler() {
		useRangeList.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
		useRangeAdapter = new CardUseRangeAdapter(this);
		useRangeList.setAdapter(useRangeAdapter);
	}

	/**
	 * Called only from the timer's onFinish. The timer is first started by setBarCode from
	 * setData, so info is already set here.
	 */
	public void refreshCode() {
		HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
		ArrayList<String > us = new ArrayList<>();
		us.add(""+ info.getUserCardNo());
		// Action id 2: a success redraws the code and restarts the timer, and an exception or
		// failure restarts the timer, so a retry follows 60 s later.
		okHttpActionHelper.get(2, ParamsUtils.cardTimesBarCode, us, pa, this);
	}

	@OnClick({R.id.rechargeLayout, R.id.useInfoLayout, R.id.useExplainLayout, R.id.addressLayout, R.id.phoneLayout})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.rechargeLayout:
				doRecharge();
				break;
			case R.id.useInfoLayout:
				startActivity(new Intent(this, TimesCardUseInfoListAct.class).putExtra("userCardNo",info.getUserCardNo()));
				break;
			case R.id.useExplainLayout:
				Intent intent = new Intent(this, UseExplainAct.class);
				intent.putExtra("useExplain", info.getDescription());
				startActivity(intent);
				break;
			case R.id.addressLayout:
				startActivity(new Intent(this, VenueDetailAct.class).
						putExtra("venueID",info.getVenueID()));
				break;
			case R.id.phoneLayout:
				LUtil.callPhone(this, info.getVenueTel());
				break;
		}
	}

	private void doRecharge() {
		// Request 3's result is handled in Success case 3, which decides between pay-password
		// setup, a hint, a confirmation dialog or the recharge screen.
		showProgress();
		HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
		ArrayList<String > us = new ArrayList<>();
		us.add(""+ info.getUserCardNo());
		okHttpActionHelper.get(3, ParamsUtils.cardTimesRechargeMsg, us, pa, this);
	}

	/**
	 * A null bean changes nothing, so the views keep their layout defaults.
	 */
	private void setData(TimesCardDetail infobean) {
		if (infobean != null) {
			scroll.setVisibility(View.VISIBLE);
			this.info = infobean;
			ImageLoadHelper.loadPic(this, "http://images.example/app/"+infobean.getImg(), cardLogo);
			toolBar.setTitle(infobean.getCardName());
			// The cast requires the layout background to be a GradientDrawable; its fill is then
			// recoloured per card type.
			GradientDrawable background = (GradientDrawable) cardNoBgLayout.getBackground();
			// Card type selects the text and background colours applied to the card-number area.
			CardStatus cardStatus = CardStatus.getCardStatusByType(Integer.valueOf(infobean.getCardType()));
			cardNo.setTextColor(cardStatus.textColor);
			cardNo.setText("" + infobean.getUserCardNo());
			cardNoLabel.setTextColor(cardStatus.textColor);
			background.setColor(cardStatus.bgColor);
			// The balance field shows the remaining number of uses rather than an amount.
			totleBalance.setText("" + infobean.getCardTimes());
			// Passing true starts the refresh countdown without cancelling, since no countdown is
			// running yet on the first load.
			setBarCode(infobean.getBarCode(), true);
			phoneTv.setText(infobean.getVenueTel());
			expiryText.setText(infobean.getExpireTime());
			addressText.setText(info.getVenueName());
			ArrayList<String> dictValuesByKeys = HelpUtils.getDictValuesByKeys(DictHelper.sportTypeDict, infobean.getApplySportType());
			// Replaces the grid contents with the dictionary values looked up for the card's
			// sport-type keys.
			useRangeAdapter.setNewData(dictValuesByKeys);
			unitText.setVisibility(View.VISIBLE);
			remainderInfo.setText("可用次数:");
		}
	}

	/**
	 * needStart true just starts the timer; false cancels first so the countdown restarts at the
	 * full 60 s. Both paths skip the timer once onDestroy has cleared it.
	 */
	private void setBarCode(String barCode, boolean needStart) {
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
		try {
			// Encodes the code as Code 128 at the width × height computed in init. If encoding
			// throws, the previous image stays while the text above already shows the new code.
			barCodeImg.setImageBitmap(BarcodeUtil.writeCode128(barCode, width, height));
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void Success(int actionId, JSONObject object) {
		int status = object.getIntValue("status");
		String msg = object.getString("message");
		switch (actionId) {
			case 1:
				if (status == 200) {
					TimesCardDetail infobean = object.getObject("infobean", TimesCardDetail.class);
					setData(infobean);
				} else {
					if (msg!=null) {
						Util.ToastUtils.showToast(this, msg);
					}
				}
				break;
			case 2:
				if (status == 200) {
					// For request 2, infobean is the bare barcode string rather than an object.
					String s = object.getString("infobean");
					setBarCode(s, false);
				} else {
					if (msg != null) {
						Util.ToastUtils.showToast(this, msg);
					}
				}
				break;
			case 3:
				// Without an infobean, only the top-level message is shown and nothing else
				// happens.
				JSONObject infobean = object.getJSONObject("infobean");
				if (infobean == null) {
					if (msg != null) {
						Util.ToastUtils.showToast(this, msg);
					}
					break;
				}
				Integer rechargeStatus = infobean.getInteger("rechargeStatus");
				Integer haveKeyWord = infobean.getInteger("haveKeyWord");
				String hintMsg = infobean.getString("msg");
				// haveKeyWord 0 takes precedence over rechargeStatus: the hint is shown and the
				// pay-password screen opens whatever the recharge status.
				if (haveKeyWord != null && haveKeyWord==0) {
					if (hintMsg!=null) {
						Util.ToastUtils.showToast(this, hintMsg);
					}
					Intent intent = new Intent(this, PayPwdAct.class);
					startActivity(intent);
				} else if (rechargeStatus != null) {
					if (rechargeStatus == 0) {
						if (hintMsg != null) {
							Util.ToastUtils.showToast(this, hintMsg);
						}
					} else if (rechargeStatus == 1) {
						//可用充值
						goToRecharge();
					} else if (rechargeStatus == 2) {
						messageAlert.showDialog(null, LMessageAlert.showMessage("温馨提示", hintMsg),
								new LDialogAlert.TwoBtnListener() {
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
		// The card id sent is the one from the loaded detail, not the intent extra read in init.
		startActivity(new Intent(this, TimesCardRechargeAct.class).putExtra("cardId", info.getCardID())
				.putExtra("userCardNo", info.getUserCardNo())
				.putExtra("venueID", info.getVenueID()));
	}

	@Override
	protected void Exception(int actionId, String exception) {
		// A failed barcode refresh restarts the countdown so polling continues. A failed detail
		// load shows the exception text; request 3 errors show nothing here.
		if (actionId == 2 && codeTimer != null) {
			codeTimer.start();
		} else if (actionId == 1 && exception != null) {
			Util.ToastUtils.showToast(this, exception);
		}
	}

	@Override
	protected void Failed(int actionId, int exception) {
		if (actionId == 2 && codeTimer != null) {
			codeTimer.start();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling and nulling the timer stops further refreshes, and the null checks elsewhere
		// skip the timer in any later callbacks.
		if (codeTimer != null) {
			codeTimer.cancel();
			codeTimer = null;
		}
		unregisterReceiver(receiver);
	}
}
