/*
 * Wraps the shop owner's account-side server calls: shop opening time and status, service
 * settings, and creating, listing, editing and deleting child accounts. Each static method builds
 * a fresh OkGo HttpParams, copies its arguments into form fields under the server's key names, and
 * passes the path, the params and the caller's HttpHandler to the shared HttpUtil instance. No
 * state is kept between calls, and the reply reaches the caller only through the handler.
 */
package com.nt.qsdp.business.app.util.httputil;

import com.lzy.okgo.model.HttpParams;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.http.HttpUtil;

public class AccountHttpUtil {
    public static void updateShopOpenTimeAndStatus(String open_time, int status, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // open_time is sent only when it is not the empty string, so "" leaves it out while status
        // is still sent; a null open_time throws NullPointerException here before any request is
        // made.
        if (!open_time.equals("")) {
            params.put("open_time", open_time);
        }
        params.put("status", status);
        HttpUtil.getInstance().post("/shoppersonal/updateShopOpenTimeAndStatus", params, handler);
    }

    public static void getShopOpenTimeAndStatus(HttpHandler handler) {
        HttpParams params = new HttpParams();
        HttpUtil.getInstance().post("/shoppersonal/getShopOpenTimeAndStatus", params, handler);
    }

    public static void serviceset(String code, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("service", code);
        HttpUtil.getInstance().post("/shoppersonal/serviceset", params, handler);
    }

    public static void getservice(HttpHandler handler) {
        HttpParams params = new HttpParams();
        HttpUtil.getInstance().post("/shoppersonal/getservice", params, handler);
    }


    /**
     * 删除子账号
     *
     * @param id
     * @param handler
     */
    public static void deleteaccount(String id, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        HttpUtil.getInstance().post("/shoppersonal/deleteChildAccount", params, handler);
    }


    /**
     * 获取子账号列表
     *
     * @param shopid
     */
    public static void bossGetChildAccountList(String shopid, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("shopid", shopid);
        HttpUtil.getInstance().post("/shoppersonal/bossGetChildAccountList", params, handler);
    }

    /**
     * 修改子账号
     *
     * @param id
     * @param delFlag
     * @param name
     * @param phone
     * @param password
     * @param handler
     */
    public static void bossUpdateChildAccount(String shopid, String id, String delFlag, String name, String phone,
                                              String password, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("shopid", shopid);
        params.put("id", id);
        // The delFlag argument goes out under the lower-case key delflag.
        params.put("delflag", delFlag);
        params.put("name", name);
        params.put("phone", phone);
        params.put("password", password);
        HttpUtil.getInstance().post("/shoppersonal/bossUpdateChildAccount", params, handler);
    }

    /**
     * 新增子账号
     *
     * @param childAccount
     * @param handler
     */
    public static void bossInsertChildAccount(String childAccount, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // The whole new account travels as the single string field childAccount, in whatever form
        // the caller built it.
        params.put("childAccount", childAccount);
        HttpUtil.getInstance().post("/shoppersonal/bossInsertChildAccount", params, handler);
    }


}
