// Part of the backend replacement (see ShopServer): the endpoints of staff accounts, areas, rooms and desks.
// Accounts are the "accounts" table that /login reads (account_type "0" shop manager, "1" staff; delflag "1" disabled),
// areas the "areas" table {id, shopid, name}, desks and rooms the "desks" table {id, shopid, typeid (its area), deskno,
// unit (房间/桌位), person_num}. A desk is taken while an order of its shop on that desk_id is unpaid (order_status "0").
package com.nt.qsdp.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static com.nt.qsdp.server.ShopServer.fail;
import static com.nt.qsdp.server.ShopServer.ok;

final class StaffEndpoints {
    private final ShopServer server;

    StaffEndpoints(ShopServer server) {
        this.server = server;
        server.signed.put("/shoppersonal/bossGetChildAccountList", this::childAccounts);
        server.signed.put("/shoppersonal/deleteChildAccount", this::deleteChildAccount);
        server.signed.put("/shoppersonal/bossInsertChildAccount", this::insertChildAccount);
        server.signed.put("/shoppersonal/bossUpdateChildAccount", this::updateChildAccount);
        server.signed.put("/shoporder/getShopPosition", this::shopPositions);
        server.signed.put("/position/addPositionType", this::addPositionType);
        server.signed.put("/position/updatePositionType", this::updatePositionType);
        server.signed.put("/position/deletePositionType", this::deletePositionType);
        server.signed.put("/gathering/getOrderDeskAndRoom", this::desksWithOrders);
        server.signed.put("/position/addDeskOrRoom", req -> saveDeskOrRoom(req, false));
        server.signed.put("/position/updateDeskOrRoom", req -> saveDeskOrRoom(req, true));
        server.signed.put("/position/deleteDeskOrRoom", this::deleteDeskOrRoom);
    }

    /**
     * Whether the session may manage the shop's accounts, areas and desks: null if so, else the status.
     * The boss manages his own shops, the shop manager his shop; staff nothing.
     */
    private String denied(ShopServer.Req req, String shopid) {
        if (req.session.type == 2) {
            JSONObject shop = server.find("shops", "id", shopid);
            return shop != null && req.session.account.getString("id").equals(shop.getString("boss_id")) ? null : "435";
        }
        if (req.session.type == 0) {
            return shopid != null && shopid.equals(req.session.shopid) ? null : "435";
        }
        return "324";
    }

    // ---- accounts ----

    /** /shoppersonal/bossGetChildAccountList (shopid): the shop's manager and staff accounts, without passwords. */
    private JSONObject childAccounts(ShopServer.Req req) {
        String denied = denied(req, req.get("shopid"));
        if (denied != null) {
            return fail(denied);
        }
        JSONArray rows = new JSONArray();
        for (JSONObject account : server.list("accounts", "shopid", req.get("shopid"))) {
            JSONObject row = new JSONObject();
            for (String key : new String[]{"id", "account", "pickname", "headpic", "account_type", "delflag", "bind_mobile", "shopid"}) {
                row.put(key, account.get(key));
            }
            rows.add(row);
        }
        return ok(rows, null);
    }

    /** An account the session may change: null if none; a manager changes only the staff of his shop. */
    private JSONObject managedAccount(ShopServer.Req req, String id) {
        JSONObject account = server.find("accounts", "id", id);
        if (account == null || denied(req, account.getString("shopid")) != null
                || req.session.type == 0 && !"1".equals(account.getString("account_type"))) {
            return null;
        }
        return account;
    }

    /** /shoppersonal/deleteChildAccount (id). */
    private JSONObject deleteChildAccount(ShopServer.Req req) {
        JSONObject account = managedAccount(req, req.get("id"));
        if (account == null) {
            return fail(server.find("accounts", "id", req.get("id")) == null ? "202" : "324");
        }
        server.data.getJSONArray("accounts").remove(account);
        return ok(null, null);
    }

    /**
     * /shoppersonal/bossInsertChildAccount (childAccount = JSON {pickname, account, bind_mobile, password, delflag,
     * account_type, shopid}). A shop has one manager (429), staff come after it (430); the account is the login name.
     */
    private JSONObject insertChildAccount(ShopServer.Req req) {
        JSONObject child = parse(req.get("childAccount"));
        if (child == null || empty(child, "pickname", "account", "password", "shopid")) {
            return fail("118");
        }
        String shopid = child.getString("shopid");
        String type = child.getString("account_type");
        String denied = denied(req, shopid);
        if (denied != null) {
            return fail(denied);
        }
        if (!"0".equals(type) && !"1".equals(type)) {
            return fail("428");
        }
        boolean hasManager = false;
        for (JSONObject account : server.list("accounts", "shopid", shopid)) {
            hasManager |= "0".equals(account.getString("account_type"));
        }
        if (type.equals("0") && (hasManager || req.session.type != 2)) {
            return fail(hasManager ? "429" : "324");
        }
        if (type.equals("1") && !hasManager) {
            return fail("430");
        }
        if (server.find("accounts", "account", child.getString("account")) != null) {
            return fail("201");
        }
        JSONObject shop = server.find("shops", "id", shopid);
        JSONObject row = new JSONObject();
        row.put("id", server.nextId("accounts"));
        row.put("account", child.getString("account"));
        row.put("password", child.getString("password"));
        row.put("account_type", type);
        row.put("parent_account", req.session.account.getString("account"));
        row.put("shopid", shopid);
        row.put("pickname", child.getString("pickname"));
        row.put("bind_mobile", child.getString("bind_mobile") == null ? "" : child.getString("bind_mobile"));
        row.put("headpic", "");
        row.put("delflag", "0".equals(child.getString("delflag")) ? "0" : "1");
        row.put("cityid", shop.getString("city_id"));
        row.put("real_check", "0");
        row.put("scores", "0");
        row.put("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        server.data.getJSONArray("accounts").add(row);
        return ok(null, null);
    }

    /**
     * /shoppersonal/bossUpdateChildAccount (shopid, id, delflag, name, phone, password): a blank password keeps
     * the old one.
     */
    private JSONObject updateChildAccount(ShopServer.Req req) {
        if (req.get("id").isEmpty() || req.get("name").trim().isEmpty() || req.get("phone").trim().isEmpty()) {
            return fail("118");
        }
        JSONObject account = managedAccount(req, req.get("id"));
        if (account == null || !account.getString("shopid").equals(req.get("shopid"))) {
            return fail(server.find("accounts", "id", req.get("id")) == null ? "203" : "324");
        }
        JSONObject sameAccount = server.find("accounts", "account", req.get("phone").trim());
        if (sameAccount != null && sameAccount != account) {
            return fail("203");
        }
        account.put("pickname", req.get("name").trim());
        account.put("account", req.get("phone").trim());
        if (req.get("delflag").equals("0") || req.get("delflag").equals("1")) {
            account.put("delflag", req.get("delflag"));
        }
        if (!req.get("password").trim().isEmpty()) {
            account.put("password", req.get("password").trim());
        }
        return ok(null, null);
    }

    // ---- areas ----

    /** /shoporder/getShopPosition (shopid): the shop's areas {id, typeid, name, shopid, deskcount}. */
    private JSONObject shopPositions(ShopServer.Req req) {
        String denied = denied(req, req.get("shopid"));
        if (denied != null) {
            return fail(denied);
        }
        JSONArray rows = new JSONArray();
        for (JSONObject area : server.list("areas", "shopid", req.get("shopid"))) {
            JSONObject row = new JSONObject();
            row.put("id", area.getString("id"));
            row.put("typeid", area.getIntValue("id"));
            row.put("name", area.getString("name"));
            row.put("shopid", area.getString("shopid"));
            row.put("deskcount", server.list("desks", "typeid", area.getString("id")).size());
            rows.add(row);
        }
        return ok(rows, null);
    }

    /** An area of the session's shop that it may manage; null if none. */
    private JSONObject managedArea(ShopServer.Req req, String id) {
        JSONObject area = server.find("areas", "id", id);
        return area != null && area.getString("shopid").equals(req.session.shopid)
                && denied(req, req.session.shopid) == null ? area : null;
    }

    /** /position/addPositionType (positionType = JSON {name}): a new area of the session's shop. */
    private JSONObject addPositionType(ShopServer.Req req) {
        JSONObject type = parse(req.get("positionType"));
        if (type == null || empty(type, "name")) {
            return fail("118");
        }
        String denied = denied(req, req.session.shopid);
        if (denied != null) {
            return fail(denied);
        }
        JSONObject area = new JSONObject();
        area.put("id", server.nextId("areas"));
        area.put("shopid", req.session.shopid);
        area.put("name", type.getString("name").trim());
        server.data.getJSONArray("areas").add(area);
        return ok(null, null);
    }

    /** /position/updatePositionType (positionType = JSON {id, name}): renames an area. */
    private JSONObject updatePositionType(ShopServer.Req req) {
        JSONObject type = parse(req.get("positionType"));
        if (type == null || empty(type, "id", "name")) {
            return fail("118");
        }
        JSONObject area = managedArea(req, type.getString("id"));
        if (area == null) {
            return fail("203");
        }
        area.put("name", type.getString("name").trim());
        return ok(null, null);
    }

    /** /position/deletePositionType (typeid): deletes an area that holds no desk or room. */
    private JSONObject deletePositionType(ShopServer.Req req) {
        JSONObject area = managedArea(req, req.get("typeid"));
        if (area == null || !server.list("desks", "typeid", area.getString("id")).isEmpty()) {
            return fail("202");
        }
        server.data.getJSONArray("areas").remove(area);
        return ok(null, null);
    }

    // ---- desks and rooms ----

    /**
     * /gathering/getOrderDeskAndRoom (type): the desks and rooms of the session's shop, area by area, each with the
     * area's name and typeid and, while taken, its unpaid order's order_no and total (pay). An area without desks
     * gives one row with no id, so that it still shows.
     */
    private JSONObject desksWithOrders(ShopServer.Req req) {
        JSONArray rows = new JSONArray();
        for (JSONObject area : server.list("areas", "shopid", req.session.shopid)) {
            List<JSONObject> desks = server.list("desks", "typeid", area.getString("id"));
            int deskcount = desks.size();
            if (desks.isEmpty()) {
                desks = new ArrayList<>();
                desks.add(new JSONObject());
            }
            for (JSONObject desk : desks) {
                JSONObject row = new JSONObject(new HashMap<>(desk));
                row.put("name", area.getString("name"));
                row.put("typeid", area.getIntValue("id"));
                row.put("shopid", area.getString("shopid"));
                row.put("deskcount", deskcount);
                JSONObject order = desk.isEmpty() ? null : openOrder(desk);
                if (order != null) {
                    row.put("order_no", order.getString("order_no"));
                    row.put("pay", order.getDoubleValue("total_price"));
                }
                rows.add(row);
            }
        }
        return ok(rows, null);
    }

    /** The unpaid order on the desk, if any. */
    private JSONObject openOrder(JSONObject desk) {
        for (JSONObject order : server.list("orders", "desk_id", desk.getString("id"))) {
            if (desk.getString("shopid").equals(order.getString("shopid")) && "0".equals(order.getString("order_status"))) {
                return order;
            }
        }
        return null;
    }

    /** A desk or room of the session's shop that it may manage; null if none. */
    private JSONObject managedDesk(ShopServer.Req req, String id) {
        JSONObject desk = server.find("desks", "id", id);
        return desk != null && desk.getString("shopid").equals(req.session.shopid)
                && denied(req, req.session.shopid) == null ? desk : null;
    }

    /**
     * /position/addDeskOrRoom and /position/updateDeskOrRoom (position = JSON {id (update), deskno, person_num,
     * unit, typeid}): the area must be one of the shop's (423), the number is unique in the shop.
     */
    private JSONObject saveDeskOrRoom(ShopServer.Req req, boolean update) {
        JSONObject position = parse(req.get("position"));
        if (position == null || empty(position, "deskno", "unit", "typeid") || update && empty(position, "id")) {
            return fail("118");
        }
        String personNum = position.getString("person_num") == null ? "1" : position.getString("person_num").trim();
        if (!personNum.matches("\\d{1,4}")) {
            return fail("118");
        }
        String denied = denied(req, req.session.shopid);
        if (denied != null) {
            return fail(denied);
        }
        JSONObject desk = update ? managedDesk(req, position.getString("id")) : new JSONObject();
        if (desk == null || managedArea(req, position.getString("typeid")) == null) {
            return fail("423");
        }
        String deskno = position.getString("deskno").trim();
        for (JSONObject other : server.list("desks", "shopid", req.session.shopid)) {
            if (other != desk && deskno.equals(other.getString("deskno"))) {
                return fail(update ? "203" : "201");
            }
        }
        if (!update) {
            desk.put("id", server.nextId("desks"));
            desk.put("shopid", req.session.shopid);
            server.data.getJSONArray("desks").add(desk);
        }
        desk.put("typeid", position.getString("typeid"));
        desk.put("deskno", deskno);
        desk.put("unit", position.getString("unit"));
        desk.put("person_num", personNum);
        return ok(null, null);
    }

    /** /position/deleteDeskOrRoom (id): not while an order on it is unpaid (424). */
    private JSONObject deleteDeskOrRoom(ShopServer.Req req) {
        JSONObject desk = managedDesk(req, req.get("id"));
        if (desk == null) {
            return fail("423");
        }
        if (openOrder(desk) != null) {
            return fail("424");
        }
        server.data.getJSONArray("desks").remove(desk);
        return ok(null, null);
    }

    // ---- helpers ----

    private static JSONObject parse(String json) {
        try {
            return JSON.parseObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /** Whether any of the fields is missing or blank. */
    private static boolean empty(JSONObject object, String... keys) {
        for (String key : keys) {
            if (object.getString(key) == null || object.getString(key).trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
