/*
 * Binds the order payment screen into OrderDetailActivity. Thirteen required views fill the
 * activity's fields. Four of them, the back icon, the two payment rows ll_1 and ll_2, and the pay
 * button, send clicks to the single onViewClicked, which receives the clicked view. The check
 * images iv_1 and iv_2 are bound but get no listener here. Each clicked view is also kept in its
 * own field so unbind can remove its listener, and unbind may run at most once.
 */
package com.ixdabex.guazidirectbuy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixdabex.guazidirectbuy.R;
import com.coorchice.library.SuperTextView;

/**
 * Binds OrderDetailActivity's fields and sends clicks on iv_back, ll_1, ll_2 and st_1 to its
 * onViewClicked. All ids are required.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private OrderDetailActivity target;

  /**
   * This and the three fields below hold only the views given a listener, for removal in unbind.
   */
  private View ivBackClickView;

  private View ll1ClickView;

  private View ll2ClickView;

  private View st1ClickView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Binds against the decor view, so setContentView must run first, as in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing iv_back reports what
    // needed it.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackClickView = view;
    // Clicks arriving before the listener's posted re-enable are dropped, so a double tap calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    // The ids iv_1, iv_2 and tv_1 to tv_4 are generic. Their roles show only in the field names
    // they are bound to here.
    target.mIvWechatCheck = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIvWechatCheck'", ImageView.class);
    target.mIvAlipayCheck = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'mIvAlipayCheck'", ImageView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTvOrderNumber'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTvUserName'", TextView.class);
    target.mTvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTvUserPhone'", TextView.class);
    target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'mTvProductName'", TextView.class);
    // ll_1 and ll_2 share the handler, which can tell them apart by the row view it receives.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'mLlWechat' and method 'onViewClicked'");
    target.mLlWechat = Utils.castView(view, R.id.ll_1, "field 'mLlWechat'", LinearLayout.class);
    ll1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'mLlAlipay' and method 'onViewClicked'");
    target.mLlAlipay = Utils.castView(view, R.id.ll_2, "field 'mLlAlipay'", LinearLayout.class);
    ll2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // st_1 must be a SuperTextView; castView throws otherwise.
    view = Utils.findRequiredView(source, R.id.st_1, "field 'mStPay' and method 'onViewClicked'");
    target.mStPay = Utils.castView(view, R.id.st_1, "field 'mStPay'", SuperTextView.class);
    st1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind fails on the null check above.
    this.target = null;

    target.mIvBack = null;
    target.mLlBack = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mIvWechatCheck = null;
    target.mIvAlipayCheck = null;
    target.mTvOrderNumber = null;
    target.mTvUserName = null;
    target.mTvUserPhone = null;
    target.mTvProductName = null;
    target.mLlWechat = null;
    target.mLlAlipay = null;
    target.mStPay = null;

    // The listeners capture target, so they are removed as well.
    ivBackClickView.setOnClickListener(null);
    // Nulled so no view stays reachable from this binding after unbind.
    ivBackClickView = null;
    ll1ClickView.setOnClickListener(null);
    ll1ClickView = null;
    ll2ClickView.setOnClickListener(null);
    ll2ClickView = null;
    st1ClickView.setOnClickListener(null);
    st1ClickView = null;
  }
}
