/*
 * Binds LoanBusinessFragment's annotated fields and click handler: the constructor looks up every
 * view in the inflated layout by id, casts it to the field's type, and hooks the four clickable
 * views to onViewClicked. ButterKnife.bind in the fragment returns this object, and the fragment's
 * onDestroyView calls unbind, which clears the fields and listeners again.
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

public class LoanBusinessFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; a second unbind sees that and throws.
     */
    private LoanBusinessFragment target;

    /**
     * The four clickable views are kept so unbind can detach their listeners.
     */
    private View rl3View;
    private View rl1View;
    private View rl2View;
    private View st1View;

    /**
     * Each required lookup throws IllegalStateException naming the field when the id is missing or
     * the view has another type, so a layout lacking one of these ids fails at bind time rather
     * than later.
     */
    @UiThread
    public LoanBusinessFragment_ViewBinding(final LoanBusinessFragment target, View source) {
        this.target = target;

        // Reused for each clickable lookup before it is stored in its own field.
        View view;
        target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
        target.mEt1 = Utils.findRequiredViewAsType(source, R.id.et_1, "field 'mEt1'", EditText.class);
        target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
        target.mEt2 = Utils.findRequiredViewAsType(source, R.id.et_2, "field 'mEt2'", EditText.class);
        target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
        target.mTv11 = Utils.findRequiredViewAsType(source, R.id.tv_11, "field 'mTv11'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_3, "field 'mRl3' and method 'onViewClicked'");
        target.mRl3 = Utils.castView(view, R.id.rl_3, "field 'mRl3'", RelativeLayout.class);
        rl3View = view;
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // first, then forwards to the single onViewClicked, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'mTv4'", TextView.class);
        target.mTv22 = Utils.findRequiredViewAsType(source, R.id.tv_22, "field 'mTv22'", TextView.class);
        target.mTv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'mTv5'", TextView.class);
        target.mIv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'mIv1'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_1, "field 'mRl1' and method 'onViewClicked'");
        target.mRl1 = Utils.castView(view, R.id.rl_1, "field 'mRl1'", RelativeLayout.class);
        rl1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'mTv6'", TextView.class);
        target.mIv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'mIv2'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_2, "field 'mRl2' and method 'onViewClicked'");
        target.mRl2 = Utils.castView(view, R.id.rl_2, "field 'mRl2'", RelativeLayout.class);
        rl2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.st_1, "field 'mSt1' and method 'onViewClicked'");
        target.mSt1 = Utils.castView(view, R.id.st_1, "field 'mSt1'", SuperTextView.class);
        st1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears target first so the guard trips on a repeat call, then nulls every bound field; the
     * fragment must not touch these views after this returns.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoanBusinessFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTv1 = null;
        target.mEt1 = null;
        target.mTv2 = null;
        target.mEt2 = null;
        target.mTv3 = null;
        target.mTv11 = null;
        target.mRl3 = null;
        target.mTv4 = null;
        target.mTv22 = null;
        target.mTv5 = null;
        target.mIv1 = null;
        target.mRl1 = null;
        target.mTv6 = null;
        target.mIv2 = null;
        target.mRl2 = null;
        target.mSt1 = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // listeners.
        rl3View.setOnClickListener(null);
        rl3View = null;
        rl1View.setOnClickListener(null);
        rl1View = null;
        rl2View.setOnClickListener(null);
        rl2View = null;
        st1View.setOnClickListener(null);
        st1View = null;
    }
}
