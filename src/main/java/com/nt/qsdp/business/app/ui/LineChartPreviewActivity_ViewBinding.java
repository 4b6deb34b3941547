/*
 * Connects LineChartPreviewActivity's annotated fields to views found by id, and routes clicks on
 * the back icon to its onViewClick. The constructor fills every field with required lookups, which
 * fail if a view is missing or has another type. unbind later nulls those fields and detaches the
 * click listener, and after that the binding cannot be used again.
 */
package com.nt.qsdp.business.app.ui;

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

import com.github.mikephil.charting.charts.LineChart;
import com.nt.qsdp.business.app.R;

/**
 * 折线图预览页面
 * 
 * @see LineChartPreviewActivity
 */
public class LineChartPreviewActivity_ViewBinding implements Unbinder {
  private LineChartPreviewActivity target;

  /**
   * Kept so that unbind can remove the click listener set on the back icon.
   */
  private View view2131296592;

  @UiThread
  public LineChartPreviewActivity_ViewBinding(LineChartPreviewActivity target) {
    // Searches from the window's decor view, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineChartPreviewActivity_ViewBinding(final LineChartPreviewActivity target, View source) {
    this.target = target;

    View view;
    target.tvFlowChart = Utils.findRequiredViewAsType(source, R.id.tv_flowChart, "field 'tvFlowChart'", TextView.class);
    target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
    target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
    target.rbYear = Utils.findRequiredViewAsType(source, R.id.rb_year, "field 'rbYear'", RadioButton.class);
    target.rgDayMonthYear = Utils.findRequiredViewAsType(source, R.id.rg_dayMonthYear, "field 'rgDayMonthYear'", RadioGroup.class);
    // One lookup serves both the field and the click handler; the description names both uses so
    // that a missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.iv_spread, "field 'ivSpread' and method 'onViewClick'");
    target.ivSpread = Utils.castView(view, R.id.iv_spread, "field 'ivSpread'", ImageView.class);
    view2131296592 = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.lcvDayFlowChart = Utils.findRequiredViewAsType(source, R.id.lcv_dayFlowChart, "field 'lcvDayFlowChart'", LineChart.class);
    target.lcvMonthFlowChart = Utils.findRequiredViewAsType(source, R.id.lcv_monthFlowChart, "field 'lcvMonthFlowChart'", LineChart.class);
    target.lcvYearFlowChart = Utils.findRequiredViewAsType(source, R.id.lcv_yearFlowChart, "field 'lcvYearFlowChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineChartPreviewActivity target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFlowChart = null;
    target.rbDay = null;
    target.rbMonth = null;
    target.rbYear = null;
    target.rgDayMonthYear = null;
    target.ivSpread = null;
    target.lcvDayFlowChart = null;
    target.lcvMonthFlowChart = null;
    target.lcvYearFlowChart = null;

    view2131296592.setOnClickListener(null);
    view2131296592 = null;
  }
}
