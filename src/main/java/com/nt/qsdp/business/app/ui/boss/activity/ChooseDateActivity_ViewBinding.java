/*
 * Wires ChooseDateActivity to its layout. Each bound field is looked up by id in the source view
 * and cast to its declared type. Four clickable views (start date, end date, finish and back bar)
 * get debounced listeners that forward to the activity's onViewClick. Those four views are kept in
 * fields so unbind can detach their listeners after clearing every bound field.
 */
package com.nt.qsdp.business.app.ui.boss.activity;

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

public class ChooseDateActivity_ViewBinding implements Unbinder {
  private ChooseDateActivity target;

  /**
   * Held only so unbind can remove the click listeners set on these views.
   */
  private View startTimeView;
  private View endTimeView;
  private View finishView;
  private View rlBackView;

  @UiThread
  public ChooseDateActivity_ViewBinding(ChooseDateActivity target) {
    // By default ids are searched in the decor view, so anything in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseDateActivity_ViewBinding(final ChooseDateActivity target, View source) {
    this.target = target;

    View view;
    target.rvQuickChoose = Utils.findRequiredViewAsType(source, R.id.rv_quickChoose, "field 'rvQuickChoose'", RecyclerView.class);
    // Views that also need a listener are found untyped first, then cast for the field, keeping
    // the plain view for setOnClickListener.
    view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'onViewClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    startTimeView = view;
    // The debouncing listener ignores further debounced clicks until the UI thread re-enables
    // them, so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endTime, "field 'tvEndTime' and method 'onViewClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onViewClick'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The back arrow image is bound without a listener; back clicks are handled by the rl_back
    // container around it.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDateActivity target = this.target;
    // A second unbind throws, because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuickChoose = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvFinish = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;

    // Clearing the listeners drops the anonymous classes that still reference the activity, after
    // which the held views are released too.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    finishView.setOnClickListener(null);
    finishView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
