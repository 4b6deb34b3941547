/*
 * Binds SetPayMoneyFragment's amount input and confirm button from the fragment's root view and
 * sends confirm taps to onViewClick through a debouncing listener. unbind clears both fields and
 * the listener, and throws if called a second time.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

public class SetPayMoneyFragment_ViewBinding implements Unbinder {
  private SetPayMoneyFragment target;

  private View rtvMakeSureView;

  /**
   * There is no activity-only constructor, so the caller must pass the inflated fragment view. A
   * missing ret_inputMoney or rtv_makeSure id throws at bind time.
   */
  @UiThread
  public SetPayMoneyFragment_ViewBinding(final SetPayMoneyFragment target, View source) {
    this.target = target;

    View view;
    target.retInputMoney = Utils.findRequiredViewAsType(source, R.id.ret_inputMoney, "field 'retInputMoney'", RadiusEditText.class);
    view = Utils.findRequiredView(source, R.id.rtv_makeSure, "field 'rtvMakeSure' and method 'onViewClick'");
    target.rtvMakeSure = Utils.castView(view, R.id.rtv_makeSure, "field 'rtvMakeSure'", RadiusTextView.class);
    rtvMakeSureView = view;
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
    SetPayMoneyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.retInputMoney = null;
    target.rtvMakeSure = null;

    rtvMakeSureView.setOnClickListener(null);
    rtvMakeSureView = null;
  }
}
