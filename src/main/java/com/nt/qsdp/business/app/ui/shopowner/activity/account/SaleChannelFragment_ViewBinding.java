/*
 * Binds the views of the sales channel screen to fields on SaleChannelFragment and sends clicks on
 * the back area to its onViewClick. The only constructor takes the inflated root, which matches a
 * fragment binding to the view it inflated. unbind undoes the fields and the listener, and it may
 * run only once.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nt.qsdp.business.app.R;

public class SaleChannelFragment_ViewBinding implements Unbinder {
  private SaleChannelFragment target;

  private View rlBackView;

  @UiThread
  public SaleChannelFragment_ViewBinding(final SaleChannelFragment target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // Saved so unbind can detach the debounced listener attached next.
    rlBackView = view;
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
    target.rvSaleChannel = Utils.findRequiredViewAsType(source, R.id.rv_saleChannel, "field 'rvSaleChannel'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleChannelFragment target = this.target;
    // Guards against a second unbind. target is cleared before the fields, so the guard holds from
    // this point on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;
    target.rvSaleChannel = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
