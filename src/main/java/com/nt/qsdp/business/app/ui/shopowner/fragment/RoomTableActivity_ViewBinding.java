/*
 * Connects RoomTableActivity's annotated view fields to the views in its layout and sends clicks
 * on the scan-code area and the back area to onViewClicked. The constructor looks up each view by
 * id and assigns it to the target's fields. unbind undoes this by clearing the fields and
 * detaching both click listeners, and it may run only once.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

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

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.nt.qsdp.business.app.R;

public class RoomTableActivity_ViewBinding implements Unbinder {
  private RoomTableActivity target;

  private View rrlScanTableCodeView;

  private View rlBackView;

  @UiThread
  public RoomTableActivity_ViewBinding(RoomTableActivity target) {
    // With only an activity, lookups start from its window's decor view, so setContentView must
    // already have run, as onCreate does before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomTableActivity_ViewBinding(final RoomTableActivity target, View source) {
    this.target = target;

    View view;
    target.tvScanTableCode = Utils.findRequiredViewAsType(source, R.id.tv_scanTableCode, "field 'tvScanTableCode'", TextView.class);
    target.ivScanTableCode = Utils.findRequiredViewAsType(source, R.id.iv_scanTableCode, "field 'ivScanTableCode'", ImageView.class);
    // findRequiredView throws an IllegalStateException naming the field when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.rrl_scanTableCode, "field 'rrlScanTableCode' and method 'onViewClicked'");
    target.rrlScanTableCode = Utils.castView(view, R.id.rrl_scanTableCode, "field 'rrlScanTableCode'", RadiusRelativeLayout.class);
    // The clickable views are kept in their own fields so unbind can still remove their listeners
    // after the target's fields are nulled.
    rrlScanTableCodeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables it
    // after the previous one, so a fast double tap on back calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvRoomTable = Utils.findRequiredViewAsType(source, R.id.rv_roomTable, "field 'rvRoomTable'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomTableActivity target = this.target;
    // A second call throws instead of quietly doing nothing, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScanTableCode = null;
    target.ivScanTableCode = null;
    target.rrlScanTableCode = null;
    target.rvRoomTable = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;

    rrlScanTableCodeView.setOnClickListener(null);
    rrlScanTableCodeView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
