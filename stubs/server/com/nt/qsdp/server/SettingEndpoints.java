// Part of the backend replacement (see ShopServer): the endpoints of comments and shop settings.
// Comments live in the state's "comments" table, one row per customer comment on an order of the "orders" table
// (order_no, order_type): id, shopid, user_id, name, headpic, score ("0".."5"), time, comment, img0..img3 and reList
// [{re_comment, re_time}], the shop's replies, newest first. A comment's level follows its score: "3" good (4 and up),
// "2" middling, "1" bad (2 and below). The shop's hours, open status and services are one row per shop of
// "shopSettings", in ServiceSetBean's form plus open_time ("s1~e1#s2~e2") and status.
package com.nt.qsdp.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class SettingEndpoints {
    /** The ServiceSetBean fields a shop's settings row keeps; serviceWifi follows whether a Wi-Fi name is set. */
    private static final String[] SERVICE_FIELDS = {"servicePay", "serviceMenu", "serviceReserve", "serviceTakeout",
            "servicePark", "wifiName", "wifiPassword", "parknum", "transport_distance", "transport_cash", "transport_time"};

    private final ShopServer server;

    SettingEndpoints(ShopServer server) {
        this.server = server;
        server.signed.put("/comment/getCommentCount", this::getCommentCount);
        server.signed.put("/comment/getCommentListNew", this::getCommentListNew);
        server.signed.put("/comment/getCommentDetailNew", this::getCommentDetailNew);
        server.signed.put("/comment/reComment", req -> reply(req, false));
        server.signed.put("/comment/updateComment", req -> reply(req, true));
        server.signed.put("/shoppersonal/getShopOpenTimeAndStatus", this::getShopOpenTimeAndStatus);
        server.signed.put("/shoppersonal/updateShopOpenTimeAndStatus", this::updateShopOpenTimeAndStatus);
        server.signed.put("/shoppersonal/getservice", this::getservice);
        server.signed.put("/shoppersonal/serviceset", this::serviceset);
    }

    // ---- comments ----

    /** /comment/getCommentCount: the shop's average score and its counts of all, good, bad and unanswered comments. */
    private JSONObject getCommentCount(ShopServer.Req req) {
        List<JSONObject> comments = server.list("comments", "shopid", req.session.shopid);
        double sum = 0;
        int good = 0;
        int bad = 0;
        int unanswered = 0;
        for (JSONObject comment : comments) {
            sum += comment.getDoubleValue("score");
            good += "3".equals(level(comment)) ? 1 : 0;
            bad += "1".equals(level(comment)) ? 1 : 0;
            unanswered += comment.getJSONArray("reList").isEmpty() ? 1 : 0;
        }
        JSONObject result = new JSONObject();
        result.put("score", String.format(Locale.ROOT, "%.1f", comments.isEmpty() ? 0 : sum / comments.size()));
        result.put("goodNum", good);
        result.put("badNum", bad);
        result.put("totalComment", comments.size());
        result.put("unComment", unanswered);
        return ShopServer.ok(result, null);
    }

    /** /comment/getCommentListNew (level? "1" bad, "4" unanswered, else that level; currentPage): newest first, by page. */
    private JSONObject getCommentListNew(ShopServer.Req req) {
        String level = req.get("level");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject comment : server.list("comments", "shopid", req.session.shopid)) {
            boolean unanswered = comment.getJSONArray("reList").isEmpty();
            if (level.isEmpty() || ("4".equals(level) ? unanswered : level.equals(level(comment)))) {
                rows.add(shown(comment));
            }
        }
        rows.sort((a, b) -> b.getString("time").compareTo(a.getString("time")));
        return ShopServer.ok(ShopServer.page(rows, req.get("currentPage")), null);
    }

    /** /comment/getCommentDetailNew (commentid): one comment of the shop with its order's shop and amount. */
    private JSONObject getCommentDetailNew(ShopServer.Req req) {
        JSONObject comment = comment(req, req.get("commentid"));
        return comment == null ? ShopServer.fail("204") : ShopServer.ok(shown(comment), null);
    }

    /** /comment/reComment and /comment/updateComment (id, comment): a new reply first in reList, or the newest one edited. */
    private JSONObject reply(ShopServer.Req req, boolean edit) {
        String text = req.get("comment");
        if (req.get("id").isEmpty() || text.trim().isEmpty()) {
            return ShopServer.fail("118");
        }
        JSONObject comment = comment(req, req.get("id"));
        if (comment == null) {
            return ShopServer.fail("204");
        }
        JSONArray replies = comment.getJSONArray("reList");
        if (edit && replies.isEmpty()) {
            return ShopServer.fail("203");
        }
        JSONObject reply = edit ? replies.getJSONObject(0) : new JSONObject();
        reply.put("re_comment", text);
        reply.put("re_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        if (!edit) {
            replies.add(0, reply);
        }
        return ShopServer.ok(null, null);
    }

    /** The comment of that id on the session's shop, or null. */
    private JSONObject comment(ShopServer.Req req, String id) {
        JSONObject comment = server.find("comments", "id", id);
        return comment == null || !comment.getString("shopid").equals(req.session.shopid) ? null : comment;
    }

    private static String level(JSONObject comment) {
        double score = comment.getDoubleValue("score");
        return score >= 4 ? "3" : score > 2 ? "2" : "1";
    }

    /** A comment as CommentBean reads it: its row plus level, latest reply, the shop and the order's amount. */
    private JSONObject shown(JSONObject comment) {
        JSONObject bean = comment.clone();
        JSONArray replies = comment.getJSONArray("reList");
        JSONObject shop = server.find("shops", "id", comment.getString("shopid"));
        JSONObject order = server.find("orders", "order_no", comment.getString("order_no"));
        bean.put("level", level(comment));
        bean.put("re_comment", replies.isEmpty() ? "" : replies.getJSONObject(0).getString("re_comment"));
        bean.put("shop_name", shop.getString("shop_name"));
        bean.put("shop_img", shop.getString("img"));
        bean.put("total", order == null ? "" : order.getString("actual_pay"));
        // a photo the customer didn't add is left out, not answered as ""
        for (int i = 0; i < 4; i++) {
            if (bean.getString("img" + i).isEmpty()) {
                bean.remove("img" + i);
            }
        }
        return bean;
    }

    // ---- shop settings ----

    /** /shoppersonal/getShopOpenTimeAndStatus: the shop's hours and open status. */
    private JSONObject getShopOpenTimeAndStatus(ShopServer.Req req) {
        JSONObject settings = settings(req);
        if (settings == null) {
            return ShopServer.fail("204");
        }
        JSONObject result = new JSONObject();
        result.put("open_time", settings.getString("open_time"));
        result.put("status", settings.getString("status"));
        return ShopServer.ok(result, null);
    }

    /** /shoppersonal/updateShopOpenTimeAndStatus (open_time?, status 0|1): the hours are kept as sent, when sent. */
    private JSONObject updateShopOpenTimeAndStatus(ShopServer.Req req) {
        JSONObject settings = settings(req);
        if (settings == null) {
            return ShopServer.fail("204");
        }
        String status = req.get("status");
        if (!status.equals("0") && !status.equals("1")) {
            return ShopServer.fail("118");
        }
        if (req.params.containsKey("open_time")) {
            settings.put("open_time", req.get("open_time"));
        }
        settings.put("status", status);
        return ShopServer.ok(null, null);
    }

    /** /shoppersonal/getservice: the shop's services as ServiceSetBean ("0" on, "1" off). */
    private JSONObject getservice(ShopServer.Req req) {
        JSONObject settings = settings(req);
        if (settings == null) {
            return ShopServer.fail("204");
        }
        JSONObject bean = new JSONObject();
        for (String field : SERVICE_FIELDS) {
            bean.put(field, settings.getString(field));
        }
        bean.put("serviceWifi", settings.getString("serviceWifi"));
        return ShopServer.ok(bean, null);
    }

    /** /shoppersonal/serviceset (service = ServiceSetBean JSON): keeps the fields the bean carries. */
    private JSONObject serviceset(ShopServer.Req req) {
        JSONObject settings = settings(req);
        if (settings == null) {
            return ShopServer.fail("204");
        }
        JSONObject bean;
        try {
            bean = JSON.parseObject(req.get("service"));
        } catch (JSONException e) {
            bean = null;
        }
        if (bean == null) {
            return ShopServer.fail("118");
        }
        for (String field : SERVICE_FIELDS) {
            if (bean.containsKey(field)) {
                settings.put(field, bean.getString(field));
            }
        }
        String wifiName = settings.getString("wifiName");
        settings.put("serviceWifi", wifiName == null || wifiName.isEmpty() ? "1" : "0");
        return ShopServer.ok(null, null);
    }

    /** The settings row of the session's shop; null without one. */
    private JSONObject settings(ShopServer.Req req) {
        return server.find("shopSettings", "shopid", req.session.shopid);
    }
}
