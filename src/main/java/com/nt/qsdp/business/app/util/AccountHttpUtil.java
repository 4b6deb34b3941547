/*
 * Builds request parameters for shop account endpoints under /shoppersonal and posts each through
 * the shared HttpUtil instance: opening time and status, service settings, and a shop's child
 * accounts, which a boss login lists, updates and inserts. Every method is static, keeps no state
 * and returns void. Each hands the caller's HttpHandler to post unchanged, so any result is left
 * to HttpUtil and that handler.
 */
package com.nt.qsdp.business.app.util;

import com.lzy.okgo.model.HttpParams;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.http.HttpUtil;

public class AccountHttpUtil {
    public static void updateShopOpenTimeAndStatus(String openTime, int status, HttpHandler mHttpHandle) {
        HttpParams params = new HttpParams();
        // openTime must not be null, because equals is called on it. An empty string leaves
        // open_time out, so only status is sent; status is sent on every call.
        if (!openTime.equals("")) {
            params.put("open_time", openTime);
        }
        params.put("status", status);
        HttpUtil.getInstance().post("/shoppersonal/updateShopOpenTimeAndStatus", params, mHttpHandle);
    }

    /**
     * Posts an empty parameter set, as getservice does.
     */
    public static void getShopOpenTimeAndStatus(HttpHandler mHttpHandle) {
        HttpParams params = new HttpParams();
        HttpUtil.getInstance().post("/shoppersonal/getShopOpenTimeAndStatus", params, mHttpHandle);
    }

    public static void serviceset(String service, HttpHandler mHttpHandle) {
        HttpParams params = new HttpParams();
        params.put("service", service);
        HttpUtil.getInstance().post("/shoppersonal/serviceset", params, mHttpHandle);
    }

    public static void getservice(HttpHandler mHttpHandle) {
        HttpParams params = new HttpParams();
        HttpUtil.getInstance().post("/shoppersonal/getservice", params, mHttpHandle);
    }

    /**
     * Sends only the id, with no shopid, unlike the boss variants below; the path is
     * deleteChildAccount rather than deleteaccount.
     */
    public static void deleteaccount(String id, HttpHandler mHttpHandle) {
        HttpParams params = new HttpParams();

        params.put("id", id);
        HttpUtil.getInstance().post("/shoppersonal/deleteChildAccount", params, mHttpHandle);
    }

    //=================================老板登陆管理商户===================================

    /**
     * 获取绑定该商户的子账号列表
     */
    public static void bossGetChildAccountList(String shopid, HttpHandler mHttpHandle) {
        HttpParams params = new HttpParams();
        params.put("shopid", shopid);
        HttpUtil.getInstance().post("/shoppersonal/bossGetChildAccountList", params, mHttpHandle);
    }

    /**
     * 老板登陆，更新子账号(删除，编辑)
     */
    public static void bossUpdateChildAccount(String shopid, String id, String delflag, String name, String phone, String password, HttpHandler mHttpHandle) {
        // All six fields are put on every call, whether the request deletes or edits; delflag is
        // passed through exactly as given.
        HttpParams params = new HttpParams();
        params.put("shopid", shopid);
        params.put("id", id);
        params.put("delflag", delflag);
        params.put("name", name);
        params.put("phone", phone);
        params.put("password", password);
        HttpUtil.getInstance().post("/shoppersonal/bossUpdateChildAccount", params, mHttpHandle);
    }

    /**
     * 老板登录，给指定商家添加一个子账号
     */
    public static void bossInsertChildAccount(String childAccount, HttpHandler mHttpHandle) {
        // The whole child account travels as one string field instead of separate name, phone and
        // password fields.
        HttpParams params = new HttpParams();
        params.put("childAccount", childAccount);
        HttpUtil.getInstance().post("/shoppersonal/bossInsertChildAccount", params, mHttpHandle);
    }

}
