/*
 * Wires the login screen into LoginActivity. Eight required views go into the activity's fields,
 * and three of them (the code button, the login button and back) send clicks to the single
 * onViewClicked, which receives the clicked View and can tell them apart. Those three views are
 * also kept here so unbind can detach their listeners. The binding must be made after
 * setContentView and unbound at most once.
 */
package com.ixdabex.guazidirectbuy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.guazidirectbuy.R;
import com.coorchice.library.SuperTextView;

/**
 * Binds LoginActivity's fields and sends clicks on tv_1, st_1 and iv_back to its onViewClicked.
 * All ids are required.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws on it.
   */
  private LoginActivity target;

  /**
   * This and the two fields below hold only the views that were given a listener, so unbind can
   * remove it.
   */
  private View tv1ClickView;

  private View st1ClickView;

  private View ivBackClickView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the decor view, so setContentView must run first, as in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Found untyped first, so the same View can be cast into mTvGetCode and also receive the
    // listener. castView throws if tv_1 is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_1, "field 'mTvGetCode'", TextView.class);
    tv1ClickView = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable has run. A
    // quick double tap on the code button therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_1, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_2, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.st_1, "field 'mStLogin' and method 'onViewClicked'");
    target.mStLogin = Utils.castView(view, R.id.st_1, "field 'mStLogin'", SuperTextView.class);
    st1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGetCode = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mStLogin = null;
    target.mIvRight = null;
    target.mTvTitle = null;
    target.mIvBack = null;
    target.mLlBack = null;

    // The listeners capture target, so they are removed as well.
    tv1ClickView.setOnClickListener(null);
    // Nulled so this binding keeps no views reachable after unbind.
    tv1ClickView = null;
    st1ClickView.setOnClickListener(null);
    st1ClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
