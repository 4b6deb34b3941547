/*
 * Generated ButterKnife binding that fills StaffInfoNotificationFragment's tab layout, view pager
 * and main content container from the inflated root, and sets them to null on unbind; the
 * fragment's top bar is not bound here.
 */
package com.nt.qsdp.business.app.ui.staff.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nt.qsdp.business.app.R;

public class StaffInfoNotificationFragment_ViewBinding implements Unbinder {
  private StaffInfoNotificationFragment target;

  @UiThread
  public StaffInfoNotificationFragment_ViewBinding(StaffInfoNotificationFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or if the view is of another type.
    target.tlInfoNotification = Utils.findRequiredViewAsType(source, R.id.tl_infoNotification, "field 'tlInfoNotification'", TabLayout.class);
    target.vpInfoNotification = Utils.findRequiredViewAsType(source, R.id.vp_infoNotification, "field 'vpInfoNotification'", ViewPager.class);
    target.rlMainContent = Utils.findRequiredViewAsType(source, R.id.rl_mainContent, "field 'rlMainContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffInfoNotificationFragment target = this.target;
    // Calling unbind twice throws, since the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlInfoNotification = null;
    target.vpInfoNotification = null;
    target.rlMainContent = null;
  }
}
