/*
 * Binds ChannelJoinInActivity's view fields by id, sends rl_back clicks to onViewClick, and clears
 * everything again in a single allowed unbind.
 */
package com.nt.qsdp.business.app.ui.boss.activity.account;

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

public class ChannelJoinInActivity_ViewBinding implements Unbinder {
  private ChannelJoinInActivity target;

  private View rlBackView;

  @UiThread
  public ChannelJoinInActivity_ViewBinding(ChannelJoinInActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set;
    // ChannelJoinInActivity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChannelJoinInActivity_ViewBinding(final ChannelJoinInActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or has the wrong type, and the quoted text names the
    // field in the error.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // Kept so unbind can detach the listener from the same view.
    rlBackView = view;
    // The debouncing listener drops quick repeat taps, so one back press reaches onViewClick once.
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
    target.bwJoinIn = Utils.findRequiredViewAsType(source, R.id.bw_joinIn, "field 'bwJoinIn'", BridgeWebView.class);
    target.llDrawer = Utils.findRequiredViewAsType(source, R.id.ll_drawer, "field 'llDrawer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChannelJoinInActivity target = this.target;
    // Calling unbind twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, including the web view that onDestroy has
    // already destroyed.
    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;
    target.bwJoinIn = null;
    target.llDrawer = null;

    // Removing the listener breaks its reference to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
