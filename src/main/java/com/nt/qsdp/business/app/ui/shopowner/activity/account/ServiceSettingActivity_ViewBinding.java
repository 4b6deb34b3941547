/*
 * Connects the view fields of ServiceSettingActivity to the views in its layout, and sends clicks
 * on four of those views to the activity's onViewClick. The constructor looks up each id under a
 * source view, casts the view to the field's type and assigns it. For the four clickable views it
 * also keeps the untyped View in a private field, so that unbind can detach the listener later.
 * unbind clears the target reference before anything else, which makes it usable once only; it
 * then nulls every field it filled.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nt.qsdp.business.app.R;

public class ServiceSettingActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, and that null is how a
   * second unbind call is detected.
   */
  private ServiceSettingActivity target;

  /**
   * Views that carry click listeners are held here apart from the typed activity fields, so unbind
   * can still reach them after it has nulled the activity's fields.
   */
  private View rlBackView;

  private View swTakeOutView;

  private View tvReserveParkSettingView;

  private View tvWifiSetView;

  @UiThread
  public ServiceSettingActivity_ViewBinding(ServiceSettingActivity target) {
    // Searches from the window's decor view, so every id must already be in the activity's content
    // view; a required lookup made before setContentView fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceSettingActivity_ViewBinding(final ServiceSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type. The quoted
    // string names the field in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // A clickable view takes two steps: an untyped lookup that is kept for the listener, then
    // castView for the typed field. The message names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener filters rapid repeated taps before it forwards to onViewClick.
    // onViewClick receives the clicked view, so it can branch on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.tvPurchaseService = Utils.findRequiredViewAsType(source, R.id.tv_purchaseService, "field 'tvPurchaseService'", TextView.class);
    target.swTakeOrder = Utils.findRequiredViewAsType(source, R.id.sw_takeOrder, "field 'swTakeOrder'", Switch.class);
    target.tvTakeOrderTips = Utils.findRequiredViewAsType(source, R.id.tv_takeOrderTips, "field 'tvTakeOrderTips'", TextView.class);
    target.swReserve = Utils.findRequiredViewAsType(source, R.id.sw_reserve, "field 'swReserve'", Switch.class);
    target.tvReserveServiceTips = Utils.findRequiredViewAsType(source, R.id.tv_reserveServiceTips, "field 'tvReserveServiceTips'", TextView.class);
    // Of the switches bound here only swTakeOut gets a click listener, so a tap on it reaches
    // onViewClick. swTakeOrder, swReserve and swFreePark are bound as fields only.
    view = Utils.findRequiredView(source, R.id.sw_takeOut, "field 'swTakeOut' and method 'onViewClick'");
    target.swTakeOut = Utils.castView(view, R.id.sw_takeOut, "field 'swTakeOut'", Switch.class);
    swTakeOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTakeOutServiceTips = Utils.findRequiredViewAsType(source, R.id.tv_takeOutServiceTips, "field 'tvTakeOutServiceTips'", TextView.class);
    target.tvDistributeRange = Utils.findRequiredViewAsType(source, R.id.tv_distributeRange, "field 'tvDistributeRange'", TextView.class);
    target.tvDistributeTime = Utils.findRequiredViewAsType(source, R.id.tv_distributeTime, "field 'tvDistributeTime'", TextView.class);
    target.tvDistributeMethod = Utils.findRequiredViewAsType(source, R.id.tv_distributeMethod, "field 'tvDistributeMethod'", TextView.class);
    target.llDistribute = Utils.findRequiredViewAsType(source, R.id.ll_distribute, "field 'llDistribute'", LinearLayout.class);
    target.swFreePark = Utils.findRequiredViewAsType(source, R.id.sw_freePark, "field 'swFreePark'", Switch.class);
    target.tvFreeParkTips = Utils.findRequiredViewAsType(source, R.id.tv_freeParkTips, "field 'tvFreeParkTips'", TextView.class);
    // The reserve-park setting text works as a button: it is bound both as a field and as an
    // onViewClick source.
    view = Utils.findRequiredView(source, R.id.tv_reserveParkSetting, "field 'tvReserveParkSetting' and method 'onViewClick'");
    target.tvReserveParkSetting = Utils.castView(view, R.id.tv_reserveParkSetting, "field 'tvReserveParkSetting'", TextView.class);
    tvReserveParkSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rlReservePark = Utils.findRequiredViewAsType(source, R.id.rl_reservePark, "field 'rlReservePark'", RelativeLayout.class);
    target.tvReserveParkTips = Utils.findRequiredViewAsType(source, R.id.tv_reserveParkTips, "field 'tvReserveParkTips'", TextView.class);
    // The wifi setting text is the fourth and last click source; tvWifiName and tvWifiPwd below
    // are bound as plain fields.
    view = Utils.findRequiredView(source, R.id.tv_wifiSet, "field 'tvWifiSet' and method 'onViewClick'");
    target.tvWifiSet = Utils.castView(view, R.id.tv_wifiSet, "field 'tvWifiSet'", TextView.class);
    tvWifiSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvWifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifiName, "field 'tvWifiName'", TextView.class);
    target.tvWifiPwd = Utils.findRequiredViewAsType(source, R.id.tv_wifiPwd, "field 'tvWifiPwd'", TextView.class);
    target.llWifi = Utils.findRequiredViewAsType(source, R.id.ll_wifi, "field 'llWifi'", LinearLayout.class);
    target.tvWifiTips = Utils.findRequiredViewAsType(source, R.id.tv_wifiTips, "field 'tvWifiTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceSettingActivity target = this.target;
    // Reading target into a local and nulling the field first makes this method single-use; a
    // repeat call throws instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.tvPurchaseService = null;
    target.swTakeOrder = null;
    target.tvTakeOrderTips = null;
    target.swReserve = null;
    target.tvReserveServiceTips = null;
    target.swTakeOut = null;
    target.tvTakeOutServiceTips = null;
    target.tvDistributeRange = null;
    target.tvDistributeTime = null;
    target.tvDistributeMethod = null;
    target.llDistribute = null;
    target.swFreePark = null;
    target.tvFreeParkTips = null;
    target.tvReserveParkSetting = null;
    target.rlReservePark = null;
    target.tvReserveParkTips = null;
    target.tvWifiSet = null;
    target.tvWifiName = null;
    target.tvWifiPwd = null;
    target.llWifi = null;
    target.tvWifiTips = null;

    // Each listener is removed before its view reference is dropped, because the anonymous
    // listener holds the activity and would otherwise stay attached to a view that may outlive it.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    swTakeOutView.setOnClickListener(null);
    swTakeOutView = null;
    tvReserveParkSettingView.setOnClickListener(null);
    tvReserveParkSettingView = null;
    tvWifiSetView.setOnClickListener(null);
    tvWifiSetView = null;
  }
}
