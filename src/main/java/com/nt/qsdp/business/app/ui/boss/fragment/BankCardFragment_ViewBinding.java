/*
 * Connects BankCardFragment's view fields to views in an inflated layout, and routes taps on its
 * back row and contact row to the fragment's onViewClick. The constructor finds each view by id;
 * the lookup helpers throw if a view is missing or has the wrong type. The two clickable views are
 * also kept here so unbind can detach their listeners. unbind clears every field the constructor
 * set plus both listeners, and can run only once.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.nt.qsdp.business.app.R;

public class BankCardFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Its being null is what marks the bindings as
   * already released.
   */
  private BankCardFragment target;

  /**
   * Held only so unbind can remove the click listeners that were set on these views.
   */
  private View rlBackView;
  private View rrlContactServiceView;

  @UiThread
  public BankCardFragment_ViewBinding(final BankCardFragment target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // A clickable view is fetched untyped first so the same reference can be cast into the field
    // and also get the listener. The description names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores a further click that arrives before the first one has been
    // handled, so a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views without a click handler need only the typed lookup.
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.ivCcb = Utils.findRequiredViewAsType(source, R.id.iv_ccb, "field 'ivCcb'", ImageView.class);
    target.tvCcb = Utils.findRequiredViewAsType(source, R.id.tv_ccb, "field 'tvCcb'", TextView.class);
    target.tvCcbCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_ccbCardNumber, "field 'tvCcbCardNumber'", TextView.class);
    target.tvGrantCardProvince = Utils.findRequiredViewAsType(source, R.id.tv_grantCardProvince, "field 'tvGrantCardProvince'", TextView.class);
    target.tvOpenAccountBankName = Utils.findRequiredViewAsType(source, R.id.tv_openAccountBankName, "field 'tvOpenAccountBankName'", TextView.class);
    target.tvCardHolder = Utils.findRequiredViewAsType(source, R.id.tv_cardHolder, "field 'tvCardHolder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rrl_contactService, "field 'rrlContactService' and method 'onViewClick'");
    target.rrlContactService = Utils.castView(view, R.id.rrl_contactService, "field 'rrlContactService'", RadiusLinearLayout.class);
    rrlContactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardFragment target = this.target;
    // A second unbind finds target already null and fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later call hits the guard above.
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;
    target.ivCcb = null;
    target.tvCcb = null;
    target.tvCcbCardNumber = null;
    target.tvGrantCardProvince = null;
    target.tvOpenAccountBankName = null;
    target.tvCardHolder = null;
    target.rrlContactService = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // keeping it reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rrlContactServiceView.setOnClickListener(null);
    rrlContactServiceView = null;
  }
}
