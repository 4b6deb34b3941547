/*
 * Wires BatchGoodManageActivity's annotated fields to the views in its layout and routes clicks on
 * the back area to onViewClick. The one-argument constructor searches the window's decor view,
 * while the two-argument one does the lookups and installs the listener. unbind reverses both by
 * nulling every field and removing the listener, and it may run only once.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nt.qsdp.business.app.R;

public class BatchGoodManageActivity_ViewBinding implements Unbinder {
  private BatchGoodManageActivity target;

  private View rlBackClickView;

  @UiThread
  public BatchGoodManageActivity_ViewBinding(BatchGoodManageActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchGoodManageActivity_ViewBinding(final BatchGoodManageActivity target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Fetched as a plain View first, so the same instance can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // Kept so that unbind can detach the listener even after the activity's field has been
    // cleared.
    rlBackClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been
    // dispatched, so a rapid double tap reaches onViewClick once.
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
    target.tlBatchHandle = Utils.findRequiredViewAsType(source, R.id.tl_batchHandle, "field 'tlBatchHandle'", TabLayout.class);
    target.vpBatchHandle = Utils.findRequiredViewAsType(source, R.id.vp_batchHandle, "field 'vpBatchHandle'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchGoodManageActivity target = this.target;
    // A second unbind fails fast here instead of running into the already cleared click view
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;
    target.tlBatchHandle = null;
    target.vpBatchHandle = null;

    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
  }
}
