/*
 * Drives HttpUtil.post against the test server with a stored token of "expired" and checks that
 * the handler is called twice: first with a reply whose status is "002", then with a successful
 * one, after which the stored token has changed. Each test starts the server and fills
 * UserPreference with type, user name, password and token before it posts. post returns its reply
 * list at once, empty, and the handler fills it later; the tests poll its size with
 * TestServer.idleUntil.
 */
package com.nt.qsdp.business.app;

import com.alibaba.fastjson.JSONObject;
import com.baoyz.treasure.Treasure;
import com.lzy.okgo.model.HttpParams;
import com.nt.qsdp.business.app.bean.ShopBean;
import com.nt.qsdp.business.app.bean.account.BossLoginInfo;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.http.HttpUtil;
import com.nt.qsdp.business.app.preferences.UserPreference;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The session rule every job rests on: an expired login is renewed in the background and the request sent again. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
    @Rule
    public final TestRule requestsEnd = TestServer.requestsEnd();

    @Test
    public void expiredBossSessionLogsInAgainAndResends() throws Exception {
        TestServer.start();
        UserPreference pref = Treasure.get(RuntimeEnvironment.getApplication(), UserPreference.class);
        pref.setType(2);
        pref.setUserName(Flows.BOSS);
        pref.setPassWord(Flows.PASSWORD);
        // The boss test stores an empty BossLoginInfo and shop 1001; the last assertion expects
        // the boss info's bind mobile to equal the login name, so a filled BossLoginInfo must have
        // replaced this empty one.
        pref.setBoss(new BossLoginInfo());
        pref.setToken("expired");
        pref.setShopBean(new ShopBean("1001", "", "好味小馆"));

        List<JSONObject> replies = post("/boss/setBossSessionShopid", "shopid", "1001");

        // Two replies means the handler ran once for the rejected request and once for the resent
        // one; with only one, the wait returns false and the test fails.
        assertTrue(TestServer.idleUntil(() -> replies.size() == 2));
        assertEquals("002", replies.get(0).getString("status"));
        assertTrue(replies.get(1).getBoolean("success"));
        assertNotEquals("expired", pref.getToken());
        assertEquals(Flows.BOSS, pref.getBoss().shop_account.getBind_mobile());
    }

    @Test
    public void expiredManagerSessionLogsInAgainAndResends() throws Exception {
        TestServer.start();
        UserPreference pref = Treasure.get(RuntimeEnvironment.getApplication(), UserPreference.class);
        pref.setType(0);
        pref.setUserName(Flows.MANAGER);
        pref.setPassWord(Flows.PASSWORD);
        pref.setToken("expired");

        List<JSONObject> replies = post("/shoppersonal/updateShopOpenTimeAndStatus", "status", "0");

        assertTrue(TestServer.idleUntil(() -> replies.size() == 2));
        assertEquals("002", replies.get(0).getString("status"));
        assertTrue(replies.get(1).getBoolean("success"));
        assertNotEquals("expired", pref.getToken());
    }

    /** Posts one parameter through HttpUtil and collects every reply the handler is given. */
    private static List<JSONObject> post(String url, String key, String value) {
        // requestError adds nothing, so a failed request leaves the list short and the waiting
        // test fails on its size check.
        final List<JSONObject> replies = new ArrayList<>();
        HttpParams params = new HttpParams();
        params.put(key, value);
        HttpUtil.getInstance().post(url, params, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                replies.add(jsonObject);
            }

            @Override
            public void requestError(String result) {
            }
        });
        return replies;
    }
}
