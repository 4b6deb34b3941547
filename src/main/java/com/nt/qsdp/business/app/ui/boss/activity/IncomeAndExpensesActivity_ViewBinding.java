/*
 * Connects the activity's annotated fields to views in a given root and routes clicks on the back,
 * date, shop and type views to onViewClick. The click listeners are kept in fields so that unbind
 * can detach them. unbind nulls every bound field and may run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IncomeAndExpensesActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second call is detected.
   */
  private IncomeAndExpensesActivity target;

  /**
   * Views that got click listeners are stored separately so that unbind can remove those listeners
   * after the activity's fields have been cleared.
   */
  private View rlBackView;

  private View tvChooseDateView;

  private View tvShopView;

  private View tvExpenseTypeView;

  @UiThread
  public IncomeAndExpensesActivity_ViewBinding(IncomeAndExpensesActivity target) {
    // Binds against the window's decor view, so every bound id must exist in the content set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IncomeAndExpensesActivity_ViewBinding(final IncomeAndExpensesActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before the previous one has
    // been re-enabled, so one tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four click listeners call the same method, which tells views apart by id.
        target.onViewClick(p0);
      }
    });
    target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
    target.ivRightImg = Utils.findRequiredViewAsType(source, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
    target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
    target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
    target.tvDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_detailTime, "field 'tvDetailTime'", TextView.class);
    target.tvIncomeAndExpenses = Utils.findRequiredViewAsType(source, R.id.tv_incomeAndExpenses, "field 'tvIncomeAndExpenses'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_chooseDate, "field 'tvChooseDate' and method 'onViewClick'");
    target.tvChooseDate = Utils.castView(view, R.id.tv_chooseDate, "field 'tvChooseDate'", TextView.class);
    tvChooseDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.rvIncomeAndExpenses = Utils.findRequiredViewAsType(source, R.id.rv_incomeAndExpenses, "field 'rvIncomeAndExpenses'", RecyclerView.class);
    target.srlIncomeAndExpenses = Utils.findRequiredViewAsType(source, R.id.srl_incomeAndExpenses, "field 'srlIncomeAndExpenses'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shop, "field 'tvShop' and method 'onViewClick'");
    target.tvShop = Utils.castView(view, R.id.tv_shop, "field 'tvShop'", TextView.class);
    tvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_expenseType, "field 'tvExpenseType' and method 'onViewClick'");
    target.tvExpenseType = Utils.castView(view, R.id.tv_expenseType, "field 'tvExpenseType'", TextView.class);
    tvExpenseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_noData, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeAndExpensesActivity target = this.target;
    // A second unbind is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first, before its fields, so that any later call fails the
    // check above.
    this.target = null;

    target.ivBack = null;
    target.rlBack = null;
    target.tvToolTitle = null;
    target.ivRightImg = null;
    target.tvRightText = null;
    target.rlTopbar = null;
    target.tvDetailTime = null;
    target.tvIncomeAndExpenses = null;
    target.tvChooseDate = null;
    target.rvIncomeAndExpenses = null;
    target.srlIncomeAndExpenses = null;
    target.tvShop = null;
    target.tvExpenseType = null;
    target.tvNoData = null;

    // Listeners are detached from the stored views, not through the activity's fields, which are
    // already null by this point.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvChooseDateView.setOnClickListener(null);
    tvChooseDateView = null;
    tvShopView.setOnClickListener(null);
    tvShopView = null;
    tvExpenseTypeView.setOnClickListener(null);
    tvExpenseTypeView = null;
  }
}
