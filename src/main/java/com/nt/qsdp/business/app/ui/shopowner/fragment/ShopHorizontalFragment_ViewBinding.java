/*
 * Binds ShopHorizontalFragment's ViewPager from the given root view and clears that reference on
 * unbind.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nt.qsdp.business.app.R;

public class ShopHorizontalFragment_ViewBinding implements Unbinder {
  private ShopHorizontalFragment target;

  @UiThread
  public ShopHorizontalFragment_ViewBinding(ShopHorizontalFragment target, View source) {
    this.target = target;

    // Throws if vp_shopHorizontal is missing from the view or is not a ViewPager.
    target.vpShopHorizontal = Utils.findRequiredViewAsType(source, R.id.vp_shopHorizontal, "field 'vpShopHorizontal'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopHorizontalFragment target = this.target;
    // Bindings can be released only once; a repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpShopHorizontal = null;
  }
}
