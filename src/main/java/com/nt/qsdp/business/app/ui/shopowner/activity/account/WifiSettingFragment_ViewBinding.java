/*
 * Binds WifiSettingFragment's nine annotated fields to views in the inflated layout. It attaches
 * click listeners to rl_back and rtv_save, both of which forward to the single onViewClick that
 * switches on view id. The constructor performs every lookup, and unbind reverses them exactly
 * once.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

public class WifiSettingFragment_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind so that a second call can be detected and rejected.
   */
  private WifiSettingFragment target;

  /**
   * Stored so unbind can detach the back button's click listener.
   */
  private View rlBackView;

  /**
   * Stored so unbind can detach the save button's click listener.
   */
  private View rtvSaveView;

  @UiThread
  public WifiSettingFragment_ViewBinding(final WifiSettingFragment target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Required lookup: binding fails at once if the layout lacks this id; the view serves both as
    // field and as click target.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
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
    target.retWifiName = Utils.findRequiredViewAsType(source, R.id.ret_wifiName, "field 'retWifiName'", RadiusEditText.class);
    target.retWifiPwd = Utils.findRequiredViewAsType(source, R.id.ret_wifiPwd, "field 'retWifiPwd'", RadiusEditText.class);
    // The save button shares onViewClick with the back button; the debouncing listener drops rapid
    // repeat taps.
    view = Utils.findRequiredView(source, R.id.rtv_save, "field 'rtvSave' and method 'onViewClick'");
    target.rtvSave = Utils.castView(view, R.id.rtv_save, "field 'rtvSave'", RadiusTextView.class);
    rtvSaveView = view;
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
    WifiSettingFragment target = this.target;
    // A second unbind throws instead of clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;
    target.retWifiName = null;
    target.retWifiPwd = null;
    target.rtvSave = null;

    // Detaching both listeners drops the views' references back to the fragment.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rtvSaveView.setOnClickListener(null);
    rtvSaveView = null;
  }
}
