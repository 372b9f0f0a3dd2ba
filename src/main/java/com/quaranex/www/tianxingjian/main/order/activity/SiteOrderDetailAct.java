/*
 * Shows one venue site booking, identified by the "orderNo" intent extra. Each onResume sends a
 * detail request with action id 1, and case 1 of Success parses the "infobean" object into
 * SiteOrderDetailInfo. doSetOrderDetail then fills the header, the booked slot rows, the insurance
 * block and the payment figures. It also stores venueID and orderCode, which onClick later reads
 * to open the venue page or pop up the verification code as a QR view. The toolbar's right button
 * is chosen from the order status: pay, apply for a refund or view refund progress, each opening
 * another screen with the order number.
 */
package com.quaranex.www.tianxingjian.main.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.LDialogAlert;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.utils.AllUtil;
import com.quaranex.www.tianxingjian.main.card.utils.PayUtil;
import com.quaranex.www.tianxingjian.main.card.utils.PaymentStatusDict;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.order.BaseAct_popWindow;
import com.quaranex.www.tianxingjian.main.order.entity.InsuranceUsersInfo;
import com.quaranex.www.tianxingjian.main.order.entity.SiteOrderDetailInfo;
import com.quaranex.www.tianxingjian.main.order.utils.InsuranceStatusUtil;
import com.quaranex.www.tianxingjian.main.order.utils.WayUtils;
import com.quaranex.www.tianxingjian.main.utils.StrUtil;
import com.quaranex.www.tianxingjian.main.venue.activity.VenueDetailAct;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SiteOrderDetailAct extends BaseAct_popWindow {
	LinearLayout llTop;
	ImageView ivHead;
	TextView venueNameTv;
	TextView orderNameTv;
	TextView orderNoTv;
	TextView createTimeTv;
	TextView paymentTypeTv;
	TextView orderTimeTv;
	LinearLayout llItems;
	LinearLayout llInsuranceUsers;
	TextView orderInsuranceTv;
	TextView payStatusTv;
	TextView orderAmountTv;
	TextView orderPayAmountTv;

	TextView orderStatusTv;
	TextView verfiyCodeTv;

	/**
	 * Read from the intent in onCreate and sent as the only order key with every detail request.
	 */
	public String orderNo;
	/**
	 * Verification code from the latest detail response; it is null until one arrives, and onClick
	 * ignores it while null or empty.
	 */
	public String orderCode;
	/**
	 * Null until the first detail response is applied; passed as the "venueID" extra when the
	 * header row is tapped.
	 */
	public Integer venueID;
	LinearLayout llInsurance;
	TextView policyNoTv;
	TextView createTv;
	TextView startEndTimeTv;
	TextView statusTv;
	LinearLayout llHintLampFlow;
	TextView tvGoToSwitchHint;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orderNo = getIntent().getStringExtra("orderNo");
		// Set before onResume runs, because initData sends its request through this helper.
		okHttpActionHelper = MainHttpHelper.getInstance();
		initView();
	}

	@Override
	public void reloadData() {
	}

	protected void initView() {
		llTop = (LinearLayout) findViewById(R.id.llTop);
		ivHead = (ImageView) findViewById(R.id.ivHead);
		venueNameTv = (TextView) findViewById(R.id.venueNameTv);
		orderNameTv = (TextView) findViewById(R.id.orderNameTv);
		orderNoTv = (TextView) findViewById(R.id.orderNoTv);
		createTimeTv = (TextView) findViewById(R.id.createTimeTv);
		paymentTypeTv = (TextView) findViewById(R.id.paymentTypeTv);
		orderTimeTv = (TextView) findViewById(R.id.orderTimeTv);
		llItems = (LinearLayout) findViewById(R.id.llItems);

		orderAmountTv = (TextView) findViewById(R.id.orderAmountTv);
		orderStatusTv = (TextView) findViewById(R.id.orderStatusTv);
		verfiyCodeTv = (TextView) findViewById(R.id.verfiyCodeTv);

		payStatusTv = (TextView) findViewById(R.id.payStatusTv);
		orderPayAmountTv = (TextView) findViewById(R.id.orderPayAmountTv);

		policyNoTv = (TextView) findViewById(R.id.policyNoTv);
		createTv = (TextView) findViewById(R.id.createTv);
		statusTv = (TextView) findViewById(R.id.statusTv);
		orderInsuranceTv = (TextView) findViewById(R.id.orderInsuranceTv);
		startEndTimeTv = (TextView) findViewById(R.id.startEndTimeTv);
		llInsuranceUsers = (LinearLayout) findViewById(R.id.llInsuranceUsers);
		llInsurance = (LinearLayout) findViewById(R.id.llInsurance);

		llHintLampFlow = (LinearLayout) findViewById(R.id.ll_hint_lamp_flow);
		tvGoToSwitchHint = (TextView) findViewById(R.id.tv_goto_switch_hint);

		// ORs the underline flag into the existing paint flags so any flags already set are kept.
		tvGoToSwitchHint.getPaint().setFlags(tvGoToSwitchHint.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
		tvGoToSwitchHint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		// Both views share this activity's onClick, which tells them apart by view id.
		verfiyCodeTv.setOnClickListener(this);
		llTop.setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Loading here rather than in onCreate refreshes the detail every time the screen comes
		// back to the front, for example after returning from the pay or refund screens opened by
		// the toolbar button.
		initData();
	}

	private void initData() {
		showProgress();
		// Starts from the login request parameters, built with the argument true, and adds the
		// order number.
		HashMap<String, String> map = LUtil.getLoginRequestMap(true);
		map.put("orderNo", orderNo);
		// Action id 1 is the value that the switch in Success uses to pick the detail branch.
		okHttpActionHelper.get(1, "order/venue/site/detail",
				map, this);
	}

	private void addInsuranceUsers(List<InsuranceUsersInfo> insuranceUsersInfos) {
		// Old rows are cleared first, because the detail is reloaded on every resume and rows
		// would otherwise pile up.
		llInsuranceUsers.removeAllViews();
		for (int i = 0; i < insuranceUsersInfos.size(); i++) {
			InsuranceUsersInfo info = insuranceUsersInfos.get(i);
			View view = getLayoutInflater()
					.inflate(R.layout.insurance_user_item, null);

			View diveLine = view.findViewById(R.id.diveline);
			TextView nameTv = (TextView) view.findViewById(R.id.nameTv);
			TextView idCardTv = (TextView) view.findViewById(R.id.idCardTv);

			nameTv.setText(info.getName());
			idCardTv.setText(info.getIdCard());

			// Only the last row hides its divider; with three users, rows 0 and 1 keep theirs and
			// row 2 loses it.
			if (i == insuranceUsersInfos.size() - 1) {
				diveLine.setVisibility(View.GONE);
			}

			if (insuranceUsersInfos.size() == 0) {
				diveLine.setVisibility(View.GONE);
			}

			llInsuranceUsers.addView(view);
		}
	}

	private void addItems(List<SiteOrderDetailInfo.SiteOrderDetailList> siteOrderDetailList) {
		// Cleared for the same reason as the insurance rows, since this also runs on every reload.
		llItems.removeAllViews();
		// Holds the previous row's site name, so a heading is written only when the name changes
		// from one row to the next.
		String siteName = "";
		for (int i = 0; i < siteOrderDetailList.size(); i++) {
			SiteOrderDetailInfo.SiteOrderDetailList itemList = siteOrderDetailList.get(i);
			View view = getLayoutInflater().inflate(R.layout.orderdetail_item, null);

			View vLine = view.findViewById(R.id.vLine);
			// With site names A, A, B: row 0 shows A and leaves its line as inflated, row 1 gets
			// no name and a hidden line, and row 2 shows B with its line made visible as a
			// separator.
			if (!siteName.equals(itemList.getSiteName())) {
				TextView siteNameTv = (TextView) view.findViewById(R.id.siteNameTv);
				siteNameTv.setText(itemList.getSiteName());
				if (i != 0) {
					vLine.setVisibility(View.VISIBLE);
				}
			} else {
				vLine.setVisibility(View.GONE);
			}
			TextView siteHourTv = (TextView) view.findViewById(R.id.siteHourTv);
			siteHourTv.setText(itemList.getSiteHour());
			TextView sitePriceTv = (TextView) view.findViewById(R.id.sitePriceTv);
			// The price goes through StrUtil.getDoubleStr and gets the yuan suffix.
			sitePriceTv.setText(StrUtil.getDoubleStr(itemList.getSitePrice()) + "元");

			llItems.addView(view);
			// Saved after the row is added, so the next iteration compares against this row.
			siteName = itemList.getSiteName();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == R.id.llTop) {
			Intent intent = new Intent(this, VenueDetailAct.class);
			// This can still be null if the header is tapped before a detail response has been
			// applied.
			intent.putExtra("venueID", venueID);

			startActivity(intent);
		} else if (v.getId() == R.id.verfiyCodeTv) {
			// The QR popup opens only after a detail response has supplied a non-empty
			// verification code.
			if (orderCode != null && !orderCode.equals("")) {
				showPopupWindow(v, QRCodeView(orderCode));
			}
		}
	}

	private void cancelOrder_refunds(String orderNo) {
		showProgress();
		HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
		pa.put("orderNo", orderNo);
		okHttpActionHelper.get(2, "order/refund", pa, this);
	}

	@Override
	public void onActionFailed(int actionId, int httpStatus) {
		stopProgress();
	}

	@Override
	public void onActionException(int actionId, String exception) {
		stopProgress();
	}

	@Override
	protected void Success(int actionId, JSONObject object) {
		SiteOrderDetailInfo siteOrderDetailInfo;
		switch (actionId) {
			case 1:

				// fastjson turns the "infobean" object back into a string and binds it to
				// SiteOrderDetailInfo.
				JSONObject json = object.getJSONObject("infobean");
				Log.d("TAGDD", "order detail loaded");
				siteOrderDetailInfo = JSON.parseObject(json.toJSONString(), SiteOrderDetailInfo.class);
				doSetOrderDetail(siteOrderDetailInfo);
				break;

			case 2:
				// Action id 2 is the refund request: the activity shows a toast and then removes
				// itself through MyApplication.
				Log.d("tag", "退款订单成功" + object.toString());
				Util.ToastUtils.showToast(getBaseContext(), "申请退款成功");
				MyApplication.getInstance().removeAct(this);
				break;
		}
	}

	private void doSetOrderDetail(final SiteOrderDetailInfo siteOrderDetailInfo) {
		if (siteOrderDetailInfo != null) {

			// The null check comes before the comparison to avoid unboxing a null. Nothing here
			// hides the hint again, so once it is shown it stays visible on later reloads.
			if (siteOrderDetailInfo.getHaveLampCtrl() != null && siteOrderDetailInfo.getHaveLampCtrl() == 1) {
				llHintLampFlow.setVisibility(View.VISIBLE);
			}

			// The venue photo path from the response is appended to a fixed base URL.
			ImageLoadHelper.loadPic(this,
					"http://oss.example/app/"
							+ siteOrderDetailInfo.getVenuePhoto(), ivHead);

			orderNameTv.setText(siteOrderDetailInfo.getOrderDesc());
			orderNoTv.setText(siteOrderDetailInfo.getOrderNo());
			venueNameTv.setText(siteOrderDetailInfo.getVenueName());

			String createTime = StrUtil.getTimeStrByTimestamp(
					siteOrderDetailInfo.getCreateTime(), "yyyy-MM-dd HH:mm");
			createTimeTv.setText(createTime);

			venueID = siteOrderDetailInfo.getVenueID();
			Integer paymentType = siteOrderDetailInfo.getPaymentType();
			paymentTypeTv.setText(PayUtil.getPayStatus(paymentType));
			orderInsuranceTv.setText(WayUtils.keep2Double(siteOrderDetailInfo.getInsuranceCosts()) + "元");

			// bookDate is multiplied by 1000 because Date takes milliseconds; 1,700,000,000
			// becomes 1,700,000,000,000.
			String week = StrUtil.getWeekOfDate(new Date(
					siteOrderDetailInfo.getBookDate().longValue() * 1000L), 0);
			String dateTime = StrUtil.getTimeStrByTimestamp(
					siteOrderDetailInfo.getBookDate(), "yyyy-MM-dd");

			// The label reads as the date followed by the weekday in parentheses.
			orderTimeTv.setText(dateTime + " (" + week + ")");

			//添加item
			if (siteOrderDetailInfo.getSiteList() != null) {
				addItems(siteOrderDetailInfo.getSiteList());
			}

			// The insurance block appears only when the summary object is present. The insured
			// user list is null-checked separately, so the block can show with no user rows.
			if (siteOrderDetailInfo.getInsuredMessageSummaryVo() != null) {
				llInsurance.setVisibility(View.VISIBLE);

				if (siteOrderDetailInfo.getInsuranceUsers() != null) {
					addInsuranceUsers(siteOrderDetailInfo.getInsuranceUsers());
				}
				policyNoTv.setText(siteOrderDetailInfo
						.getInsuredMessageSummaryVo().getPolicyNo());
				createTv.setText(StrUtil.getTimeStrByTimestamp(
						siteOrderDetailInfo.getInsuredMessageSummaryVo()
								.getCreateTime(), "yyyy-MM-dd HH:mm"));
				statusTv.setText(InsuranceStatusUtil

						.getInsuranceStatus(siteOrderDetailInfo
								.getInsuredMessageSummaryVo().getStatus()));

				// The start shows month, day and time, and the end shows only the time, giving a
				// label such as "MM-dd HH:mm - HH:mm".
				startEndTimeTv
						.setText(StrUtil.getTimeStrByTimestamp(
								siteOrderDetailInfo.getInsuredMessageSummaryVo()
										.getStartTime(), "MM-dd HH:mm")
								+ " - "
								+ StrUtil.getTimeStrByTimestamp(
								siteOrderDetailInfo
										.getInsuredMessageSummaryVo()
										.getEndTime(), "HH:mm"));

				InsuranceStatusUtil insuranceStatusUtil = InsuranceStatusUtil.get(siteOrderDetailInfo
						.getInsuredMessageSummaryVo()
						.getStatus());
				// The color changes only when the status maps to an entry; otherwise the text
				// keeps its current color.
				if (insuranceStatusUtil != null) {
					statusTv.setTextColor(getBaseContext().getResources().getColor(insuranceStatusUtil.textColor));
				}

			} else {
				llInsurance.setVisibility(View.GONE);
			}

			payStatusTv.setText(PaymentStatusDict
					.getPaymentStatusName(siteOrderDetailInfo
							.getPaymentStatus()));
			orderAmountTv.setText(StrUtil.getDoubleStr(siteOrderDetailInfo
					.getTotalAmount()) + "元");
			orderPayAmountTv.setText(StrUtil.getDoubleStr(siteOrderDetailInfo
					.getPaymentAmount()) + "元");


			// The order status maps to a display name, a text color and the cancelButtonVisible
			// flag that picks the toolbar branch below.
			AllUtil instance = AllUtil.get(siteOrderDetailInfo.getOrderStatus());
			orderStatusTv.setTextColor(getBaseContext().getResources().getColor(instance.textColor));
			orderStatusTv.setText(instance.name);

			// Right toolbar button: pay, refund or refund progress depending on order status
			if (instance.cancelButtonVisible) {
				// Within the cancellable statuses, 0 gets the pay button and every other status
				// gets the refund button.
				if (siteOrderDetailInfo.getOrderStatus() != 0) {
					toolBar.setRightBtn("退款");
					// The refund button opens ApplyRefundsAct with the order number; the refund
					// itself is not sent from this screen.
					toolBar.setRightClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent x = new Intent(SiteOrderDetailAct.this,
									ApplyRefundsAct.class);
							x.putExtra("orderNo", siteOrderDetailInfo.getOrderNo());
							startActivity(x);
						}
					});
					//待使用状态可以点击显示验证码
					if (siteOrderDetailInfo.getOrderStatus() == 4) {
						// White text on the blue background marks the code button as usable; the
						// grey background used in the other branches goes with a disabled button.
						verfiyCodeTv.setTextColor(getBaseContext().getResources().getColor(R.color.white));
						verfiyCodeTv.setBackgroundResource(R.color._1d9df4);
						verfiyCodeTv.setEnabled(true);
					} else {
						verfiyCodeTv.setTextColor(getBaseContext().getResources().getColor(R.color.white));
						verfiyCodeTv.setBackgroundResource(R.color._c4c3c2);
						verfiyCodeTv.setEnabled(false);
					}
				} else {

					//0： 待付款
					toolBar.setRightBtn("付款");
					// The pay button opens PaySelect2Act with the order number; onResume reloads
					// the detail when the user comes back.
					toolBar.setRightClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent i = new Intent(SiteOrderDetailAct.this,
									PaySelect2Act.class);
							i.putExtra("orderNo", siteOrderDetailInfo.getOrderNo());
							startActivity(i);
						}
					});

					verfiyCodeTv.setTextColor(getBaseContext().getResources().getColor(R.color.white));
					verfiyCodeTv.setBackgroundResource(R.color._c4c3c2);
					// The code stays disabled while the order is unpaid, so no QR popup can open.
					verfiyCodeTv.setEnabled(false);
				}
			} else {
				// Statuses 3 and 10 through 13 get a progress button that opens RefundDetailsAct;
				// any other non-cancellable status gets a blank label.
				if (siteOrderDetailInfo.getOrderStatus() == 3 || siteOrderDetailInfo.getOrderStatus() == 10
						|| siteOrderDetailInfo.getOrderStatus() == 11 || siteOrderDetailInfo.getOrderStatus() == 12
						|| siteOrderDetailInfo.getOrderStatus() == 13) {
					toolBar.setRightBtn("进度");
					toolBar.setRightClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent x = new Intent(SiteOrderDetailAct.this,
									RefundDetailsAct.class);
							x.putExtra("orderNo", siteOrderDetailInfo.getOrderNo());
							startActivity(x);
						}
					});
				} else {
					toolBar.setRightBtn("");

				}


				// The verification code is disabled in every non-cancellable status.
				verfiyCodeTv.setTextColor(getBaseContext().getResources().getColor(R.color.white));
				verfiyCodeTv.setBackgroundResource(R.color._c4c3c2);
				verfiyCodeTv.setEnabled(false);
			}

			// The verification code is stored only after the buttons are configured; onClick reads
			// it when the enabled code view is tapped.
			orderCode = siteOrderDetailInfo.getVerifyCode();
		}
	}

	@Override
	protected void Failed(int actionId, int httpStatus) {
	}

	@Override
	protected void Exception(int actionId, String exception) {

	}

	@Override
	public Integer setCustomerViewId() {
		// This layout supplies all the view ids that initView looks up.
		return R.layout.site_order_detail;
	}

	@Override
	public LToolBar setToolBar() {
		// The toolbar starts with a back arrow, the order-details title and an empty right label;
		// doSetOrderDetail sets the right button once the status is known.
		LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "订单详情", "");
		return toolBar;
	}

	@Override
	protected void showPopupWindow(View view, View contentView) {
		super.showPopupWindow(view, contentView);
	}

	@Override
	protected void disMissPopupWindow() {
		super.disMissPopupWindow();
	}

	@Override
	protected View QRCodeView(String content) {
		return super.QRCodeView(content);
	}

	@Override
	protected void Dialog(Activity activity, String message, LDialogAlert.TwoBtnListener twoBtnListener) {
		super.Dialog(activity, message, twoBtnListener);
	}

	@Override
	public void notify(Object data) {
	}

}
