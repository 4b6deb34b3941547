/*
 * Finds the fragment's list, refresh layout and no-data text in the inflated view, stores them in
 * its fields, and clears them again on unbind. Each lookup throws if the id is missing or the view
 * has another type, naming the quoted field in the message.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nt.qsdp.business.app.R;

public class GoodsRankChildFragment_ViewBinding implements Unbinder {
  private GoodsRankChildFragment target;

  @UiThread
  public GoodsRankChildFragment_ViewBinding(GoodsRankChildFragment target, View source) {
    this.target = target;

    target.rvGoodsRankChild = Utils.findRequiredViewAsType(source, R.id.rv_goodsRankChild, "field 'rvGoodsRankChild'", RecyclerView.class);
    target.srlGoodsRankChild = Utils.findRequiredViewAsType(source, R.id.srl_goodsRankChild, "field 'srlGoodsRankChild'", SwipeRefreshLayout.class);
    target.tvNoGoodData = Utils.findRequiredViewAsType(source, R.id.tv_noGoodData, "field 'tvNoGoodData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsRankChildFragment target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed views be collected, and the fragment's null check on
    // rvGoodsRankChild relies on it.
    target.rvGoodsRankChild = null;
    target.srlGoodsRankChild = null;
    target.tvNoGoodData = null;
  }
}
