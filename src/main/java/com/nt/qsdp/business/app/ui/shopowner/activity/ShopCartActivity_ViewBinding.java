/*
 * Connects the views of ShopCartActivity's layout to its fields. Taps on rrl_empty, rtv_goodsList,
 * rl_back, rrl_placeOrder and rrl_hangOrder go to onViewClicked through debouncing listeners. The
 * five clickable views are also kept in fields so unbind can remove their listeners after nulling
 * all eleven bound fields. A missing or wrongly typed view makes the constructor throw, and unbind
 * throws IllegalStateException once the bindings are gone.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

public class ShopCartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value marks the bindings as released.
   */
  private ShopCartActivity target;

  /**
   * Holds the rrl_empty view so unbind can detach its listener.
   */
  private View view2131297904;

  /**
   * Holds the rtv_goodsList view so unbind can detach its listener.
   */
  private View view2131297631;

  /**
   * Holds the rl_back view so unbind can detach its listener.
   */
  private View view2131296820;

  /**
   * Holds the rrl_placeOrder view so unbind can detach its listener.
   */
  private View view2131297906;

  /**
   * Holds the rrl_hangOrder view so unbind can detach its listener.
   */
  private View view2131297905;

  @UiThread
  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    // Roots the lookups at the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    // A missing id, or a view that is not a RecyclerView, throws here, with the quoted field name
    // in the message.
    target.rvShopcartList = Utils.findRequiredViewAsType(source, R.id.rv_shopcartList, "field 'rvShopcartList'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.rlEmptyShopCart = Utils.findRequiredViewAsType(source, R.id.rl_emptyShopCart, "field 'rlEmptyShopCart'", RelativeLayout.class);
    // The description names both the field and onViewClicked, so an error for a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.rrl_empty, "field 'rrlEmpty' and method 'onViewClicked'");
    target.rrlEmpty = Utils.castView(view, R.id.rrl_empty, "field 'rrlEmpty'", RadiusRelativeLayout.class);
    view2131297904 = view;
    // All five clickable views share onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInputPepleNum = Utils.findRequiredViewAsType(source, R.id.et_inputPepleNum, "field 'etInputPepleNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rtv_goodsList, "field 'rtvGoodsList' and method 'onViewClicked'");
    target.rtvGoodsList = Utils.castView(view, R.id.rtv_goodsList, "field 'rtvGoodsList'", RadiusTextView.class);
    view2131297631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rrl_placeOrder, "field 'rrlPlaceOrder' and method 'onViewClicked'");
    target.rrlPlaceOrder = Utils.castView(view, R.id.rrl_placeOrder, "field 'rrlPlaceOrder'", RadiusRelativeLayout.class);
    view2131297906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rrl_hangOrder, "field 'rrlHangOrder' and method 'onViewClicked'");
    target.rrlHangOrder = Utils.castView(view, R.id.rrl_hangOrder, "field 'rrlHangOrder'", RadiusRelativeLayout.class);
    view2131297905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCartActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvToolTitle = null;
    target.rvShopcartList = null;
    target.tvTotal = null;
    target.rlEmptyShopCart = null;
    target.rrlEmpty = null;
    target.etInputPepleNum = null;
    target.rtvGoodsList = null;
    target.rlBack = null;
    target.rrlPlaceOrder = null;
    target.rrlHangOrder = null;

    // The saved views let the listeners be removed even though the target's fields were nulled
    // just above.
    view2131297904.setOnClickListener(null);
    view2131297904 = null;
    view2131297631.setOnClickListener(null);
    view2131297631 = null;
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131297906.setOnClickListener(null);
    view2131297906 = null;
    view2131297905.setOnClickListener(null);
    view2131297905 = null;
  }
}
