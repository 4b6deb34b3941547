/*
 * Connects BusinessTimeFragment's annotated fields to the views in the fragment's inflated layout
 * and sends clicks from seven of them to the single onViewClick method. The constructor fills
 * every field and keeps each clickable view in its own field so that unbind can later remove its
 * listener. unbind nulls all fragment fields first, then detaches the listeners, and a second call
 * throws.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

public class BusinessTimeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here marks the binding as already released.
   */
  private BusinessTimeFragment target;

  private View rlBackClickView;

  private View tvRightTextClickView;

  private View tvSelectStartTime1ClickView;

  private View tvSelectEndTime1ClickView;

  private View tvSelectStartTime2ClickView;

  private View tvSelectEndTime2ClickView;

  private View rtvMakeSureClickView;

  /**
   * source is the root view the fragment passed to bind, so all lookups stay within the fragment's
   * own layout.
   */
  @UiThread
  public BusinessTimeFragment_ViewBinding(final BusinessTimeFragment target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Each clickable view is looked up as a plain View, cast into the fragment field, stored here
    // and given a listener. A missing id or a wrong view type throws, with the quoted field name
    // in the message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    // All seven listeners call the same onViewClick, which tells the views apart by id, so a new
    // clickable view needs both wiring here and a matching id check in that method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Views that only show content get no listener and no click field.
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_rightText, "field 'tvRightText' and method 'onViewClick'");
    target.tvRightText = Utils.castView(view, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    tvRightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_selectStartTime1, "field 'tvSelectStartTime1' and method 'onViewClick'");
    target.tvSelectStartTime1 = Utils.castView(view, R.id.tv_selectStartTime1, "field 'tvSelectStartTime1'", TextView.class);
    tvSelectStartTime1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectEndTime1, "field 'tvSelectEndTime1' and method 'onViewClick'");
    target.tvSelectEndTime1 = Utils.castView(view, R.id.tv_selectEndTime1, "field 'tvSelectEndTime1'", TextView.class);
    tvSelectEndTime1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectStartTime2, "field 'tvSelectStartTime2' and method 'onViewClick'");
    target.tvSelectStartTime2 = Utils.castView(view, R.id.tv_selectStartTime2, "field 'tvSelectStartTime2'", TextView.class);
    tvSelectStartTime2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_selectEndTime2, "field 'tvSelectEndTime2' and method 'onViewClick'");
    target.tvSelectEndTime2 = Utils.castView(view, R.id.tv_selectEndTime2, "field 'tvSelectEndTime2'", TextView.class);
    tvSelectEndTime2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The switch is bound without a click listener; its changes reach the fragment through the
    // checked-change listener set in onViewCreated.
    target.swSuspendBusiness = Utils.findRequiredViewAsType(source, R.id.sw_suspendBusiness, "field 'swSuspendBusiness'", Switch.class);
    view = Utils.findRequiredView(source, R.id.rtv_makeSure, "field 'rtvMakeSure' and method 'onViewClick'");
    target.rtvMakeSure = Utils.castView(view, R.id.rtv_makeSure, "field 'rtvMakeSure'", RadiusTextView.class);
    rtvMakeSureClickView = view;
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
    BusinessTimeFragment target = this.target;
    // Throws on a second call, rather than failing on the click fields below that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;
    target.tvSelectStartTime1 = null;
    target.tvSelectEndTime1 = null;
    target.tvSelectStartTime2 = null;
    target.tvSelectEndTime2 = null;
    target.swSuspendBusiness = null;
    target.rtvMakeSure = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so these views no
    // longer keep it reachable.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    tvRightTextClickView.setOnClickListener(null);
    tvRightTextClickView = null;
    tvSelectStartTime1ClickView.setOnClickListener(null);
    tvSelectStartTime1ClickView = null;
    tvSelectEndTime1ClickView.setOnClickListener(null);
    tvSelectEndTime1ClickView = null;
    tvSelectStartTime2ClickView.setOnClickListener(null);
    tvSelectStartTime2ClickView = null;
    tvSelectEndTime2ClickView.setOnClickListener(null);
    tvSelectEndTime2ClickView = null;
    rtvMakeSureClickView.setOnClickListener(null);
    rtvMakeSureClickView = null;
  }
}
