/*
 * Connects the request form's layout to MoneyFindHouseFragment. The constructor looks up each view
 * by id, casts it and stores it in the fragment's field. For six of these views it installs a
 * debouncing listener that calls the fragment's onViewClicked with the tapped view. Each clickable
 * view is also kept in its own field here, because unbind needs it to remove the listener. unbind
 * clears this.target first, so a second call throws; it then nulls every fragment field and every
 * kept view.
 */
package com.ixdabex.guazidirectbuy.fragment;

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
 * Binds the request form's views to the fragment and sends clicks on tv_1, ll_1, st_1, iv_choose,
 * tv_read and tv_right to its onViewClicked. unbind() undoes both, and may run only once.
 */
public class MoneyFindHouseFragment_ViewBinding implements Unbinder {
  /**
   * target is non-null from construction until unbind, and unbind uses it as its already-cleared
   * flag.
   */
  private MoneyFindHouseFragment target;

  /**
   * Kept only so unbind can detach the listener; the other five ClickView fields serve the same
   * purpose.
   */
  private View tv1ClickView;

  private View ll1ClickView;

  private View st1ClickView;

  private View ivChooseClickView;

  private View tvReadClickView;

  private View tvRightClickView;

  @UiThread
  public MoneyFindHouseFragment_ViewBinding(final MoneyFindHouseFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is absent from source, so a
    // layout missing any bound id fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.tv_1, "field 'mTvGetCode' and method 'onViewClicked'");
    // castView throws if the view is not a TextView, naming the field in the message.
    target.mTvGetCode = Utils.castView(view, R.id.tv_1, "field 'mTvGetCode'", TextView.class);
    tv1ClickView = view;
    // DebouncingOnClickListener drops clicks that follow another one, across all such listeners,
    // until the next frame, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are found and cast in one step and keep no field here, since
    // there is no listener to detach from them.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_1, "field 'mEtPhone'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_2, "field 'mEtCode'", EditText.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_1, "field 'mLlDescription' and method 'onViewClicked'");
    target.mLlDescription = Utils.castView(view, R.id.ll_1, "field 'mLlDescription'", LinearLayout.class);
    ll1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.st_1, "field 'mStSubmit' and method 'onViewClicked'");
    target.mStSubmit = Utils.castView(view, R.id.st_1, "field 'mStSubmit'", SuperTextView.class);
    st1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose, "field 'mIvChoose' and method 'onViewClicked'");
    target.mIvChoose = Utils.castView(view, R.id.iv_choose, "field 'mIvChoose'", ImageView.class);
    ivChooseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read, "field 'mTvRead' and method 'onViewClicked'");
    target.mTvRead = Utils.castView(view, R.id.tv_read, "field 'mTvRead'", TextView.class);
    tvReadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtNickname = Utils.findRequiredViewAsType(source, R.id.et_11, "field 'mEtNickname'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyFindHouseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the destroyed view tree be collected while the fragment
    // lives on.
    target.mTvGetCode = null;
    target.mEtPhone = null;
    target.mEtCode = null;
    target.mTvDescription = null;
    target.mLlDescription = null;
    target.mStSubmit = null;
    target.mIvChoose = null;
    target.mTvRead = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mEtNickname = null;

    // The listeners capture target, so they are removed as well.
    tv1ClickView.setOnClickListener(null);
    // Nulling the kept views as well drops this binding's last references to the view tree.
    tv1ClickView = null;
    ll1ClickView.setOnClickListener(null);
    ll1ClickView = null;
    st1ClickView.setOnClickListener(null);
    st1ClickView = null;
    ivChooseClickView.setOnClickListener(null);
    ivChooseClickView = null;
    tvReadClickView.setOnClickListener(null);
    tvReadClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
  }
}
