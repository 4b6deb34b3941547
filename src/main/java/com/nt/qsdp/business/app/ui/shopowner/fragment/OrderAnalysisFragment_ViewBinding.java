/*
 * Connects an OrderAnalysisFragment to its inflated layout. The constructor looks up each required
 * view in the source view by id, casts it to the field's declared type and assigns it to the
 * fragment. Clicks on the back area, the right-hand image and the spread image are all sent to the
 * fragment's onViewClick. Those three clickable views are also kept here, so unbind can detach
 * their listeners after it clears every view field on the fragment. unbind is meant to run once; a
 * second call throws.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.nt.qsdp.business.app.R;

public class OrderAnalysisFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views; unbind sets it to null, and that is how a repeated unbind
     * call is detected.
     */
    private OrderAnalysisFragment target;

    /**
     * These hold the raw View objects only so that unbind can clear their click listeners after
     * the fragment's typed fields have been nulled.
     */
    private View ivRightImgView;
    private View ivSpreadView;
    private View rlBackView;

    @UiThread
    public OrderAnalysisFragment_ViewBinding(final OrderAnalysisFragment target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // findRequiredView raises an error whose message includes this description string when the
        // id is absent, so a missing id shows up at bind time rather than as a later null field.
        View view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener filters repeated clicks that arrive in quick succession, so a
        // fast double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvToolTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolTitle, "field 'tvToolTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_rightImg, "field 'ivRightImg' and method 'onViewClick'");
        target.ivRightImg = Utils.castView(view, R.id.iv_rightImg, "field 'ivRightImg'", ImageView.class);
        ivRightImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvRightText = Utils.findRequiredViewAsType(source, R.id.tv_rightText, "field 'tvRightText'", TextView.class);
        target.rlTopbar = Utils.findRequiredViewAsType(source, R.id.rl_topbar, "field 'rlTopbar'", RelativeLayout.class);
        target.tvConsumeAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_consumeAnalysis, "field 'tvConsumeAnalysis'", TextView.class);
        target.rvLegend = Utils.findRequiredViewAsType(source, R.id.rv_legend, "field 'rvLegend'", RecyclerView.class);
        target.pcChart = Utils.findRequiredViewAsType(source, R.id.pc_chart, "field 'pcChart'", PieChart.class);
        target.tvFlowChart = Utils.findRequiredViewAsType(source, R.id.tv_flowChart, "field 'tvFlowChart'", TextView.class);
        target.rbDay = Utils.findRequiredViewAsType(source, R.id.rb_day, "field 'rbDay'", RadioButton.class);
        target.rbMonth = Utils.findRequiredViewAsType(source, R.id.rb_month, "field 'rbMonth'", RadioButton.class);
        target.rbYear = Utils.findRequiredViewAsType(source, R.id.rb_year, "field 'rbYear'", RadioButton.class);
        target.rgDayMonthYear = Utils.findRequiredViewAsType(source, R.id.rg_dayMonthYear, "field 'rgDayMonthYear'", RadioGroup.class);
        target.rvOrderAnalysisList = Utils.findRequiredViewAsType(source, R.id.rv_orderAnalysisList, "field 'rvOrderAnalysisList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_spread, "field 'ivSpread' and method 'onViewClick'");
        target.ivSpread = Utils.castView(view, R.id.iv_spread, "field 'ivSpread'", ImageView.class);
        ivSpreadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // Three separate LineChart fields are bound, one per id, and each id must be present in
        // the layout for binding to succeed.
        target.lcvDayFlowChart = Utils.findRequiredViewAsType(source, R.id.lcv_dayFlowChart, "field 'lcvDayFlowChart'", LineChart.class);
        target.lcvMonthFlowChart = Utils.findRequiredViewAsType(source, R.id.lcv_monthFlowChart, "field 'lcvMonthFlowChart'", LineChart.class);
        target.lcvYearFlowChart = Utils.findRequiredViewAsType(source, R.id.lcv_yearFlowChart, "field 'lcvYearFlowChart'", LineChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderAnalysisFragment target = this.target;
        // The first unbind has already nulled target, so any later call fails here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");;
        this.target = null;

        target.ivBack = null;
        target.rlBack = null;
        target.tvToolTitle = null;
        target.ivRightImg = null;
        target.tvRightText = null;
        target.rlTopbar = null;
        target.tvConsumeAnalysis = null;
        target.rvLegend = null;
        target.pcChart = null;
        target.tvFlowChart = null;
        target.rbDay = null;
        target.rbMonth = null;
        target.rbYear = null;
        target.rgDayMonthYear = null;
        target.rvOrderAnalysisList = null;
        target.ivSpread = null;
        target.tvTime = null;
        target.lcvDayFlowChart = null;
        target.lcvMonthFlowChart = null;
        target.lcvYearFlowChart = null;

        // Listeners are removed through the stored views because the fragment's own fields were
        // nulled just above.
        ivRightImgView.setOnClickListener(null);
        ivRightImgView = null;
        ivSpreadView.setOnClickListener(null);
        ivSpreadView = null;
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
