/*
 * Builds form parameters for three login-related POSTs and returns each raw reply body from
 * HttpUtil's blocking post, which gives an empty string on an IOException. Callers must run these
 * methods off Android's main thread, as HttpUtil's re-login thread does.
 */
package com.nt.qsdp.business.app.http;

import com.lzy.okgo.model.HttpParams;
import com.nt.qsdp.business.app.bean.ShopBean;

public class HttpLogin {

    /**
     * post同步登录
     *
     * @param account
     * @param password
     * @param type
     */
    public String HttpLogin(String account, String password, String type) {

        // 带参的登录
        HttpParams map = new HttpParams();
        map.put("account", account);
        map.put("password", password);
        map.put("type", type);
        // mode is fixed to "2" for both password logins, and callers cannot change it.
        map.put("mode", "2");
        return HttpUtil.getInstance().post("/login", map);
    }


    /**
     * 老板端密码登录
     *
     * @param acc
     * @param pass
     */
    public String bossLoginByPassword(String acc, String pass) {
        // 带参的登录
        HttpParams map = new HttpParams();
        map.put("phone", acc);
        map.put("password", pass);
        map.put("mode", "2");
        return HttpUtil.getInstance().post("/boss/bossLoginByPassword", map);
    }


    /**
     * 老板端 保存session中店铺id
     *
     * @param bean
     */
    public String setBossSessionShopid(ShopBean bean) {
        HttpParams map = new HttpParams();
        // bean must not be null, since getId is called on it directly. HttpUtil checks getShopBean
        // for null before calling this.
        map.put("shopid", bean.getId());
        return HttpUtil.getInstance().post("/boss/setBossSessionShopid", map);
    }


}
