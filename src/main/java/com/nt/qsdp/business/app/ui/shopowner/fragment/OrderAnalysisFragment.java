/*
 * Shows a shop's order analysis: a pie chart with a legend of five order-count intervals and a
 * discount list for a chosen date range, plus an order-count trend line chart by day, month or
 * year. onViewCreated binds the views, creates the lists and adapters, sets up the three line
 * charts, then requests today's analysis and the day trend. The radio group sets timeType, which
 * picks the visible chart and the series a trend response fills. Responses are dropped if timeType
 * changed since the request. Choosing dates in ChooseDateActivity reruns only the analysis
 * request. onDestroy nulls the lists, and the HTTP callbacks check them before touching anything.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.MainActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.shopowner.LegendAdapter;
import com.nt.qsdp.business.app.adapter.shopowner.OrderDiscountAnalysisAdapter;
import com.nt.qsdp.business.app.bean.DiscountBean;
import com.nt.qsdp.business.app.bean.OrderAmountAnalysisBean;
import com.nt.qsdp.business.app.bean.OrderFlowBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.LineChartPreviewActivity;
import com.nt.qsdp.business.app.ui.boss.activity.ChooseDateActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.StatisticsActivity;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.LineChartManager;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.StatisticsHttpUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单分析
 * */
public class OrderAnalysisFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_rightImg)
    ImageView ivRightImg;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;
    @BindView(R.id.tv_rightText)
    TextView tvRightText;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.rv_orderAnalysisList)
    RecyclerView rvOrderAnalysisList;
    @BindView(R.id.lcv_dayFlowChart)
    LineChart lcvDayFlowChart;
    @BindView(R.id.tv_consumeAnalysis)
    TextView tvConsumeAnalysis;
    @BindView(R.id.tv_flowChart)
    TextView tvFlowChart;
    @BindView(R.id.pc_chart)
    PieChart pcChart;
    @BindView(R.id.rv_legend)
    RecyclerView rvLegend;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_spread)
    ImageView ivSpread;
    @BindView(R.id.rb_day)
    RadioButton rbDay;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.rb_year)
    RadioButton rbYear;
    @BindView(R.id.rg_dayMonthYear)
    RadioGroup rgDayMonthYear;
    @BindView(R.id.lcv_monthFlowChart)
    LineChart lcvMonthFlowChart;
    @BindView(R.id.lcv_yearFlowChart)
    LineChart lcvYearFlowChart;

    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it to
     * release the bound views.
     */
    Unbinder unbinder;

    private LegendAdapter legendAdapter;
    private OrderDiscountAnalysisAdapter orderDiscountAnalysisAdapter;
    
    /**
     * Legend rows for the pie chart. onViewCreated replaces this list before legendAdapter is
     * built, so the field and the adapter share one instance. onDestroy sets it to null.
     */
    private List<OrderAmountAnalysisBean> orderAmountAnalysisBeanList = new ArrayList<>();
    /**
     * Up to four discount rows, shared with orderDiscountAnalysisAdapter. It stays empty when the
     * response has no countAndMoney object.
     */
    private List<DiscountBean> discountBeanList;
    /**
     * The five interval counts, in the order interval1 to interval5. A null value means onDestroy
     * has run, and orderAnalysis responses then return at once.
     */
    private List<Float> pieChart;

    private LinearLayoutManager linearLayoutManager1;
    private LinearLayoutManager linearLayoutManager2;
    /**
     * Labels and entries of the day series. Index k of the labels matches the entry with x = k +
     * 1. A null xValuesDay also makes trend responses return without work.
     */
    private List<String> xValuesDay;
    private List<Entry> yValuesDay;
    private List<String> xValuesMonth;
    private List<Entry> yValuesMonth;
    private List<String> xValuesYear;
    private List<Entry> yValuesYear;
    /**
     * Replaced by the parsed result of each successful trend response.
     */
    private List<OrderFlowBean> orderFlowBeanList;

    private BaseActivity activity;
    /**
     * Dates as picked or derived. Hyphens are stripped just before the analysis request, not here.
     */
    private String startTime;
    private String endTime;
    /**
     * Type of the visible trend chart and of the next trend request. Each response is compared
     * against the value captured when its request was sent.
     */
    private String timeType = "1";//1-日 2-月 3-年
    private boolean isMonthFirt = true;
    private boolean isYearFirt = true;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_analysis, container, false);
        // Fields annotated with @BindView are only usable after this bind and until onDestroyView
        // unbinds them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The lists are created here rather than only at declaration because onDestroy sets them
        // to null. The adapters below receive these same instances.
        orderAmountAnalysisBeanList = new ArrayList<>();
        pieChart = new ArrayList<>();
        xValuesDay = new ArrayList<>();
        yValuesDay = new ArrayList<>();
        xValuesMonth = new ArrayList<>();
        yValuesMonth = new ArrayList<>();
        xValuesYear = new ArrayList<>();
        yValuesYear = new ArrayList<>();
        discountBeanList = new ArrayList<>();
        orderFlowBeanList = new ArrayList<>();

        tvToolTitle.setText("订单分析");
        Picasso.get().load(R.mipmap.ic_back_blue_left).into(ivBack);
        tvRightText.setVisibility(View.VISIBLE);

        // Both ends get the same value, so the label shows a single date, just as onActivityResult
        // does when start equals end.
        startTime = AppUtils.setStartTime("今日");
        endTime = AppUtils.setStartTime("今日");
        tvTime.setText(startTime);

        ivRightImg.setVisibility(View.VISIBLE);
        Picasso.get().load(R.mipmap.ic_calendar_blue).into(ivRightImg);

        // Two managers are needed because a RecyclerView LayoutManager can be attached to only one
        // RecyclerView at a time.
        linearLayoutManager1 = new LinearLayoutManager(getActivity());
        linearLayoutManager2 = new LinearLayoutManager(getActivity());

        rvLegend.setHasFixedSize(true);
        rvLegend.setLayoutManager(linearLayoutManager1);
        rvLegend.setNestedScrollingEnabled(false);


        // The list does not take part in nested scrolling, so scroll gestures are not passed along
        // to a scrolling parent.
        rvOrderAnalysisList.setNestedScrollingEnabled(false);
        rvOrderAnalysisList.setHasFixedSize(true);
        rvOrderAnalysisList.setLayoutManager(linearLayoutManager2);

        // The adapters start with the empty shared lists. The responses later refill those lists
        // and pass the same objects to setNewData.
        legendAdapter = new LegendAdapter(R.layout.item_order_amount_analysis, orderAmountAnalysisBeanList);
        rvLegend.setAdapter(legendAdapter);

        orderDiscountAnalysisAdapter = new OrderDiscountAnalysisAdapter(R.layout.item_order_discount_analysis, discountBeanList);
        rvOrderAnalysisList.setAdapter(orderDiscountAnalysisAdapter);

        //切换日月年曲线图
        rgDayMonthYear.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each branch sets timeType before requesting, so shopOrderCountTendency captures
                // the new type. Only the matching chart is left visible. The 3600L literal keeps
                // the product in long: 30 days is 2,592,000,000 ms, which is above
                // Integer.MAX_VALUE, 2,147,483,647. 180 days is 15,552,000,000 ms. The start date
                // is formatted as yyyyMMdd.
                if (rbDay.getId() == checkedId) {
                    timeType = "1";
                    lcvDayFlowChart.setVisibility(View.VISIBLE);
                    lcvMonthFlowChart.setVisibility(View.GONE);
                    lcvYearFlowChart.setVisibility(View.GONE);
                    //初始化天流量图表数据
                    shopOrderCountTendency(AppUtils.getTimeDataToString(System.currentTimeMillis() - 3600L * 1000 * 24 * 30, "yyyyMMdd"));
                } else if (rbMonth.getId() == checkedId) {
                    timeType = "2";
                    lcvDayFlowChart.setVisibility(View.GONE);
                    lcvMonthFlowChart.setVisibility(View.VISIBLE);
                    lcvYearFlowChart.setVisibility(View.GONE);
                    //初始化月流量图表数据
                    shopOrderCountTendency(AppUtils.getTimeDataToString(System.currentTimeMillis() - 3600L * 1000 * 24 * 180, "yyyyMMdd"));
                } else if (rbYear.getId() == checkedId) {
                    timeType = "3";
                    lcvDayFlowChart.setVisibility(View.GONE);
                    lcvMonthFlowChart.setVisibility(View.GONE);
                    lcvYearFlowChart.setVisibility(View.VISIBLE);
                    //初始化年流量图表数据
                    shopOrderCountTendency(AppUtils.getTimeDataToString(System.currentTimeMillis() - 3600L * 1000 * 24 * 180, "yyyyMMdd"));
                }
            }
        });
        //初始化日月年流量曲线图
        LineChartManager.initLineChart(lcvDayFlowChart);
        // The charts are configured once here. Responses only push new series into them through
        // LineChartManager.notifyDataSetChanged.
        LineChartManager.initLineChart(lcvMonthFlowChart);
        LineChartManager.initLineChart(lcvYearFlowChart);
        //初始化饼状图和图例
        orderAnalysis();

        //初始化天流量图表数据
        shopOrderCountTendency(AppUtils.getTimeDataToString(System.currentTimeMillis() - 3600L * 1000 * 24 * 30, "yyyyMMdd"));
    }

    /**
     * 门店订单分析
     */
    private void orderAnalysis() {
        // The date range goes out without hyphens. The response's map must hold an intervalCount
        // object, while countAndMoney is optional.
        StatisticsHttpUtil.orderAnalysis(startTime.replaceAll("-", ""), endTime.replaceAll("-", ""), new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                // The fragment was destroyed before the response arrived, so nothing is drawn.
                if (pieChart == null) {
                    return;
                }
                if (jsonObject.getBoolean("success")) {
                    JSONObject map = JSONObject.parseObject(jsonObject.getString("map"));
                    //饼状图
                    pieChart.clear();
                    // intervalCount is parsed again for each key. Each key must be present, since
                    // unboxing a null Integer into the float throws NullPointerException.
                    float interval1 = Float.valueOf(JSONObject.parseObject(map.getString("intervalCount")).getInteger("interval1"));
                    float interval2 = Float.valueOf(JSONObject.parseObject(map.getString("intervalCount")).getInteger("interval2"));
                    float interval3 = Float.valueOf(JSONObject.parseObject(map.getString("intervalCount")).getInteger("interval3"));
                    float interval4 = Float.valueOf(JSONObject.parseObject(map.getString("intervalCount")).getInteger("interval4"));
                    float interval5 = Float.valueOf(JSONObject.parseObject(map.getString("intervalCount")).getInteger("interval5"));

                    pieChart.add(interval1);
                    pieChart.add(interval2);
                    pieChart.add(interval3);
                    pieChart.add(interval4);
                    pieChart.add(interval5);
                    //圆饼总数
                    int total = JSONObject.parseObject(map.getString("intervalCount")).getInteger("total");
                    LineChartManager.initPieChart(pcChart, pieChart, total);

                    //图例
                    if (orderAmountAnalysisBeanList != null) {
                        // Cleared and refilled with exactly five rows, so repeated responses never
                        // stack rows.
                        orderAmountAnalysisBeanList.clear();
                    }
                    // The division is in float because the intervals are floats. For example,
                    // interval1 = 3 and total = 12 give 3 / 12 * 100 = 25.0. A total of 0 would
                    // produce NaN or Infinity, so blank labels are used instead.
                    if (total != 0) {
                        orderAmountAnalysisBeanList.add(new OrderAmountAnalysisBean(1, AppUtils.oneDecimal(interval1 / total * 100)));
                        orderAmountAnalysisBeanList.add(new OrderAmountAnalysisBean(2, AppUtils.oneDecimal(interval2 / total * 100)));
                        orderAmountAnalysisBeanList.add(new OrderAmountAnalysisBean(3, AppUtils.oneDecimal(interval3 / total * 100)));
                        orderAmountAnalysisBeanList.add(new OrderAmountAnalysisBean(4, AppUtils.oneDecimal(interval4 / total * 100)));
                        orderAmountAnalysisBeanList.add(new OrderAmountAnalysisBean(5, AppUtils.oneDecimal(interval5 / total * 100)));
                    } else {
                        orderAmountAnalysisBeanList.add(new OrderAmountAnalysisBean(1, ""));
                        orderAmountAnalysisBeanList.add(new OrderAmountAnalysisBean(2, ""));
                        orderAmountAnalysisBeanList.add(new OrderAmountAnalysisBean(3, ""));
                        orderAmountAnalysisBeanList.add(new OrderAmountAnalysisBean(4, ""));
                        orderAmountAnalysisBeanList.add(new OrderAmountAnalysisBean(5, ""));
                    }
                    legendAdapter.setNewData(orderAmountAnalysisBeanList);

                    //优惠信息列表
                    if (discountBeanList != null) {
                        discountBeanList.clear();
                    }
                    // When countAndMoney is absent, the list stays cleared and the adapter shows
                    // no rows. Otherwise four rows are built from keys coupon1..4 and money1..4.
                    JSONObject countAndMoneyMap = JSONObject.parseObject(map.getString("countAndMoney"));
                    if (countAndMoneyMap != null) {
                        discountBeanList.add(new DiscountBean(countAndMoneyMap.getInteger("coupon1"), countAndMoneyMap.getString("money1"), total, 1));
                        discountBeanList.add(new DiscountBean(countAndMoneyMap.getInteger("coupon2"), countAndMoneyMap.getString("money2"), total, 2));
                        discountBeanList.add(new DiscountBean(countAndMoneyMap.getInteger("coupon3"), countAndMoneyMap.getString("money3"), total, 3));
                        discountBeanList.add(new DiscountBean(countAndMoneyMap.getInteger("coupon4"), countAndMoneyMap.getString("money4"), total, 4));
                    }
                    orderDiscountAnalysisAdapter.setNewData(discountBeanList);
                } else {
                    // On a failed result, the server status code is turned into a message and
                    // shown as a toast; the charts keep their previous data.
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonObject.getString("status")));
                }
            }

            @Override
            public void requestError(String message) {
            }
        });
    }

    /**
     * 订单流量分析
     */
    private void shopOrderCountTendency(String timeCal) {
        // Captured so a late response can be recognised. If a day request is pending and the user
        // picks month, timeType becomes "2" while requestTimeType stays "1", and the day response
        // is dropped.
        final String requestTimeType = timeType;
        StatisticsHttpUtil.shopOrderCountTendency(requestTimeType, timeCal, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                // A null xValuesDay means onDestroy has run.
                if (xValuesDay == null || !TextUtils.equals(requestTimeType, timeType)) {
                    return;
                }
                if (jsonObject.getBoolean("success")) {
                    orderFlowBeanList = JSONArray.parseArray(jsonObject.getString("result"), OrderFlowBean.class);
                    // A null or empty result leaves the current series and chart untouched.
                    if (orderFlowBeanList != null && orderFlowBeanList.size() != 0) {

                        // Only the series of the current timeType is cleared; the other two keep
                        // their last data.
                        clearList();
                        //反向遍历
                        for (int i = orderFlowBeanList.size() - 1; i >= 0; i--) {
                            // The series is chosen by the timeType field; a response for an
                            // earlier type was dropped above.
                            if (TextUtils.equals(timeType, "1")) {
                                // The list is walked from its end, so with size 3: i = 2 gives x =
                                // 1, i = 1 gives x = 2 and i = 0 gives x = 3. The last element of
                                // the result becomes the first point. Labels are appended in the
                                // same order as the entries.
                                xValuesDay.add(orderFlowBeanList.get(i).getTime());
                                yValuesDay.add(new Entry(orderFlowBeanList.size() - i, orderFlowBeanList.get(i).getOrdercount()));
                            } else if (TextUtils.equals(timeType, "2")) {

                                xValuesMonth.add(orderFlowBeanList.get(i).getTime());
                                yValuesMonth.add(new Entry(orderFlowBeanList.size() - i, orderFlowBeanList.get(i).getOrdercount()));
                            } else if (TextUtils.equals(timeType, "3")) {
                                xValuesYear.add(orderFlowBeanList.get(i).getTime());
                                yValuesYear.add(new Entry(orderFlowBeanList.size() - i, orderFlowBeanList.get(i).getOrdercount()));
                            }
                        }
                        //流量分析
                        if (TextUtils.equals(timeType, "1")) {
                            // Only the chart matching timeType receives the refilled series.
                            LineChartManager.notifyDataSetChanged(lcvDayFlowChart, xValuesDay, yValuesDay);
                        } else if (TextUtils.equals(timeType, "2")) {
                            LineChartManager.notifyDataSetChanged(lcvMonthFlowChart, xValuesMonth, yValuesMonth);
                        } else if (TextUtils.equals(timeType, "3")) {
                            LineChartManager.notifyDataSetChanged(lcvYearFlowChart, xValuesYear, yValuesYear);
                        }
                    }
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonObject.getString("status")));
                }
            }

            @Override
            public void requestError(String message) {
            }
        });
    }

    /**
     * Clears just the label and entry lists of the current timeType before a response refills
     * them. The null checks keep this from throwing after onDestroy.
     */
    private void clearList() {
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

    @OnClick({R.id.rl_back, R.id.iv_rightImg, R.id.iv_spread})
    public void onViewClick(View view) {
        // The host activity is fetched at each click and may be null once the fragment is
        // detached.
        activity = (BaseActivity) getActivity();
        if (activity == null) {
            return;
        }
        if (view.getId() == R.id.rl_back) {//返回
            activity.onBackPressedSupport();
        } else if (view.getId() == R.id.iv_rightImg) {//日历
            // Request code 3 is the one onActivityResult checks to read back the chosen dates.
            Intent intent = new Intent(activity, ChooseDateActivity.class);
            intent.putExtra("chooseDate", 3);
            startActivityForResult(intent, 3);
        } else if (view.getId() == R.id.iv_spread) {//放大流量分析表
            // The preview opens only when the host is MainActivity or StatisticsActivity; other
            // hosts do nothing. Only a title extra is sent.
            if (activity instanceof MainActivity) {
                Intent intent0 = new Intent(activity, LineChartPreviewActivity.class);
                intent0.putExtra("title", "订单数量趋势图");
                startActivity(intent0);
            } else if (activity instanceof StatisticsActivity) {
                Intent intent0 = new Intent(activity, LineChartPreviewActivity.class);
                intent0.putExtra("title", "订单数量趋势图");
                startActivity(intent0);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The range comes either from a quick choice named by quickItem or from explicit startTime
        // and endTime extras.
        if (resultCode == Activity.RESULT_OK && requestCode == 3) {//日期选择返回
            if (data.getBooleanExtra("isQuick", false)) {
                startTime = AppUtils.setStartTime(data.getStringExtra("quickItem"));
                endTime = AppUtils.setEndTime(data.getStringExtra("quickItem"));
            } else {
                startTime = data.getStringExtra("startTime");
                endTime = data.getStringExtra("endTime");
            }
            // One date is shown when both ends match; otherwise the label is "start~end".
            if (TextUtils.equals(startTime, endTime)) {
                tvTime.setText(startTime);
            } else {
                tvTime.setText(startTime + "~" + endTime);
            }
            // Only the pie, legend and discount list depend on the range; the trend chart is not
            // requested again.
            orderAnalysis();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind clears the bound view fields once the view hierarchy is gone.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each list is cleared and then set to null. The null pieChart and xValuesDay are what
        // make late HTTP callbacks return without work.
        if (orderAmountAnalysisBeanList != null) {
            orderAmountAnalysisBeanList.clear();
        }
        orderAmountAnalysisBeanList = null;

        if (pieChart != null) {
            pieChart.clear();
        }
        pieChart = null;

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
        yValuesYear = null;

        if (discountBeanList != null) {
            discountBeanList.clear();
        }
        discountBeanList = null;

        if (orderFlowBeanList != null) {
            orderFlowBeanList.clear();
        }
        orderFlowBeanList = null;

        activity = null;
    }
}
