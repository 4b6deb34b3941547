/*
 * OkHttp interceptor that adds a token query parameter to every request it handles. The parameter
 * is the MD5 of the request path after BASE_URL joined with the saved login token, or with an
 * empty token when no matching user is stored.
 */
package com.nt.qsdp.business.app.http;

import com.baoyz.treasure.Treasure;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.util.MD5;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class PublicParamsInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        String token = "";
        UserPreference userPreference = Treasure.get(BaseApplication.baseApplication, UserPreference.class);

        // Types 0 and 1 use the token only when a staff user is saved, and type 2 only when a boss
        // is saved. Any other type signs with an empty token.
        if (userPreference.getType() == 0 || userPreference.getType() == 1) {
            if (userPreference.getUser() == null) {
                token = "";
            } else {
                token = userPreference.getToken();
            }
        } else if (userPreference.getType() == 2) {
            if (userPreference.getBoss() == null) {
                token = "";
            } else {
                token = userPreference.getToken();
            }
        }
        // 以请求路径和登录token的MD5作为签名参数
        String s = MD5.md5(Split(url) + "&token=" + token);

        // The hash is sent under the name token, not the raw token itself.
        HttpUrl httpUrl = request.url().newBuilder().addQueryParameter("token", s).build();
        request = request.newBuilder().url(httpUrl).build();
        return chain.proceed(request);
    }

    private String Split(String s) {
        String[] split = s.split("[?]");
        // Drops the query and the BASE_URL prefix, e.g. BASE_URL + "/login?a=1" gives "/login".
        // The URL must start with BASE_URL.
        String substring = split[0].substring(HttpUtil.BASE_URL.length(), split[0].length());
        return substring;
    }
}
