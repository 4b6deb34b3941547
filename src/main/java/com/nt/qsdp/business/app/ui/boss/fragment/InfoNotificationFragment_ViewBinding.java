/*
 * Looks up the list, refresh layout and empty-state text for InfoNotificationFragment, failing at
 * bind time if an id is missing or has another type. Nulls those three fields again on unbind.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nt.qsdp.business.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InfoNotificationFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind, which makes a second call throw.
   */
  private InfoNotificationFragment target;

  @UiThread
  public InfoNotificationFragment_ViewBinding(InfoNotificationFragment target, View source) {
    this.target = target;

    target.rvInfoNotification = Utils.findRequiredViewAsType(source, R.id.rv_infoNotification, "field 'rvInfoNotification'", RecyclerView.class);
    target.srlInfoNotification = Utils.findRequiredViewAsType(source, R.id.srl_infoNotification, "field 'srlInfoNotification'", SmartRefreshLayout.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_noInfo, "field 'tvNoInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoNotificationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only fields are reset; this binding sets no listeners, so none need removing.
    this.target = null;

    target.rvInfoNotification = null;
    target.srlInfoNotification = null;
    target.tvNoInfo = null;
  }
}
