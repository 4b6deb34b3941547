/*
 * Binds OrderListActivity's view fields by id under a source view, which is the window's decor
 * view by default, and routes taps on rl_back to onViewClick. unbind clears the fields and the
 * listener and may run only once.
 */
package com.nt.qsdp.business.app.ui;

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

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View rlBackView;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is bound only as a field; the tap target is its container rl_back, which is kept in
    // rlBackView so unbind can detach the listener.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores a repeat tap that arrives before the first one is handled,
    // so a double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.tlOrderList = Utils.findRequiredViewAsType(source, R.id.tl_orderList, "field 'tlOrderList'", TabLayout.class);
    target.vpOrderList = Utils.findRequiredViewAsType(source, R.id.vp_orderList, "field 'vpOrderList'", ViewPager.class);
    target.rlMainContent = Utils.findRequiredViewAsType(source, R.id.rl_mainContent, "field 'rlMainContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // Calling unbind again throws instead of clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.tlOrderList = null;
    target.vpOrderList = null;
    target.rlMainContent = null;

    // The listener is removed so the view stops holding the anonymous listener that captures
    // target.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
