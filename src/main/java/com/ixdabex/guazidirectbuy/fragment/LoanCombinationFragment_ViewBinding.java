/*
 * Wires LoanCombinationFragment to its inflated layout. The constructor looks up every bound view
 * by id, stores it in the fragment's fields, and routes clicks on rl_1, rl_2, sct_1 and rl_3 to
 * onViewClicked. unbind reverses all of this and may run only once; the fragment calls it from
 * onDestroyView.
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

public class LoanCombinationFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null here means the bindings are already gone.
   */
  private LoanCombinationFragment target;

  /**
   * Kept only so unbind can detach the listeners attached in the constructor.
   */
  private View rl1View;
  private View rl2View;
  private View sct1View;
  private View rl3View;

  @UiThread
  public LoanCombinationFragment_ViewBinding(final LoanCombinationFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from the layout or the view has a different type,
    // so the layout must hold every one of these ids.
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mEt1 = Utils.findRequiredViewAsType(source, R.id.et_1, "field 'mEt1'", EditText.class);
    target.mTv11 = Utils.findRequiredViewAsType(source, R.id.tv_11, "field 'mTv11'", TextView.class);
    target.mEt11 = Utils.findRequiredViewAsType(source, R.id.et_11, "field 'mEt11'", EditText.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.mEt2 = Utils.findRequiredViewAsType(source, R.id.et_2, "field 'mEt2'", EditText.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
    // et_3, et_4 and et_44 are bound as TextView, matching the declared field types.
    target.mEt3 = Utils.findRequiredViewAsType(source, R.id.et_3, "field 'mEt3'", TextView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'mTv4'", TextView.class);
    target.mEt4 = Utils.findRequiredViewAsType(source, R.id.et_4, "field 'mEt4'", TextView.class);
    target.mTv44 = Utils.findRequiredViewAsType(source, R.id.tv_44, "field 'mTv44'", TextView.class);
    target.mEt44 = Utils.findRequiredViewAsType(source, R.id.et_44, "field 'mEt44'", TextView.class);
    target.mTv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'mTv5'", TextView.class);
    // The clickable view is found once, then cast, so the same View both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.rl_1, "field 'mRl1' and method 'onViewClicked'");
    target.mRl1 = Utils.castView(view, R.id.rl_1, "field 'mRl1'", RelativeLayout.class);
    rl1View = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before its reset runs on the
    // main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'mTv6'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_2, "field 'mRl2' and method 'onViewClicked'");
    target.mRl2 = Utils.castView(view, R.id.rl_2, "field 'mRl2'", RelativeLayout.class);
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sct_1, "field 'mSct1' and method 'onViewClicked'");
    target.mSct1 = Utils.castView(view, R.id.sct_1, "field 'mSct1'", SuperTextView.class);
    sct1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "field 'mRl3' and method 'onViewClicked'");
    target.mRl3 = Utils.castView(view, R.id.rl_3, "field 'mRl3'", RelativeLayout.class);
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", ImageView.class);
    target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'mIv2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be cleared first, so a second unbind throws instead of running
    // the clearing again.
    LoanCombinationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's hold on the old view tree. Any later use of these
    // fields by the fragment sees null.
    target.mTv1 = null;
    target.mEt1 = null;
    target.mTv11 = null;
    target.mEt11 = null;
    target.mTv2 = null;
    target.mEt2 = null;
    target.mTv3 = null;
    target.mEt3 = null;
    target.mTv4 = null;
    target.mEt4 = null;
    target.mTv44 = null;
    target.mEt44 = null;
    target.mTv5 = null;
    target.mRl1 = null;
    target.mTv6 = null;
    target.mRl2 = null;
    target.mSct1 = null;
    target.mRl3 = null;
    target.mIv1 = null;
    target.mIv2 = null;

    // The listeners are removed too, because they capture target and would keep the fragment
    // reachable from the views.
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    sct1View.setOnClickListener(null);
    sct1View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
  }
}
