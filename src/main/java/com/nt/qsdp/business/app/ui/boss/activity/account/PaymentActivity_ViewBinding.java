/*
 * Wires PaymentActivity's layout into its fields and click handler, matching its @BindView and
 * @OnClick annotations. The constructor looks up every view by id under the source view and fails
 * when one is missing or of the wrong type. It also attaches debouncing click listeners to the
 * back, year-row and confirm views, all of which call onViewClick. Those three views are kept so
 * that unbind can detach their listeners; unbind may run only once, and afterwards target and
 * every bound field are null.
 */
package com.nt.qsdp.business.app.ui.boss.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nt.qsdp.business.app.R;

public class PaymentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private PaymentActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View rlBackView;

  private View llPayYearsView;

  private View rtvMakeSurePayView;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's content layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not of the given class; the string names the field
    // in that error message.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Click views are first found as plain Views so the same instance receives both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing wrapper ignores rapid repeat clicks before onViewClick is reached.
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
    target.rivShopPic = Utils.findRequiredViewAsType(source, R.id.riv_shopPic, "field 'rivShopPic'", RoundedImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
    target.tvPayYears = Utils.findRequiredViewAsType(source, R.id.tv_payYears, "field 'tvPayYears'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_payYears, "field 'llPayYears' and method 'onViewClick'");
    target.llPayYears = Utils.castView(view, R.id.ll_payYears, "field 'llPayYears'", LinearLayout.class);
    llPayYearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_amountTitle, "field 'tvAmountTitle'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvZhifubao = Utils.findRequiredViewAsType(source, R.id.tv_zhifubao, "field 'tvZhifubao'", TextView.class);
    // Bound as a plain View, so no cast or type check is needed.
    target.viewLiner = Utils.findRequiredView(source, R.id.view_liner, "field 'viewLiner'");
    target.rbZhifubao = Utils.findRequiredViewAsType(source, R.id.rb_zhifubao, "field 'rbZhifubao'", RadioButton.class);
    target.rbWeixin = Utils.findRequiredViewAsType(source, R.id.rb_weixin, "field 'rbWeixin'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.rtv_makeSurePay, "field 'rtvMakeSurePay' and method 'onViewClick'");
    target.rtvMakeSurePay = Utils.castView(view, R.id.rtv_makeSurePay, "field 'rtvMakeSurePay'", RadiusTextView.class);
    rtvMakeSurePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;
    target.rivShopPic = null;
    target.tvShopName = null;
    target.tvPayYears = null;
    target.llPayYears = null;
    target.tvAmountTitle = null;
    target.tvAmount = null;
    target.tvZhifubao = null;
    target.viewLiner = null;
    target.rbZhifubao = null;
    target.rbWeixin = null;
    target.rtvMakeSurePay = null;
    target.rgPay = null;

    // Listeners are removed so these views no longer hold the anonymous listeners that reference
    // the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llPayYearsView.setOnClickListener(null);
    llPayYearsView = null;
    rtvMakeSurePayView.setOnClickListener(null);
    rtvMakeSurePayView = null;
  }
}
