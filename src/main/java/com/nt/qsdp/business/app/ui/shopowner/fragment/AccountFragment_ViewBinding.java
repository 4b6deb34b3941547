/*
 * Connects the shop-management list and the login title in AccountFragment's view to its fields,
 * with no click handling.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nt.qsdp.business.app.R;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  @UiThread
  public AccountFragment_ViewBinding(AccountFragment target, View source) {
    this.target = target;

    target.rvShopManage = Utils.findRequiredViewAsType(source, R.id.rv_shopManage, "field 'rvShopManage'", RecyclerView.class);
    target.tvLoginTitle = Utils.findRequiredViewAsType(source, R.id.tv_loginTitle, "field 'tvLoginTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvShopManage = null;
    target.tvLoginTitle = null;
  }
}
