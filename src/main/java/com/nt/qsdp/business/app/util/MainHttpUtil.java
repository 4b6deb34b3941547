/*
 * Static request builders for the main screens: orders, messages, the shop invite code and the
 * boss's shop list and selection. Each posts to a relative endpoint through the HttpUtil singleton
 * and hands the result to the caller's HttpHandler. Three calls use the two-argument post overload
 * with no params; the rest build a fresh HttpParams. Optional fields are added only when
 * TextUtils.isEmpty reports them non-empty, so null and "" are both left out rather than sent
 * blank.
 */
package com.nt.qsdp.business.app.util;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.http.HttpUtil;

/**
 * 主界面请求接口
 */
public class MainHttpUtil {
    /**
     * 获取验证消费订单
     *
     * @param handler
     */
    public static void mpySelectTempOrder(HttpHandler handler) {
        // Uses the no-params post overload, so the request body carries no form fields.
        HttpUtil.getInstance().post("/foodOrder/mpySelectTempOrder", handler);
    }

    public static void getShopInviteCode(HttpHandler handler) {
        HttpUtil.getInstance().post("/shopBlackCard/getShopInviteCode", handler);
    }

    public static void checkOrder(String order_no, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("order_no", order_no);
        HttpUtil.getInstance().post("/shoporder/checkOrder", params, handler);
    }

    /**
     * 服务端订单查询
     *
     * @param page_index
     * @param order_no
     * @param flag       订单查询状态
     * @param handler
     */
    public static void getShopOrderForPage(int page_index, String order_no, String flag, String order_type, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // The page index is sent as an int under "currentPage", the same key used by all the paged
        // calls here.
        params.put("currentPage", page_index);
        if (!TextUtils.isEmpty(order_no)) {
            params.put("order_no", order_no);
        }
        if (!TextUtils.isEmpty(flag)) {
            params.put("flag", flag);
        }
        // Unlike order_no and flag, order_type is put in even when it is null or empty.
        params.put("order_type", order_type);
        HttpUtil.getInstance().post("/shoporder/getShopOrderForPage", params, handler);
    }

    /**
     * 获取订单列表
     *
     * @param currentPage 当前页
     * @param order_type  订单类型
     * @param handler
     */
    public static void getShopOrderListForPage(int currentPage, String order_type, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        params.put("order_type", order_type);
        HttpUtil.getInstance().post("/shoporder/getShopOrderListForPage", params, handler);
    }

    /**
     * @param currentPage  当前页
     * @param message_type 消息类型
     * @param handler
     */
    public static void messagelist(int currentPage, String message_type, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        // With an empty message_type the request omits the field entirely instead of sending a
        // blank filter.
        if (!TextUtils.isEmpty(message_type)) {
            params.put("message_type", message_type);
        }
        HttpUtil.getInstance().post("/message/messagelist", params, handler);
    }

    /**
     * 更新消息的读取状态
     *
     * @param id
     * @param handler
     */
    public static void updatemessage(String id, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // An empty id leaves the request with no id field at all; it is still posted.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        HttpUtil.getInstance().post("/message/updatemessage", params, handler);
    }

    /**
     * 更改订单状态
     *
     * @param orderid
     * @param order_no
     * @param flag
     * @param desk_no  桌号
     * @param type     原因
     * @param handler
     */
    public static void changeOrderFlag(String orderid, String order_no, String flag, String desk_no, String type,
                                       HttpHandler handler) {
        HttpParams params = new HttpParams();
        // orderid, order_no and flag are always put in. Only reason and desk_no are conditional.
        params.put("orderid", orderid);
        params.put("order_no", order_no);
        params.put("flag", flag);
        if (!TextUtils.isEmpty(type)) {
            // The caller's type argument is sent under the key "reason", not "type".
            params.put("reason", type);    //	可空
        }
        if (!TextUtils.isEmpty(desk_no)) {
            params.put("desk_no", desk_no);
        }
        HttpUtil.getInstance().post("/shoporder/changeOrderFlag", params, handler);
    }

    /**
     * 当面下单时刪除订单
     *
     * @param order_no
     * @param handler
     */
    public static void businessDeleteOrder(String order_no, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("order_no", order_no);
        HttpUtil.getInstance().post("/shoporder/businessDeleteOrder", params, handler);
    }

    /**
     * 获取点单未点消息
     *
     * @param handler
     */
    public static void noReadMessageCount(HttpHandler handler) {
        // Posts with no params and returns its result only through the handler.
        HttpUtil.getInstance().post("/message/noReadMessageCount", handler);
    }

    /**
     * 设置商店session
     *
     * @param shopid
     * @param handler
     */
    public static void setBossSessionShopid(String shopid, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // Posts the chosen shopid to the boss session endpoint.
        params.put("shopid", shopid);
        HttpUtil.getInstance().post("/boss/setBossSessionShopid", params, handler);
    }

    /**
     * 获取商家信息
     *
     * @param currentPage
     * @param handler
     */
    public static void getMyShopsByPage(int currentPage, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // Paged like the order lists, taking the page number from the caller.
        params.put("currentPage", currentPage);
        HttpUtil.getInstance().post("/boss/getMyShopsByPage", params, handler);
    }

}
