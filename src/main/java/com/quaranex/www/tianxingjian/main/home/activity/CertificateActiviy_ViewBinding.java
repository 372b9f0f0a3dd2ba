/*
 * Binds CertificateActiviy's four ImageViews, the RelativeLayout and the RecyclerView by id,
 * either from the window's decor view or from a given root view. Each lookup fails if its view is
 * missing or of another type. unbind nulls every bound field and the target; calling it twice
 * throws IllegalStateException.
 */
package com.quaranex.www.tianxingjian.main.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaranex.www.tianxingjian.R;

public class CertificateActiviy_ViewBinding implements Unbinder {
  private CertificateActiviy target;

  @UiThread
  public CertificateActiviy_ViewBinding(CertificateActiviy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertificateActiviy_ViewBinding(CertificateActiviy target, View source) {
    this.target = target;

    // Lookups run in field order, and the first missing id stops construction with an exception,
    // leaving later fields unset.
    target.ivSubmit = Utils.findRequiredViewAsType(source, R.id.iv_submit, "field 'ivSubmit'", ImageView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'ivCheck'", ImageView.class);
    target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    target.ivFialed = Utils.findRequiredViewAsType(source, R.id.iv_fialed, "field 'ivFialed'", ImageView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
    target.rlvCertificate = Utils.findRequiredViewAsType(source, R.id.rlv_certificate, "field 'rlvCertificate'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CertificateActiviy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSubmit = null;
    target.ivCheck = null;
    target.ivFinish = null;
    target.ivFialed = null;
    target.rlContent = null;
    target.rlvCertificate = null;
  }
}
