/*
 * Binds the InputNumberFragment's layout views into its fields and wires the back and scan buttons
 * to its onViewClick method. The constructor looks up each view by id and fails if a required view
 * is missing or has the wrong type. unbind reverses this: it nulls the target's fields, detaches
 * both click listeners, and can only run once.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nt.qsdp.business.app.R;

public class InputNumberFragment_ViewBinding implements Unbinder {
  private InputNumberFragment target;

  /**
   * Kept so unbind can detach the click listener that holds a reference to the target.
   */
  private View rlBackClickedView;

  private View tvScanVerificationClickedView;

  /**
   * Must run on the UI thread with the inflated root as source. Lookups throw if an id is absent
   * from that layout.
   */
  @UiThread
  public InputNumberFragment_ViewBinding(final InputNumberFragment target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickedView = view;
    // The debouncing listener ignores repeated taps that arrive in quick succession, so one tap
    // starts one back navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.rvKeyBoard = Utils.findRequiredViewAsType(source, R.id.rv_keyBoard, "field 'rvKeyBoard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_scanVerification, "field 'tvScanVerification' and method 'onViewClick'");
    target.tvScanVerification = Utils.castView(view, R.id.tv_scanVerification, "field 'tvScanVerification'", TextView.class);
    tvScanVerificationClickedView = view;
    // Same debounced forwarding as for the back button. Both views share the single onViewClick
    // handler, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etOrderNum = Utils.findRequiredViewAsType(source, R.id.et_orderNum, "field 'etOrderNum'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputNumberFragment target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;
    target.rvKeyBoard = null;
    target.tvScanVerification = null;
    target.etOrderNum = null;

    // Detaching the listeners drops their captured reference to the fragment, so a view that
    // outlives the fragment does not keep it reachable.
    rlBackClickedView.setOnClickListener(null);
    rlBackClickedView = null;
    tvScanVerificationClickedView.setOnClickListener(null);
    tvScanVerificationClickedView = null;
  }
}
