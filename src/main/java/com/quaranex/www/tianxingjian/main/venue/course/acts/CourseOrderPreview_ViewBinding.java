/*
 * Connects CourseOrderPreview's view fields and click handler to its layout. The constructor looks
 * up each view by id and stores it in the matching field. For the five clickable views it also
 * attaches a listener that forwards the click to target.onClick. Those clickable views are kept in
 * this object's own fields so that unbind can detach their listeners later. unbind clears every
 * field on the target and every listener, and may run only once.
 */
package com.quaranex.www.tianxingjian.main.venue.course.acts;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaranex.www.tianxingjian.R;

public class CourseOrderPreview_ViewBinding implements Unbinder {
  /**
   * The screen being bound; it becomes null after unbind, which is how a second unbind is
   * detected.
   */
  private CourseOrderPreview target;

  /**
   * Clickable views kept so unbind can remove their listeners; each one pairs with one id in the
   * constructor.
   */
  private View view2131756099;

  private View view2131756101;

  private View view2131756102;

  private View view2131756105;

  private View view2131756109;

  @UiThread
  public CourseOrderPreview_ViewBinding(CourseOrderPreview target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // screen content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseOrderPreview_ViewBinding(final CourseOrderPreview target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws, and the quoted
    // text names the field in that error.
    target.orderType = Utils.findRequiredViewAsType(source, R.id.orderType, "field 'orderType'", TextView.class);
    target.orderTypeValue = Utils.findRequiredViewAsType(source, R.id.orderTypeValue, "field 'orderTypeValue'", TextView.class);
    target.orderBookType = Utils.findRequiredViewAsType(source, R.id.orderBookType, "field 'orderBookType'", TextView.class);
    target.orderBookTypeValue = Utils.findRequiredViewAsType(source, R.id.orderBookTypeValue, "field 'orderBookTypeValue'", TextView.class);
    target.orderAddressType = Utils.findRequiredViewAsType(source, R.id.orderAddressType, "field 'orderAddressType'", TextView.class);
    target.orderAddressTypeValue = Utils.findRequiredViewAsType(source, R.id.orderAddressTypeValue, "field 'orderAddressTypeValue'", TextView.class);
    target.orderDetailType = Utils.findRequiredViewAsType(source, R.id.orderDetailType, "field 'orderDetailType'", TextView.class);
    target.orderDetailTypeValue = Utils.findRequiredViewAsType(source, R.id.orderDetailTypeValue, "field 'orderDetailTypeValue'", TextView.class);
    target.orderNumType = Utils.findRequiredViewAsType(source, R.id.orderNumType, "field 'orderNumType'", TextView.class);
    // A view that also handles clicks is first found as a plain View and then cast to the field's
    // type, so the same reference can be stored and given a listener.
    view = Utils.findRequiredView(source, R.id.orderNumTypeDel, "field 'orderNumTypeDel' and method 'onClick'");
    target.orderNumTypeDel = Utils.castView(view, R.id.orderNumTypeDel, "field 'orderNumTypeDel'", TextView.class);
    view2131756099 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap on a quantity button sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderNumTypeValue = Utils.findRequiredViewAsType(source, R.id.orderNumTypeValue, "field 'orderNumTypeValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.orderNumTypeAdd, "field 'orderNumTypeAdd' and method 'onClick'");
    target.orderNumTypeAdd = Utils.castView(view, R.id.orderNumTypeAdd, "field 'orderNumTypeAdd'", TextView.class);
    view2131756101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderCouponType = Utils.findRequiredViewAsType(source, R.id.orderCouponType, "field 'orderCouponType'", TextView.class);
    target.orderCouponTypeValue = Utils.findRequiredViewAsType(source, R.id.orderCouponTypeValue, "field 'orderCouponTypeValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.orderCouponLayout, "field 'orderCouponLayout' and method 'onClick'");
    target.orderCouponLayout = Utils.castView(view, R.id.orderCouponLayout, "field 'orderCouponLayout'", LinearLayout.class);
    view2131756102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderPhoneEv = Utils.findRequiredViewAsType(source, R.id.orderPhoneEv, "field 'orderPhoneEv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.orderContenPhoneLayout, "field 'orderContenPhoneLayout' and method 'onClick'");
    target.orderContenPhoneLayout = Utils.castView(view, R.id.orderContenPhoneLayout, "field 'orderContenPhoneLayout'", LinearLayout.class);
    view2131756105 = view;
    // This row is wired to the same onClick as the others, and onClick dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.orderCommint, "field 'orderCommint' and method 'onClick'");
    target.orderCommint = Utils.castView(view, R.id.orderCommint, "field 'orderCommint'", TextView.class);
    view2131756109 = view;
    // Submitting goes through the same debounced path, so one quick double tap reaches submit
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseOrderPreview target = this.target;
    // A second call finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.orderType = null;
    target.orderTypeValue = null;
    target.orderBookType = null;
    target.orderBookTypeValue = null;
    target.orderAddressType = null;
    target.orderAddressTypeValue = null;
    target.orderDetailType = null;
    target.orderDetailTypeValue = null;
    target.orderNumType = null;
    target.orderNumTypeDel = null;
    target.orderNumTypeValue = null;
    target.orderNumTypeAdd = null;
    target.orderCouponType = null;
    target.orderCouponTypeValue = null;
    target.orderCouponLayout = null;
    target.orderPhoneEv = null;
    target.orderContenPhoneLayout = null;
    target.container = null;
    target.orderPrice = null;
    target.orderCommint = null;
    target.bottomLayout = null;

    // Listeners are removed from the kept views first, and then the references themselves are
    // released.
    view2131756099.setOnClickListener(null);
    view2131756099 = null;
    view2131756101.setOnClickListener(null);
    view2131756101 = null;
    view2131756102.setOnClickListener(null);
    view2131756102 = null;
    view2131756105.setOnClickListener(null);
    view2131756105 = null;
    view2131756109.setOnClickListener(null);
    view2131756109 = null;
  }
}
