/*
 * Sends the login, verification-code, password-reset and store entry application requests. Every
 * method fills a new HttpParams and posts it through HttpUtil.getInstance() to a fixed path, and
 * the result is delivered to the given HttpHandler. Several requests add a fixed mode field
 * alongside the caller's values.
 */
package com.nt.qsdp.business.app.util.httputil;

import com.lzy.okgo.model.HttpParams;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.http.HttpUtil;

import java.io.File;

public class LoginHttpUtil {
    public static void login(String account, String password, String type, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("account", account);
        params.put("password", password);
        params.put("type", type);
        // mode is hard-coded to "2" here and in bossLoginByPassword, bossLogin, getyzmforentry and
        // bossResetPassword; checkyzmforentry, getYzm, bossGetYzm and loadCitys do not send it.
        params.put("mode", "2");
        HttpUtil.getInstance().post("/login", params, handler);
    }

    /**
     * 商家端登录
     *
     * @param phone
     * @param password
     * @param handler
     */
    public static void bossLoginByPassword(String phone, String password, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("password", password);
        params.put("mode", "2");
        HttpUtil.getInstance().post("/boss/bossLoginByPassword", params, handler);
    }

    /**
     * 商家端登录
     *
     * @param phone
     * @param yzm
     * @param handler
     */
    public static void bossLogin(String phone, String yzm, HttpHandler handler) {
        // This variant signs in with the SMS code yzm instead of a password, under the same phone
        // key as bossLoginByPassword.
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("yzm", yzm);
        params.put("mode", "2");
        HttpUtil.getInstance().post("/boss/bossLogin", params, handler);
    }

    public static void getyzmforentry(String mobile, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("mode", "2");
        HttpUtil.getInstance().post("/enterApply/getyzmforentry", params, handler);
    }

    public static void loadCitys(HttpHandler handler) {
        HttpParams params = new HttpParams();
        HttpUtil.getInstance().post("/city/loadCitys", params, handler);
    }

    public static void checkyzmforentry(String mobile, String yzm, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("mobile", mobile);
        params.put("yzm", yzm);
        // Unlike getyzmforentry, which requests the code for the same mobile, this check sends no
        // mode field.
        HttpUtil.getInstance().post("/enterApply/checkyzmforentry", params, handler);
    }

    /**
     * All eleven text fields are put as given with no empty check, so null or "" values are handed
     * to HttpParams unchanged; imgFile is added under the key imgFile as a file.
     */
    public static void applySubmit(String type, String shop_name, String shop_type, String address, String name, String phone, String team_size,
                                   String introduction, String city_id, String business_time, String email, File imgFile, HttpHandler handler) {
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
        params.put("imgFile", imgFile);
        HttpUtil.getInstance().post("/enterApply/applySubmit", params, handler);
    }


    public static void getYzm(String telephone, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // The telephone argument is sent under the key phone; bossGetYzm sends the same single
        // field to a different path.
        params.put("phone", telephone);
        HttpUtil.getInstance().post("/boss/getYzm", params, handler);
    }

    /**
     * 获取找回密码验证码
     *
     * @param telephone
     * @param handler
     */
    public static void bossGetYzm(String telephone, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("phone", telephone);
        HttpUtil.getInstance().post("/boss/bossGetYzm", params, handler);
    }

    /**
     * 设置新密码
     *
     * @param phone
     * @param yzm
     * @param password
     * @param handler
     */
    public static void bossResetPassword(String phone, String yzm, String password, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("yzm", yzm);
        params.put("password", password);
        // The reset sends phone, the code yzm, the new password and the fixed mode value together
        // in one request.
        params.put("mode", "2");
        HttpUtil.getInstance().post("/boss/bossResetPassword", params, handler);
    }


}
