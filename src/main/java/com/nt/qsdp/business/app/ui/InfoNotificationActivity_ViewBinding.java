/*
 * Connects InfoNotificationActivity's view fields to views in its layout and routes clicks on the
 * back area and the right-hand text to onViewClick. Construction does all lookups, and unbind
 * reverses them, clearing fields and listeners.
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

public class InfoNotificationActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind call is detected.
   */
  private InfoNotificationActivity target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View rlBackView;
  private View tvRightTextView;

  @UiThread
  public InfoNotificationActivity_ViewBinding(InfoNotificationActivity target) {
    // Uses the window's decor view as the root, so ids are searched in the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoNotificationActivity_ViewBinding(final InfoNotificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type, so a
    // layout change surfaces here at construction.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding, so a double tap
    // sends onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_rightText, "field 'tvRightText' and method 'onViewClick'");
    target.tvRightText = Utils.castView(view, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    tvRightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tlInfoNotification = Utils.findRequiredViewAsType(source, R.id.tl_infoNotification, "field 'tlInfoNotification'", TabLayout.class);
    target.vpInfoNotification = Utils.findRequiredViewAsType(source, R.id.vp_infoNotification, "field 'vpInfoNotification'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoNotificationActivity target = this.target;
    // unbind may run only once; the second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.tlInfoNotification = null;
    target.vpInfoNotification = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvRightTextView.setOnClickListener(null);
    tvRightTextView = null;
  }
}
