/*
 * Shows a shop's sales figures and an income-flow line chart that can cover the last 30 days, 180
 * days or 5×365 days. onViewCreated wires up pull-to-refresh and the day/month/year radio group.
 * Both of these, like the first load, call sellDataAndGoodsAnalyze for the summary texts and
 * shopIncomeTendency for the chart. The field timeType ("1", "2" or "3") is shared state: it
 * decides which of the three charts is visible, which pair of x/y lists a response fills and which
 * chart is redrawn. Network callbacks can arrive after the view or the fragment is gone, so they
 * check fields that onDestroyView or onDestroy set to null before touching them.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.MainActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.IncomeFlowBean;
import com.nt.qsdp.business.app.bean.statistics.StatisticsVo;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.LineChartPreviewActivity;
import com.nt.qsdp.business.app.ui.boss.activity.PointFlowDetailActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.StatisticsActivity;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.LineChartManager;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.StatisticsHttpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tortenix.spanbuilder.Spans;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StatisticsFragment extends BaseFragment {

    @BindView(R.id.tv_saleData)
    TextView tvSaleData;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    @BindView(R.id.tv_todayIncomeTitle)
    TextView tvTodayIncomeTitle;
    @BindView(R.id.tv_todayTotal)
    TextView tvTodayTotal;
    @BindView(R.id.rtv_incomeDetail)
    RadiusTextView rtvIncomeDetail;
    @BindView(R.id.tv_totalDanNumberTitle)
    TextView tvTotalDanNumberTitle;
    @BindView(R.id.tv_totalOrder)
    TextView tvTotalOrder;
    @BindView(R.id.rtv_orderAnalysis)
    RadiusTextView rtvOrderAnalysis;
    @BindView(R.id.tv_flowChart)
    TextView tvFlowChart;
    @BindView(R.id.rb_day)
    RadioButton rbDay;
    @BindView(R.id.rb_month)
    RadioButton rbMonth;
    @BindView(R.id.rb_year)
    RadioButton rbYear;
    @BindView(R.id.rg_dayMonthYear)
    RadioGroup rgDayMonthYear;
    @BindView(R.id.iv_spread)
    ImageView ivSpread;
    @BindView(R.id.lcv_dayFlowChart)
    LineChart lcvDayFlowChart;
    @BindView(R.id.lcv_monthFlowChart)
    LineChart lcvMonthFlowChart;
    @BindView(R.id.lcv_yearFlowChart)
    LineChart lcvYearFlowChart;
    @BindView(R.id.shop_analysis)
    TextView shopAnalysis;
    @BindView(R.id.rtv_clickView)
    RadiusTextView rtvClickView;
    @BindView(R.id.tv_praiseRate)
    TextView tvPraiseRate;
    @BindView(R.id.srl_statistics)
    SmartRefreshLayout srlStatistics;

    Unbinder unbinder;


    /**
     * Host activity, looked up again on each click and cleared in onDestroy.
     */
    private BaseActivity activity;
    /**
     * Each range keeps its own pair of lists: x labels and chart entries at matching indices,
     * refilled by shopIncomeTendency and handed to LineChartManager. onDestroy sets them to null,
     * and the response callback takes that as its sign that the fragment is gone.
     */
    private List<String> xValuesDay = new ArrayList<>();
    private List<Entry> yValuesDay = new ArrayList<>();
    private List<String> xValuesMonth = new ArrayList<>();
    private List<Entry> yValuesMonth = new ArrayList<>();
    private List<String> xValuesYear = new ArrayList<>();
    private List<Entry> yValuesYear = new ArrayList<>();

    /**
     * Selected range: "1" is the day chart (30 days back), "2" the month chart (180 days back),
     * "3" the year chart (1825 days back). It starts at "1" to match the first load in
     * onViewCreated.
     */
    private String timeType = "1";
    /**
     * Last parsed response list; it is replaced on each successful chart response.
     */
    private List<IncomeFlowBean> incomeFlowBeanList = new ArrayList<>();



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmetn_statistics, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Pull-to-refresh only; there is no paging to load more.
        srlStatistics.setEnableLoadMore(false);
        srlStatistics.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull requests the summary again, plus the chart for whichever range is
                // selected, using the same start dates as the radio listener.
                sellDataAndGoodsAnalyze();
                if (TextUtils.equals(timeType,"1")) {
                    // The L makes the product long: 30 days is 2,592,000,000 ms, which is past
                    // Integer.MAX_VALUE (2,147,483,647) and would overflow in int arithmetic.
                    shopIncomeTendency(AppUtils.getTimeDataToString(System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000, "yyyyMMdd"));
                } else if (TextUtils.equals(timeType,"2")) {
                    shopIncomeTendency(AppUtils.getTimeDataToString(System.currentTimeMillis() - 30L * 6 * 24 * 60 * 60 * 1000, "yyyyMMdd"));
                } else if (TextUtils.equals(timeType,"3")) {
                    shopIncomeTendency(AppUtils.getTimeDataToString(System.currentTimeMillis() - 5L * 365 * 24 * 60 * 60 * 1000, "yyyyMMdd"));
                }
                // Ends the refresh animation as soon as the requests are sent; their results
                // arrive later in the callbacks.
                srlStatistics.finishRefresh(true);
            }
        });

        // 日历
        Calendar calendar = Calendar.getInstance();
        // Shows today's day of month, e.g. 5 becomes a large "5" followed by a small "日".
        tvCalendar.setText(getSpan(calendar.get(Calendar.DAY_OF_MONTH)+"","日"));

        touchDisable = true;
        rgDayMonthYear.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // timeType is set before the request so that shopIncomeTendency captures the new
                // range; the matching chart is shown and the other two are hidden.
                if (checkedId == rbDay.getId()) {
                    timeType = "1";
                    lcvDayFlowChart.setVisibility(View.VISIBLE);
                    lcvMonthFlowChart.setVisibility(View.GONE);
                    lcvYearFlowChart.setVisibility(View.GONE);
                    shopIncomeTendency(AppUtils.getTimeDataToString(System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000, "yyyyMMdd"));
                } else if (checkedId == rbMonth.getId()) {
                    timeType = "2";
                    lcvDayFlowChart.setVisibility(View.GONE);
                    lcvMonthFlowChart.setVisibility(View.VISIBLE);
                    lcvYearFlowChart.setVisibility(View.GONE);
                    // 30L * 6 days = 180 days, 15,552,000,000 ms back from now.
                    shopIncomeTendency(AppUtils.getTimeDataToString(System.currentTimeMillis() - 30L * 6 * 24 * 60 * 60 * 1000, "yyyyMMdd"));
                } else if (checkedId == rbYear.getId()) {
                    timeType = "3";
                    lcvDayFlowChart.setVisibility(View.GONE);
                    lcvMonthFlowChart.setVisibility(View.GONE);
                    lcvYearFlowChart.setVisibility(View.VISIBLE);
                    // 5L * 365 days = 1825 days back; leap days are not counted.
                    shopIncomeTendency(AppUtils.getTimeDataToString(System.currentTimeMillis() - 5L * 365 * 24 * 60 * 60 * 1000, "yyyyMMdd"));
                }
            }
        });

        // The day and month charts get 20f of extra right offset; the year chart does not.
        lcvDayFlowChart.setExtraRightOffset(20f);
        lcvMonthFlowChart.setExtraRightOffset(20f);
        // 设置折线图
        LineChartManager.initLineChart(lcvDayFlowChart);
        LineChartManager.initLineChart(lcvMonthFlowChart);
        LineChartManager.initLineChart(lcvYearFlowChart);

        // 销售数据
        sellDataAndGoodsAnalyze();

        // 经营流水趋势（近一月）
        shopIncomeTendency(AppUtils.getTimeDataToString(System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000, "yyyyMMdd"));

    }

    /**
     * 销售数据
     */
    private void sellDataAndGoodsAnalyze(){
        // Fills the praise-rate line, today's income and today's order count from one request. If
        // the success flag is false, it shows a toast built from the returned status.
        StatisticsHttpUtil.sellDataAndGoodsAnalyze(new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject result) {
                // tvPraiseRate is null once onDestroyView has unbound the views, so a late
                // response is ignored.
                if (tvPraiseRate == null) return;
                if (result.getBoolean("success")) {
                    // The figures sit as a JSON string under "map" and are parsed into
                    // StatisticsVo.
                    StatisticsVo vo = JSONObject.parseObject(result.getString("map"), StatisticsVo.class);
                    // Six segments: white labels at size 10, with the sales count and the good
                    // rate in larger coloured text between them, e.g. 累计销售 120 个 on the first line
                    // and 综合好评率 98 % on the second.
                    tvPraiseRate.setText(getSpan("累计销售","\t"+vo.getSellGoodsCount()+"\t","个\n","综合好评率","\t"+vo.getGoodRate()+"\t","%"));
                    tvTodayTotal.setText(AppUtils.twoString(vo.getTodayIncome()));
                    tvTotalOrder.setText(""+vo.getTodayOrderCount());
                }else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(result.getString("status")));
                }
            }

            @Override
            public void requestError(String message) {

            }
        });
    }

    /**
     * 经营流水趋势（按条件查询）
     *
     * @param beginTime 起始日期，格式 yyyyMMdd
     */
    private void shopIncomeTendency(String beginTime) {
        // The time type is captured here; a response that arrives after the tab has changed is
        // dropped so it is not filed under the newer type.
        final String requestType = timeType;
        // The request carries the captured type, so the range sent to the server matches the lists
        // that get filled.
        StatisticsHttpUtil.shopIncomeTendency(requestType, beginTime, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject result) {
                // xValuesDay is null only after onDestroy; if either check fails, the response is
                // dropped.
                if (xValuesDay == null || !TextUtils.equals(requestType, timeType)) {
                    return;
                }
                if (result.getBoolean("success")) {
                    incomeFlowBeanList = JSONArray.parseArray(result.getString("result"), IncomeFlowBean.class);
                    // A null or empty result returns before clearList, so the chart keeps its
                    // previous data.
                    if (incomeFlowBeanList == null || incomeFlowBeanList.size() == 0) {
                        return;
                    }

                    // Clears only the pair for the current timeType, which equals requestType at
                    // this point.
                    clearList();

                    // Walks the response from last to first, so x runs from 1 to size: with 3
                    // items, i=2 gives x=1, i=1 gives x=2 and i=0 gives x=3. Labels are added in
                    // the same order, so label k belongs to entry k.
                    for (int i = incomeFlowBeanList.size() - 1; i >= 0; i--) {
                        if (TextUtils.equals(timeType,"1")) {
                            xValuesDay.add(incomeFlowBeanList.get(i).getTime());
                            yValuesDay.add(new Entry((float) incomeFlowBeanList.size() - i, incomeFlowBeanList.get(i).getMoney()));
                        } else if (TextUtils.equals(timeType,"2")) {
                            xValuesMonth.add(incomeFlowBeanList.get(i).getTime());
                            yValuesMonth.add(new Entry((float) incomeFlowBeanList.size() - i, incomeFlowBeanList.get(i).getMoney()));
                        } else if (TextUtils.equals(timeType,"3")) {
                            xValuesYear.add(incomeFlowBeanList.get(i).getTime());
                            yValuesYear.add(new Entry((float) incomeFlowBeanList.size() - i, incomeFlowBeanList.get(i).getMoney()));
                        }
                    }
                    // Redraws only the chart for the current range, using its freshly filled
                    // lists.
                    if (TextUtils.equals(timeType,"1")) {
                        LineChartManager.notifyDataSetChanged(lcvDayFlowChart, xValuesDay, yValuesDay);
                    } else if (TextUtils.equals(timeType,"2")) {
                        LineChartManager.notifyDataSetChanged(lcvMonthFlowChart, xValuesMonth, yValuesMonth);
                    } else if (TextUtils.equals(timeType,"3")) {
                        LineChartManager.notifyDataSetChanged(lcvYearFlowChart, xValuesYear, yValuesYear);
                    }
                }else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(result.getString("status")));
                }
            }

            @Override
            public void requestError(String message) {

            }
        });
    }

    /**
     * Empties the x and y lists for the range in timeType; null lists (after onDestroy) are
     * skipped.
     */
    private void clearList() {
        if (TextUtils.equals(timeType,"1")) {
            if (xValuesDay != null) {
                xValuesDay.clear();
            }
            if (yValuesDay != null) {
                yValuesDay.clear();
            }
        } else if (TextUtils.equals(timeType,"2")) {
            if (xValuesMonth != null) {
                xValuesMonth.clear();
            }
            if (yValuesMonth != null) {
                yValuesMonth.clear();
            }
        } else if (TextUtils.equals(timeType,"3")) {
            if (xValuesYear != null) {
                xValuesYear.clear();
            }
            if (yValuesYear != null) {
                yValuesYear.clear();
            }
        }
    }


    /**
     * Handles the four views bound in the binding class. The host activity is resolved on each
     * click, and nothing happens if there is none.
     */
    @OnClick({R.id.rtv_incomeDetail, R.id.rtv_orderAnalysis, R.id.iv_spread,R.id.rtv_clickView})
    public void onViewClick(View view) {
        activity = ((BaseActivity) getActivity());
        if (activity == null) {
            return;
        }
        if (view.getId() == R.id.rtv_incomeDetail) {
            // 收益明细
            Intent intent = new Intent(getActivity(), PointFlowDetailActivity.class);
            intent.putExtra("cashType","2");
            startActivity(intent);
        } else if (view.getId() == R.id.rtv_orderAnalysis || view.getId() == R.id.rtv_clickView) {
            // Order analysis and rtvClickView are forwarded to the host's own onViewClick when the
            // host is MainActivity or StatisticsActivity; any other host ignores them.
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).onViewClick(view);
            }else if (activity instanceof StatisticsActivity){
                ((StatisticsActivity) activity).onViewClick(view);
            }
        } else if (view.getId() == R.id.iv_spread) {
            // Both known hosts open the same chart preview with the same title; other hosts do
            // nothing.
            if (activity instanceof MainActivity) {
                Intent intent = new Intent(activity, LineChartPreviewActivity.class);
                intent.putExtra("title", "经营流水趋势图");
                startActivity(intent);
            }else if (activity instanceof StatisticsActivity){
                Intent intent = new Intent(activity, LineChartPreviewActivity.class);
                intent.putExtra("title", "经营流水趋势图");
                startActivity(intent);
            }

        }
    }

    /**
     * Two-part text: the first string at size 18, the second at size 10, both in color_ff333333.
     */
    private Spannable getSpan(String string,String time){

        return Spans.builder()
                .text(string,18,getResources().getColor(R.color.color_ff333333))
                .text(time,10,getResources().getColor(R.color.color_ff333333))
                .build();
    }

    /**
     * Builds the praise-rate text: segments 2 and 5 are large (18) in their own colours, and the
     * rest are white at 10. The parameters matter only by position.
     */
    private Spannable getSpan(String string,String time,String userName,String userSee,String userSeeNum,String userSeeNum1){

        return Spans.builder()
                .text(string,10,Color.WHITE)
                .text(time,18,getResources().getColor(R.color.color_fffdd493))
                .text(userName,10,Color.WHITE)
                .text(userSee,10,Color.WHITE)
                .text(userSeeNum,18,getResources().getColor(R.color.color_fffc5656))
                .text(userSeeNum1,10,Color.WHITE)
                .build();
    }

    public boolean showStandardLine;
    private int standardLineStyle;
    private int pointToYAixsPosion;
    public int drawModel;
    public int xAixsPos;

    public int yAixsPos;
    public boolean touchDisable;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view and click listener; callbacks that arrive later see null view
        // fields.
        unbinder.unbind();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Empties and drops all six lists; a late chart response then sees xValuesDay as null and
        // returns.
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
        activity = null;
    }

}
