/*
 * Static wrappers that build form parameters for merchant deposit, platform-fee and
 * payment-signing requests and post them through the shared HttpUtil singleton, with each response
 * handed to the caller's HttpHandler. The methods keep no state and return nothing. A typical flow
 * creates an order with shopEnsureOrder or shopPlatFormOrder, then passes its order number to
 * aliPayAppPay or weixinAppPay to get the data needed to pay it.
 */
package com.nt.qsdp.business.app.util;

import com.lzy.okgo.model.HttpParams;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.http.HttpUtil;

/**
 * 功能：商家缴费的http请求公共类
 *
 */
public class MerchantPaymentHttpUtil {

    /**
     * 查询商家信息保证金列表
     *
     * @param handler
     */
    public static void shopEnsureList(HttpHandler handler) {
        HttpParams params = new HttpParams();
        // An empty parameter set is posted, so this request names no shop itself.
        HttpUtil.getInstance().post("/ensure/shopEnsureList", params, handler);
    }

    /**
     * 商家信息保证金 交纳记录 退还记录
     *
     * @param shop_id     商家id
     * @param currentPage 页数
     * @param handler
     */
    public static void ensureDetail(String shop_id, int currentPage , HttpHandler handler) {
        HttpParams params = new HttpParams();
        // The shop id goes out under the key shopid, the same key the other methods here use;
        // currentPage selects which page of records comes back.
        params.put("shopid", shop_id);
        params.put("currentPage", currentPage);
        HttpUtil.getInstance().post("/ensure/ensureDetail", params, handler);
    }

    /**
     * 查询商家使用费列表
     *
     * @param shop_id 商家id
     * @param handler
     */
    public static void getPlatformUsefeeList(String shop_id, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("shopid", shop_id);
        // Posts to the same path as shopEnsureList; the only difference is the added shopid field.
        HttpUtil.getInstance().post("/ensure/shopEnsureList", params, handler);
    }

    /**
     * 商户缴纳保证金订单
     *
     * @param shopid
     * @param money
     * @param handler
     */
    public static void shopEnsureOrder(String shopid, String money, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("shopid", shopid);
        params.put("money", money);
        HttpUtil.getInstance().post("/ensure/shopEnsureOrder", params, handler);
    }

    /**
     * 支付宝获取支付信息
     *
     * @param out_trade_no 订单号
     * @param ordertype    订单类型
     * @param handler
     */
    public static void aliPayAppPay(String out_trade_no, String ordertype, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("out_trade_no", out_trade_no);
        params.put("ordertype", ordertype);
        // ordertype tells the signing endpoint what kind of order out_trade_no belongs to;
        // weixinAppPay sends the same field.
        HttpUtil.getInstance().post("/shoppayment/sign", params, handler);
    }

    /**
     * 微信获取支付信息
     *
     * @param out_trade_no 订单号
     * @param handler
     */
    public static void weixinAppPay(String out_trade_no, String trade_type, String ordertype, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("out_trade_no", out_trade_no);
        params.put("trade_type", trade_type);
        params.put("ordertype", ordertype);
        HttpUtil.getInstance().post("/shopwxpayment/sign", params, handler);
    }

    /**
     * 平台缴费
     *
     * @param shopid
     * @param money
     * @param year  1年或者2年
     */
    public static void shopPlatFormOrder(String shopid, String money, int year, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("shopid", shopid);
        params.put("money", money);
        // year is sent as an int, 1 or 2 according to the doc above.
        params.put("year",year);
        HttpUtil.getInstance().post("/platFormFee/shopPlatFormOrder", params, handler);
    }
}
