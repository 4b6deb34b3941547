/*
 * Posts the merchant fee requests: listing and detailing entry-fee records, creating pre-orders
 * for the entry fee and the yearly platform fee, and requesting Alipay or WeChat app payment
 * signing for a trade number. Each method fills a new HttpParams and posts it through the shared
 * HttpUtil instance, and replies go to the caller's handler.
 */
package com.nt.qsdp.business.app.util.httputil;

import com.lzy.okgo.model.HttpParams;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.http.HttpUtil;

public class MerchantPaymentHttpUtil {

    /**
     * 获取商家入驻费列表
     *
     * @param handler
     */
    public static void shopEnsureList(HttpHandler handler) {
        HttpParams params = new HttpParams();
        HttpUtil.getInstance().post("/ensure/shopEnsureList", params, handler);
    }

    /**
     * 入驻费纪录  详情
     *
     * @param shopid
     * @param currentPage
     * @param handler
     */
    public static void ensureDetail(String shopid, int currentPage, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("shopid", shopid);
        // currentPage is sent as an int alongside the shop id, to page through the record details.
        params.put("currentPage", currentPage);
        HttpUtil.getInstance().post("/ensure/ensureDetail", params, handler);
    }

    /**
     * 平台年费记录
     */
    public static void getPlatformUsefeeList(String shopid, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("shopid", shopid);
        HttpUtil.getInstance().post("/ensure/shopEnsureList", params, handler);

    }


    /**
     * 生成商家入驻费的预订单
     */
    public static void shopEnsureOrder(String shopid, String money, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("shopid", shopid);
        // money is sent as the string given, with no parsing or range check on the client.
        params.put("money", money);
        HttpUtil.getInstance().post("/ensure/shopEnsureOrder", params, handler);
    }

    /**
     * 支付宝app 支付
     */
    public static void aliPayAppPay(String out_trade_no, String ordertype, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("out_trade_no", out_trade_no);
        params.put("ordertype", ordertype);
        HttpUtil.getInstance().post("/shoppayment/sign", params, handler);
    }

    /**
     * 微信app 支付
     */
    public static void weixinAppPay(String out_trade_no, String trade_type, String ordertype, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("out_trade_no", out_trade_no);
        // Compared with aliPayAppPay, this adds trade_type and posts to a different signing path;
        // both send out_trade_no and ordertype.
        params.put("trade_type", trade_type);
        params.put("ordertype", ordertype);
        HttpUtil.getInstance().post("/shopwxpayment/sign", params, handler);
    }

    /**
     * 商家平台年费的生成预订单
     *
     * @param shopid
     * @param money
     * @param years
     * @param handler
     */
    public static void shopPlatFormOrder(String shopid, String money, int years, HttpHandler handler) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("shopid", shopid);
        httpParams.put("money", money);
        // The years argument is sent as an int under the singular key year.
        httpParams.put("year", years);
        HttpUtil.getInstance().post("/platFormFee/shopPlatFormOrder", httpParams, handler);
    }
}
