/*
 * Binds the views of HouseResourceListActivity's layout to its fields and sends clicks on six of
 * them to the activity's onViewClicked. Each view is found by id under the root view and cast to
 * its field's type. The clickable ones also get a debouncing listener and a reference kept in this
 * object. unbind first nulls the activity's fields, then uses the kept references to take the
 * listeners off again, and throws if called twice.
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
import com.github.jdsjlzx.recyclerview.LRecyclerView;

public class HouseResourceListActivity_ViewBinding implements Unbinder {
  private HouseResourceListActivity target;

  /**
   * Kept here as well as in target.mIvBack because unbind clears the activity field before it
   * detaches listeners; the other five View fields follow the same pattern.
   */
  private View mIvBackView;

  private View mLl1View;

  private View mLl2View;

  private View mLl3View;

  private View mLl0View;

  private View mIv1View;

  @UiThread
  public HouseResourceListActivity_ViewBinding(HouseResourceListActivity target) {
    // Takes the window's decor view as root, so the activity must have set its layout already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseResourceListActivity_ViewBinding(final HouseResourceListActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if R.id.iv_back is missing under source, naming the field and onViewClicked in the
    // message; the cast on the next line throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
    // Repeat taps within one frame are dropped by the debouncing listener. The same onViewClicked
    // receives every clickable view as p0 and must branch on which view it got.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the captured final parameter, not this.target, so the call would still reach the
        // activity after unbind if the listener were not removed there.
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'mLl1' and method 'onViewClicked'");
    target.mLl1 = Utils.castView(view, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
    mLl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "field 'mLl2' and method 'onViewClicked'");
    target.mLl2 = Utils.castView(view, R.id.ll_2, "field 'mLl2'", LinearLayout.class);
    mLl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_3, "field 'mLl3' and method 'onViewClicked'");
    target.mLl3 = Utils.castView(view, R.id.ll_3, "field 'mLl3'", LinearLayout.class);
    mLl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups such as this one attach nothing, so unbind only has to null the field.
    target.mLlMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'mLlMain'", LinearLayout.class);
    target.mLr1 = Utils.findRequiredViewAsType(source, R.id.lr_1, "field 'mLr1'", LRecyclerView.class);
    target.mEt1 = Utils.findRequiredViewAsType(source, R.id.et_1, "field 'mEt1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_0, "field 'mLl0' and method 'onViewClicked'");
    target.mLl0 = Utils.castView(view, R.id.ll_0, "field 'mLl0'", LinearLayout.class);
    mLl0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'mIv1' and method 'onViewClicked'");
    target.mIv1 = Utils.castView(view, R.id.iv_1, "field 'mIv1'", ImageView.class);
    mIv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
    target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'mTv4'", TextView.class);
    target.mLlBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'mLlBack'", LinearLayout.class);
    target.mLlBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'mLlBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HouseResourceListActivity target = this.target;
    // Throws on the second call, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvRight = null;
    target.mLl1 = null;
    target.mLl2 = null;
    target.mLl3 = null;
    target.mLlMain = null;
    target.mLr1 = null;
    target.mEt1 = null;
    target.mLl0 = null;
    target.mIv1 = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mTv4 = null;
    target.mLlBack = null;
    target.mLlBg = null;

    // Detaching each listener and dropping the kept view releases the views and, through the
    // captured parameter, the activity from this binding.
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mLl1View.setOnClickListener(null);
    mLl1View = null;
    mLl2View.setOnClickListener(null);
    mLl2View = null;
    mLl3View.setOnClickListener(null);
    mLl3View = null;
    mLl0View.setOnClickListener(null);
    mLl0View = null;
    mIv1View.setOnClickListener(null);
    mIv1View = null;
  }
}
