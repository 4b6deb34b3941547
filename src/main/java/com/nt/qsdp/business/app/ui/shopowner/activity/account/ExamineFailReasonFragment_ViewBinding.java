/*
 * Binds ExamineFailReasonFragment's layout views to its nine fields and wires the back arrow and
 * contact text to onViewClick, with unbind reversing both. The fragment calls unbind last in
 * onDestroyView, after its web view cleanup, because the fields go null here.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.view.BridgeWebView.BridgeWebView;

public class ExamineFailReasonFragment_ViewBinding implements Unbinder {
  private ExamineFailReasonFragment target;

  private View rlBackView;

  private View contactServiceView;

  @UiThread
  public ExamineFailReasonFragment_ViewBinding(final ExamineFailReasonFragment target,
      View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is found once, then both assigned to rlBack and given a listener; the description
    // string names both uses for the error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Taps that arrive before the previous one has been handled are dropped, so a quick double tap
    // on back does not reach onViewClick twice.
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
    view = Utils.findRequiredView(source, R.id.tv_contactService, "field 'tvContactService' and method 'onViewClick'");
    target.tvContactService = Utils.castView(view, R.id.tv_contactService, "field 'tvContactService'", TextView.class);
    contactServiceView = view;
    // The contact link shares onViewClick, which tells the two apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The web view and its container are found with no listener; the fragment itself tears them
    // down.
    target.bwFailReason = Utils.findRequiredViewAsType(source, R.id.bw_failReason, "field 'bwFailReason'", BridgeWebView.class);
    target.llDrawer = Utils.findRequiredViewAsType(source, R.id.ll_drawer, "field 'llDrawer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineFailReasonFragment target = this.target;
    // Throws on a second call, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;
    target.tvContactService = null;
    target.bwFailReason = null;
    target.llDrawer = null;

    // Detaching the listeners releases the fragment references they capture.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    contactServiceView.setOnClickListener(null);
    contactServiceView = null;
  }
}
