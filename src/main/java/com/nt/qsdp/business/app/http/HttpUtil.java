/*
 * Sends form POSTs to BASE_URL through one shared instance, either asynchronously with the parsed
 * reply or error body handed to an HttpHandler, or synchronously returning the raw body. Each
 * asynchronous success saves the value of the first Set-Cookie header in UserPreference. A failed
 * reply with status 001, 002, 003 or 118 starts a thread that logs in again through HttpLogin with
 * the saved credentials, stores the new boss or staff info and token, posts it on the event bus,
 * and may resend the original request. exit, once its reply succeeds, clears local login state and
 * reopens LoginActivity.
 */
package com.nt.qsdp.business.app.http;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baoyz.treasure.Treasure;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.mcxiaoke.bus.Bus;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.bean.account.BossLoginInfo;
import com.nt.qsdp.business.app.bean.account.StaffLoginInfo;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.ui.shopowner.activity.LoginActivity;
import com.nt.qsdp.business.app.util.LiteOrmUtils;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MyownHttpUtil;

import java.io.IOException;
import java.util.List;

/**
 * BASE_URL is read once from the system property qsdp.api.base, with a built-in fallback, and is
 * put in front of every path passed to the post methods.
 */
public class HttpUtil {
    // 后台地址；系统属性 qsdp.api.base 可指向本机的替身后台
    public static final String BASE_URL = System.getProperty("qsdp.api.base", "https://api.shop.example:449");
    private static HttpUtil instance;

    private HttpUtil() {
    }

    /**
     * The method is synchronized on the class, so concurrent first calls cannot create two
     * instances. Later calls return the stored one.
     */
    public static synchronized HttpUtil getInstance() {
        if (instance == null) {
            synchronized (HttpUtil.class) {
                if (instance == null) {
                    instance = new HttpUtil();
                }
            }
        }
        return instance;
    }

    /**
     * url, map and httpHandler are final so the retry thread below can resend the same request
     * with the same handler.
     */
    public void post(final String url, final HttpParams map, final HttpHandler httpHandler) {
        OkGo.<String>post(BASE_URL + url).params(map).execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed before anything else and the success check below reads from
                // it, so the server must answer with a JSON object.
                JSONObject jsonObject = JSON.parseObject(response.body());
                List<String> list = response.headers().values("Set-Cookie");
                // Only the first Set-Cookie header is used. Example: "SID=abc; Path=/" is cut at
                // the first semicolon to "SID=abc", split on "=" into two parts, and "abc" is
                // saved as the cookie.
                if (list.size() > 0) {
                    String str = list.get(0);
                    int i = str.indexOf(";");
                    if (i >= 0) {
                        str = str.substring(0, i);
                    }
                    String[] kv = str.split("=");
                    // A header without "=" splits into one part, so nothing is saved and the
                    // previous cookie stays.
                    if (kv.length > 1) {
                        Treasure.get(BaseApplication.baseApplication, UserPreference.class).setCookie(kv[1]);
                    }
                }
                Log.e("url:" + url, response.body());
                if (!jsonObject.getBoolean("success")) {
                    // Only failed replies with one of the four listed statuses start a re-login.
                    // Other failures go straight to the handler.
                    final String status = jsonObject.getString("status");
                    // 登录失效时在后台重新登录后重发请求
                    if (status != null && (status.equals("001") || status.equals("002") || status.equals("003") || status.equals("118"))) {
                        // 118（参数存在空值）重发仍是118，员工端只在登录失效时重发
                        final boolean resend = !status.equals("118");
                        // Re-login runs on its own thread because HttpLogin makes blocking network
                        // calls, which must stay off Android's main thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                UserPreference userPreference = Treasure.get(BaseApplication.baseApplication, UserPreference.class);
                                HttpLogin httpLogin = new HttpLogin();
                                // Logs in with the saved user name, password and account type,
                                // sending the type as its decimal text, e.g. 2 as "2".
                                String login = httpLogin.HttpLogin(userPreference.getUserName(), userPreference.getPassWord(), String.valueOf(userPreference.getType()));
                                JSONObject jsonObject = JSON.parseObject(login);
                                // 网络错误时post返回空串，不再重新登录
                                if (jsonObject == null) {
                                    return;
                                }
                                // success and status here belong to the login reply and shadow the
                                // failed request's values. The old status survives only as resend.
                                boolean success = jsonObject.getBoolean("success");
                                String status = jsonObject.getString("status");
                                if (success) {
                                    // Type 2 takes the boss path and parses the login map as
                                    // BossLoginInfo, and any other type is treated as staff and
                                    // uses StaffLoginInfo. Token and login state are saved before
                                    // the info goes on the default bus, so subscribers read stored
                                    // values.
                                    if (userPreference.getType() == 2) {
                                        BossLoginInfo boss = JSONObject.parseObject(jsonObject.getString("map"), BossLoginInfo.class);
                                        userPreference.setBoss(boss);
                                        userPreference.setToken(boss.token);
                                        userPreference.setLoginStatus(true);
                                        Bus.getDefault().post(boss);
                                    } else {
                                        StaffLoginInfo staff = JSONObject.parseObject(jsonObject.getString("map"), StaffLoginInfo.class);
                                        userPreference.setUser(staff);
                                        userPreference.setToken(staff.token);
                                        userPreference.setLoginStatus(true);
                                        Bus.getDefault().post(staff);
                                    }
                                    // A boss must send the saved shop through setBossSessionShopid
                                    // and get success before the resend. With no saved shop the
                                    // thread ends without resending, and this path ignores resend,
                                    // so a 118 failure is retried too.
                                    if (userPreference.getType() == 2) {
                                        if (userPreference.getShopBean() == null) {
                                            return;
                                        } else {
                                            jsonObject = JSON.parseObject(httpLogin.setBossSessionShopid(userPreference.getShopBean()));
                                            if (jsonObject != null && jsonObject.getBoolean("success")) {
                                                post(url, map, httpHandler);
                                            }
                                        }
                                    } else {
                                        // For staff, a login status of 101 calls exit instead of
                                        // resending. Any other status resends only when the first
                                        // failure was not 118. Example: a first failure of 002 and
                                        // a login status other than 101 resends, while a first
                                        // failure of 118 does not.
                                        if (TextUtils.equals(status, "101")) {
                                            exit();
                                        } else if (resend) {
                                            post(url, map, httpHandler);
                                        }
                                    }
                                }
                            }
                        }).start();
                    }
                }
                // Runs for every reply right after the thread starts, so the handler gets the
                // failed reply now and, if a resend happens, a second reply later from the retried
                // call.
                httpHandler.requestSuccess(jsonObject);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The error path passes the raw body text rather than parsed JSON, and never tries
                // a re-login.
                httpHandler.requestError(response.body());
            }
        });
    }

    /**
     * Same flow as the overload above, except the request carries no form parameters, the body is
     * not logged, and any resend also goes out without parameters.
     */
    public void post(final String url, final HttpHandler httpHandler) {
        OkGo.<String>post(BASE_URL + url).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                JSONObject jsonObject = JSON.parseObject(response.body());
                List<String> list = response.headers().values("Set-Cookie");
                if (list.size() > 0) {
                    String str = list.get(0);
                    int i = str.indexOf(";");
                    if (i >= 0) {
                        str = str.substring(0, i);
                    }
                    String[] kv = str.split("=");
                    if (kv.length > 1) {
                        Treasure.get(BaseApplication.baseApplication, UserPreference.class).setCookie(kv[1]);
                    }
                }
                if (!jsonObject.getBoolean("success")) {
                    final String status = jsonObject.getString("status");
                    if (status != null && (status.equals("001") || status.equals("002") || status.equals("003") || status.equals("118"))) {
                        // 118（参数存在空值）重发仍是118，员工端只在登录失效时重发
                        final boolean resend = !status.equals("118");
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                UserPreference userPreference = Treasure.get(BaseApplication.baseApplication, UserPreference.class);
                                HttpLogin httpLogin = new HttpLogin();
                                String login = httpLogin.HttpLogin(userPreference.getUserName(), userPreference.getPassWord(), String.valueOf(userPreference.getType()));
                                JSONObject jsonObject = JSON.parseObject(login);
                                // 网络错误时post返回空串，不再重新登录
                                if (jsonObject == null) {
                                    return;
                                }
                                boolean success = jsonObject.getBoolean("success");
                                String status = jsonObject.getString("status");
                                if (success) {
                                    if (userPreference.getType() == 2) {
                                        BossLoginInfo boss = JSONObject.parseObject(jsonObject.getString("map"), BossLoginInfo.class);
                                        userPreference.setBoss(boss);
                                        userPreference.setToken(boss.token);
                                        userPreference.setLoginStatus(true);
                                        Bus.getDefault().post(boss);
                                    } else {
                                        StaffLoginInfo staff = JSONObject.parseObject(jsonObject.getString("map"), StaffLoginInfo.class);
                                        userPreference.setUser(staff);
                                        userPreference.setToken(staff.token);
                                        userPreference.setLoginStatus(true);
                                        Bus.getDefault().post(staff);
                                    }
                                    if (userPreference.getType() == 2) {
                                        if (userPreference.getShopBean() == null) {
                                            return;
                                        } else {
                                            jsonObject = JSON.parseObject(httpLogin.setBossSessionShopid(userPreference.getShopBean()));
                                            if (jsonObject != null && jsonObject.getBoolean("success")) {
                                                post(url, httpHandler);
                                            }
                                        }
                                    } else {
                                        if (TextUtils.equals(status, "101")) {
                                            exit();
                                        } else if (resend) {
                                            post(url, httpHandler);
                                        }
                                    }
                                }
                            }
                        }).start();
                    }

                }
                httpHandler.requestSuccess(jsonObject);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                httpHandler.requestError(response.body());
            }
        });
    }

    /**
     * Calls MyownHttpUtil.exit with a handler that clears local state only when the reply's
     * success flag is true. A failed reply shows a toast whose text is looked up from its status,
     * and a request error is ignored.
     */
    public void exit() {
        MyownHttpUtil.exit(new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                if (jsonObject.getBoolean("success")) {
                    UserPreference userPreference = Treasure.get(BaseApplication.baseApplication, UserPreference.class);
                    userPreference.setLoginStatus(false);
                    // Login state and preferences are cleared first, then LiteOrmUtils data, then
                    // WebView cookies, so no old session remains when the login screen opens.
                    userPreference.clear();
                    LiteOrmUtils.cleanData();
                    // CookieSyncManager.getInstance requires createInstance to have run first, and
                    // sync then flushes the cookie removal.
                    CookieSyncManager.createInstance(BaseApplication.baseApplication);
                    CookieManager.getInstance().removeAllCookie();
                    CookieSyncManager.getInstance().sync();
                    // Each tracked activity is unregistered from the bus and finished, so none
                    // keeps receiving events after logout.
                    for (Activity activity : BaseApplication.getInstance().activities) {
                        Bus.getDefault().unregister(activity);
                        activity.finish();
                    }
                    // finish only schedules the close, so the last activity can still start
                    // LoginActivity here.
                    BaseApplication.baseApplication.getLastActivity().startActivity(new Intent(BaseApplication.baseApplication, LoginActivity.class));
                } else {
                    String status = jsonObject.getString("status");
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(status));
                }
            }

            @Override
            public void requestError(String result) {

            }
        });
    }

    /**
     * Blocking POST that returns the body as text. On an IOException the stack trace is printed
     * and the empty string is returned, which the re-login code treats as a failed login.
     */
    public String post(String url, HttpParams map) {
        PostRequest<String> post = OkGo.<String>post(BASE_URL + url);
        post.params(map);
        String string = "";
        try {
            // string() reads and consumes the whole body, so the body cannot be read a second
            // time.
            string = post.execute().body().string();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return string;
    }


}
