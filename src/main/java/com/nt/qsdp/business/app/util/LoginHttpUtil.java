/*
 * Builds form parameters for login, verification-code, city and merchant-entry requests and posts
 * each one to a relative endpoint through the shared HttpUtil singleton. Results reach the caller
 * only through the HttpHandler it passes in. Every method is static and keeps no state: it creates
 * a fresh HttpParams, fills it and fires one post. The login, password-reset and
 * entry-code-request calls add a fixed mode of "2"; the code-check, city, apply and both boss
 * code-request calls send no mode.
 */
package com.nt.qsdp.business.app.util;

import com.lzy.okgo.model.HttpParams;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.http.HttpUtil;

import java.io.File;

public class LoginHttpUtil {

    /**
     * 用户登陆接口
     *
     * @param account
     * @param password
     * @param type
     * @param handler
     */
    public static void login(
            String account, String password, String type, HttpHandler handler) {
        // The password goes into the params exactly as passed in; nothing in this method hashes
        // it.
        HttpParams params = new HttpParams();
        params.put("account", account);
        params.put("password", password);
        params.put("type", type);
        params.put("mode", "2");
        // The path is relative, and the shared HttpUtil instance supplies the rest of the address
        // and delivers the response to the handler.
        HttpUtil.getInstance().post("/login", params, handler);
    }

    /**
     * 商户密码登录
     *
     * @param phone
     * @param password
     * @param handler
     */
    public static void bossLoginByPassword(
            String phone, String password, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("password", password);
        params.put("mode", "2");
        HttpUtil.getInstance().post("/boss/bossLoginByPassword", params, handler);
    }

    /**
     * 商户登录
     *
     * @param phone
     * @param yzm
     * @param handler
     */
    public static void bossLogin(
            String phone, String yzm, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("yzm", yzm);
        params.put("mode", "2");
        HttpUtil.getInstance().post("/boss/bossLogin", params, handler);
    }

    /**
     * Asks for a code for an entry applicant. The number is keyed "mobile" here, while the boss
     * calls use "phone", so the two flows are not interchangeable.
     */
    public static void getyzmforentry(
            String mobile, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("mode", "2");
        HttpUtil.getInstance().post("/enterApply/getyzmforentry", params, handler);
    }

    /**
     * 获取城市
     *
     * @param handler
     */
    public static void loadCitys(HttpHandler handler) {
        // Sends an empty HttpParams rather than using a no-params overload, so the request carries
        // no form fields.
        HttpParams params = new HttpParams();
        HttpUtil.getInstance().post("/city/loadCitys", params, handler);
    }

    /**
     * Checks the code from getyzmforentry under the same "mobile" key. Unlike the request for that
     * code, it sends no mode.
     */
    public static void checkyzmforentry(
            String mobile, String yzm, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("yzm", yzm);
        HttpUtil.getInstance().post("/enterApply/checkyzmforentry", params, handler);
    }

    /**
     * Every field is put in unconditionally, so empty or null values are sent as given. The File
     * goes under "imgFile", which makes the request carry a file part alongside the text fields.
     */
    public static void applySubmit(String type, String shop_name, String shop_type, String address, String name, String phone,
                                   String team_size, String introduction, String city_id, String business_time, String email,
                                   File file, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("shop_name", shop_name);
        params.put("shop_type", shop_type);
        params.put("address", address);
        params.put("name", name);
        params.put("phone", phone);
        params.put("team_size", team_size);
        params.put("introduction", introduction);
        params.put("city_id", city_id);
        params.put("business_time", business_time);
        params.put("email", email);
        params.put("imgFile", file);
        HttpUtil.getInstance().post("/enterApply/applySubmit", params, handler);
    }

    /**
     * 获取验证码
     *
     * @param phone
     * @param handler
     */
    public static void getYzm(String phone, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        // Differs from bossGetYzm only in its endpoint; both send just the phone.
        HttpUtil.getInstance().post("/boss/getYzm", params, handler);
    }

    /**
     * 商户获取验证码
     *
     * @param phone
     * @param handler
     */
    public static void bossGetYzm(String phone, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        HttpUtil.getInstance().post("/boss/bossGetYzm", params, handler);
    }

    /**
     * 重置密码
     *
     * @param phone
     * @param newPassword
     * @param handler
     */
    public static void bossResetPassword(String phone, String yzm, String newPassword, HttpHandler handler) {
        // The code goes under "yzm" and the new password under "password", the same keys that
        // bossLogin and bossLoginByPassword use.
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("yzm", yzm);
        params.put("password", newPassword);
        params.put("mode", "2");
        HttpUtil.getInstance().post("/boss/bossResetPassword", params, handler);
    }


}
