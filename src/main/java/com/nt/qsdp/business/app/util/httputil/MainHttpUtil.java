/*
 * Covers the merchant home screens: choosing the active shop, paging through shops, orders and
 * messages, changing or deleting an order, and reading unread counts. Each method builds its form
 * fields and posts them through the shared HttpUtil instance to the handler given. Calls with no
 * fields use the post overload that takes only a path and a handler. Optional string fields are
 * checked with TextUtils.isEmpty, so both null and "" leave a field out of the request instead of
 * sending it blank.
 */
package com.nt.qsdp.business.app.util.httputil;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.http.HttpUtil;

public class MainHttpUtil {
    public static void setBossSessionShopid(String shopid, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("shopid", shopid);
        HttpUtil.getInstance().post("/boss/setBossSessionShopid", params, handler);
    }

    public static void getMyShopsByPage(int currentPage, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        HttpUtil.getInstance().post("/boss/getMyShopsByPage", params, handler);
    }

    public static void mpySelectTempOrder(HttpHandler handler) {
        // No HttpParams is built here; the path-and-handler overload of post is used.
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

    public static void getShopOrderForPage(int currentPage, String order_no, String flag,
                                           String order_type, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        // For example, order_no "" and flag "1" send currentPage, flag and order_type only;
        // order_type is put even when it is null or empty.
        if (!TextUtils.isEmpty(order_no)) {
            params.put("order_no", order_no);
        }
        if (!TextUtils.isEmpty(flag)) {
            params.put("flag", flag);
        }
        params.put("order_type", order_type);
        HttpUtil.getInstance().post("/shoporder/getShopOrderForPage", params, handler);
    }

    public static void getShopOrderListForPage(int currentPage, String order_type, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        params.put("order_type", order_type);
        HttpUtil.getInstance().post("/shoporder/getShopOrderListForPage", params, handler);
    }

    public static void messagelist(int currentPage, String mType, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("currentPage", currentPage);
        // The mType argument is sent as message_type, and only when it is non-empty, so passing
        // null sends only currentPage.
        if (!TextUtils.isEmpty(mType)) {
            params.put("message_type", mType);
        }
        HttpUtil.getInstance().post("/message/messagelist", params, handler);
    }

    public static void updatemessage(String id, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // With a null or empty id the request goes out with no fields at all.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        HttpUtil.getInstance().post("/message/updatemessage", params, handler);
    }

    public static void changeOrderFlag(String orderid, String order_no, String flag, String desk_no, String reason, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("orderid", orderid);
        params.put("order_no", order_no);
        params.put("flag", flag);
        // orderid, order_no and flag are always sent; reason and desk_no are added only when
        // non-empty, so a call with neither sends three fields.
        if (!TextUtils.isEmpty(reason)) {
            params.put("reason", reason);
        }
        if (!TextUtils.isEmpty(desk_no)) {
            params.put("desk_no", desk_no);
        }
        HttpUtil.getInstance().post("/shoporder/changeOrderFlag", params, handler);
    }

    public static void businessDeleteOrder(String order_no, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("order_no", order_no);
        HttpUtil.getInstance().post("/shoporder/businessDeleteOrder", params, handler);
    }

    public static void noReadMessageCount(HttpHandler handler) {
        HttpUtil.getInstance().post("/message/noReadMessageCount", handler);
    }
}
