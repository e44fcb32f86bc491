/*
 * Wires the views of HouseResourceList1Activity's layout into its fields and routes clicks on six
 * of them to the activity's onViewClicked. The constructor finds each view by id under the root
 * and casts it to the field's type. For each clickable view it also keeps its own reference to the
 * view and attaches a debouncing listener. unbind nulls every activity field, then removes each
 * listener through the kept references, because the activity's fields are already cleared at that
 * point; a second unbind throws.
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

public class HouseResourceList1Activity_ViewBinding implements Unbinder {
  private HouseResourceList1Activity target;

  /**
   * Held apart from the activity's field so unbind can still detach the listener after nulling
   * target.mIvBack; the same holds for the five View fields below.
   */
  private View mIvBackView;

  private View mLl1View;

  private View mLl2View;

  private View mLl3View;

  private View mLl0View;

  private View mIv1View;

  @UiThread
  public HouseResourceList1Activity_ViewBinding(HouseResourceList1Activity target) {
    // Searches the whole window, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseResourceList1Activity_ViewBinding(final HouseResourceList1Activity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, with a message naming both the field and the
    // click method; castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    mIvBackView = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so rapid taps reach
    // onViewClicked once. Every clickable view passes itself as p0, so onViewClicked has to tell
    // them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter, which the anonymous class can capture.
        // It stays set after unbind clears this.target, which is why unbind must also remove the
        // listener.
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
    // Views without click handling are only looked up and cast; they get no listener and no kept
    // reference.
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
    HouseResourceList1Activity target = this.target;
    // Guards against a second call, since target becomes null only after a first unbind.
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

    // Each listener is removed and its kept view reference dropped, so neither the views nor the
    // captured activity stay reachable through this object.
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
