/*
 * Binds MyCaptureActivity's view fields to views found by id under a source view, which is the
 * window's decor view by default. Taps on the back icon, the manual-entry text and the flash lamp
 * are routed to onViewClick. The three clickable views are kept in fields so unbind can detach
 * their listeners; unbind also nulls every bound field and may run only once.
 */
package com.nt.qsdp.business.app.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nt.qsdp.business.app.R;

public class MyCaptureActivity_ViewBinding implements Unbinder {
  private MyCaptureActivity target;

  private View ivBackView;

  private View manualEntryView;

  private View flashLampView;

  @UiThread
  public MyCaptureActivity_ViewBinding(MyCaptureActivity target) {
    // The single-argument form searches the whole window, so it must run after setContentView has
    // inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCaptureActivity_ViewBinding(final MyCaptureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the id is absent, so a
    // layout without iv_back fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled on the main thread, so a double tap does not run onViewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views without click handlers are found and cast in one step.
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.flCaptureContent = Utils.findRequiredViewAsType(source, R.id.fl_captureContent, "field 'flCaptureContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_manualEntry, "field 'tvManualEntry' and method 'onViewClick'");
    target.tvManualEntry = Utils.castView(view, R.id.tv_manualEntry, "field 'tvManualEntry'", TextView.class);
    manualEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvOpenFlash = Utils.findRequiredViewAsType(source, R.id.tv_openFlash, "field 'tvOpenFlash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_flashLamp, "field 'ivFlashLamp' and method 'onViewClick'");
    target.ivFlashLamp = Utils.castView(view, R.id.iv_flashLamp, "field 'ivFlashLamp'", ImageView.class);
    flashLampView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rlMainContent = Utils.findRequiredViewAsType(source, R.id.rl_mainContent, "field 'rlMainContent'", RelativeLayout.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCaptureActivity target = this.target;
    // A second unbind call throws instead of clearing an already released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.flCaptureContent = null;
    target.tvManualEntry = null;
    target.tvOpenFlash = null;
    target.ivFlashLamp = null;
    target.rlMainContent = null;
    target.rlContent = null;

    // Listeners are detached so these views stop holding the anonymous listeners, which capture
    // target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    manualEntryView.setOnClickListener(null);
    manualEntryView = null;
    flashLampView.setOnClickListener(null);
    flashLampView = null;
  }
}
