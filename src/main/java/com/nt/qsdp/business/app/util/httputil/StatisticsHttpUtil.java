/*
 * Wraps the server calls behind the shop statistics screens: sales analysis, settlement and
 * withdrawal records, wallet consumption flows, love-fund account changes, income and order-count
 * trends, hot-selling goods and order analysis. Each static method builds an OkGo HttpParams, or
 * uses none, and posts to a fixed path through the shared HttpUtil instance with the caller's
 * HttpHandler. Field naming differs by endpoint: some take snake_case keys and others camelCase,
 * so the keys here must match each endpoint exactly. The two trend queries compute their end date
 * from the device clock at call time, and every other date or time comes from the caller.
 */
package com.nt.qsdp.business.app.util.httputil;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.http.HttpUtil;
import com.nt.qsdp.business.app.util.AppUtils;

public class StatisticsHttpUtil {
    /**
     * 销售报表分析
     */
    public static void sellDataAndGoodsAnalyze(HttpHandler httpHandler) {
        // Posted with no parameters, so the server decides the scope of the report.
        HttpUtil.getInstance().post("/statistics/sellDataAndGoodsAnalyze", httpHandler);
    }

    /**
     * 查看店铺父类
     */
    public static void bossGetMoneyLoveBank(String shopid, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        params.put("shopid", shopid);
        HttpUtil.getInstance().post("/statistics/bossGetMoneyLoveBank", params, httpHandler);
    }

    /**
     * 分页查询结算和申请详情
     *
     * @param start_time 开始时间
     * @param end_time   结束时间
     */
    public static void settleAndApplyDetailPageList(String start_time, String end_time, String shopid,
                                                    String type, String cash_type, int currentPage, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        // This endpoint uses snake_case keys. Only shopid is optional and dropped when empty; type
        // and cash_type are sent even when empty, so the caller must supply them.
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        if (!TextUtils.isEmpty(shopid)) {
            params.put("shopid", shopid);
        }
        params.put("type", type);
        params.put("cash_type", cash_type);
        params.put("currentPage", currentPage);
        HttpUtil.getInstance().post("/statistics/settleAndApplyDetailPageList", params, httpHandler);
    }

    /**
     * 查询商家钱包消费流水
     */
    public static void moneyOrScoresIncomePageList(String start_time, String end_time, String shopid
            , String type, String cash_type, int currentPage, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        // The same inputs as the settlement list are sent here under camelCase keys (startTime,
        // endTime, cashType). Both shopid and type are omitted when empty, but cashType is always
        // sent.
        params.put("startTime", start_time);
        params.put("endTime", end_time);
        if (!TextUtils.isEmpty(shopid)) {
            params.put("shopid", shopid);
        }
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        params.put("cashType", cash_type);
        params.put("currentPage", currentPage);
        HttpUtil.getInstance().post("/statistics/moneyOrScoresIncomePageList", params, httpHandler);
    }

    /**
     * 得到所有父类店铺
     */
    public static void getMyShops(HttpHandler httpHandler) {
        // Unlike the other calls, this one posts under the /boss/ path with no parameters.
        HttpUtil.getInstance().post("/boss/getMyShops", httpHandler);
    }

    /**
     * 查询结算详情
     *
     * @param id id信息
     */
    public static void getDaySettlementDetail(String id, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        HttpUtil.getInstance().post("/statistics/getDaySettlementDetail", params, httpHandler);
    }

    /**
     * 查询申请提现详情
     */
    public static void getPointsApplyDetail(String id, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        HttpUtil.getInstance().post("/statistics/getPointsApplyDetail", params, httpHandler);
    }

    /**
     * 消费详情
     */
    public static void moneyOrScoresIncomeDetail(String order_no, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        params.put("order_no", order_no);
        HttpUtil.getInstance().post("/statistics/moneyOrScoresIncomeDetail", params, httpHandler);
    }

    /**
     * 爱心基金账户变动细节
     */
    public static void waterChangeDetailPageList(String month, String type, int currentPage, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        // The month is forwarded as a string, and its format is left to the caller. The type and
        // page number are always sent.
        params.put("month", month);
        params.put("type", type);
        params.put("currentPage", currentPage);
        HttpUtil.getInstance().post("/lovefund/waterChangeDetailPageList", params, httpHandler);
    }

    /**
     * 历史收益，结束时间为今天
     */
    public static void shopIncomeTendency(String type, String startTime, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("startTime", startTime);
        // The end date is taken from System.currentTimeMillis and formatted by AppUtils with the
        // pattern "yyyyMMdd". It therefore follows the device clock at the moment of the call, not
        // the server's date, and the caller supplies only the start.
        params.put("endTime", AppUtils.getTimeDataToString(System.currentTimeMillis(), "yyyyMMdd"));
        HttpUtil.getInstance().post("/statistics/shopIncomeTendency", params, httpHandler);
    }

    /**
     * 热销商品的参加销售人次----本月热销商品数据统计
     *
     * @param startDate 开始日期
     * @param endDate   结束日期
     */
    public static void shopHotsellAndGood(String startDate, String endDate, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        // Both dates are forwarded as given, with no check that the start comes before the end.
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        HttpUtil.getInstance().post("/statistics/shopHotsellAndGood", params, httpHandler);
    }

    /**
     * 历史本月热销商品总销量排行
     *
     * @param type 类型是按月还是按日
     */
    public static void shopHotsellAndGoodList(int type, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        // Here type is an int, while the trend methods in this class take type as a string.
        params.put("type", type);
        HttpUtil.getInstance().post("/statistics/shopHotsellAndGoodList", params, httpHandler);
    }

    /**
     * 订单统计
     */
    public static void orderAnalysis(String startTime, String endTime, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        HttpUtil.getInstance().post("/statistics/orderAnalysis", params, httpHandler);
    }

    /**
     * 历史订单数走向，结束时间为今天
     */
    public static void shopOrderCountTendency(String type, String startTime, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("startTime", startTime);
        // Like shopIncomeTendency, the end date is fixed to the device's current day in "yyyyMMdd"
        // form, so the trend always runs up to today.
        params.put("endTime", AppUtils.getTimeDataToString(System.currentTimeMillis(), "yyyyMMdd"));
        HttpUtil.getInstance().post("/statistics/shopOrderCountTendency", params, httpHandler);
    }
}
