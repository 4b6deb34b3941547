/*
 * Drives the shop manager's and the boss's statistics screens end to end under Robolectric against
 * the local backend replacement, and checks that the figures match the seeded orders. Each test
 * logs in through Flows and taps through the screens. It builds the next activity from the intent
 * Flows.next returns for it, and hands chooser results back with receiveResult. Answers arrive
 * later on the main looper, so reads go through assertShows, waitFor or TestServer.idleUntil,
 * which idle the looper until the expected state shows. The helpers at the end walk view trees and
 * fragment managers and read texts in on-screen order.
 */
package com.nt.qsdp.business.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.nt.qsdp.business.app.bean.ShopBean;
import com.nt.qsdp.business.app.ui.LineChartPreviewActivity;
import com.nt.qsdp.business.app.ui.boss.activity.ChooseDateActivity;
import com.nt.qsdp.business.app.ui.boss.activity.PointFlowDetailActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.StatisticsActivity;
import com.nt.qsdp.business.app.ui.shopowner.fragment.GoodsAnalysisFragment;
import com.nt.qsdp.business.app.ui.shopowner.fragment.GoodsRankChildFragment;
import com.nt.qsdp.business.app.ui.shopowner.fragment.GoodsRankFragment;
import com.nt.qsdp.business.app.ui.shopowner.fragment.OrderAnalysisFragment;
import com.nt.qsdp.business.app.ui.shopowner.fragment.StatisticsFragment;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.view.calendar.CalendarView;
import com.nt.qsdp.business.app.view.calendar.DateUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.nt.qsdp.business.app.Views.click;

/**
 * Statistics of the shop manager (统计 tab) and of the boss (StatisticsActivity), against the seeded orders
 * of shop 1001: today 5001 (82), 5002 (76), 5003 (64), 5010 (70), 5012 (50), 5014 (44) paid in money, 5008 (38) and
 * 5011 (32) by black card, 5004 unpaid; 5005 (44) and 5013 (30) a day ago, 5202 (44) refunded two days ago, 5006 (30)
 * three days ago, 5007 (114) ten days ago, 5201 (125, coupon and activity) forty days ago; ratings in goodsRatings.
 * A tall screen shows every row of the lists.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class StatisticsTest {
    /**
     * After each test, waits up to about 5 s for running and queued OkGo requests to end, so their
     * answers cannot reach the next test's looper.
     */
    @Rule
    public final TestRule requestsEnd = TestServer.requestsEnd();
    /**
     * Read once when the class loads; every expected date, label and range below is derived from
     * this one value.
     */
    private static final LocalDate TODAY = LocalDate.now();

    @Test
    public void bossSeesTodaysFiguresAndTheFullStatistics() throws Exception {
        // 386 on the next line is the sum of today's six money-paid orders: 82 + 76 + 64 + 70 + 50
        // + 44.
        MainActivity main = bossInShop1001();
        assertShows("386.00", () -> text(main.findViewById(R.id.tv_todayReceipts)));
        // Real points are today's two black-card orders: 38 + 32 = 70.
        assertEquals("70.00", text(main.findViewById(R.id.tv_realPoints)));

        click(main.findViewById(R.id.tv_allStatistics));
        // The tap only yields an intent, so the statistics screen is built from it here.
        StatisticsActivity statistics = Robolectric.buildActivity(StatisticsActivity.class, Flows.next(StatisticsActivity.class)).setup().get();
        View page = fragment(statistics, StatisticsFragment.class).getView();
        assertShows("386.00", () -> text(page.findViewById(R.id.tv_todayTotal)));
        // Eight counted orders today: six paid in money and two by black card; the unpaid 5004 is
        // not counted.
        assertEquals("8", text(page.findViewById(R.id.tv_totalOrder)));
        // 29 units sold by the counted orders; 3 of 4 ratings are 4 or 5
        assertEquals("累计销售\t29\t个\n综合好评率\t75.0\t%", text(page.findViewById(R.id.tv_praiseRate)));
        LineChart day = page.findViewById(R.id.lcv_dayFlowChart);
        // One entry per day for 31 days, with today as the last entry.
        assertShows(31, () -> day.getEntries().size());
        assertEquals(386f, last(day.getEntries()).getY(), 0.001f);
        // yesterday: 5005 (44) and 5013 (30)
        assertEquals(74f, day.getEntries().get(29).getY(), 0.001f);
        // The x labels use the MM-dd pattern, so the last label must be today's month and day.
        assertEquals(TODAY.format(DateTimeFormatter.ofPattern("MM-dd")), last(day.getXLabels()));
        assertDayChosen(page);

        // the analyses open over it, as on the shop manager's tab
        PieChart pie = open(statistics, R.id.rtv_orderAnalysis, OrderAnalysisFragment.class).findViewById(R.id.pc_chart);
        // Slices follow the legend order 0~100, 100~200, 200~500, 500~1000, 1000以上, and all eight
        // orders fall in the first.
        assertShows(Arrays.asList(8f, 0f, 0f, 0f, 0f), pie::getValues);

        // the receipts of shop 1001: 重置 keeps the shop, so 秦淮店's 5009 (44) stays out
        click(page.findViewById(R.id.rtv_incomeDetail));
        // The receipt flow opened from the boss's statistics page starts on today and already sums
        // to 386.
        PointFlowDetailActivity flow = Robolectric.buildActivity(PointFlowDetailActivity.class, Flows.next(PointFlowDetailActivity.class)).setup().get();
        assertShows("386.00", () -> text(flow.findViewById(R.id.tv_pointFlow)));
        click(flow.findViewById(R.id.tv_type));
        // The filter dialog fragment is looked up by its tag, and its reset button is tapped
        // inside the dialog's own views.
        click(((DialogFragment) flow.getSupportFragmentManager().findFragmentByTag("fastChooseDialog")).getDialog().findViewById(R.id.tv_reset));
        // The total may still read 386 before the reload after reset arrives, so settle waits for
        // every request and the looper to finish before the single check below.
        TestServer.settle();
        assertEquals("386.00", text(flow.findViewById(R.id.tv_pointFlow)));
    }

    @Test
    public void chooserChecksThePeriodAndReturnsQuickRanges() throws Exception {
        // This test builds the chooser directly without logging in, so it starts the server
        // itself, which also resets the seeded state and the statics of the earlier test.
        TestServer.start();
        ChooseDateActivity chooser = Robolectric.buildActivity(ChooseDateActivity.class,
                new Intent().putExtra("chooseDate", 1)).setup().get();
        // Tapping 完成 with neither date set gives the empty-field toast and does not finish.
        click(chooser.findViewById(R.id.tv_finish));
        assertEquals("开始时间或结束时间不能为空", ShadowToast.getTextOfLatestToast());

        click(chooser.findViewById(R.id.tv_startTime));
        // Confirming the calendar before tapping any day gives a toast and leaves the dialog open,
        // so it is dismissed by hand.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();

        // End before start: pickPeriod still taps 完成, but the chooser refuses it and stays open.
        pickPeriod(chooser, TODAY, TODAY.minusDays(1));
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        assertFalse(chooser.isFinishing());

        // Quick items carry their label as the view tag; waitFor idles until the list has been
        // rendered.
        View lastWeek = waitFor(chooser.getWindow().getDecorView(), R.id.tv_quickItem, v -> "上周".equals(v.getTag()));
        lastWeek.performClick();
        assertTrue(chooser.isFinishing());
        // A quick item finishes the chooser with RESULT_OK and passes only the item's label, not
        // dates.
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals("上周", shadowOf(chooser).getResultIntent().getStringExtra("quickItem"));

        // the callers turn a quick item into its first and last day
        LocalDate monday = TODAY.with(DayOfWeek.MONDAY);
        assertRange("今日", TODAY, TODAY);
        assertRange("本周", monday, monday.plusDays(6));
        assertRange("上周", monday.minusDays(7), monday.minusDays(1));
        assertRange("本月", TODAY.withDayOfMonth(1), YearMonth.from(TODAY).atEndOfMonth());
        // Last month runs from its first day to the day before this month's first day.
        assertRange("上月", TODAY.withDayOfMonth(1).minusMonths(1), TODAY.withDayOfMonth(1).minusDays(1));
        // First month of the quarter: for month 8, (8 - 1) / 3 * 3 + 1 = 7, and for month 3, (3 -
        // 1) / 3 * 3 + 1 = 1.
        LocalDate quarter = TODAY.withDayOfMonth(1).withMonth((TODAY.getMonthValue() - 1) / 3 * 3 + 1);
        // Three months after the quarter start, minus one day, is the quarter's last day.
        assertRange("本季度", quarter, quarter.plusMonths(3).minusDays(1));
        assertRange("上季度", quarter.minusMonths(3), quarter.minusDays(1));
    }

    @Test
    public void managerAnalysesTheOrdersOfAChosenPeriod() throws Exception {
        MainActivity main = statisticsTab();
        // The order analysis page is opened from the button on the visible statistics fragment.
        View page = open(main, R.id.rtv_orderAnalysis, OrderAnalysisFragment.class);
        PieChart pie = page.findViewById(R.id.pc_chart);
        assertDayChosen(page);
        // today: eight counted orders, all under 100
        assertShows(Arrays.asList(8f, 0f, 0f, 0f, 0f), pie::getValues);
        LineChart trend = page.findViewById(R.id.lcv_dayFlowChart);
        assertShows(31, () -> trend.getEntries().size());
        // The trend counts orders rather than money, so today's last point is 8.
        assertEquals(8f, last(trend.getEntries()).getY(), 0.001f);

        // The right-hand image of the analysis page opens the date chooser.
        click(page.findViewById(R.id.iv_rightImg));
        Intent choose = Flows.next(ChooseDateActivity.class);
        ChooseDateActivity chooser = Robolectric.buildActivity(ChooseDateActivity.class, choose).setup().get();
        // Forty days back reaches 5201, the oldest seeded order.
        pickPeriod(chooser, TODAY.minusDays(40), TODAY);
        // The chooser's result is delivered to the main activity, which hosts the analysis
        // fragment, using the same intent it was started with.
        shadowOf(main).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());

        // thirteen counted orders: eleven under 100, 5007 and 5201 between 100 and 200; 5201 had a coupon and an activity
        assertShows(Arrays.asList(11f, 2f, 0f, 0f, 0f), pie::getValues);
        // 8 today, 5005 and 5013, 5006, 5007 and 5201 make 13; the refunded 5202 is not counted.
        assertEquals("13", pie.getCenterText());
        assertEquals(TODAY.minusDays(40) + "~" + TODAY, text(page.findViewById(R.id.tv_time)));
        // Shares of the 13 orders: 11 / 13 = 84.6% and 2 / 13 = 15.4%, each with its range after
        // the slash.
        assertShows(Arrays.asList("84.6%/0~100", "15.4%/100~200", "0.0%/200~500", "0.0%/500~1000", "0.0%/1000以上"),
                () -> texts(page.findViewById(R.id.rv_legend), R.id.tv_orderAnalysis));
        assertShows(Arrays.asList("进行活动优惠/0个", "使用优惠券/0个", "优惠券、优惠活动/1个", "无优惠券/12个"),
                () -> texts(page.findViewById(R.id.rv_orderAnalysisList), R.id.tv_discountCount));
        // The third row is the coupon-and-activity row, which holds 5201 alone.
        assertEquals("优惠金额 ￥13.00", texts(page.findViewById(R.id.rv_orderAnalysisList), R.id.tv_discountContent).get(2));
    }

    @Test
    public void managerSeesTheGoodsMostSoldAndBestRatedToday() throws Exception {
        // Opens the goods analysis page from the statistics tab.
        View page = goodsAnalysis(statisticsTab());
        // 鱼香肉丝 and 宫保鸡丁 both sold 6 today; the rating of 鱼香肉丝 puts it first
        assertShows("鱼香肉丝\n销售6份", () -> text(page.findViewById(R.id.tv_hotSaleContent)));
        // The hot-sale list leaves out the item shown on top, so its ranks start at 2, as the next
        // line checks.
        assertShows(Arrays.asList("宫保鸡丁", "拍黄瓜"), () -> texts(page.findViewById(R.id.rv_hotSaleRank), R.id.tv_goodsName));
        assertEquals(Arrays.asList("2", "3"), texts(page.findViewById(R.id.rv_hotSaleRank), R.id.tv_rank));
        assertEquals("鱼香肉丝\n4.0分", text(page.findViewById(R.id.tv_praiseContent)));
        assertEquals(0, texts(page.findViewById(R.id.rv_praiseRank), R.id.tv_goodsName).size());
    }

    @Test
    public void managerRanksAllGoodsBySalesAndByRating() throws Exception {
        // The rank detail button sits on the goods analysis page, so that page has to be opened
        // first.
        MainActivity main = statisticsTab();
        goodsAnalysis(main);
        View page = open(main, R.id.tv_goodsRankDetail, GoodsRankFragment.class);
        // Page 1 ranks by sales and shows four goods, each as name, units and score.
        assertShows(Arrays.asList("宫保鸡丁 12份/4.5分", "鱼香肉丝 7份/4.0分", "拍黄瓜 6份/3.0分", "柠檬茶 4份/0分"),
                () -> ranking(main, 1));
        ((ViewPager) page.findViewById(R.id.vp_goodsRank)).setCurrentItem(1);
        // The score ranking holds three rows; 柠檬茶, scored 0, is not among them.
        assertShows(Arrays.asList("宫保鸡丁 12份/4.5分", "鱼香肉丝 7份/4.0分", "拍黄瓜 6份/3.0分"), () -> ranking(main, 2));
    }

    @Test
    public void managerFollowsTheReceiptFlowWithPeriodFilterAndBill() throws Exception {
        // The manager's income detail passes cashType "2", while the boss's point detail passes
        // "1".
        click(statisticsTab().findViewById(R.id.rtv_incomeDetail));
        Intent start = Flows.next(PointFlowDetailActivity.class);
        assertEquals("2", start.getStringExtra("cashType"));
        // The controller is kept so the same screen can be recreated later.
        ActivityController<PointFlowDetailActivity> screen = Robolectric.buildActivity(PointFlowDetailActivity.class, start).setup();
        PointFlowDetailActivity flow = screen.get();
        TextView total = flow.findViewById(R.id.tv_pointFlow);
        // today: the six orders paid in money, newest first; the black-card orders 5008 and 5011 are not receipts
        assertShows("386.00", () -> text(total));
        // The six amounts add up to the 386 above.
        assertShows(Arrays.asList("+64.00", "+44.00", "+50.00", "+82.00", "+70.00", "+76.00"), () -> texts(flow.findViewById(R.id.rv_pointFlow), R.id.tv_flowCount));

        click(flow.findViewById(R.id.tv_chooseDate));
        Intent choose = Flows.next(ChooseDateActivity.class);
        ChooseDateActivity chooser = Robolectric.buildActivity(ChooseDateActivity.class, choose).setup().get();
        // Three days back brings in 5005, 5013, 5006 and the paid and refunded 5202.
        pickPeriod(chooser, TODAY.minusDays(3), TODAY);
        shadowOf(flow).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // plus 5005, 5013 and 5006, and 5202 paid and refunded: eleven rows, of which the first page shows ten
        assertShows("490.00", () -> text(total));
        assertShows(10, () -> texts(flow.findViewById(R.id.rv_pointFlow), R.id.tv_flowCount).size());

        click(flow.findViewById(R.id.tv_type));
        Dialog filter = ((DialogFragment) flow.getSupportFragmentManager().findFragmentByTag("fastChooseDialog")).getDialog();
        // Filter options are tagged with their label; 退款 is selected and then confirmed with 确定.
        waitFor(filter.getWindow().getDecorView(), R.id.tv_typeName, v -> "退款".equals(v.getTag())).performClick();
        click(filter.findViewById(R.id.tv_makeSure));
        // Only the refund of 5202 is left, so the total is −44.
        assertShows("-44.00", () -> text(total));
        assertShows(Arrays.asList("[用户退款]"), () -> texts(flow.findViewById(R.id.rv_pointFlow), R.id.tv_flowType));

        // The first row's detail area opens the bill dialog, found below by its tag.
        click(waitFor(flow.findViewById(R.id.rv_pointFlow), R.id.rl_flowDetail, v -> true));
        Dialog bill = ((DialogFragment) flow.getSupportFragmentManager().findFragmentByTag("billDetailDialog")).getDialog();
        assertShows("20261216005202", () -> text(bill.findViewById(R.id.tv_orderNo)));
        assertEquals("-44.00", text(bill.findViewById(R.id.tv_settleAmount)));
        assertEquals("好味小馆(西湖店)", text(bill.findViewById(R.id.tv_belongToShop)));
        // Order amount 47 minus shop discount 3 gives the −44 settled.
        assertEquals("￥47.00", text(bill.findViewById(R.id.tv_orderAmount)));
        assertEquals("￥3.00", text(bill.findViewById(R.id.tv_shopDiscount)));
        assertEquals("微信app", text(bill.findViewById(R.id.tv_payMethod)));
        // A single payment method shows in the bill, so the second method row is hidden.
        assertFalse(bill.findViewById(R.id.tv_payMethod2).isShown());

        // recreated (as on rotation) with the filter open over the bill, the screen shows both again; 确定 only closes the filter
        click(flow.findViewById(R.id.tv_type));
        // Recreation rebuilds the activity; both dialog fragments come back from the fragment
        // manager under the same tags.
        PointFlowDetailActivity again = screen.recreate().get();
        Dialog sameBill = ((DialogFragment) again.getSupportFragmentManager().findFragmentByTag("billDetailDialog")).getDialog();
        assertEquals("-44.00", text(sameBill.findViewById(R.id.tv_settleAmount)));
        assertShows("20261216005202", () -> text(sameBill.findViewById(R.id.tv_orderNo)));
        Dialog sameFilter = ((DialogFragment) again.getSupportFragmentManager().findFragmentByTag("fastChooseDialog")).getDialog();
        assertEquals("订单类型", text(sameFilter.findViewById(R.id.tv_type)));
        assertShows(Arrays.asList("用户支付", "退款"), () -> texts(sameFilter.findViewById(R.id.rv_type), R.id.tv_typeName));
        // The shop list of the filter is hidden on the manager's receipt flow.
        assertFalse(sameFilter.findViewById(R.id.rv_store).isShown());
        click(sameFilter.findViewById(R.id.tv_makeSure));
        // Tapping 确定 closes the filter dialog, and the bill dialog beneath stays showing.
        assertFalse(sameFilter.isShowing());
        assertTrue(sameBill.isShowing());
    }

    @Test
    public void bossPointFlowHoldsTheBlackCardOrdersOfTheChosenShops() throws Exception {
        // The boss's point detail starts its flow with cashType "1", the black-card flow.
        click(bossInShop1001().findViewById(R.id.rtv_pointDetail));
        Intent start = Flows.next(PointFlowDetailActivity.class);
        assertEquals("1", start.getStringExtra("cashType"));
        PointFlowDetailActivity flow = Robolectric.buildActivity(PointFlowDetailActivity.class, start).setup().get();
        // this week, both shops: only 5011 (a directed black-card task) and 5008 were paid by black card
        assertShows("70.00", () -> text(flow.findViewById(R.id.tv_pointFlow)));
        // Each row's detail title is shown in list order.
        assertEquals(Arrays.asList("定向黑钻消费", "订单：20261218000008"), texts(flow.findViewById(R.id.rv_pointFlow), R.id.tv_detailTitle));

        // The flow starts over all shops.
        assertEquals("所有店铺", text(flow.findViewById(R.id.tv_shop)));
        click(flow.findViewById(R.id.tv_shop));
        Dialog filter = ((DialogFragment) flow.getSupportFragmentManager().findFragmentByTag("fastChooseDialog")).getDialog();
        // Shop rows are tagged with their ShopBean, and shop 1002 is picked by id.
        click(waitFor(filter.getWindow().getDecorView(), R.id.tv_itemName, v -> "1002".equals(((ShopBean) v.getTag()).getId())));
        click(filter.findViewById(R.id.tv_makeSure));
        // Shop 1002 has no black-card orders in the period, so the total is 0.00 and the no-data
        // view shows.
        assertShows("0.00", () -> text(flow.findViewById(R.id.tv_pointFlow)));
        assertEquals("好味小馆(秦淮店)", text(flow.findViewById(R.id.tv_shop)));
        assertTrue(flow.findViewById(R.id.tv_noData).isShown());
    }

    @Test
    public void managerZoomsIntoTheIncomeTrendByDayAndMonth() throws Exception {
        // The spread icon on the statistics page opens the full-screen trend chart.
        click(fragment(statisticsTab(), StatisticsFragment.class).getView().findViewById(R.id.iv_spread));
        Intent start = Flows.next(LineChartPreviewActivity.class);
        LineChartPreviewActivity preview = Robolectric.buildActivity(LineChartPreviewActivity.class, start).setup().get();
        assertEquals("经营流水趋势图", text(preview.findViewById(R.id.tv_flowChart)));
        LineChart day = preview.findViewById(R.id.lcv_dayFlowChart);
        assertShows(31, () -> day.getEntries().size());
        assertEquals(386f, last(day.getEntries()).getY(), 0.001f);
        // X values start at 1, so today's entry, the 31st, has x = 31.
        assertEquals(31f, last(day.getEntries()).getX(), 0.001f);
        assertDayChosen(preview.getWindow().getDecorView());

        // The month chart loads only after 月 is tapped, so the next line idles until its entries
        // arrive.
        preview.findViewById(R.id.rb_month).performClick();
        LineChart month = preview.findViewById(R.id.lcv_monthFlowChart);
        assertTrue(TestServer.idleUntil(() -> !month.getEntries().isEmpty()));
        assertEquals(YearMonth.from(TODAY).toString(), last(month.getXLabels()));
        // The first month label is the month of the day 180 days ago.
        assertEquals(YearMonth.from(TODAY.minusDays(180)).toString(), month.getXLabels().get(0));
        // the money of every counted order of the last 180 days: 386 + 44 + 30 + 30 + 114 + 125
        float sum = 0;
        for (Entry entry : month.getEntries()) {
            sum += entry.getY();
        }
        // The sum runs over all month entries, so it does not matter which month each order falls
        // into.
        assertEquals(729f, sum, 0.001f);
    }

    @Test
    public void managerPicksMonthThenYearBeforeEitherTrendArrives() throws Exception {
        // Both radio buttons are tapped before any answer arrives, so each chart must still get
        // its own data.
        click(fragment(statisticsTab(), StatisticsFragment.class).getView().findViewById(R.id.iv_spread));
        LineChartPreviewActivity preview = Robolectric.buildActivity(LineChartPreviewActivity.class, Flows.next(LineChartPreviewActivity.class)).setup().get();
        LineChart day = preview.findViewById(R.id.lcv_dayFlowChart);
        assertShows(31, () -> day.getEntries().size());

        preview.findViewById(R.id.rb_month).performClick();
        preview.findViewById(R.id.rb_year).performClick();
        LineChart month = preview.findViewById(R.id.lcv_monthFlowChart);
        LineChart year = preview.findViewById(R.id.lcv_yearFlowChart);
        // Waits for both charts together: an answer for one must not leave the other empty.
        assertTrue(TestServer.idleUntil(() -> !month.getEntries().isEmpty() && !year.getEntries().isEmpty()));
        assertEquals(YearMonth.from(TODAY).toString(), last(month.getXLabels()));
        assertEquals(String.valueOf(TODAY.getYear()), last(year.getXLabels()));
    }

    // ---- the user's moves ----

    /** The boss logs in and picks shop 1001 in the shop list that opens first. */
    private static MainActivity bossInShop1001() throws Exception {
        // Logs in through Flows, then taps the shop row whose ShopBean tag has id 1001.
        MainActivity main = Flows.login(2);
        // waitFor idles until the shop list has been rendered.
        click(waitFor(main.getWindow().getDecorView(), R.id.rl_shop, v -> "1001".equals(((ShopBean) v.getTag()).getId())));
        return main;
    }

    /** The shop manager logs in and opens the 统计 tab. */
    private static MainActivity statisticsTab() throws Exception {
        // Logs in through Flows, then taps the statistics tab.
        MainActivity main = Flows.login(0);
        click(main.findViewById(R.id.fl_statistics));
        // The idleUntil result is not checked here; if the fragment never appears, the callers'
        // reads fail instead.
        TestServer.idleUntil(() -> fragment(main, StatisticsFragment.class) != null
                && fragment(main, StatisticsFragment.class).getView() != null);
        return main;
    }

    private static View goodsAnalysis(MainActivity main) throws Exception {
        // The clickable view on the statistics page opens the goods analysis.
        return open(main, R.id.rtv_clickView, GoodsAnalysisFragment.class);
    }

    /** Taps a button of the shown page and returns the view of the page it opens. */
    private static View open(FragmentActivity main, int button, Class<? extends Fragment> page) throws Exception {
        // Searches the visible fragments with views for the button; when several hold it, the last
        // one in manager order wins.
        View shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && f.getView() != null && f.getView().findViewById(button) != null) {
                shown = f.getView().findViewById(button);
            }
        }
        click(shown);
        // Waits up to about 5 s until the opened page's fragment exists and has a view.
        TestServer.idleUntil(() -> fragment(main, page) != null && fragment(main, page).getView() != null);
        return fragment(main, page).getView();
    }

    /** Picks the start and end dates on the chooser's calendar, then taps 完成. */
    private static void pickPeriod(ChooseDateActivity chooser, LocalDate start, LocalDate end) throws Exception {
        // Start and end are each set through the calendar dialog and checked, then 完成 is tapped.
        pickDate(chooser, R.id.tv_startTime, start);
        pickDate(chooser, R.id.tv_endTime, end);
        click(chooser.findViewById(R.id.tv_finish));
    }

    /** Opens the calendar from a date field, moves to the date's month and taps the day, then 确定. */
    private static void pickDate(ChooseDateActivity chooser, int field, LocalDate date) throws Exception {
        // The field opens a calendar dialog, which is the latest dialog shown.
        click(chooser.findViewById(field));
        Dialog calendar = ShadowDialog.getLatestDialog();
        YearMonth target = YearMonth.from(date);
        // CalendarView.getDate() is static and must parse as a YearMonth; the loop steps back or
        // forward one month at a time until it matches.
        while (!YearMonth.parse(CalendarView.getDate()).equals(target)) {
            boolean back = YearMonth.parse(CalendarView.getDate()).isAfter(target);
            calendar.findViewById(back ? R.id.img_select_last_month : R.id.img_select_next_month).performClick();
        }
        ViewGroup pages = calendar.findViewById(R.id.vp_calendar);
        // The first child of the pager is taken as the month being shown.
        CalendarView month = (CalendarView) pages.getChildAt(0);
        // When the month view has not been laid out yet, it is measured and laid out at 700 × 600
        // so the cell positions below have a size.
        if (month.getWidth() == 0) {
            month.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
            month.layout(0, 0, 700, 600);
        }
        // The view is drawn once into a bitmap of its own size before it is touched.
        month.draw(new Canvas(Bitmap.createBitmap(month.getWidth(), month.getHeight(), Bitmap.Config.ARGB_8888)));
        // Zero-based cell in a 7-column grid: the 1st with getFirstDayWeek returning 1 gives cell
        // 1 + 1 − 2 = 0, the top-left cell.
        int cell = date.getDayOfMonth() + DateUtils.getFirstDayWeek(date.getYear(), date.getMonthValue() - 1) - 2;
        // Integer division gives the column width: 700 / 7 = 100, so cell 9 lies in column 2 and
        // gets x = 2.5 × 100 = 250.
        float x = (cell % 7 + 0.5f) * (month.getWidth() / 7);
        // Six rows: 600 / 6 = 100, so cell 9 lies in row 1 and gets y = 1.5 × 100 = 150.
        float y = (cell / 7 + 0.5f) * (month.getHeight() / 6);
        long now = SystemClock.uptimeMillis();
        // A down at the cell's centre and an up 50 ms later at the same point form one tap.
        month.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        month.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        calendar.findViewById(R.id.confirm).performClick();
        // The field must then show the ISO form of the date, as produced by LocalDate.toString.
        assertEquals(date.toString(), text(chooser.findViewById(field)));
    }

    // ---- reading the screen ----

    /** Waits for the screen to show the expected value (the replacement's answer arrives on the main looper). */
    private static void assertShows(Object expected, Callable<Object> actual) throws Exception {
        // Polls up to about 5 s, then asserts once more so that a failure reports both the
        // expected and the actual value.
        TestServer.idleUntil(() -> expected.equals(actual.call()));
        assertEquals(expected, actual.call());
    }

    /** 日 is checked and the month chart hidden, as the day chart shows. */
    private static void assertDayChosen(View root) {
        // Works for any root that holds both the day radio button and the month chart.
        assertTrue(((RadioButton) root.findViewById(R.id.rb_day)).isChecked());
        assertFalse(root.findViewById(R.id.lcv_monthFlowChart).isShown());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void assertRange(String quickItem, LocalDate start, LocalDate end) {
        // The quick item's label is the assertion message, so a failure names the range that
        // broke.
        assertEquals(quickItem, start.toString(), AppUtils.setStartTime(quickItem));
        assertEquals(quickItem, end.toString(), AppUtils.setEndTime(quickItem));
    }

    /** The rows of one ranking page (rank type 1 sales, 2 score) as "name num份/score分". */
    private static List<String> ranking(FragmentActivity activity, int rankType) {
        // the pages are child fragments of GoodsRankFragment
        List<Fragment> fragments = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
        // The list grows while it is walked, so child fragments are searched breadth-first; the
        // index loop allows adding during the walk.
        for (int j = 0; j < fragments.size(); j++) {
            Fragment f = fragments.get(j);
            // Child fragments are read only from fragments that still have a host.
            if (f.getHost() != null) {
                fragments.addAll(f.getChildFragmentManager().getFragments());
            }
            if (f instanceof GoodsRankChildFragment && f.getView() != null
                    && f.getArguments().getInt("rankType") == rankType) {
                List<String> rows = new ArrayList<>();
                // Names and figures are paired by index, since both come from the same rows in the
                // same order.
                List<String> names = texts(f.getView().findViewById(R.id.rv_goodsRankChild), R.id.tv_goodName);
                List<String> figures = texts(f.getView().findViewById(R.id.rv_goodsRankChild), R.id.tv_rankStandard);
                for (int i = 0; i < names.size(); i++) {
                    rows.add(names.get(i) + " " + figures.get(i));
                }
                return rows;
            }
        }
        // An empty list lets assertShows keep polling until the page has rendered.
        return new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Only top-level fragments are searched; the first instance of the type is returned, or
        // null when there is none.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    /** The texts of the views with this id under the list, in the list's order. */
    private static List<String> texts(View list, int id) {
        List<View> views = new ArrayList<>();
        // Every view with the id is collected, and each one is cast to TextView.
        collect(list, id, v -> true, views);
        List<String> texts = new ArrayList<>();
        for (View v : views) {
            texts.add(((TextView) v).getText().toString());
        }
        return texts;
    }

    private static View waitFor(View root, int id, Predicate<View> match) throws Exception {
        List<View> found = new ArrayList<>();
        // Each poll collects into the same list and stops as soon as any match is found.
        assertTrue("view not shown", TestServer.idleUntil(() -> {
            collect(root, id, match, found);
            return !found.isEmpty();
        }));
        // Returns the first match in depth-first order.
        return found.get(0);
    }

    private static void collect(View view, int id, Predicate<View> match, List<View> into) {
        // Pre-order and depth-first, so matches come out in layout order, which for lists is row
        // order.
        if (view.getId() == id && match.test(view)) {
            into.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, match, into);
            }
        }
    }

    private static <T> T last(List<T> list) {
        // Throws on an empty list, so callers read it only after the list has filled.
        return list.get(list.size() - 1);
    }
}
