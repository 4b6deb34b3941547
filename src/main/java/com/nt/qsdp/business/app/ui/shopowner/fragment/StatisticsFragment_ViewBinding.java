/*
 * Binds the fragment's views by resource id and routes their clicks; this is the ButterKnife
 * binding for StatisticsFragment that ButterKnife.bind creates in onCreateView. The constructor
 * fills every @BindView field from the inflated layout. It also attaches a debouncing click
 * listener to the four clickable views, each forwarding to target.onViewClick, which branches on
 * view id. unbind reverses this: it nulls the fields, detaches the listeners and clears target, so
 * it can run only once.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.github.mikephil.charting.charts.LineChart;
import com.nt.qsdp.business.app.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private StatisticsFragment target;

  /**
   * The four clickable views are kept here so that unbind can remove their listeners after the
   * fragment's own fields are nulled.
   */
  private View incomeDetailClickedView;

  private View orderAnalysisClickedView;

  private View spreadClickedView;

  private View clickViewClickedView;

  @UiThread
  public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
    this.target = target;

    View view;
    target.tvSaleData = Utils.findRequiredViewAsType(source, R.id.tv_saleData, "field 'tvSaleData'", TextView.class);
    target.tvCalendar = Utils.findRequiredViewAsType(source, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
    target.tvTodayIncomeTitle = Utils.findRequiredViewAsType(source, R.id.tv_todayIncomeTitle, "field 'tvTodayIncomeTitle'", TextView.class);
    target.tvTodayTotal = Utils.findRequiredViewAsType(source, R.id.tv_todayTotal, "field 'tvTodayTotal'", TextView.class);
    // Clickable views are found once and then cast, so the same View is both stored in the field
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.rtv_incomeDetail, "field 'rtvIncomeDetail' and method 'onViewClick'");
    target.rtvIncomeDetail = Utils.castView(view, R.id.rtv_incomeDetail, "field 'rtvIncomeDetail'", RadiusTextView.class);
    incomeDetailClickedView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClick tells the buttons apart by its id.
        target.onViewClick(p0);
      }
    });
    target.tvTotalDanNumberTitle = Utils.findRequiredViewAsType(source, R.id.tv_totalDanNumberTitle, "field 'tvTotalDanNumberTitle'", TextView.class);
    target.tvTotalOrder = Utils.findRequiredViewAsType(source, R.id.tv_totalOrder, "field 'tvTotalOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_orderAnalysis, "field 'rtvOrderAnalysis' and method 'onViewClick'");
    target.rtvOrderAnalysis = Utils.castView(view, R.id.rtv_orderAnalysis, "field 'rtvOrderAnalysis'", RadiusTextView.class);
    orderAnalysisClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvFlowChart = Utils.findRequiredViewAsType(source, R.id.tv_flowChart, "field 'tvFlowChart'", TextView.class);
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    target.rbYear = Utils.findRequiredViewAsType(source, R.id.rb_year, "field 'rbYear'", RadioButton.class);
    target.rgDayMonthYear = Utils.findRequiredViewAsType(source, R.id.rg_dayMonthYear, "field 'rgDayMonthYear'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.iv_spread, "field 'ivSpread' and method 'onViewClick'");
    target.ivSpread = Utils.castView(view, R.id.iv_spread, "field 'ivSpread'", ImageView.class);
    spreadClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.lcvDayFlowChart = Utils.findRequiredViewAsType(source, R.id.lcv_dayFlowChart, "field 'lcvDayFlowChart'", LineChart.class);
    target.lcvMonthFlowChart = Utils.findRequiredViewAsType(source, R.id.lcv_monthFlowChart, "field 'lcvMonthFlowChart'", LineChart.class);
    target.lcvYearFlowChart = Utils.findRequiredViewAsType(source, R.id.lcv_yearFlowChart, "field 'lcvYearFlowChart'", LineChart.class);
    target.shopAnalysis = Utils.findRequiredViewAsType(source, R.id.shop_analysis, "field 'shopAnalysis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rtv_clickView, "field 'rtvClickView' and method 'onViewClick'");
    target.rtvClickView = Utils.castView(view, R.id.rtv_clickView, "field 'rtvClickView'", RadiusTextView.class);
    clickViewClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvPraiseRate = Utils.findRequiredViewAsType(source, R.id.tv_praiseRate, "field 'tvPraiseRate'", TextView.class);
    target.srlStatistics = Utils.findRequiredViewAsType(source, R.id.srl_statistics, "field 'srlStatistics'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticsFragment target = this.target;
    // A second unbind fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what lets the fragment's late network callbacks detect that the view
    // is gone.
    target.tvSaleData = null;
    target.tvCalendar = null;
    target.tvTodayIncomeTitle = null;
    target.tvTodayTotal = null;
    target.rtvIncomeDetail = null;
    target.tvTotalDanNumberTitle = null;
    target.tvTotalOrder = null;
    target.rtvOrderAnalysis = null;
    target.tvFlowChart = null;
    target.rbDay = null;
    target.rbMonth = null;
    target.rbYear = null;
    target.rgDayMonthYear = null;
    target.ivSpread = null;
    target.lcvDayFlowChart = null;
    target.lcvMonthFlowChart = null;
    target.lcvYearFlowChart = null;
    target.shopAnalysis = null;
    target.rtvClickView = null;
    target.tvPraiseRate = null;
    target.srlStatistics = null;

    // Removing the listeners drops the references to the fragment that the anonymous listener
    // classes hold.
    incomeDetailClickedView.setOnClickListener(null);
    incomeDetailClickedView = null;
    orderAnalysisClickedView.setOnClickListener(null);
    orderAnalysisClickedView = null;
    spreadClickedView.setOnClickListener(null);
    spreadClickedView = null;
    clickViewClickedView.setOnClickListener(null);
    clickViewClickedView = null;
  }
}
