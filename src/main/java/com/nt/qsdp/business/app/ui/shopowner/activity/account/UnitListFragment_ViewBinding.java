/*
 * Binds UnitListFragment's annotated fields to views in the inflated layout and routes clicks on
 * rl_back to onViewClick. The constructor looks up every view by id, and unbind clears them again
 * and removes the click listener. The two must pair one to one: a second unbind throws.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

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

import com.aries.ui.view.radius.RadiusEditText;
import com.nt.qsdp.business.app.R;

public class UnitListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how repeated unbinding is detected.
   */
  private UnitListFragment target;

  /**
   * Kept only so unbind can detach the click listener.
   */
  private View rlBackView;

  @UiThread
  public UnitListFragment_ViewBinding(final UnitListFragment target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Required lookup: the bind fails right away if the layout lacks this id; the same view gets
    // both the field and the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before
    // forwarding to onViewClick.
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
    target.retSearchUnit = Utils.findRequiredViewAsType(source, R.id.ret_searchUnit, "field 'retSearchUnit'", RadiusEditText.class);
    target.rvUnitList = Utils.findRequiredViewAsType(source, R.id.rv_unitList, "field 'rvUnitList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitListFragment target = this.target;
    // Calling unbind twice throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;
    target.retSearchUnit = null;
    target.rvUnitList = null;

    // Removing the listener drops the reference from the view back to the fragment.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
