/*
 * Generated ButterKnife binding that looks up the three views StockFragment uses from its inflated
 * root and clears them again on unbind.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment.shouye;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nt.qsdp.business.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StockFragment_ViewBinding implements Unbinder {
  private StockFragment target;

  @UiThread
  public StockFragment_ViewBinding(StockFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or if the view has a different type.
    target.rvStock = Utils.findRequiredViewAsType(source, R.id.rv_stock, "field 'rvStock'", RecyclerView.class);
    target.srfStock = Utils.findRequiredViewAsType(source, R.id.srf_stock, "field 'srfStock'", SmartRefreshLayout.class);
    target.tvNoStock = Utils.findRequiredViewAsType(source, R.id.tv_noStock, "field 'tvNoStock'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStock = null;
    target.srfStock = null;
    target.tvNoStock = null;
  }
}
