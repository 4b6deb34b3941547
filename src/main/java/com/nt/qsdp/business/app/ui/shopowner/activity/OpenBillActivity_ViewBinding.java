/*
 * Connects the views of OpenBillActivity's layout to its fields. Taps on rl_back, iv_rightImg and
 * rtv_goShopCart go to onViewClick through debouncing listeners. The three clickable views are
 * kept in fields so unbind can detach their listeners after clearing every bound field. unbind
 * works once and throws IllegalStateException on a second call.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

public class OpenBillActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private OpenBillActivity target;

  /**
   * Holds the rl_back view so unbind can remove its click listener.
   */
  private View view2131296820;

  /**
   * Holds the iv_rightImg view so unbind can remove its click listener.
   */
  private View view2131296581;

  /**
   * Holds the rtv_goShopCart view so unbind can remove its click listener.
   */
  private View view2131297766;

  @UiThread
  public OpenBillActivity_ViewBinding(OpenBillActivity target) {
    // Uses the window's decor view as the root for lookups, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenBillActivity_ViewBinding(final OpenBillActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type; the quoted text
    // names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131296820 = view;
    // The debouncing listener ignores repeat taps that arrive before it re-enables itself on the
    // main thread, so a fast double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_rightImg, "field 'ivRightImg' and method 'onViewClick'");
    target.ivRightImg = Utils.castView(view, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvShopCartNum = Utils.findRequiredViewAsType(source, R.id.tv_shopCartNum, "field 'tvShopCartNum'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_goShopCart, "field 'rtvGoShopCart' and method 'onViewClick'");
    target.rtvGoShopCart = Utils.castView(view, R.id.rtv_goShopCart, "field 'rtvGoShopCart'", RadiusTextView.class);
    view2131297766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenBillActivity target = this.target;
    // A second unbind finds target null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvShopCartNum = null;
    target.tvTotalPrice = null;
    target.rtvGoShopCart = null;

    // The listeners are detached so these views no longer call into the activity.
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131297766.setOnClickListener(null);
    view2131297766 = null;
  }
}
