/*
 * Binds StaffManageActivity's layout views to its fields and sends clicks on the back row, the add
 * icon and the two owner buttons to its onViewClick. The constructor finds each required view
 * under the root view, casts it into its field, and keeps the four clickable views so that unbind
 * can detach their listeners. unbind clears every field and may run only once; a second call
 * throws. The list's row buttons are not wired here and reach the activity's own onClick instead.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.nt.qsdp.business.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * StaffManageActivity_ViewBinding描述: butterknife生成的，供Bind控件赋值 （修改业务内容需要相应修改bind的此类）
 */
public class StaffManageActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a repeated call can be detected.
   */
  private StaffManageActivity target;

  /**
   * These four View fields exist only so that unbind can remove their listeners; the typed
   * activity fields hold casts of the same views.
   */
  private View rlBackView;
  private View ivRightImgView;
  private View rtvSetShopOwnerView;
  private View rtvEditShopOwnerView;

  @UiThread
  public StaffManageActivity_ViewBinding(StaffManageActivity target) {
    // Searches under the window's decor view, so the activity must set its layout before binding,
    // as its onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StaffManageActivity_ViewBinding(final StaffManageActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Found as a plain View because it both fills a field and gets a listener; the description
    // names both in the error thrown if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Each clickable view gets its own debouncing listener, but all of them forward to
    // onViewClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    // The right-hand toolbar image is the add-account button, so it is bound both as a field and
    // as a click source.
    view = Utils.findRequiredView(source, R.id.iv_rightImg, "field 'ivRightImg' and method 'onViewClick'");
    target.ivRightImg = Utils.castView(view, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    ivRightImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.rivShopOwnerPic = Utils.findRequiredViewAsType(source, R.id.riv_shopOwnerPic, "field 'rivShopOwnerPic'", RoundedImageView.class);
    target.tvShopOwnerName = Utils.findRequiredViewAsType(source, R.id.tv_shopOwnerName, "field 'tvShopOwnerName'", TextView.class);
    // The set and edit owner buttons are both bound, and the activity toggles which one is visible
    // after each load.
    view = Utils.findRequiredView(source, R.id.rtv_setShopOwner, "field 'rtvSetShopOwner' and method 'onViewClick'");
    target.rtvSetShopOwner = Utils.castView(view, R.id.rtv_setShopOwner, "field 'rtvSetShopOwner'", RadiusTextView.class);
    rtvSetShopOwnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_editShopOwner, "field 'rtvEditShopOwner' and method 'onViewClick'");
    target.rtvEditShopOwner = Utils.castView(view, R.id.rtv_editShopOwner, "field 'rtvEditShopOwner'", RadiusTextView.class);
    rtvEditShopOwnerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llShopOwner = Utils.findRequiredViewAsType(source, R.id.ll_shopOwner, "field 'llShopOwner'", RelativeLayout.class);
    target.rvStaffAccountList = Utils.findRequiredViewAsType(source, R.id.rv_staffAccountList, "field 'rvStaffAccountList'", RecyclerView.class);
    target.srlStaffAccountList = Utils.findRequiredViewAsType(source, R.id.srl_staffAccountList, "field 'srlStaffAccountList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffManageActivity target = this.target;
    // A second unbind throws here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rivShopOwnerPic = null;
    target.tvShopOwnerName = null;
    target.rtvSetShopOwner = null;
    target.rtvEditShopOwner = null;
    target.llShopOwner = null;
    target.rvStaffAccountList = null;
    target.srlStaffAccountList = null;

    // Listeners are removed so the views stop referencing the activity through the anonymous
    // listeners.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    ivRightImgView.setOnClickListener(null);
    ivRightImgView = null;
    rtvSetShopOwnerView.setOnClickListener(null);
    rtvSetShopOwnerView = null;
    rtvEditShopOwnerView.setOnClickListener(null);
    rtvEditShopOwnerView = null;
  }
}
