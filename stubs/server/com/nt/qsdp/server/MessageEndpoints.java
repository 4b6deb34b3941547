// Part of the backend replacement (see ShopServer): the endpoints of the messages.
// Messages live in the state's "messages" table (seed.json), one row per message and recipient: id, shopid,
// account_type (the role that receives it: "0" manager, "1" staff, "2" boss), message_type ("0" system, "1" order,
// "2" shop flow, "3" settlement, "4" cash-out, "5" comment), title, content, send_time, read_status ("" unread, "1"
// read) and param1 (the order_no of an order, the id of a settlement, cash-out or comment of the same shop).
package com.nt.qsdp.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class MessageEndpoints {
    /** The fields of a message the app reads (InfoNotificationBean). */
    private static final String[] FIELDS = {"id", "message_type", "read_status", "title", "send_time", "content", "param1"};

    private final ShopServer server;

    MessageEndpoints(ShopServer server) {
        this.server = server;
        server.signed.put("/message/messagelist", this::messagelist);
        server.signed.put("/message/updatemessage", this::updatemessage);
        server.signed.put("/message/noReadMessageCount", this::noReadMessageCount);
    }

    /** /message/messagelist (currentPage, message_type; none for all): the session's messages, newest first. */
    private JSONObject messagelist(ShopServer.Req req) {
        String type = req.get("message_type");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject message : mine(req)) {
            if (type.isEmpty() || type.equals(message.getString("message_type"))) {
                JSONObject item = new JSONObject();
                for (String field : FIELDS) {
                    item.put(field, message.getString(field));
                }
                rows.add(item);
            }
        }
        rows.sort(Comparator.comparing((JSONObject row) -> row.getString("send_time")).reversed());
        return ShopServer.ok(ShopServer.page(rows, req.get("currentPage")), null);
    }

    /** /message/updatemessage (id): marks that message read; with no id, every message of the session. */
    private JSONObject updatemessage(ShopServer.Req req) {
        String id = req.get("id");
        boolean found = false;
        for (JSONObject message : mine(req)) {
            if (id.isEmpty() || id.equals(message.getString("id"))) {
                message.put("read_status", "1");
                found = true;
            }
        }
        return found || id.isEmpty() ? ShopServer.ok(null, null) : ShopServer.fail("204");
    }

    /** /message/noReadMessageCount: map.messageCount, the session's unread messages. */
    private JSONObject noReadMessageCount(ShopServer.Req req) {
        int count = 0;
        for (JSONObject message : mine(req)) {
            if (message.getString("read_status").isEmpty()) {
                count++;
            }
        }
        JSONObject map = new JSONObject();
        map.put("messageCount", count);
        return ShopServer.ok(null, map);
    }

    /** The messages of the session's shop sent to its role (none while a boss has picked no shop). */
    private List<JSONObject> mine(ShopServer.Req req) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject message : server.list("messages", "shopid", req.session.shopid)) {
            if (String.valueOf(req.session.type).equals(message.getString("account_type"))) {
                rows.add(message);
            }
        }
        return rows;
    }
}
