/*
 * Binds LoanCompanyFragment's view fields to views found by id inside a source view. It also sends
 * clicks on four of those views to the fragment's single onViewClicked handler. The constructor
 * does every lookup in one pass and fails, naming the quoted field, if an id is missing or has the
 * wrong type. The four clickable views are kept in their own fields so that unbind can detach
 * their listeners. unbind may run only once; afterwards the fragment's view fields are null again.
 */
package com.ixdabex.guazidirectbuy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.guazidirectbuy.R;
import com.coorchice.library.SuperTextView;

public class LoanCompanyFragment_ViewBinding implements Unbinder {
  private LoanCompanyFragment target;

  /**
   * Held only so unbind can remove this view's listener; the fragment's own mRl1 reference is
   * cleared separately.
   */
  private View rl1ClickView;

  private View rl2ClickView;

  private View st1ClickView;

  private View rl3ClickView;

  @UiThread
  public LoanCompanyFragment_ViewBinding(final LoanCompanyFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's Utils throws IllegalStateException with this description if tv_1 is absent, so
    // a layout missing any bound id fails at construction rather than later.
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mEt1 = Utils.findRequiredViewAsType(source, R.id.et_1, "field 'mEt1'", EditText.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.mEt2 = Utils.findRequiredViewAsType(source, R.id.et_2, "field 'mEt2'", EditText.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
    target.mTv11 = Utils.findRequiredViewAsType(source, R.id.tv_11, "field 'mTv11'", TextView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'mTv4'", TextView.class);
    target.mTv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'mTv5'", TextView.class);
    // Fetched as a plain View first so that one reference serves the typed field, the listener and
    // the tracking field; the description names both the field and the method that need rl_1.
    view = Utils.findRequiredView(source, R.id.rl_1, "field 'mRl1' and method 'onViewClicked'");
    target.mRl1 = Utils.castView(view, R.id.rl_1, "field 'mRl1'", RelativeLayout.class);
    rl1ClickView = view;
    // All four listeners forward to the same onViewClicked with the clicked view, so the fragment
    // has to tell rl_1, rl_2, st_1 and rl_3 apart by id; the debouncing base class filters rapid
    // repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'mTv6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_2, "field 'mRl2' and method 'onViewClicked'");
    target.mRl2 = Utils.castView(view, R.id.rl_2, "field 'mRl2'", RelativeLayout.class);
    rl2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_1, "field 'mSt1' and method 'onViewClicked'");
    // st_1 is cast to the third-party SuperTextView, so the layout must declare that class at this
    // id or the cast check fails.
    target.mSt1 = Utils.castView(view, R.id.st_1, "field 'mSt1'", SuperTextView.class);
    st1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTv22 = Utils.findRequiredViewAsType(source, R.id.tv_22, "field 'mTv22'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_3, "field 'mRl3' and method 'onViewClicked'");
    target.mRl3 = Utils.castView(view, R.id.rl_3, "field 'mRl3'", RelativeLayout.class);
    rl3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", ImageView.class);
    target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'mIv2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanCompanyFragment target = this.target;
    // A second unbind lands here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so any repeat call hits the guard above.
    this.target = null;

    target.mTv1 = null;
    target.mEt1 = null;
    target.mTv2 = null;
    target.mEt2 = null;
    target.mTv3 = null;
    target.mTv11 = null;
    target.mTv4 = null;
    target.mTv5 = null;
    target.mRl1 = null;
    target.mTv6 = null;
    target.mRl2 = null;
    target.mSt1 = null;
    target.mTv22 = null;
    target.mRl3 = null;
    target.mIv1 = null;
    target.mIv2 = null;

    // Each listener captures the fragment; removing it stops these views from keeping the fragment
    // reachable. This relies on the constructor having completed, which set all four click views.
    rl1ClickView.setOnClickListener(null);
    rl1ClickView = null;
    rl2ClickView.setOnClickListener(null);
    rl2ClickView = null;
    st1ClickView.setOnClickListener(null);
    st1ClickView = null;
    rl3ClickView.setOnClickListener(null);
    rl3ClickView = null;
  }
}
