/*
 * Lists the paged transaction records of one recharge card and opens a detail screen for a tapped
 * record. beforeCreate sets the endpoint, HTTP helper and card number. afterCreate builds the
 * adapter, click handling and title, then loads data. getRequestMap supplies the card number and
 * paging values for each request. A new intent swaps in its card number and reloads.
 */
package com.quaranex.www.tianxingjian.main.card.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.adapters.RechargeCardUseInfoListAdapter;
import com.quaranex.www.tianxingjian.main.card.models.RechargeCardUseInfo;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.order.activity.RefundDetailsAct;
import com.quaranex.www.tianxingjian.main.order.utils.MyHelpUtils;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class RechargeCardUseInfoListAct extends RefreshListActivity<RechargeCardUseInfo> {
  /**
   * Card number sent as userCardNo; it stays -1 when the intent has no such extra, and is then
   * sent as "-1".
   */
  private int useCardNo = -1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (intent != null) {
      // Re-read so the list reloads for the card in the new intent; with no extra this resets to
      // -1 rather than keeping the previous card.
      useCardNo = intent.getIntExtra("userCardNo", -1);
    }
    initData();
  }

  @Override
  public void afterCreate() {
    adapter = new RechargeCardUseInfoListAdapter(this);
    initAdapter(0, 1);
    adapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RechargeCardUseInfo item = (RechargeCardUseInfo) adapter.getItem(position);
        // Type 2 records go straight to the refund screen by order number; every other type is
        // routed by its own orderType through jumpToDetails.
        if (item.getTransactionType() == 2) {
          startActivity(new Intent(RechargeCardUseInfoListAct.this, RefundDetailsAct.class)
            .putExtra("orderNo", item.getOrderNo()));
        } else {
          MyHelpUtils.jumpToDetails(item.getOrderType(), item.getOrderNo(), RechargeCardUseInfoListAct.this);
        }
      }
    });
    toolBar.setTitle("使用明细");
    initData();
  }

  @Override
  public void beforeCreate() {
    servlet = ParamsUtils.venueRechargeCardTransactionList;
    Intent intent = getIntent();
    if (intent != null) {
      useCardNo = intent.getIntExtra("userCardNo", -1);
    }
    okHttpActionHelper = MainHttpHelper.getInstance();
  }

  @Override
  protected HashMap<String, String> getRequestMap() {
    HashMap<String, String> requestMap = LUtil.getLoginRequestMap(true);
    // All values are sent as strings; pageIndex and pageSize are inherited fields read at call
    // time, so each request carries the current paging state.
    requestMap.put("userCardNo", useCardNo + "");
    requestMap.put("pageNum", pageIndex + "");
    requestMap.put("pageSize", pageSize + "");
    return requestMap;
  }

  @Override
  protected ArrayList<String> getUrls() {
    return null;
  }
}
