/*
 * Connects MySportCircleInfoActivity's annotated fields to the views in its layout and wires the
 * background image's click to onViewClicked. Construction looks up each required view by id and
 * casts it to the field's type. unbind reverses this by clearing the fields and the listener, and
 * it may run only once after binding.
 */
package com.quaranex.www.tianxingjian.main.sport.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.base.lhr.base.widget.CircularImage;
import com.quaranex.www.tianxingjian.R;

public class MySportCircleInfoActivity_ViewBinding implements Unbinder {
  private MySportCircleInfoActivity target;

  private View viewIvBg;

  @UiThread
  public MySportCircleInfoActivity_ViewBinding(MySportCircleInfoActivity target) {
    // With no explicit root, the window's decor view is searched, so the content view must already
    // be set when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySportCircleInfoActivity_ViewBinding(final MySportCircleInfoActivity target, View source) {
    this.target = target;

    View view;
    // The iv_bg view is also kept in viewIvBg, because unbind needs it to remove the listener
    // after the field has been cleared.
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onViewClicked'");
    target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    viewIvBg = view;
    // The debouncing listener drops rapid repeat taps, so a burst of clicks opens the photo menu
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircularImage.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvFanNum = Utils.findRequiredViewAsType(source, R.id.tv_fan_num, "field 'tvFanNum'", TextView.class);
    target.rvSportType = Utils.findRequiredViewAsType(source, R.id.rv_sport_type, "field 'rvSportType'", RecyclerView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySportCircleInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvCityName = null;
    target.llCity = null;
    target.tvSign = null;
    target.tvFollowNum = null;
    target.tvFanNum = null;
    target.rvSportType = null;
    target.llContainer = null;
    target.ivGender = null;

    viewIvBg.setOnClickListener(null);
    viewIvBg = null;
  }
}
