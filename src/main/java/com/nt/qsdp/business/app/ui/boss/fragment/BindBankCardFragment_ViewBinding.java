/*
 * Connects BindBankCardFragment's view fields to views in an inflated layout, and routes taps on
 * the back, real-name, branch, bind and province views to the fragment's onViewClick. The
 * constructor finds each view by id and throws if one is missing or has the wrong type. Each of
 * the five clickable views is kept in its own field so unbind can detach its listener. unbind
 * nulls every field the constructor set, then removes the five listeners. It can run only once.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;

public class BindBankCardFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Its being null marks the bindings as already
   * released.
   */
  private BindBankCardFragment target;

  /**
   * These five references exist only so unbind can detach the click listeners.
   */
  private View rlBackView;
  private View rrlBranchNameView;
  private View rrlOpenAccountProvinceView;
  private View rtvBindImmediatelyView;
  private View rrlRealNameView;

  /**
   * All five click listeners call the same onViewClick, which tells the views apart by id. Each
   * listener is debounced, so a fast double tap is delivered once.
   */
  @UiThread
  public BindBankCardFragment_ViewBinding(final BindBankCardFragment target, View source) {
    this.target = target;

    View view;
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
    // viewLiner is a plain View, so the untyped lookup is enough and no cast is needed.
    target.viewLiner = Utils.findRequiredView(source, R.id.view_liner, "field 'viewLiner'");
    target.ivCcb = Utils.findRequiredViewAsType(source, R.id.iv_ccb, "field 'ivCcb'", ImageView.class);
    target.etInputCardNumber = Utils.findRequiredViewAsType(source, R.id.et_inputCardNumber, "field 'etInputCardNumber'", EditText.class);
    target.cvCardNum = Utils.findRequiredViewAsType(source, R.id.cv_cardNum, "field 'cvCardNum'", CardView.class);
    target.etCardholderName = Utils.findRequiredViewAsType(source, R.id.et_cardholderName, "field 'etCardholderName'", EditText.class);
    // Cast to TextView to match the field's declared type.
    target.etBranchName = Utils.findRequiredViewAsType(source, R.id.et_branchName, "field 'etBranchName'", TextView.class);
    // Each clickable view is fetched untyped once, cast into its field, stored for unbind, and
    // then given its listener.
    view = Utils.findRequiredView(source, R.id.rrl_branchName, "field 'rrlBranchName' and method 'onViewClick'");
    target.rrlBranchName = Utils.castView(view, R.id.rrl_branchName, "field 'rrlBranchName'", RadiusRelativeLayout.class);
    rrlBranchNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvOpenAccountProvince = Utils.findRequiredViewAsType(source, R.id.tv_openAccountProvince, "field 'tvOpenAccountProvince'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rrl_openAccountProvince, "field 'rrlOpenAccountProvince' and method 'onViewClick'");
    target.rrlOpenAccountProvince = Utils.castView(view, R.id.rrl_openAccountProvince, "field 'rrlOpenAccountProvince'", RadiusRelativeLayout.class);
    rrlOpenAccountProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The bind button's taps reach the fragment's validation branch.
    view = Utils.findRequiredView(source, R.id.rtv_bindImmediately, "field 'rtvBindImmediately' and method 'onViewClick'");
    target.rtvBindImmediately = Utils.castView(view, R.id.rtv_bindImmediately, "field 'rtvBindImmediately'", RadiusTextView.class);
    rtvBindImmediatelyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.llCardInfo = Utils.findRequiredViewAsType(source, R.id.ll_cardInfo, "field 'llCardInfo'", LinearLayout.class);
    target.rlMainContent = Utils.findRequiredViewAsType(source, R.id.rl_mainContent, "field 'rlMainContent'", RelativeLayout.class);
    // The real-name row is bound last, but binding order does not affect how clicks are routed.
    view = Utils.findRequiredView(source, R.id.rrl_realName, "field 'rrlRealName' and method 'onViewClick'");
    target.rrlRealName = Utils.castView(view, R.id.rrl_realName, "field 'rrlRealName'", RadiusRelativeLayout.class);
    rrlRealNameView = view;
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
    BindBankCardFragment target = this.target;
    // Guard against a second unbind, since target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later call hits the guard above.
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.viewLiner = null;
    target.ivCcb = null;
    target.etInputCardNumber = null;
    target.cvCardNum = null;
    target.etCardholderName = null;
    target.etBranchName = null;
    target.rrlBranchName = null;
    target.tvOpenAccountProvince = null;
    target.rrlOpenAccountProvince = null;
    target.rtvBindImmediately = null;
    target.llCardInfo = null;
    target.rlMainContent = null;
    target.rrlRealName = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable after unbind.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rrlBranchNameView.setOnClickListener(null);
    rrlBranchNameView = null;
    rrlOpenAccountProvinceView.setOnClickListener(null);
    rrlOpenAccountProvinceView = null;
    rtvBindImmediatelyView.setOnClickListener(null);
    rtvBindImmediatelyView = null;
    rrlRealNameView.setOnClickListener(null);
    rrlRealNameView = null;
  }
}
