/*
 * Looks up six required views in the calculator screen's layout and stores each one in a field of
 * CalculatorActivity, including the tab bar and the pager under it. unbind sets those fields back
 * to null and may run only once.
 */
package com.ixdabex.guazidirectbuy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixdabex.guazidirectbuy.R;
import com.flyco.tablayout.CommonTabLayout;

public class CalculatorActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. After that it is null, which is how a repeated unbind
   * is detected.
   */
  private CalculatorActivity target;

  @UiThread
  public CalculatorActivity_ViewBinding(CalculatorActivity target) {
    // Binds against the decor view, so setContentView must run first, as in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CalculatorActivity_ViewBinding(CalculatorActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing from source
    // or the view has another type, so a wrong layout fails here at bind time.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    target.mTab1 = Utils.findRequiredViewAsType(source, R.id.tab_1, "field 'mTab1'", CommonTabLayout.class);
    target.mVp1 = Utils.findRequiredViewAsType(source, R.id.vp_1, "field 'mVp1'", ViewPager.class);
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalculatorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the null check above and throws.
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mTab1 = null;
    target.mVp1 = null;
    target.mLlBack = null;
  }
}
