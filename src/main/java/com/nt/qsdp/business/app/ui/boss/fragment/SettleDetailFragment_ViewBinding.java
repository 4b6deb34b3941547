/*
 * Binds SettleDetailFragment to its layout. The constructor finds twelve required views and writes
 * them into the fragment's fields. It attaches debouncing click listeners to the contact-service
 * button and the back area, and both call onViewClick. The two clickable views are remembered so
 * unbind can detach their listeners. unbind nulls every field and may run only once. Every id must
 * be present in source with the expected view type, or binding throws.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

public class SettleDetailFragment_ViewBinding implements Unbinder {
  private SettleDetailFragment target;

  /**
   * Holds rl_back so unbind can remove its click listener; view7f080259 holds tv_contactService
   * for the same reason.
   */
  private View view7f0806b9;

  private View view7f080259;

  @UiThread
  public SettleDetailFragment_ViewBinding(final SettleDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvBlackDrillIncome = Utils.findRequiredViewAsType(source, R.id.tv_blackDrillIncome, "field 'tvBlackDrillIncome'", TextView.class);
    target.tvSettleShop = Utils.findRequiredViewAsType(source, R.id.tv_settleShop, "field 'tvSettleShop'", TextView.class);
    target.tvConsumeTime = Utils.findRequiredViewAsType(source, R.id.tv_consumeTime, "field 'tvConsumeTime'", TextView.class);
    target.tvSettleTime = Utils.findRequiredViewAsType(source, R.id.tv_settleTime, "field 'tvSettleTime'", TextView.class);
    target.tvPointIncome = Utils.findRequiredViewAsType(source, R.id.tv_pointIncome, "field 'tvPointIncome'", TextView.class);
    target.tvConsumeRefund = Utils.findRequiredViewAsType(source, R.id.tv_consumeRefund, "field 'tvConsumeRefund'", TextView.class);
    // findRequiredView is followed by castView because the untyped view is needed for both the
    // listener and the field. The cast throws, naming the field, if the view is not a
    // RadiusTextView.
    view = Utils.findRequiredView(source, R.id.tv_contactService, "field 'tvContactService' and method 'onViewClick'");
    target.tvContactService = Utils.castView(view, R.id.tv_contactService, "field 'tvContactService'", RadiusTextView.class);
    view7f080259 = view;
    // Both listeners go to the same onViewClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f0806b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettleDetailFragment target = this.target;
    // A second unbind throws IllegalStateException because the first one already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBlackDrillIncome = null;
    target.tvSettleShop = null;
    target.tvConsumeTime = null;
    target.tvSettleTime = null;
    target.tvPointIncome = null;
    target.tvConsumeRefund = null;
    target.tvContactService = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;

    // Removing the listeners drops the references to the fragment that the old views held through
    // them.
    view7f080259.setOnClickListener(null);
    view7f080259 = null;
    view7f0806b9.setOnClickListener(null);
    view7f0806b9 = null;
  }
}
