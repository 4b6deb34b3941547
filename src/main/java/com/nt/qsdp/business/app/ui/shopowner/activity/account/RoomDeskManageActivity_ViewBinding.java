/*
 * Binds the views of a room and desk management screen to fields on RoomDeskManageActivity and
 * routes clicks on three of them to its onViewClick. The two-argument constructor does the
 * lookups, each of which must succeed, and keeps the clickable views in its own fields. unbind
 * later clears the activity's fields and detaches those listeners, and it may run only once per
 * binding.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

public class RoomDeskManageActivity_ViewBinding implements Unbinder {
  private RoomDeskManageActivity target;

  /**
   * Kept only so unbind can remove the listener attached here; the activity's own field for this
   * view is nulled separately.
   */
  private View rlBackView;

  private View rtvRegionManageView;

  private View rtvAddDeskRoomView;

  @UiThread
  public RoomDeskManageActivity_ViewBinding(RoomDeskManageActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout rather than one subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoomDeskManageActivity_ViewBinding(final RoomDeskManageActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is fetched once, cast into the activity field,
    // saved for unbind, then given a listener.
    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops repeated clicks that arrive before the first is handled. All
    // three clickable views share onViewClick, which must tell them apart by the id of the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.rvRegion = Utils.findRequiredViewAsType(source, R.id.rv_region, "field 'rvRegion'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rtv_regionManage, "field 'rtvRegionManage' and method 'onViewClick'");
    target.rtvRegionManage = Utils.castView(view, R.id.rtv_regionManage, "field 'rtvRegionManage'", RadiusTextView.class);
    rtvRegionManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rvDeskRoom = Utils.findRequiredViewAsType(source, R.id.rv_deskRoom, "field 'rvDeskRoom'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rtv_addDeskRoom, "field 'rtvAddDeskRoom' and method 'onViewClick'");
    target.rtvAddDeskRoom = Utils.castView(view, R.id.rtv_addDeskRoom, "field 'rtvAddDeskRoom'", RadiusTextView.class);
    rtvAddDeskRoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomDeskManageActivity target = this.target;
    // A second call finds target null and throws, so each binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the steps below, so the guard above also trips if one of them throws.
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rvRegion = null;
    target.rtvRegionManage = null;
    target.rvDeskRoom = null;
    target.rtvAddDeskRoom = null;

    // Detaching the listeners stops clicks from reaching the activity after its fields are gone.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rtvRegionManageView.setOnClickListener(null);
    rtvRegionManageView = null;
    rtvAddDeskRoomView.setOnClickListener(null);
    rtvAddDeskRoomView = null;
  }
}
