/*
 * Builds star-rating rows and popup lists on demand. showListPop drops a list of SelInfo rows
 * below an anchor view, and showCityListPopCenter shows the shared city list grouped under letter
 * headers. Both report a row tap through IPopupWindow.onItemOnclick and a close through
 * onPopDismiss, and hidePop closes either one. A row tap only notifies the callback and does not
 * close the popup, so the caller decides whether to hide it.
 */
package com.quaranex.www.tianxingjian.main.coach.utils;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.quaranex.www.tianxingjian.R;
import com.quaranex.www.tianxingjian.base.MyApplication;
import com.quaranex.www.tianxingjian.main.home.entity.CityLevel;
import com.quaranex.www.tianxingjian.main.home.widget.SupportPopupWindow;
import com.quaranex.www.tianxingjian.main.match.iinterface.IPopupWindow;
import com.quaranex.www.tianxingjian.main.mime.entity.SelInfo;
import com.quaranex.www.tianxingjian.main.utils.HelpUtils;

import java.util.List;

public class ViewUtil {
    /**
     * Clears the layout and inflates five views: positions 0 through star use v_star and the rest
     * use v_star_g. So star 2 gives three v_star views followed by two v_star_g, and a negative
     * star gives five v_star_g.
     */
    public final static void setStars(LinearLayout ll, int star, int v_star, int v_star_g, LayoutInflater inflater) {
        ll.removeAllViews();
        for (int i = 0; i < 5; i++) {
            if (i <= star) {
                View v = inflater.inflate(v_star, null, false);
                ll.addView(v);
            } else {
                View v = inflater.inflate(v_star_g, null, false);
                ll.addView(v);
            }
        }
    }
/**
 * Returns the popup already shown, so the caller can keep it and later pass it to hidePop.
 */
public static PopupWindow showListPop(final Activity activity, final IPopupWindow iPopupWindow, View v, LayoutInflater layoutInflater, int count, final List<SelInfo> sels) {

    View view = layoutInflater
            .inflate(R.layout.v_list, null);
    // The popup fills the screen, so llItem works as a backdrop whose tap closes it, while the
    // rows go into llItems.
    final PopupWindow mPop = new SupportPopupWindow(view,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    LinearLayout llItem = (LinearLayout) view.findViewById(R.id.llItem);
    LinearLayout llAreas = (LinearLayout) view
            .findViewById(R.id.llItems);

    for (int i = 0; i < sels.size(); i++) {
        final int index=i;
        View itemsView = layoutInflater.inflate(
                R.layout.v_list_item, null, false);
        TextView tvName = (TextView) itemsView.findViewById(R.id.tvName);
        tvName.setText(sels.get(i).value);
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the entry's own index, key and clickRetValue rather than the loop
                // position; index is captured in a final local so each row's listener reads its
                // own SelInfo.
                iPopupWindow.onItemOnclick(sels.get(index).index, sels.get(index).key,sels.get(index).clickRetValue);
            }
        });
        llAreas.addView(itemsView);
    }


    llItem.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewUtil.hidePop(mPop);
        }
    });

// 设置弹出窗体可点击
    mPop.setTouchable(true);
    // A non-null background lets outside touches dismiss the popup on older Android versions.
    mPop.setBackgroundDrawable(new BitmapDrawable());
    mPop.setOutsideTouchable(true);
    mPop.showAsDropDown(v, 0, 0);

    mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            iPopupWindow.onPopDismiss();
        }
    });
    return mPop;
}

    public static PopupWindow showCityListPopCenter(final Activity activity, final IPopupWindow iPopupWindow, View v, LayoutInflater layoutInflater, float widthRatio) {

        View view = layoutInflater.inflate(R.layout.v_list_center, null);
        view.measure(0, 0);

        final PopupWindow mPop = new SupportPopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        ScrollView svItems = (ScrollView) view.findViewById(R.id.svItems);
        LinearLayout llItem = (LinearLayout) view.findViewById(R.id.llItem);
        LinearLayout llCities = (LinearLayout) view
                .findViewById(R.id.llItems);

        // The scroll view gets a fixed width of widthPX times widthRatio, truncated to an int:
        // 1080 and 0.8 give 864 pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (MyApplication.getInstance().widthPX * widthRatio), ViewGroup.LayoutParams.WRAP_CONTENT);
        svItems.setLayoutParams(params);


        // Holds the first letter of the last header added; starting at char zero makes sure the
        // first city gets a header.
        char initial = 0;
        for (int i = 0; i < HelpUtils.allCitys.size(); i++) {
            final CityLevel cityModel = HelpUtils.allCitys.get(i);
            // A header is added whenever the first character of the initial changes, so allCitys
            // must keep cities with the same letter together. For example, initials A, A, B give
            // header A, two cities, header B, one city. Each initial must be non-empty, because
            // charAt(0) is read.
            if (cityModel.getInitial().charAt(0) != initial) {
                View areaView = layoutInflater.inflate(
                        R.layout.v_list_title_item, null, false);
                TextView tvName = (TextView) areaView.findViewById(R.id.tvName);
                tvName.setText("" + cityModel.getInitial().charAt(0));
                llCities.addView(areaView);

                initial = cityModel.getInitial().charAt(0);
                areaView = layoutInflater.inflate(R.layout.v_list_item, null, false);
                tvName = (TextView) areaView.findViewById(R.id.tvName);
                tvName.setText(cityModel.getCityName());
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // City rows always pass 0 as the first argument, the city ID as the key
                        // and the city name as the return value.
                        iPopupWindow.onItemOnclick(0, cityModel.getCityID(), cityModel.getCityName());
                    }
                });
                llCities.addView(areaView);
            } else {
                View areaView = layoutInflater.inflate(R.layout.v_list_item, null, false);
                TextView tvName = (TextView) areaView.findViewById(R.id.tvName);
                tvName.setText(cityModel.getCityName());
                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        iPopupWindow.onItemOnclick(0, cityModel.getCityID(), cityModel.getCityName());
                    }
                });
                llCities.addView(areaView);
            }
        }

        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtil.hidePop(mPop);
            }
        });

        mPop.setBackgroundDrawable(new ColorDrawable());
        mPop.setOutsideTouchable(true);
        // Focusable lets the popup take key input, so the back key can close it.
        mPop.setFocusable(true);
        mPop.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch outside the popup window closes it and is consumed; every other touch
                // goes on to the views.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    mPop.dismiss();
                    return true;
                }
                return false;
            }
        });
        mPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                iPopupWindow.onPopDismiss();
            }
        });
        // Shown at the top of the window that holds the anchor, not below the anchor.
        mPop.showAtLocation(v, Gravity.TOP, 0, 0);
        return mPop;
    }

    public static void hidePop(PopupWindow mPop) {
        // Only a popup that exists and is showing gets dismissed, so calling this again, or with
        // null, does nothing.
        if (mPop != null && mPop.isShowing())
            mPop.dismiss();
    }
}
