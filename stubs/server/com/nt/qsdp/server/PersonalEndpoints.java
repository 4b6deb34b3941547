// Part of the backend replacement (see ShopServer): the endpoints of the boss's personal centre.
package com.nt.qsdp.server;

import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

final class PersonalEndpoints {
    private final ShopServer server;
    /** The phone each session last asked a rebinding code for (/boss/getYzm). */
    private final Map<String, String> codePhones = new HashMap<>();

    PersonalEndpoints(ShopServer server) {
        this.server = server;
        server.signed.put("/boss/getSelfMessage", req -> isBoss(req) ? ShopServer.ok(selfMessage(req.session.account), null) : ShopServer.fail("324"));
        server.signed.put("/boss/changeHeadpicOrPickname", this::changeHeadpicOrPickname);
        server.signed.put("/boss/getYzm", this::getYzm);
        server.signed.put("/boss/bossChangePhoneBind", this::bossChangePhoneBind);
        server.signed.put("/shoppersonal/getBossRealApplyResult", req -> isBoss(req) ? ShopServer.ok(realApply(req.session.account), null) : ShopServer.fail("324"));
        server.signed.put("/shoppersonal/bossRealApply", this::bossRealApply);
        server.signed.put("/boss/getShopBank", this::getShopBank);
    }

    private static boolean isBoss(ShopServer.Req req) {
        return req.session.type == 2;
    }

    /** The boss's own data; the password only tells whether one is set. */
    private static JSONObject selfMessage(JSONObject boss) {
        JSONObject self = new JSONObject(new HashMap<>(boss));
        self.put("password", boss.getString("password").isEmpty() ? "" : "******");
        return self;
    }

    /** /boss/changeHeadpicOrPickname (headpic?, pickname?): changes what is sent, at least one of them. */
    private JSONObject changeHeadpicOrPickname(ShopServer.Req req) {
        if (!isBoss(req)) {
            return ShopServer.fail("324");
        }
        // nothing to change ("203" rather than "118", which HttpUtil answers by logging in and sending again)
        if (req.get("headpic").isEmpty() && req.get("pickname").isEmpty()) {
            return ShopServer.fail("203");
        }
        for (String field : new String[]{"headpic", "pickname"}) {
            if (!req.get(field).isEmpty()) {
                req.session.account.put(field, req.get(field));
            }
        }
        return ShopServer.ok(null, null);
    }

    /** /boss/getYzm (phone): a code to the new phone the boss wants to bind. */
    private JSONObject getYzm(ShopServer.Req req) {
        if (!isBoss(req)) {
            return ShopServer.fail("324");
        }
        if (!ShopServer.isMobile(req.get("phone"))) {
            return ShopServer.fail("105");
        }
        codePhones.put(req.session.id, req.get("phone"));
        return ShopServer.ok(server.sendCode(req.get("phone")), null);
    }

    /**
     * /boss/bossChangePhoneBind (phone, yzm, password, mode): with the code sent to the new phone and the current
     * password, the new phone becomes the boss's login and bound phone.
     */
    private JSONObject bossChangePhoneBind(ShopServer.Req req) {
        if (!isBoss(req)) {
            return ShopServer.fail("324");
        }
        String phone = req.get("phone");
        if (!ShopServer.isMobile(phone)) {
            return ShopServer.fail("105");
        }
        if (codePhones.containsKey(req.session.id) && !phone.equals(codePhones.get(req.session.id))) {
            return ShopServer.fail("304");
        }
        JSONObject boss = req.session.account;
        if (!req.get("password").equals(boss.getString("password"))) {
            return ShopServer.fail("405");
        }
        String status = server.checkCode(phone, req.get("yzm"));
        if (status != null) {
            return ShopServer.fail(status);
        }
        JSONObject other = server.find("bosses", "account", phone);
        if (other != null && !other.getString("id").equals(boss.getString("id"))) {
            return ShopServer.fail("203");
        }
        codePhones.remove(req.session.id);
        // the shop accounts the boss made name him by his login
        for (JSONObject child : server.list("accounts", "parent_account", boss.getString("account"))) {
            child.put("parent_account", phone);
        }
        boss.put("account", phone);
        boss.put("bind_mobile", phone);
        return ShopServer.ok(null, null);
    }

    private static JSONObject realApply(JSONObject boss) {
        JSONObject result = new JSONObject();
        for (String field : new String[]{"real_check", "real_name", "real_cardno", "card_front", "card_back"}) {
            result.put(field, boss.getString(field) == null ? "" : boss.getString(field));
        }
        return result;
    }

    /**
     * /shoppersonal/bossRealApply (real_name, real_cardno, files: the front and the back of the ID card): keeps the
     * application as under review (real_check "2") and answers the boss's account.
     */
    private JSONObject bossRealApply(ShopServer.Req req) {
        if (!isBoss(req)) {
            return ShopServer.fail("324");
        }
        JSONObject boss = req.session.account;
        if ("2".equals(boss.getString("real_check"))) {
            return ShopServer.fail("437");
        }
        if ("1".equals(boss.getString("real_check"))) {
            return ShopServer.fail("438");
        }
        if (req.get("real_name").trim().isEmpty() || req.get("real_cardno").trim().isEmpty()) {
            return ShopServer.fail("203");
        }
        if (req.files.size() != 2) {
            return ShopServer.fail("436");
        }
        boss.put("real_name", req.get("real_name"));
        boss.put("real_cardno", req.get("real_cardno"));
        boss.put("card_front", server.keep(req.files.get(0)));
        boss.put("card_back", server.keep(req.files.get(1)));
        boss.put("real_check", "2");
        JSONObject account = new JSONObject(new HashMap<>(boss));
        account.remove("password");
        return ShopServer.ok(account, null);
    }

    /** /boss/getShopBank (shopid): the settlement card of one of the boss's shops; no result when none is bound. */
    private JSONObject getShopBank(ShopServer.Req req) {
        JSONObject shop = server.find("shops", "id", req.get("shopid"));
        if (shop == null || !isBoss(req) || !req.session.account.getString("id").equals(shop.getString("boss_id"))) {
            return ShopServer.fail("435");
        }
        return ShopServer.ok(server.find("shopBanks", "shopid", shop.getString("id")), null);
    }
}
