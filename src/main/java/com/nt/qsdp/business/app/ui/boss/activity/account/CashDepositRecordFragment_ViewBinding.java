/*
 * Binds CashDepositRecordFragment's view fields from the inflated layout by id and sends clicks on
 * rl_back to its onViewClick. unbind reverses all of this and may run only once.
 */
package com.nt.qsdp.business.app.ui.boss.activity.account;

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

import com.nt.qsdp.business.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CashDepositRecordFragment_ViewBinding implements Unbinder {
  private CashDepositRecordFragment target;

  private View rlBackView;

  @UiThread
  public CashDepositRecordFragment_ViewBinding(final CashDepositRecordFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // Kept so unbind can remove the click listener from this exact view.
    rlBackView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap on back is
    // handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.rvCashDepositRecord = Utils.findRequiredViewAsType(source, R.id.rv_cashDepositRecord, "field 'rvCashDepositRecord'", RecyclerView.class);
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tv_noRecord, "field 'tvNoRecord'", TextView.class);
    target.srlCashDepositRecord = Utils.findRequiredViewAsType(source, R.id.srl_cashDepositRecord, "field 'srlCashDepositRecord'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashDepositRecordFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the destroyed views.
    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;
    target.rvCashDepositRecord = null;
    target.tvNoRecord = null;
    target.srlCashDepositRecord = null;

    // Removes the listener, which holds the target, so the view no longer keeps the fragment
    // reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
