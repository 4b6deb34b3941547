/*
 * Binds ContractShopActivity's toolbar, tab layout and view pager fields by id. It also attaches a
 * debounced click listener to the back bar that calls onViewClick. The back bar view is kept so
 * unbind can detach that listener after nulling the fields. unbind works once and throws on a
 * repeat call.
 */
package com.nt.qsdp.business.app.ui.boss.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nt.qsdp.business.app.R;

public class ContractShopActivity_ViewBinding implements Unbinder {
  private ContractShopActivity target;

  /**
   * Held only so unbind can remove the back bar's click listener.
   */
  private View rlBackView;

  @UiThread
  public ContractShopActivity_ViewBinding(ContractShopActivity target) {
    // Without an explicit source, lookups search the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractShopActivity_ViewBinding(final ContractShopActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Found untyped first so the same view can be cast for the field and also receive the
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // A debounced listener turns a fast double tap into one onViewClick call, so finish runs once.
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
    target.tlContractShop = Utils.findRequiredViewAsType(source, R.id.tl_contractShop, "field 'tlContractShop'", TabLayout.class);
    // Every lookup here is required; a missing id or a wrong view type throws during binding
    // instead of leaving a null field.
    target.vpContractShop = Utils.findRequiredViewAsType(source, R.id.vp_contractShop, "field 'vpContractShop'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractShopActivity target = this.target;
    // target is nulled below, so this guard makes a second unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;
    target.tlContractShop = null;
    target.vpContractShop = null;

    // The listener is removed last so the back bar no longer keeps the activity reachable through
    // the anonymous class.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
