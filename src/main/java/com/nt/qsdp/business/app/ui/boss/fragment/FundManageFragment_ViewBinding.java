/*
 * Connects FundManageFragment's annotated view fields and its onViewClick handler to an inflated
 * layout, and undoes this on unbind. The constructor looks up each required view in source and
 * assigns it to the matching fragment field. For the eight clickable views it also keeps the view
 * in a private field and sets a debouncing listener that passes the tapped view to onViewClick.
 * unbind nulls the fragment fields, removes those listeners and clears target, so a second call
 * throws.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FundManageFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; unbind sets it to null, and that null marks the bindings as already
   * cleared.
   */
  private FundManageFragment target;

  /**
   * This field and the seven like it below keep the clickable views, so unbind can still reach
   * them to detach their listeners after the fragment fields are cleared.
   */
  private View view2131296545;

  private View view2131296964;

  private View view2131296970;

  private View view2131296972;

  private View view2131296540;

  private View view2131296967;

  private View view2131296944;

  private View view2131296943;

  /**
   * Must run on the UI thread. If a view is missing from source or has the wrong type, the Utils
   * lookup or cast throws, and the quoted description in the message names the field.
   */
  @UiThread
  public FundManageFragment_ViewBinding(final FundManageFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast to the field's type, stored, and
    // then given a listener.
    View view;
    target.tvUnsettled = Utils.findRequiredViewAsType(source, R.id.tv_unsettled, "field 'tvUnsettled'", TextView.class);
    target.tvSettled = Utils.findRequiredViewAsType(source, R.id.tv_settled, "field 'tvSettled'", TextView.class);
    target.tvSettling = Utils.findRequiredViewAsType(source, R.id.tv_settling, "field 'tvSettling'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_fundQuestion, "field 'ivFundQuestion' and method 'onViewClick'");
    target.ivFundQuestion = Utils.castView(view, R.id.iv_fundQuestion, "field 'ivFundQuestion'", ImageView.class);
    view2131296545 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
    // handled, so a double tap opens one screen. All eight listeners call the same onViewClick,
    // which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_safeCertification, "field 'rtvSafeCertification' and method 'onViewClick'");
    target.rtvSafeCertification = Utils.castView(view, R.id.rtv_safeCertification, "field 'rtvSafeCertification'", RadiusTextView.class);
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_seePayDetail, "field 'rtvSeePayDetail' and method 'onViewClick'");
    target.rtvSeePayDetail = Utils.castView(view, R.id.rtv_seePayDetail, "field 'rtvSeePayDetail'", RadiusTextView.class);
    view2131296970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_seeSettlementDetail, "field 'rtvSeeSettlementDetail' and method 'onViewClick'");
    target.rtvSeeSettlementDetail = Utils.castView(view, R.id.rtv_seeSettlementDetail, "field 'rtvSeeSettlementDetail'", RadiusTextView.class);
    view2131296972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener.
    target.tvCharityFund = Utils.findRequiredViewAsType(source, R.id.tv_charityFund, "field 'tvCharityFund'", TextView.class);
    target.tvAccumulateMoney = Utils.findRequiredViewAsType(source, R.id.tv_accumulateMoney, "field 'tvAccumulateMoney'", TextView.class);
    target.tvFlowTransform = Utils.findRequiredViewAsType(source, R.id.tv_flowTransform, "field 'tvFlowTransform'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_donation, "field 'ivDonation' and method 'onViewClick'");
    target.ivDonation = Utils.castView(view, R.id.iv_donation, "field 'ivDonation'", ImageView.class);
    view2131296540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rtv_seeCharity, "field 'rtvSeeCharity' and method 'onViewClick'");
    target.rtvSeeCharity = Utils.castView(view, R.id.rtv_seeCharity, "field 'rtvSeeCharity'", RadiusTextView.class);
    view2131296967 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivSaveHelp = Utils.findRequiredViewAsType(source, R.id.iv_saveHelp, "field 'ivSaveHelp'", ImageView.class);
    target.tvSaveHelp = Utils.findRequiredViewAsType(source, R.id.tv_saveHelp, "field 'tvSaveHelp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_getInSaveHelp, "field 'rtvGetInSaveHelp' and method 'onViewClick'");
    target.rtvGetInSaveHelp = Utils.castView(view, R.id.rtv_getInSaveHelp, "field 'rtvGetInSaveHelp'", RadiusTextView.class);
    view2131296944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.ivApplyHelp = Utils.findRequiredViewAsType(source, R.id.iv_applyHelp, "field 'ivApplyHelp'", ImageView.class);
    target.tvApplyHelp = Utils.findRequiredViewAsType(source, R.id.tv_applyHelp, "field 'tvApplyHelp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_getInApplyHelp, "field 'rtvGetInApplyHelp' and method 'onViewClick'");
    target.rtvGetInApplyHelp = Utils.castView(view, R.id.rtv_getInApplyHelp, "field 'rtvGetInApplyHelp'", RadiusTextView.class);
    view2131296943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The refresh layout has to be set here because onViewCreated configures it directly after
    // binding.
    target.srlFund = Utils.findRequiredViewAsType(source, R.id.srl_fund, "field 'srlFund'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local first so the field can be cleared before the views are released;
    // a repeated unbind finds null and throws.
    FundManageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields makes its tvUnsettled check return early for responses that
    // arrive after the view is destroyed.
    target.tvUnsettled = null;
    target.tvSettled = null;
    target.tvSettling = null;
    target.ivFundQuestion = null;
    target.rtvSafeCertification = null;
    target.rtvSeePayDetail = null;
    target.rtvSeeSettlementDetail = null;
    target.tvCharityFund = null;
    target.tvAccumulateMoney = null;
    target.tvFlowTransform = null;
    target.ivDonation = null;
    target.rtvSeeCharity = null;
    target.ivSaveHelp = null;
    target.tvSaveHelp = null;
    target.rtvGetInSaveHelp = null;
    target.ivApplyHelp = null;
    target.tvApplyHelp = null;
    target.rtvGetInApplyHelp = null;
    target.srlFund = null;

    // Removing the listeners drops the views' references to the fragment, which each anonymous
    // click handler holds through target.
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131296970.setOnClickListener(null);
    view2131296970 = null;
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296967.setOnClickListener(null);
    view2131296967 = null;
    view2131296944.setOnClickListener(null);
    view2131296944 = null;
    view2131296943.setOnClickListener(null);
    view2131296943 = null;
  }
}
