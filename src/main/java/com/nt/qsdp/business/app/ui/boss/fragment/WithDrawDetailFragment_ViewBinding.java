/*
 * Connects the twelve view fields of a WithDrawDetailFragment to the views under a source view,
 * and detaches them again. The constructor fills every field in one pass, keeping the two
 * clickable views in fields of its own. unbind reverses this once: it clears the target, nulls
 * each field, then removes both listeners.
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

/**
 * Binds the views of a WithDrawDetailFragment. tv_contactService and rl_back take a click, and
 * both go to onViewClick.
 */
public class WithDrawDetailFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private WithDrawDetailFragment target;

  private View rlBackClickView;

  /**
   * Kept so unbind can reach the view after the fragment's tvContactService field is already null.
   */
  private View tvContactServiceClickView;

  @UiThread
  public WithDrawDetailFragment_ViewBinding(final WithDrawDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvWithdrawAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawAmount, "field 'tvWithdrawAmount'", TextView.class);
    target.tvWithdrawStatus = Utils.findRequiredViewAsType(source, R.id.tv_withdrawStatus, "field 'tvWithdrawStatus'", TextView.class);
    target.tvCashTime = Utils.findRequiredViewAsType(source, R.id.tv_cashTime, "field 'tvCashTime'", TextView.class);
    target.tvCashBank = Utils.findRequiredViewAsType(source, R.id.tv_cashBank, "field 'tvCashBank'", TextView.class);
    target.tvCashcard = Utils.findRequiredViewAsType(source, R.id.tv_cashcard, "field 'tvCashcard'", TextView.class);
    // Fetched as a plain View so the same object can be cast into the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_contactService, "field 'tvContactService' and method 'onViewClick'");
    target.tvContactService = Utils.castView(view, R.id.tv_contactService, "field 'tvContactService'", RadiusTextView.class);
    tvContactServiceClickView = view;
    // Debounced so a fast double tap on the service button opens the dialer once; the clicked view
    // is passed on so onViewClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.tvCashBankTitle = Utils.findRequiredViewAsType(source, R.id.tv_cashBankTitle, "field 'tvCashBankTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawDetailFragment target = this.target;
    // Checking before clearing turns a second unbind into an immediate exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these is what the fragment's null check on tvCashTime relies on when a response
    // arrives after the view is gone.
    target.tvWithdrawAmount = null;
    target.tvWithdrawStatus = null;
    target.tvCashTime = null;
    target.tvCashBank = null;
    target.tvCashcard = null;
    target.tvContactService = null;
    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.tvCashBankTitle = null;

    // The listeners capture target, so removing them keeps the views from holding the fragment
    // after unbind.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    tvContactServiceClickView.setOnClickListener(null);
    tvContactServiceClickView = null;
  }
}
