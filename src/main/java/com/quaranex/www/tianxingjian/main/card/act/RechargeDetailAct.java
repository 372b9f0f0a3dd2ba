/*
 * Shows one recharge order, fetched by its order number, and offers payment while the order is
 * unpaid. onCreate binds the views and reads orderNo. Every onResume posts action 1 to the wallet
 * detail endpoint, and Success turns the infobean payload into a WalletDetailInfo that
 * doWalletDetail writes into the views. Because the fetch repeats on each resume, returning from
 * the payment screen refreshes the status and the pay button. Tapping the top row opens the wallet
 * screen.
 */
package com.quaranex.www.tianxingjian.main.card.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.NetWorkBaseAct;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.models.CardBagReqInfo;
import com.quaranex.www.tianxingjian.main.card.models.WalletDetailInfo;
import com.quaranex.www.tianxingjian.main.card.utils.AllUtil;
import com.quaranex.www.tianxingjian.main.card.utils.PayUtil;
import com.quaranex.www.tianxingjian.main.card.utils.PaymentStatusDict;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.order.activity.PaySelect2Act;
import com.quaranex.www.tianxingjian.main.wallet.activity.Wallet2Act;

import java.util.HashMap;

/**
 * 类描述：充值订单详情
 */
public class RechargeDetailAct extends NetWorkBaseAct {

  @BindView(R.id.ivHead)
  CircularImage ivHead;
  @BindView(R.id.venueNameTv)
  TextView venueNameTv;
  @BindView(R.id.llTop)
  LinearLayout llTop;
  @BindView(R.id.orderNameTv)
  TextView orderNameTv;
  @BindView(R.id.orderNoTv)
  TextView orderNoTv;
  @BindView(R.id.createTimeTv)
  TextView createTimeTv;
  @BindView(R.id.paymentTypeTv)
  TextView paymentTypeTv;

  @BindView(R.id.orderAmountTv)
  TextView orderAmountTv;
  @BindView(R.id.orderStatusTv)
  TextView orderStatusTv;
  @BindView(R.id.payStatusTv)
  TextView payStatusTv;
  public String orderNo;
  int isPay = -1;

  /**
   * Must run after super.onCreate: ButterKnife.bind looks the views up in the window, so the
   * layout has to be in place. orderNo is null when the intent has no orderNo extra.
   */
  public void init() {
    okHttpActionHelper = MainHttpHelper.getInstance();
    ButterKnife.bind(this);
    orderNo = getIntent().getStringExtra("orderNo");
  }

  @Override
  protected void onResume() {
    super.onResume();
    getData();
  }

  private void getData() {
    showProgress();
    HashMap<String, String> map = LUtil.getLoginRequestMap(true);
    map.put("orderNo", orderNo);
    // Action id 1 ties this request to the case 1 branch in Success, so a further request would
    // need its own id and case there.
    okHttpActionHelper.post(1, "order/app/wallet/detail", map, this);
  }

  @Override
  protected void Success(int actionId, JSONObject object) {
    switch (actionId) {
      case 1:
        // The detail sits under the infobean key; if it is absent the result is null, which
        // doWalletDetail ignores, leaving the views as they were.
        WalletDetailInfo walletDetailInfo = object.getObject("infobean", WalletDetailInfo.class);
        doWalletDetail(walletDetailInfo);
        break;
        default:
          break;
    }
  }

  private void doWalletDetail(final WalletDetailInfo walletDetailInfo) {
    if(walletDetailInfo != null){
      ImageLoadHelper.loadPic(this, "http://images.example/app/" + walletDetailInfo.getQuaranexLogo(), ivHead, R.mipmap.header_no);
      venueNameTv.setText(walletDetailInfo.getSellerName());
      orderNameTv.setText(walletDetailInfo.getOrderDesc());
      orderNoTv.setText(walletDetailInfo.getOrderNo());
      createTimeTv.setText(LUtil.getTime(walletDetailInfo.getCreateTime(), "MM月dd日HH:mm"));
      paymentTypeTv.setText(PayUtil.getPayStatus(walletDetailInfo.getPaymentType()));
      // getTotalAmount must be non-null here because doubleValue is called on it; the amount and
      // the status text share the color that AllUtil maps to the order status.
      orderAmountTv.setText(LUtil.keep2Double(walletDetailInfo.getTotalAmount().doubleValue()) + "元");
      orderStatusTv.setText(AllUtil.getByCode(walletDetailInfo.getOrderStatus()));
      AllUtil instance = AllUtil.get(walletDetailInfo.getOrderStatus());
      orderStatusTv.setTextColor(this.getBaseContext().getResources().getColor(instance.textColor));
      orderAmountTv.setTextColor(this.getBaseContext().getResources().getColor(instance.textColor));
      payStatusTv.setText(PaymentStatusDict.getPaymentStatusName(walletDetailInfo.getPaymentStatus()));
      // Status 0 is the only state that gets a pay button, which passes the order number to
      // PaySelect2Act. Any other status hides the right view, so a button left over from an
      // earlier load on resume does not stay visible.
      if(walletDetailInfo.getOrderStatus() == 0){
        toolBar.setRightBtn("付款");
        toolBar.setRightClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            Intent i = new Intent(RechargeDetailAct.this, PaySelect2Act.class);
            i.putExtra("orderNo", walletDetailInfo.getOrderNo());
            startActivity(i);
          }
        });
      } else {
        toolBar.hideRightView();
      }
    }
  }

  @Override
  protected void Failed(int actionId, int exception) {

  }

  @Override
  protected void Exception(int actionId, String exception) {

  }

  @Override
  public void reloadData() {

  }

  @Override
  public void onActionFailed(int actionId, int httpStatus) {

  }

  @Override
  public void onActionException(int actionId, String exception) {

  }

  @OnClick(R.id.llTop)
  public void onClick() {
    // Opens the wallet with showtype 1 and venueid 0, packed in a CardBagReqInfo extra under the
    // key CardBagReqInfo.
    CardBagReqInfo cardBagReqInfo = new CardBagReqInfo();
    cardBagReqInfo.showtype = 1;
    cardBagReqInfo.venueid = 0;
    Intent intent = new Intent(this, Wallet2Act.class);
    intent.putExtra("CardBagReqInfo", cardBagReqInfo);
    startActivity(intent);
  }

  @Override
  public void Close() {
    super.Close();
    // After the base close, the activity is also removed from the application's activity list.
    MyApplication.getInstance().removeAct(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    init();
  }

  @Override
  public Integer setCustomerViewId() {
    return R.layout.recharge_order_detail;
  }

  @Override
  public LToolBar setToolBar() {
    LToolBar toolBar = new LToolBar(this, R.mipmap.arrow_back, "订单详情", "");
    return toolBar;
  }

}
