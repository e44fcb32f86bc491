/*
 * Binds views from a source hierarchy into fields of a MapFindHouseFragment and sends clicks on
 * four of them to its onViewClicked method. The constructor looks up each required view by id and
 * casts it to the field's type. For each clickable view it also keeps the view in a private field
 * and attaches a debouncing listener. unbind reverses this by clearing the target's fields and
 * detaching those listeners, and it may run only once per binding.
 */
package com.ixdabex.guazidirectbuy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ixdabex.guazidirectbuy.R;

public class MapFindHouseFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private MapFindHouseFragment target;

  /**
   * Held only so unbind can remove the click listener it attached to this view.
   */
  private View view2131558602;
  private View view2131558629;
  private View view2131558678;
  private View view2131558784;

  @UiThread
  public MapFindHouseFragment_ViewBinding(final MapFindHouseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string is used in
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'mIv1' and method 'onViewClicked'");
    target.mIv1 = Utils.castView(view, R.id.iv_1, "field 'mIv1'", ImageView.class);
    view2131558602 = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call this same method, so it must tell the views apart by the View it
        // receives.
        target.onViewClicked(p0);
      }
    });
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'mLl1' and method 'onViewClicked'");
    target.mLl1 = Utils.castView(view, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
    view2131558629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_2, "field 'mIv2' and method 'onViewClicked'");
    target.mIv2 = Utils.castView(view, R.id.iv_2, "field 'mIv2'", ImageView.class);
    view2131558678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'mRl1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'mIvLocation' and method 'onViewClicked'");
    target.mIvLocation = Utils.castView(view, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    view2131558784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMapWarn = Utils.findRequiredViewAsType(source, R.id.tv_map_warn, "field 'mTvMapWarn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFindHouseFragment target = this.target;
    // A second call throws here because the first call nulled the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv1 = null;
    target.mTv1 = null;
    target.mMap = null;
    target.mLl1 = null;
    target.mIv2 = null;
    target.mRl1 = null;
    target.mIvLocation = null;
    target.mTvMapWarn = null;

    // Detaching the listeners drops their captured reference to target, so these views no longer
    // hold on to the fragment.
    view2131558602.setOnClickListener(null);
    view2131558602 = null;
    view2131558629.setOnClickListener(null);
    view2131558629 = null;
    view2131558678.setOnClickListener(null);
    view2131558678 = null;
    view2131558784.setOnClickListener(null);
    view2131558784 = null;
  }
}
