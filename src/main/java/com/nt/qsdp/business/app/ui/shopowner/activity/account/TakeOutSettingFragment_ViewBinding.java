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

/**
 * Binds TakeOutSettingFragment's annotated fields to views found under the fragment's inflated
 * root. Four views, the back area, start time, end time and confirm, get debounced click listeners
 * that all call the fragment's single onViewClick, which tells them apart by view id. A reference
 * to each of these four views is kept so unbind can detach its listener. unbind nulls all eighteen
 * bound fields and the four listeners, and it throws if called a second time.
 */
public class TakeOutSettingFragment_ViewBinding implements Unbinder {
  private TakeOutSettingFragment target;

  private View rlBackView;

  private View rtvStartTimeView;

  private View rtvEndTimeView;

  private View rtvMakeSureOpenView;

  /**
   * source is the root view that ButterKnife.bind receives in onCreateView; every id is looked up
   * under it.
   */
  @UiThread
  public TakeOutSettingFragment_ViewBinding(final TakeOutSettingFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view is not of
    // the given class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // Kept so unbind can remove this listener.
    rlBackView = view;
    // The debounce drops a click that arrives before the previous one is handled, so a double tap
    // does not run onViewClick twice.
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
    target.tvDistributeRangeTitle = Utils.findRequiredViewAsType(source, R.id.tv_distributeRangeTitle, "field 'tvDistributeRangeTitle'", TextView.class);
    target.tvShopAsCenter = Utils.findRequiredViewAsType(source, R.id.tv_shopAsCenter, "field 'tvShopAsCenter'", TextView.class);
    target.retDistance = Utils.findRequiredViewAsType(source, R.id.ret_distance, "field 'retDistance'", RadiusEditText.class);
    target.tvDistributeCostTitle = Utils.findRequiredViewAsType(source, R.id.tv_distributeCostTitle, "field 'tvDistributeCostTitle'", TextView.class);
    target.tvDistributeCostTips = Utils.findRequiredViewAsType(source, R.id.tv_distributeCostTips, "field 'tvDistributeCostTips'", TextView.class);
    target.retCost = Utils.findRequiredViewAsType(source, R.id.ret_cost, "field 'retCost'", RadiusEditText.class);
    target.tvDistributeTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_distributeTimeTitle, "field 'tvDistributeTimeTitle'", TextView.class);
    target.tvDistributeTimeTips = Utils.findRequiredViewAsType(source, R.id.tv_distributeTimeTips, "field 'tvDistributeTimeTips'", TextView.class);
    // viewLiner is a plain View, so no cast or type check is needed.
    target.viewLiner = Utils.findRequiredView(source, R.id.view_liner, "field 'viewLiner'");
    // The start-time view needs both the field, for its text, and the listener, for opening the
    // time dialog.
    view = Utils.findRequiredView(source, R.id.rtv_startTime, "field 'rtvStartTime' and method 'onViewClick'");
    target.rtvStartTime = Utils.castView(view, R.id.rtv_startTime, "field 'rtvStartTime'", RadiusTextView.class);
    rtvStartTimeView = view;
    // Sends the clicked view itself, which the fragment's time callback casts to RadiusTextView
    // and writes into.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Bound the same way as the start-time view.
    view = Utils.findRequiredView(source, R.id.rtv_endTime, "field 'rtvEndTime' and method 'onViewClick'");
    target.rtvEndTime = Utils.castView(view, R.id.rtv_endTime, "field 'rtvEndTime'", RadiusTextView.class);
    rtvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The confirm view triggers validation and saving in onViewClick.
    view = Utils.findRequiredView(source, R.id.rtv_makeSureOpen, "field 'rtvMakeSureOpen' and method 'onViewClick'");
    target.rtvMakeSureOpen = Utils.castView(view, R.id.rtv_makeSureOpen, "field 'rtvMakeSureOpen'", RadiusTextView.class);
    rtvMakeSureOpenView = view;
    // Debouncing here also keeps a fast double tap from sending the settings twice.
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
    TakeOutSettingFragment target = this.target;
    // The target is cleared before anything else, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null; fragment code that runs after
    // onDestroyView must not use them.
    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;
    target.tvDistributeRangeTitle = null;
    target.tvShopAsCenter = null;
    target.retDistance = null;
    target.tvDistributeCostTitle = null;
    target.tvDistributeCostTips = null;
    target.retCost = null;
    target.tvDistributeTimeTitle = null;
    target.tvDistributeTimeTips = null;
    target.viewLiner = null;
    target.rtvStartTime = null;
    target.rtvEndTime = null;
    target.rtvMakeSureOpen = null;

    // Each kept view loses its listener, so a late click cannot reach a fragment that has already
    // been unbound.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rtvStartTimeView.setOnClickListener(null);
    rtvStartTimeView = null;
    rtvEndTimeView.setOnClickListener(null);
    rtvEndTimeView = null;
    rtvMakeSureOpenView.setOnClickListener(null);
    rtvMakeSureOpenView = null;
  }
}
