/*
 * Binds the views of the RealNameSystemFragment layout to the fragment's fields and attaches click
 * handlers, then undoes both in unbind. The constructor looks up each required view in source and
 * casts it to the field's type. For the four clickable views (back, upload positive, upload
 * negative, submit audit), it keeps the view in a private field and sends clicks to the fragment's
 * single onViewClick method. unbind may run only once. It drops the target reference, nulls every
 * bound field, and then removes the listeners from the kept views so they stop referencing the
 * fragment.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

/**
 * Implements Unbinder so the fragment can release its views through one unbind call when its view
 * is destroyed.
 */
public class RealNameSystemFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the bindings. It is set to null by unbind, which is how a second
   * unbind call is detected.
   */
  private RealNameSystemFragment target;

  /**
   * Kept only so unbind can remove the click listener later. The three view fields below serve the
   * same purpose for their own clickable views.
   */
  private View view7f0a0582;

  private View view7f0a07ff;

  private View view7f0a07fe;

  private View view7f0a0967;

  /**
   * Runs on the UI thread because it reads and changes the view hierarchy.
   */
  @UiThread
  public RealNameSystemFragment_ViewBinding(final RealNameSystemFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, because the untyped view is needed both for the cast and for
    // being kept in a field.
    View view;
    // findRequiredViewAsType fails with an error built from the description string if the layout
    // lacks the view. Every field here must therefore exist in the layout.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The untyped findRequiredView is used here, followed by castView, because the same view
    // object must also get the listener and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f0a0582 = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks. The anonymous class captures
    // target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views call the same method, so the fragment tells them apart by the
        // clicked view's id.
        target.onViewClick(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.tvRealNameStatus = Utils.findRequiredViewAsType(source, R.id.tv_realNameStatus, "field 'tvRealNameStatus'", TextView.class);
    target.ivRealNameStatus = Utils.findRequiredViewAsType(source, R.id.iv_realNameStatus, "field 'ivRealNameStatus'", ImageView.class);
    target.rivRealHead = Utils.findRequiredViewAsType(source, R.id.riv_realHead, "field 'rivRealHead'", ImageView.class);
    target.etTrueName = Utils.findRequiredViewAsType(source, R.id.et_trueName, "field 'etTrueName'", EditText.class);
    target.etIdNumber = Utils.findRequiredViewAsType(source, R.id.et_idNumber, "field 'etIdNumber'", EditText.class);
    target.rllBaseInfo = Utils.findRequiredViewAsType(source, R.id.rll_baseInfo, "field 'rllBaseInfo'", RadiusLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_uploadPositive, "field 'ivUploadPositive' and method 'onViewClick'");
    target.ivUploadPositive = Utils.castView(view, R.id.iv_uploadPositive, "field 'ivUploadPositive'", ImageView.class);
    view7f0a07ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_uploadNegative, "field 'ivUploadNegative' and method 'onViewClick'");
    target.ivUploadNegative = Utils.castView(view, R.id.iv_uploadNegative, "field 'ivUploadNegative'", ImageView.class);
    view7f0a07fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_submitAudit, "field 'rtvSubmitAudit' and method 'onViewClick'");
    target.rtvSubmitAudit = Utils.castView(view, R.id.rtv_submitAudit, "field 'rtvSubmitAudit'", RadiusTextView.class);
    view7f0a0967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rllUploadPhoto = Utils.findRequiredViewAsType(source, R.id.rll_uploadPhoto, "field 'rllUploadPhoto'", RadiusLinearLayout.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_realName, "field 'tvRealName'", TextView.class);
    target.tvIdNumber = Utils.findRequiredViewAsType(source, R.id.tv_idNumber, "field 'tvIdNumber'", TextView.class);
    target.tvPhotoStatus = Utils.findRequiredViewAsType(source, R.id.tv_photoStatus, "field 'tvPhotoStatus'", TextView.class);
    target.rllUploadStatus = Utils.findRequiredViewAsType(source, R.id.rll_uploadStatus, "field 'rllUploadStatus'", RadiusLinearLayout.class);
    target.rrlRealnameStatus = Utils.findRequiredViewAsType(source, R.id.rrl_realnameStatus, "field 'rrlRealnameStatus'", RadiusRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameSystemFragment target = this.target;
    // A second unbind fails here instead of silently nulling fields on a fragment that may be
    // bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any repeat call hits the check above.
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;
    target.tvRealNameStatus = null;
    target.ivRealNameStatus = null;
    target.rivRealHead = null;
    target.etTrueName = null;
    target.etIdNumber = null;
    target.rllBaseInfo = null;
    target.ivUploadPositive = null;
    target.ivUploadNegative = null;
    target.rtvSubmitAudit = null;
    target.rllUploadPhoto = null;
    target.tvRealName = null;
    target.tvIdNumber = null;
    target.tvPhotoStatus = null;
    target.rllUploadStatus = null;
    target.rrlRealnameStatus = null;

    // Setting the listener to null lets go of the anonymous listener and the fragment it captured.
    // The kept view is then dropped as well.
    view7f0a0582.setOnClickListener(null);
    view7f0a0582 = null;
    view7f0a07ff.setOnClickListener(null);
    view7f0a07ff = null;
    view7f0a07fe.setOnClickListener(null);
    view7f0a07fe = null;
    view7f0a0967.setOnClickListener(null);
    view7f0a0967 = null;
  }
}
