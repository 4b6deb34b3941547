/*
 * Generated ButterKnife binding for StaffOrderListFragment that assigns its tab layout, view pager
 * and main content container from the root view, and sets them back to null on unbind.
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

public class StaffOrderListFragment_ViewBinding implements Unbinder {
  private StaffOrderListFragment target;

  @UiThread
  public StaffOrderListFragment_ViewBinding(StaffOrderListFragment target, View source) {
    this.target = target;

    // A required lookup: a missing id or a view of another type makes it throw.
    target.tlOrderList = Utils.findRequiredViewAsType(source, R.id.tl_orderList, "field 'tlOrderList'", TabLayout.class);
    target.vpOrderList = Utils.findRequiredViewAsType(source, R.id.vp_orderList, "field 'vpOrderList'", ViewPager.class);
    target.rlMainContent = Utils.findRequiredViewAsType(source, R.id.rl_mainContent, "field 'rlMainContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffOrderListFragment target = this.target;
    // The target is cleared on the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlOrderList = null;
    target.vpOrderList = null;
    target.rlMainContent = null;
  }
}
