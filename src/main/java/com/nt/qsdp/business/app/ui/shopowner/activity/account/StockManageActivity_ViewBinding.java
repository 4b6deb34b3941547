/*
 * Binds StockManageActivity's annotated view fields to the views with matching ids and routes
 * clicks on rl_back to onViewClick. The one-argument constructor searches the activity's whole
 * window. unbind nulls every bound field and removes the click listener, and it may run only once
 * per binding.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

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

public class StockManageActivity_ViewBinding implements Unbinder {
  private StockManageActivity target;

  private View rlBackView;

  @UiThread
  public StockManageActivity_ViewBinding(StockManageActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StockManageActivity_ViewBinding(final StockManageActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // findRequiredView throws if rl_back is missing; the string names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // Kept so unbind can detach the listener later.
    rlBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so one tap cannot finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Each lookup also checks the view's type and throws, naming the field, if the view is not the
    // declared class.
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.tlStock = Utils.findRequiredViewAsType(source, R.id.tl_stock, "field 'tlStock'", TabLayout.class);
    target.vpStock = Utils.findRequiredViewAsType(source, R.id.vp_stock, "field 'vpStock'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StockManageActivity target = this.target;
    // target is cleared first, so a second call to unbind fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code must not touch them once
    // unbind has run.
    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;
    target.tlStock = null;
    target.vpStock = null;

    // Removing the listener stops the view from calling back into an activity that has already
    // been unbound.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
