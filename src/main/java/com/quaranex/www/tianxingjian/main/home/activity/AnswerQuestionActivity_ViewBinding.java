/*
 * Wires AnswerQuestionActivity's answer field: the one-argument constructor searches the window's
 * decor view, and the two-argument one looks up R.id.et_answeer in the given view and fails if it
 * is absent or not an EditText. unbind clears the field and the target, and a second call throws
 * IllegalStateException.
 */
package com.quaranex.www.tianxingjian.main.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaranex.www.tianxingjian.R;

public class AnswerQuestionActivity_ViewBinding implements Unbinder {
  private AnswerQuestionActivity target;

  @UiThread
  public AnswerQuestionActivity_ViewBinding(AnswerQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerQuestionActivity_ViewBinding(AnswerQuestionActivity target, View source) {
    this.target = target;

    target.etAnsweer = Utils.findRequiredViewAsType(source, R.id.et_answeer, "field 'etAnsweer'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind hit the check above instead of nulling the
    // fields again.
    this.target = null;

    target.etAnsweer = null;
  }
}
