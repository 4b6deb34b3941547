/*
 * Binds the views of a PlatformUsefeeActivity to its fields by resource id and sends clicks on the
 * back row to the activity's onViewClick, under Butterknife's Unbinder contract. The one-argument
 * constructor searches the activity's window decor view. unbind clears every field the constructor
 * set and detaches the listener, and it may run once only.
 */
package com.nt.qsdp.business.app.ui.boss.activity.account;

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

import com.nt.qsdp.business.app.R;

public class PlatformUsefeeActivity_ViewBinding implements Unbinder {
  private PlatformUsefeeActivity target;

  /**
   * Kept so that unbind can remove the click listener from the same view that received it.
   */
  private View rlBackView;

  @UiThread
  public PlatformUsefeeActivity_ViewBinding(PlatformUsefeeActivity target) {
    // Uses the decor view as the lookup root, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlatformUsefeeActivity_ViewBinding(final PlatformUsefeeActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // If the id is absent, the lookup fails, and this description appears in the error, naming
    // both the field and the click method.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener ignores further taps that arrive in quick succession after one it
    // has handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.rvPlatformUseFee = Utils.findRequiredViewAsType(source, R.id.rv_platformUseFee, "field 'rvPlatformUseFee'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformUsefeeActivity target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rvPlatformUseFee = null;
    target.tvNoData = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
