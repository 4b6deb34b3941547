/*
 * Shows one of two trend charts, income or order count, chosen by the title passed in the
 * launching Intent, as three line charts for day, month and year periods, with only one visible at
 * a time. onCreate binds the views and wires the radio group that switches the visible chart and
 * sets timeType. It then requests day data for the last 30 days, while the month and year charts
 * fetch their data only on their first selection. Both request methods share timeType and
 * clearList, turn the response list into per-period x labels and entries, and pass them to
 * LineChartManager to redraw the matching chart.
 */
package com.nt.qsdp.business.app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.IncomeFlowBean;
import com.nt.qsdp.business.app.bean.OrderFlowBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.LineChartManager;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.StatisticsHttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 折线图预览页面
 *
 */
public class LineChartPreviewActivity extends BaseActivity {
    /** 标题 */
    @BindView(R.id.tv_flowChart)
    TextView tvFlowChart;
    /** 天 */
    @BindView(R.id.rb_day)
    RadioButton rbDay;
    /** 月 */
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    /** 年 */
    @BindView(R.id.rb_year)
    RadioButton rbYear;
    /** 天、月、年的组合 */
    @BindView(R.id.rg_dayMonthYear)
    RadioGroup rgDayMonthYear;
    /** 返回上一页 */
    @BindView(R.id.iv_spread)
    ImageView ivSpread;
    /** 按天折线图 */
    @BindView(R.id.lcv_dayFlowChart)
    LineChart lcvDayFlowChart;
    /** 按月折线图 */
    @BindView(R.id.lcv_monthFlowChart)
    LineChart lcvMonthFlowChart;
    /** 按年折线图 */
    @BindView(R.id.lcv_yearFlowChart)
    LineChart lcvYearFlowChart;
    /** 按天X轴数据 */
    private List<String> xValuesDay = new ArrayList<>();
    /** 按天Y轴数据 */
    private List<Entry> yValuesDay = new ArrayList<>();
    /**
     * X labels and entries for the month and year charts; each pair is cleared and refilled
     * together by the request callbacks, so a label list and its entry list always hold the same
     * number of items.
     */
    private List<String> xValuesMonth = new ArrayList<>();
    private List<Entry> yValuesMonth = new ArrayList<>();
    private List<String> xValuesYear = new ArrayList<>();
    private List<Entry> yValuesYear = new ArrayList<>();
    /** 标题 */
    private String title;
    /** 查询时间类型 */
    private String timeType = "1";
    /** 每次进入Activity时只进入一次没数据的Tab页面 */
    private boolean isMonthFirt = true, isYearFirt = true;
    /** 订单数量对象 */
    private List<OrderFlowBean> orderFlowBeanList = new ArrayList<>();
    /** 经营流水对象 */
    private List<IncomeFlowBean> incomeFlowBeanList = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // view by id in the inflated layout.
        setContentView(R.layout.activity_linechart_preview);
        ButterKnife.bind(this);
        // The title decides which request is made in every branch below; a title that matches
        // neither of the two strings leaves all three charts without data.
        title = getIntent().getStringExtra("title");
        tvFlowChart.setText(title);
        rgDayMonthYear.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the chosen period's chart stays visible; the others are set to GONE rather
                // than INVISIBLE, so they take no layout space.
                if (rbDay.getId() == checkedId) {//天
                    // timeType is sent with each request and kept by its callback, so it must be
                    // set before any request is started.
                    timeType = "1";
                    lcvDayFlowChart.setVisibility(View.VISIBLE);
                    lcvMonthFlowChart.setVisibility(View.GONE);
                    lcvYearFlowChart.setVisibility(View.GONE);
                } else if (rbMonth.getId() == checkedId) {//月
                    timeType = "2";
                    lcvDayFlowChart.setVisibility(View.GONE);
                    lcvMonthFlowChart.setVisibility(View.VISIBLE);
                    lcvYearFlowChart.setVisibility(View.GONE);
                    // The month data is fetched only on the first selection of this tab in this
                    // Activity; later selections just show the chart already filled. The start
                    // date is 180 days before now: 180*24*60*60 = 15,552,000 seconds, and the
                    // 1000L factor turns this into 15,552,000,000 ms as a long before it is
                    // formatted as yyyyMMdd.
                    if (isMonthFirt && TextUtils.equals(title, "经营流水趋势图")) {
                        shopIncomeTendency(AppUtils.getTimeDataToString(System.currentTimeMillis() - 180 * 24 * 60 * 60 * 1000L, "yyyyMMdd"));
                        isMonthFirt = false;
                    }else if(isMonthFirt && TextUtils.equals(title, "订单数量趋势图")){
                        shopOrderCountTendency(AppUtils.getTimeDataToString(System.currentTimeMillis() - 180 * 24 * 60 * 60 * 1000L, "yyyyMMdd"));
                        isMonthFirt = false;
                    }
                } else if (rbYear.getId() == checkedId) {//年
                    timeType = "3";
                    lcvDayFlowChart.setVisibility(View.GONE);
                    lcvMonthFlowChart.setVisibility(View.GONE);
                    lcvYearFlowChart.setVisibility(View.VISIBLE);
                    // As with the month tab, the year data is fetched once per Activity, from the
                    // same 180-day start date.
                    if (isYearFirt && TextUtils.equals(title, "经营流水趋势图")) {
                        shopIncomeTendency(AppUtils.getTimeDataToString(System.currentTimeMillis() - 180 * 24 * 60 * 60 * 1000L, "yyyyMMdd"));
                        isYearFirt = false;
                    }else if (isYearFirt && TextUtils.equals(title, "订单数量趋势图")){
                        shopOrderCountTendency(AppUtils.getTimeDataToString(System.currentTimeMillis() - 180 * 24 * 60 * 60 * 1000L, "yyyyMMdd"));
                        isYearFirt = false;
                    }
                }
            }
        });

        //图表左右偏移量
        lcvDayFlowChart.setExtraRightOffset(30f);
        lcvMonthFlowChart.setExtraRightOffset(30f);
        lcvYearFlowChart.setExtraRightOffset(30f);
        lcvDayFlowChart.setExtraLeftOffset(10f);
        lcvMonthFlowChart.setExtraLeftOffset(10f);
        lcvYearFlowChart.setExtraLeftOffset(10f);
        // Each chart is set up through LineChartManager before any request is sent, so no response
        // can reach a chart that has not been set up.
        LineChartManager.initLineChart(lcvDayFlowChart);
        LineChartManager.initLineChart(lcvMonthFlowChart);
        LineChartManager.initLineChart(lcvYearFlowChart);
        //默认直接获取最近一个月内天的数据
        if (isMonthFirt && TextUtils.equals(title, "经营流水趋势图")) {
            // Initial load for the day chart, since timeType starts at "1". 30*24*60*60 =
            // 2,592,000 seconds, and the 1000L factor makes 2,592,000,000 ms a long product, which
            // would not fit in an int (max 2,147,483,647).
            shopIncomeTendency(AppUtils.getTimeDataToString(System.currentTimeMillis() - 30 * 24 * 60 * 60 * 1000L, "yyyyMMdd"));
        } else if(isMonthFirt && TextUtils.equals(title, "订单数量趋势图")){
            shopOrderCountTendency(AppUtils.getTimeDataToString(System.currentTimeMillis() - 30 * 24 * 60 * 60 * 1000L, "yyyyMMdd"));
        }
    }

    /**
     * 获取订单数量折线图
     *
     * @param time 查询时间（年月日）
     */
    private void shopOrderCountTendency(String time) {
        // The request sends the current timeType and the start date. The handler keeps the
        // timeType of this request, so the lists it fills and the chart it redraws belong to the
        // period the request was made for.
        final String type = timeType;
        StatisticsHttpUtil.shopOrderCountTendency(timeType, time, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject response) {
                if (xValuesDay == null) {
                    return;
                }
                if (response.getBoolean("success")) {
                    orderFlowBeanList = JSONArray.parseArray(response.getString("result"), OrderFlowBean.class);
                    // A missing or empty result returns before clearList, so the chart keeps
                    // whatever data it showed before.
                    if (orderFlowBeanList == null || orderFlowBeanList.size() == 0) {
                        return;
                    }
                    String current = timeType;
                    timeType = type;
                    clearList();
                    timeType = current;
                   // Walks the result from its last element to its first, so the last element gets
                   // x = 1 and the first gets x = size. With 3 items, i=2 gives x=1, i=1 gives x=2
                   // and i=0 gives x=3. Labels are added in the same order, so label and entry
                   // positions match.
                   for(int i = orderFlowBeanList.size() - 1; i >= 0; i--){
                       if(TextUtils.equals(type, "1")) {
                           xValuesDay.add(orderFlowBeanList.get(i).getTime());
                           yValuesDay.add(new Entry(orderFlowBeanList.size() - i, orderFlowBeanList.get(i).getOrdercount()));
                       }else if(TextUtils.equals(type, "2")) {
                           xValuesMonth.add(orderFlowBeanList.get(i).getTime());
                           yValuesMonth.add(new Entry(orderFlowBeanList.size() - i, orderFlowBeanList.get(i).getOrdercount()));
                       }else if (TextUtils.equals(type, "3")) {
                           xValuesYear.add(orderFlowBeanList.get(i).getTime());
                           yValuesYear.add(new Entry(orderFlowBeanList.size() - i, orderFlowBeanList.get(i).getOrdercount()));
                       }
                   }
                    // Only the chart for the requested period is redrawn, with the lists just
                    // filled.
                    if(TextUtils.equals(type, "1")) {
                        LineChartManager.notifyDataSetChanged(lcvDayFlowChart, xValuesDay, yValuesDay);
                    }else if(TextUtils.equals(type, "2")) {
                        LineChartManager.notifyDataSetChanged(lcvMonthFlowChart, xValuesMonth, yValuesMonth);
                    }else if (TextUtils.equals(type, "3")) {
                        LineChartManager.notifyDataSetChanged(lcvYearFlowChart, xValuesYear, yValuesYear);
                    }
                } else {
                    // On failure the status code is mapped to a message and shown as a toast; the
                    // lists and charts stay unchanged.
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(response.getString("status")));
                }
            }

            @Override
            public void requestError(String msg) {
                if (TextUtils.equals(type, "2")) {
                    isMonthFirt = true;
                } else if (TextUtils.equals(type, "3")) {
                    isYearFirt = true;
                }
                ToastUtil.showToast(msg);
            }
        });
    }

    /**
     * 经营流水趋势图
     *
     * @param time 查询时间（年月日）
     */
    private void shopIncomeTendency(String time) {
        // Same flow as shopOrderCountTendency, but plots getMoney from IncomeFlowBean instead of
        // order counts, and stores the parsed list in incomeFlowBeanList.
        final String type = timeType;
        StatisticsHttpUtil.shopIncomeTendency(timeType, time, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject response) {
                if (xValuesDay == null) {
                    return;
                }
                if (response.getBoolean("success")) {
                    incomeFlowBeanList = JSONArray.parseArray(response.getString("result"), IncomeFlowBean.class);
                    if (incomeFlowBeanList == null || incomeFlowBeanList.size() == 0) {
                        return;
                    }
                    String current = timeType;
                    timeType = type;
                    clearList();
                    timeType = current;
                   // Same reversed walk as the order request: the last result element gets x = 1
                   // and the first gets x = size.
                   for(int i = incomeFlowBeanList.size() - 1; i >= 0; i--){
                       if(TextUtils.equals(type, "1")) {
                           xValuesDay.add(incomeFlowBeanList.get(i).getTime());
                           yValuesDay.add(new Entry(incomeFlowBeanList.size() - i, incomeFlowBeanList.get(i).getMoney()));
                       }else if(TextUtils.equals(type, "2")) {
                           xValuesMonth.add(incomeFlowBeanList.get(i).getTime());
                           yValuesMonth.add(new Entry(incomeFlowBeanList.size()- i, incomeFlowBeanList.get(i).getMoney()));
                       }else if (TextUtils.equals(type, "3")) {
                           xValuesYear.add(incomeFlowBeanList.get(i).getTime());
                           yValuesYear.add(new Entry(incomeFlowBeanList.size() - i, incomeFlowBeanList.get(i).getMoney()));
                       }
                   }
                    if(TextUtils.equals(type, "1")) {
                        LineChartManager.notifyDataSetChanged(lcvDayFlowChart, xValuesDay, yValuesDay);
                    }else if(TextUtils.equals(type, "2")) {
                        LineChartManager.notifyDataSetChanged(lcvMonthFlowChart, xValuesMonth, yValuesMonth);
                    }else if (TextUtils.equals(type, "3")) {
                        LineChartManager.notifyDataSetChanged(lcvYearFlowChart, xValuesYear, yValuesYear);
                    }
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(response.getString("status")));
                }
            }

            @Override
            public void requestError(String msg) {
                if (TextUtils.equals(type, "2")) {
                    isMonthFirt = true;
                } else if (TextUtils.equals(type, "3")) {
                    isYearFirt = true;
                }
                ToastUtil.showToast(msg);
            }
        });
    }

    /** 清空集合 */
    private void clearList() {
        // Clears only the pair of lists for the current timeType and leaves the other periods'
        // data intact; the null checks skip lists that onDestroy has already set to null.
        if (TextUtils.equals(timeType, "1")) {
            if (xValuesDay != null) {
                xValuesDay.clear();
            }
            if (yValuesDay != null) {
                yValuesDay.clear();
            }
        } else if (TextUtils.equals(timeType, "2")) {
            if (xValuesMonth != null) {
                xValuesMonth.clear();
            }
            if (yValuesMonth != null) {
                yValuesMonth.clear();
            }
        } else if (TextUtils.equals(timeType, "3")) {
            if (xValuesYear != null) {
                xValuesYear.clear();
            }
            if (yValuesYear != null) {
                yValuesYear.clear();
            }
        }
    }

    /**
     * Reached through the view binding, which routes clicks on the back icon here.
     */
    @OnClick({R.id.iv_spread})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_spread: //返回上一页
                // The back icon ends in the same finish() as the override below.
                onBackPressedSupport();
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Overrides without calling super, so only finish() runs here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Empties each list and drops the reference after the superclass teardown.
        super.onDestroy();
        if (xValuesDay != null) {
            xValuesDay.clear();
        }
        xValuesDay = null;
        if (yValuesDay != null) {
            yValuesDay.clear();
        }
        yValuesDay = null;
        if (xValuesMonth != null) {
            xValuesMonth.clear();
        }
        xValuesMonth = null;
        if (yValuesMonth != null) {
            yValuesMonth.clear();
        }
        yValuesMonth = null;
        if (xValuesYear != null) {
            xValuesYear.clear();
        }
        xValuesYear = null;
        if (yValuesYear != null) {
            yValuesYear.clear();
        }
        if (orderFlowBeanList != null) {
            orderFlowBeanList.clear();
        }
        orderFlowBeanList = null;
        if (incomeFlowBeanList != null) {
            incomeFlowBeanList.clear();
        }
        incomeFlowBeanList = null;
    }
}
