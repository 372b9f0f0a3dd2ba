/*
 * Shows the signed-in user's coupons as a paged list under a header that holds a membership-card
 * summary and two tabs. Each tab tap sets `servlet` to the usable or the expired coupon endpoint,
 * tells the adapter which mode it is in, restyles the tabs and reloads. A separate request with
 * action id 31 fetches the card shown in the header. `Success` routes responses by action id: 1
 * replaces the list, 2 hands a further page to the adapter, and 31 fills the header card.
 * `beforeCreate` picks the usable-coupon endpoint, so the left tab's data is what loads first.
 */
package com.quaranex.www.tianxingjian.main.card.act;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.android.base.lhr.base.utils.Util;
import com.android.base.lhr.base.widget.CircularImage;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.utils.ImageLoadHelper;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.card.adapters.CardCouponsAdapter;
import com.quaranex.www.tianxingjian.main.card.models.CardCouponsInfo;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.home.lisenter.CardCouponClickListener;
import com.quaranex.www.tianxingjian.main.mime.NetAddressUtils;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * List screen whose element type, `CardCouponsInfo`, is also read back by reflection in `Success`
 * to parse each page.
 */
public class CardCouponsListAct extends RefreshListActivity<CardCouponsInfo> {
    TextView tvAllCard;
    CircularImage ivShopIcon;
    TextView tvCardName;
    TextView tvCardNo;
    LinearLayout llCardInfo;
    ImageView ivCardBg;
    TextView tvCardTime;
    TextView tvLeft;
    TextView tvRight;
    View vLeft;
    View vRight;
    LinearLayout llLeft;
    LinearLayout llRight;
    TextView tvShopName;
    /**
     * Header view inflated in `afterCreate`; every header widget below is looked up inside it
     * rather than in the activity layout.
     */
    View layout;
    LayoutInflater inflat;
    RelativeLayout itemLayout;

    @Override
    protected HashMap<String, String> getRequestMap() {
        HashMap<String, String> map = LUtil.getLoginRequestMap(true);
        map.put("pageNum", pageIndex + "");
        map.put("pageSize", pageSize + "");
        return map;
    }

    @Override
    public Integer setCustomerViewId() {
        return R.layout.activity_card_coupons_refresh;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }

    @Override
    public void afterCreate() {
        // The adapter is created first because the click listener, both tab handlers and the
        // header setup below all cast and use it.
        adapter = new CardCouponsAdapter(this);
        ((CardCouponsAdapter) adapter).addItemClickListener(new CardCouponClickListener() {
            @Override
            public void onItemClick(CardCouponsInfo item) {
                // Tapping a coupon opens a two-button dialog showing its rule text; both button
                // callbacks are empty.
                messageAlert.showDialog(Util.ToastUtils.view, LMessageAlert.showMessage("使用规则", item.getRule()), new LDialogAlert.TwoBtnListener() {
                    @Override
                    public void left() {

                    }

                    @Override
                    public void right() {

                    }
                }, 0, true, 3, null);
            }
        });
        LayoutInflater llf = (LayoutInflater) getSystemService(getApplicationContext().LAYOUT_INFLATER_SERVICE);
        // The header is inflated with no parent, so it is attached only later, through
        // `addHeaderView`.
        layout = llf.inflate(R.layout.header_card_coupons, null);
        tvLeft = (TextView) layout.findViewById(R.id.tv_left);
        tvAllCard = (TextView) layout.findViewById(R.id.tv_all_card);
        tvAllCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full list of the user's own cards.
                startActivity(new Intent(CardCouponsListAct.this, CardListMine.class));
            }
        });
        tvRight = (TextView) layout.findViewById(R.id.tv_right);
        vLeft = layout.findViewById(R.id.v_left);
        vRight = layout.findViewById(R.id.v_right);
        llLeft = (LinearLayout) layout.findViewById(R.id.ll_left);
        llRight = (LinearLayout) layout.findViewById(R.id.ll_right);
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Usable tab: endpoint and adapter mode change together, and the tab underline and
                // bold blue text move to the left label before `initData()` reloads.
                servlet = NetAddressUtils.cardCouponCoupons;
                ((CardCouponsAdapter) adapter).setUseable(true);
                vLeft.setVisibility(View.VISIBLE);
                vRight.setVisibility(View.INVISIBLE);
                TextPaint tp = tvLeft.getPaint();
                tp.setFakeBoldText(true);
                tvLeft.setTextColor(getResources().getColor(R.color._1d9df4));
                TextPaint tp1 = tvRight.getPaint();
                tp1.setFakeBoldText(false);
                tvRight.setTextColor(getResources().getColor(R.color._9e9e9e));

                // Reload runs after `servlet` has changed, so the list refills from the newly
                // selected endpoint.
                initData();
            }
        });
        llRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expired tab mirrors the left tab: the expiry endpoint and an unusable adapter
                // mode are set, then the highlight moves to the right label.
                servlet = NetAddressUtils.cardCouponExpire;
                ((CardCouponsAdapter) adapter).setUseable(false);
                vLeft.setVisibility(View.INVISIBLE);
                vRight.setVisibility(View.VISIBLE);
                TextPaint tp = tvLeft.getPaint();
                tp.setFakeBoldText(false);
                tvLeft.setTextColor(getResources().getColor(R.color._9e9e9e));
                tvRight.getPaint().setFakeBoldText(true);
                tvRight.setTextColor(getResources().getColor(R.color._1d9df4));

                initData();
            }
        });
        ivCardBg = (ImageView) layout.findViewById(R.id.iv_card_bg);
        tvCardTime = (TextView) layout.findViewById(R.id.tv_card_time);
        ivShopIcon = (CircularImage) layout.findViewById(R.id.iv_shop_icon);
        tvCardName = (TextView) layout.findViewById(R.id.tv_card_name);
        tvCardNo = (TextView) layout.findViewById(R.id.tv_card_no);
        tvCardName = (TextView) layout.findViewById(R.id.tv_card_name);
        llCardInfo = (LinearLayout) layout.findViewById(R.id.ll_card_info);
        tvShopName = (TextView) layout.findViewById(R.id.tv_shop_name);
        itemLayout = (RelativeLayout) layout.findViewById(R.id.itemLayout);
        // The card block stays hidden until the action 31 response carries a `cardID`.
        itemLayout.setVisibility(View.GONE);
        // Request the user's card shown in the list header
        HashMap<String, String> map1 = LUtil.getLoginRequestMap(true);
        // The card URL ends with the logged-in user's id as a path segment; action id 31 sends the
        // reply to the header-card branch of `Success`.
        okHttpActionHelper.get(31, NetAddressUtils.cardCouponCard + "/" + MyApplication.getInstance().userInfo.userid, map1, this);

        llContainer.setBackgroundColor(Color.parseColor("#ffffff"));
        // Existing headers are cleared before the header is added, so the adapter ends up with
        // this one header only.
        adapter.removeAllHeaderView();
        adapter.addHeaderView(layout);
        initAdapter(0, 10);
        // First load uses the usable-coupon endpoint assigned in `beforeCreate`.
        initData();
    }

    @Override
    protected void Success(int actionId, JSONObject object) {
        switch (actionId) {
            case 1:
                JSONArray infobean = object.getJSONArray("infobean");
                if (infobean != null) {
                    // The element class comes from the generic superclass,
                    // `RefreshListActivity<CardCouponsInfo>`, so type argument 0 is
                    // `CardCouponsInfo.class`.
                    List<CardCouponsInfo> ts = JSON.parseArray(infobean.toJSONString(), (Class<CardCouponsInfo>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);

                    if (ts != null && ts.size() > 0) {
                        // A short page means nothing is left to load; with `pageSize` 10, a page
                        // of 7 sets `hasData` false, while a page of 10 keeps loading enabled.
                        if (ts.size() < pageSize) {
                            showCustomerView(srlOccupy, refresh, true);
                            hasData = false;
                            adapter.setNewData(ts);
                        } else {
                            showCustomerView(srlOccupy, refresh, true);
                            hasData = true;
                            adapter.setNewData(ts);
                        }

                    } else {
                        // An empty page clears the list, and `hasData` false stops any further
                        // page requests.
                        adapter.setNewData(null);
                        hasData = false;
                    }
                    adapter.closeLoad(null, hasData, true);
                } else {
                    hasData = false;
                    adapter.closeLoad(null, hasData, true);
                }
                break;
            case 2:
                infobean = object.getJSONArray("infobean");
                if (infobean != null) {
                    List<CardCouponsInfo> ts = JSON.parseArray(infobean.toJSONString(), (Class<CardCouponsInfo>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
                    // The same short-page rule applies to later pages before they are passed to
                    // `closeLoad`.
                    if (ts.size() < pageSize) {
                        hasData = false;
                    } else {
                        hasData = true;
                    }
                    adapter.closeLoad(ts, hasData);
                } else {
                    hasData = false;
                    // No array in the reply ends paging at once.
                    adapter.loadMoreEnd();
                }
                break;
        }
        // Runs for every action id, including 31, so the list is shown after any response.
        refresh.setVisibility(View.VISIBLE);
        // The header card is filled only when the reply has an `infobean` object with a `cardID`;
        // otherwise it stays hidden.
        if (actionId == 31 && object.getJSONObject("infobean") != null && object.getJSONObject("infobean").getInteger("cardID") != null) {
            itemLayout.setVisibility(View.VISIBLE);
            final Integer cardType = object.getJSONObject("infobean").getInteger("cardType");
            // Card types 0, 1 and 2 pick a background image; any other value leaves the image
            // unchanged.
            if (cardType == 0) {
                ivCardBg.setImageResource(R.mipmap.membership_card_bg_value_card);
            } else if (cardType == 1) {
                ivCardBg.setImageResource(R.mipmap.membership_card_bg_time_card);
            } else if (cardType == 2) {
                ivCardBg.setImageResource(R.mipmap.membership_card_bg_long_bag_card);
            }
            final Integer cardID = object.getJSONObject("infobean").getInteger("cardID");
            // The click target is chosen from the same `cardType`; a type outside 0–2 makes the
            // click do nothing.
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (cardType) {
                        case 0:
                            startActivity(new Intent(CardCouponsListAct.this, RechargeCardDetailAct.class).putExtra("cardId", cardID));
                            break;
                        case 1:
                            startActivity(new Intent(CardCouponsListAct.this, TimesCardDetailAct.class).putExtra("cardId", "" + cardID));
                            break;
                        case 2:
                            startActivity(new Intent(CardCouponsListAct.this, MonthsCardDetailAct.class).putExtra("cardId", cardID));
                            break;
                    }
                }
            });
            ImageLoadHelper.loadPic(this, object.getJSONObject("infobean").getString("img"), ivShopIcon);
            // The "view all" label shows the user's total card count in brackets.
            tvAllCard.setText("查看全部（" + object.getJSONObject("infobean").getInteger("cardNum") + "）");
            tvCardName.setText(object.getJSONObject("infobean").getString("cardName"));
            tvCardNo.setText("No: " + object.getJSONObject("infobean").getLong("userCardNo"));
            tvCardTime.setText("有效期：" + object.getJSONObject("infobean").getString("expireTime"));
            tvShopName.setText(object.getJSONObject("infobean").getString("venueName"));

        }
    }

    @Override
    public void beforeCreate() {
        okHttpActionHelper = MainHttpHelper.getInstance();
        // Default endpoint matches the left tab, which `afterCreate` leaves highlighted by
        // default.
        servlet = NetAddressUtils.cardCouponCoupons;
        emptyImageId = R.mipmap.bg_placeholder_empty_data;
        emptyString = getResources().getString(R.string.empty_data);
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "卡券", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
