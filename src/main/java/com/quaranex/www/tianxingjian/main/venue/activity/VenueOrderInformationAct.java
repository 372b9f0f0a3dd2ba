package com.quaranex.www.tianxingjian.main.venue.activity;

import android.os.Bundle;

import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.card.utils.ParamsUtils;

/**
 * 订场须知: the site-booking notice of the main server, opened from the site booking screen.
 */
public class VenueOrderInformationAct extends WebViewGiftAct {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        putPage("订场须知", MainHttpHelper.getInstance().getDomainAddress() + ParamsUtils.GET_SITE_ORDER_INSTRUCTION);
        super.onCreate(savedInstanceState);
    }
}
