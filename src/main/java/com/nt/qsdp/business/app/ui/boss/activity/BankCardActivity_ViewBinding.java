/*
 * Connects BankCardActivity to its layout. The constructor finds the content frame by id in the
 * given view, or in the window's decor view by default, and stores it in the activity's field.
 * unbind clears that field again.
 */
package com.nt.qsdp.business.app.ui.boss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nt.qsdp.business.app.R;

public class BankCardActivity_ViewBinding implements Unbinder {
  private BankCardActivity target;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target, View source) {
    this.target = target;

    // The lookup throws instead of returning null when the id is missing or the view is not a
    // FrameLayout.
    target.flMainContent = Utils.findRequiredViewAsType(source, R.id.fl_mainContent, "field 'flMainContent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardActivity target = this.target;
    // Unbinding works once; target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMainContent = null;
  }
}
