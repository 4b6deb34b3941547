/*
 * Static helpers that push settings or data into the chart views and then call invalidate so each
 * chart redraws. The pie chart takes its slice colours from PIE_COLORS in order. The total shown
 * in the centre is passed in separately.
 */
package com.nt.qsdp.business.app.util;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

/**
 * 折线图和饼状图的设置与数据刷新
 */
public class LineChartManager {
    /**
     * 饼状图各扇区颜色，依次对应区间 1 到 5，与图例（AppFlag.legendDrawableMap）同色
     */
    private static final int[] PIE_COLORS = {0xfff46f6f, 0xff1ebcfb, 0xffffb444, 0xffb2b1b1, 0xff6a9ce5};

    /**
     * Private so the class is used only through its static methods.
     */
    private LineChartManager() {
    }

    /**
     * 初始化折线图：无数据时的提示和折线颜色
     */
    public static void initLineChart(LineChart lineChart) {
        lineChart.setNoDataText("暂无数据");
        lineChart.setLineColor(Color.parseColor("#3da0f1"));
        lineChart.invalidate();
    }

    /**
     * 刷新折线图数据，xLabels 为横轴文字，与 values 一一对应
     */
    public static void notifyDataSetChanged(LineChart lineChart, List<String> xLabels, List<Entry> values) {
        lineChart.setData(xLabels, values);
        // invalidate after setting the data so the new points are drawn.
        lineChart.invalidate();
    }

    /**
     * 设置饼状图：各区间数量和中间显示的总数
     */
    public static void initPieChart(PieChart pieChart, List<Float> values, int total) {
        pieChart.setData(values, PIE_COLORS);
        // The centre shows the total passed in, not a sum of values, so the two can differ.
        pieChart.setCenterText(String.valueOf(total));
        pieChart.invalidate();
    }
}
