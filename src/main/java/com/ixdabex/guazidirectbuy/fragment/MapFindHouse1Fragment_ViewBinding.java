/*
 * Binds MapFindHouse1Fragment's fields, including its MapView, to views looked up by id in a
 * source view. Clicks on ll_1, iv_location, ll_left and ll_right all go to the fragment's one
 * onViewClicked method. The constructor resolves every id in a single pass and keeps the four
 * clickable views in their own fields. unbind later removes those views' listeners and then nulls
 * both the fragment's fields and its own. Calling unbind twice throws.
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

public class MapFindHouse1Fragment_ViewBinding implements Unbinder {
  private MapFindHouse1Fragment target;

  private View ll1ClickView;

  private View ivLocationClickView;

  private View llLeftClickView;

  private View llRightClickView;

  @UiThread
  public MapFindHouse1Fragment_ViewBinding(final MapFindHouse1Fragment target, View source) {
    this.target = target;

    View view;
    target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", ImageView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    // Binding only stores the map reference; nothing in this class drives the map's lifecycle.
    target.mMap = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMap'", MapView.class);
    // The description names both the field and the method, so an error for a missing ll_1 reports
    // every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'mLl1' and method 'onViewClicked'");
    target.mLl1 = Utils.castView(view, R.id.ll_1, "field 'mLl1'", LinearLayout.class);
    ll1ClickView = view;
    // Every listener here passes the clicked view to the same handler, so the fragment must branch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'mIv2'", ImageView.class);
    // rl_1 is bound without a listener, unlike ll_1, so it needs no tracking field for unbind.
    target.mRl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'mRl1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_location, "field 'mIvLocation' and method 'onViewClicked'");
    target.mIvLocation = Utils.castView(view, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
    ivLocationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvMapWarn = Utils.findRequiredViewAsType(source, R.id.tv_map_warn, "field 'mTvMapWarn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'mLlLeft' and method 'onViewClicked'");
    target.mLlLeft = Utils.castView(view, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    llLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'mLlRight' and method 'onViewClicked'");
    target.mLlRight = Utils.castView(view, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
    llRightClickView = view;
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
    MapFindHouse1Fragment target = this.target;
    // Reached on a repeat unbind, because the first call nulled target.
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
    target.mLlLeft = null;
    target.mLlRight = null;

    // Removing the listeners drops their captured reference to the fragment once its fields are
    // cleared.
    ll1ClickView.setOnClickListener(null);
    ll1ClickView = null;
    ivLocationClickView.setOnClickListener(null);
    ivLocationClickView = null;
    llLeftClickView.setOnClickListener(null);
    llLeftClickView = null;
    llRightClickView.setOnClickListener(null);
    llRightClickView = null;
  }
}
