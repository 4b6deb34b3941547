/*
 * Connects ContractShopFragment's annotated fields to the views in its inflated layout and sends
 * the go-contract button's clicks to onViewClick. The constructor looks up each view by id, and
 * ButterKnife throws with the quoted field description when a required view is missing or has the
 * wrong type. unbind reverses this work by nulling the fields and removing the click listener.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

public class ContractShopFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the binding as released.
   */
  private ContractShopFragment target;

  /**
   * Kept so that unbind can remove the click listener from the button.
   */
  private View rtvGoContractView;

  @UiThread
  public ContractShopFragment_ViewBinding(final ContractShopFragment target, View source) {
    this.target = target;

    View view;
    target.tvNoShop = Utils.findRequiredViewAsType(source, R.id.tv_noShop, "field 'tvNoShop'", TextView.class);
    target.rlNoShop = Utils.findRequiredViewAsType(source, R.id.rl_noShop, "field 'rlNoShop'", RelativeLayout.class);
    target.tvContractTips = Utils.findRequiredViewAsType(source, R.id.tv_contractTips, "field 'tvContractTips'", TextView.class);
    // The button view is found once, then used both to fill the field and to attach the listener.
    view = Utils.findRequiredView(source, R.id.rtv_goContract, "field 'rtvGoContract' and method 'onViewClick'");
    target.rtvGoContract = Utils.castView(view, R.id.rtv_goContract, "field 'rtvGoContract'", RadiusTextView.class);
    rtvGoContractView = view;
    // ButterKnife's debouncing listener ignores a click that follows another before the main
    // thread re-enables clicks. A fast double tap therefore calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.rvNotContract = Utils.findRequiredViewAsType(source, R.id.rv_notContract, "field 'rvNotContract'", RecyclerView.class);
    target.rlNotContract = Utils.findRequiredViewAsType(source, R.id.rl_notContract, "field 'rlNotContract'", RelativeLayout.class);
    target.rvContracting = Utils.findRequiredViewAsType(source, R.id.rv_contracting, "field 'rvContracting'", RecyclerView.class);
    target.rvContracted = Utils.findRequiredViewAsType(source, R.id.rv_contracted, "field 'rvContracted'", RecyclerView.class);
    target.srlContract = Utils.findRequiredViewAsType(source, R.id.srl_contract, "field 'srlContract'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContractShopFragment target = this.target;
    // Unbinding a second time throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoShop = null;
    target.rlNoShop = null;
    target.tvContractTips = null;
    target.rtvGoContract = null;
    target.rvNotContract = null;
    target.rlNotContract = null;
    target.rvContracting = null;
    target.rvContracted = null;
    target.srlContract = null;

    rtvGoContractView.setOnClickListener(null);
    rtvGoContractView = null;
  }
}
