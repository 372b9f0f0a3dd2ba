package com.quaranex.www.tianxingjian.main.home.lisenter;

import com.quaranex.www.tianxingjian.main.card.models.CardCouponsInfo;

/**
 * 卡券点击: CardCouponsAdapter reports the tapped coupon.
 */
public interface CardCouponClickListener {
    void onItemClick(CardCouponsInfo item);
}
