/*
 * Lists the signed-in user's coupons on top of RefreshListActivity, which this class configures
 * rather than driving itself. beforeCreate sets the message alert, the empty-list text, the HTTP
 * helper (MainHttpHelper) and the servlet (couponQueryMyCoupon), and turns needNext off.
 * afterCreate creates the adapter, sets it up with initAdapter, attaches a click handler that
 * shows the tapped coupon's usage rule in a dialog, and then calls initData. The request body
 * comes from getRequestMap, which holds only the login parameters.
 */
package com.quaranex.www.tianxingjian.main.venue.course.acts;

import android.os.Bundle;
import android.view.View;

import com.android.base.lhr.base.adapter.LBaseQuickAdapter;
import com.android.base.lhr.base.widget.lview.LToolBar;
import com.android.base.lhr.utils.LDialogAlert;
import com.android.base.lhr.utils.LMessageAlert;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.activity.RefreshListActivity;
import com.quaranex.www.tianxingjian.base.utils.LUtil;
import com.quaranex.www.tianxingjian.main.home.MainHttpHelper;
import com.quaranex.www.tianxingjian.main.venue.course.adapter.CouponListAdapter;
import com.quaranex.www.tianxingjian.main.venue.course.models.Coupon;
import com.quaranex.www.tianxingjian.main.venue.utils.ParamsUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description: //个人中心优惠券列表
 */
public class CouponListMine extends RefreshListActivity<Coupon> {

    /**
     * Created in beforeCreate; the item click handler uses it to show a coupon's rule.
     */
    LMessageAlert messageAlert;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void afterCreate() {
        // Assigns the inherited adapter field before initAdapter and the listener, because both
        // work on that field.
        adapter = new CouponListAdapter(this);
        initAdapter(8,10);
        adapter.setItemClickListener(new LBaseQuickAdapter.ItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter fAdapter, View view, int i) {
                Coupon coupon = (Coupon) fAdapter.getItem(i);
                // Opens a dialog titled with the usage-rule label, showing coupon.getRule()
                // anchored to the tapped row.
                messageAlert.showDialog(view, LMessageAlert.showMessage("使用规则", coupon.getRule()), new LDialogAlert.TwoBtnListener() {
                    @Override
                    public void left() {

                    }

                    @Override
                    public void right() {

                    }
                }, 0, true, Integer.valueOf(3), null);


            }
        });
        // Runs last, so the first results arrive in an adapter that is already set up and has its
        // click handler.
        initData();
    }

    @Override
    public void beforeCreate() {
        messageAlert = new LMessageAlert(this);
        emptyString = "暂无优惠券";
        // The inherited helper and servlet set here decide where the base class sends its request.
        okHttpActionHelper= MainHttpHelper.getInstance();
        servlet= ParamsUtils.couponQueryMyCoupon;
        needNext=false;
    }

    @Override
    public LToolBar setToolBar() {
        return new LToolBar(this, R.mipmap.arrow_back, "我的优惠券", "");
    }

    @Override
    protected HashMap<String, String> getRequestMap() {
        // Only the login parameters are sent; the server works out whose coupons to return from
        // them.
        HashMap<String, String> pa = LUtil.getLoginRequestMap(true);
        return pa;
    }

    @Override
    protected ArrayList<String> getUrls() {
        return null;
    }
}
