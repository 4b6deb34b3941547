/*
 * Binds ShopVerticalFragment's goods RecyclerView from the inflated view and releases it on
 * unbind. The fragment keeps the returned Unbinder and calls it in onDestroyView.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nt.qsdp.business.app.R;

public class ShopVerticalFragment_ViewBinding implements Unbinder {
  private ShopVerticalFragment target;

  @UiThread
  public ShopVerticalFragment_ViewBinding(ShopVerticalFragment target, View source) {
    this.target = target;

    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goodsList, "field 'rvGoodsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopVerticalFragment target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodsList = null;
  }
}
