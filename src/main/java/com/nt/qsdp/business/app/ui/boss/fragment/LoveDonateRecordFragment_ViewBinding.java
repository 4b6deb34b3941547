/*
 * Binds the fragment's list, no-data label and refresh layout into its fields, and clears them
 * again on unbind. The constructor fails if any of the three ids is missing from the inflated view
 * or has the wrong type. unbind may be called only once, and nulling these fields is what lets the
 * fragment's network callback detect that its view is gone.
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

public class LoveDonateRecordFragment_ViewBinding implements Unbinder {
  private LoveDonateRecordFragment target;

  @UiThread
  public LoveDonateRecordFragment_ViewBinding(LoveDonateRecordFragment target, View source) {
    this.target = target;

    target.rvLove = Utils.findRequiredViewAsType(source, R.id.rv_love, "field 'rvLove'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tvNoData'", TextView.class);
    target.srlLove = Utils.findRequiredViewAsType(source, R.id.srl_love, "field 'srlLove'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveDonateRecordFragment target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's request callback checks this field for null to skip replies that arrive after
    // the view is destroyed.
    target.rvLove = null;
    target.tvNoData = null;
    target.srlLove = null;
  }
}
