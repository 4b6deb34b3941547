/*
 * Connects MyOwnFragment to its inflated layout: the constructor looks up the three image views
 * and the recycler view, stores them in the fragment's package-visible fields, and routes clicks
 * on the image views to onViewClick. unbind undoes all of this and may run only once per binding;
 * a second call throws.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nt.qsdp.business.app.R;

public class MyOwnFragment_ViewBinding implements Unbinder {
  private MyOwnFragment target;

  /**
   * The clicked views are kept here so unbind can detach their listeners after the fragment's
   * fields are cleared.
   */
  private View viewRealnameIdentify;

  private View viewBankCard;

  private View viewBlackcardShop;

  @UiThread
  public MyOwnFragment_ViewBinding(final MyOwnFragment target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout lacks this id, so the layout and the
    // fragment's fields must stay in step.
    view = Utils.findRequiredView(source, R.id.iv_realnameIdentify, "field 'ivRealnameIdentify' and method 'onViewClick'");
    target.ivRealnameIdentify = Utils.castView(view, R.id.iv_realnameIdentify, "field 'ivRealnameIdentify'", ImageView.class);
    viewRealnameIdentify = view;
    // The debouncing listener drops extra taps that arrive before its re-enable runs on the main
    // thread, so a double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bankCard, "field 'ivBankCard' and method 'onViewClick'");
    target.ivBankCard = Utils.castView(view, R.id.iv_bankCard, "field 'ivBankCard'", ImageView.class);
    viewBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_myblackcardShop, "field 'ivMyblackcardShop' and method 'onViewClick'");
    target.ivMyblackcardShop = Utils.castView(view, R.id.iv_myblackcardShop, "field 'ivMyblackcardShop'", ImageView.class);
    viewBlackcardShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rvMyown = Utils.findRequiredViewAsType(source, R.id.rv_myown, "field 'rvMyown'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOwnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above instead of
    // clearing twice.
    this.target = null;

    target.ivRealnameIdentify = null;
    target.ivBankCard = null;
    target.ivMyblackcardShop = null;
    target.rvMyown = null;

    // Removing the listeners drops the views' references to the anonymous classes that hold the
    // fragment.
    viewRealnameIdentify.setOnClickListener(null);
    viewRealnameIdentify = null;
    viewBankCard.setOnClickListener(null);
    viewBankCard = null;
    viewBlackcardShop.setOnClickListener(null);
    viewBlackcardShop = null;
  }
}
