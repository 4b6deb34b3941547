/*
 * Links AddOrderActivity's annotated view fields to the views in its layout, and sends clicks on
 * the back area and the order button to onViewClick. The constructor looks up each id under the
 * source view and fails with a message naming the field when a required view is missing. unbind
 * nulls every field and detaches both click listeners; it can run only once, because a second call
 * throws IllegalStateException.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity;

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

import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

public class AddOrderActivity_ViewBinding implements Unbinder {
  private AddOrderActivity target;

  private View rlBackView;

  private View rtvAddOrderView;

  @UiThread
  public AddOrderActivity_ViewBinding(AddOrderActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content is
    // reachable; this needs setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrderActivity_ViewBinding(final AddOrderActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // The view is kept as a plain View as well as cast to the field type, so unbind can later
    // remove its listener through rlBackView.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Clicks go through a debouncing listener before reaching onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.rtvGoodsList = Utils.findRequiredViewAsType(source, R.id.rtv_goodsList, "field 'rtvGoodsList'", RadiusTextView.class);
    target.rvAddOrderList = Utils.findRequiredViewAsType(source, R.id.rv_addOrderList, "field 'rvAddOrderList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rtv_addOrder, "field 'rtvAddOrder' and method 'onViewClick'");
    target.rtvAddOrder = Utils.castView(view, R.id.rtv_addOrder, "field 'rtvAddOrder'", RadiusTextView.class);
    rtvAddOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rlEmptyShopCart = Utils.findRequiredViewAsType(source, R.id.rl_emptyShopCart, "field 'rlEmptyShopCart'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddOrderActivity target = this.target;
    // Clearing target first makes any later call fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.tvTotal = null;
    target.rtvGoodsList = null;
    target.rvAddOrderList = null;
    target.rtvAddOrder = null;
    target.rlEmptyShopCart = null;

    // Listeners are removed through the saved references because the target's fields have already
    // been nulled.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rtvAddOrderView.setOnClickListener(null);
    rtvAddOrderView = null;
  }
}
