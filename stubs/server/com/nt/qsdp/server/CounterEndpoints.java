// Part of the backend replacement (see ShopServer): the endpoints of counter ordering, tables and collection.
// A goods item's specifications are the "specs" table {id, goodsid, name, price, specs[{id, name, price}]} (level-1
// specs with their level-2 children); a line with a spec_id is priced from that spec (a child, or a level-1 spec without
// children), otherwise from the goods. Counter orders go into the shared "orders" table (see OrderEndpoints) as
// order_type "8", order_status "0" (unpaid), on the desk chosen; a desk is taken while an unpaid order sits on it.
// Held (parked) orders are the "tempOrders" table {orderno, shopid, temporder (the app's Order), hang_time}; they are
// kept two hours after they were last hung. The collection history lists the shop's paid, not refunded orders.
package com.nt.qsdp.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static com.nt.qsdp.server.ShopServer.fail;
import static com.nt.qsdp.server.ShopServer.ok;

final class CounterEndpoints {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Statuses of orders that were never paid (unpaid, cancelled, refused) and of refunded ones. */
    private static final String NOT_COLLECTED = "0adc";
    private static final int MAX_NUM = 99;

    private final ShopServer server;

    CounterEndpoints(ShopServer server) {
        this.server = server;
        server.signed.put("/goods/getgoodspecs", this::getGoodspecs);
        server.signed.put("/foodOrder/shopCartAccount", this::shopCartAccount);
        server.signed.put("/foodOrder/submitOrder", this::submitOrder);
        server.signed.put("/foodOrder/shopCartAddGoods", this::shopCartAddGoods);
        server.signed.put("/foodOrder/changeOrder", this::changeOrder);
        server.signed.put("/foodOrder/mpyAddTempOrder", this::addTempOrder);
        server.signed.put("/foodOrder/mpyUpdateTempOrder", this::updateTempOrder);
        server.signed.put("/foodOrder/mpyDeleteTempOrder", this::deleteTempOrder);
        server.signed.put("/foodOrder/mpySelectTempOrder", this::selectTempOrders);
        server.signed.put("/gathering/getPageListShopOrderIncome", this::incomes);
    }

    /** /goods/getgoodspecs (goodsid): the specs of a goods item of the session's shop, level-1 with their children. */
    private JSONObject getGoodspecs(ShopServer.Req req) {
        if (shopGoods(req, req.get("goodsid")) == null) {
            return fail("165");
        }
        JSONArray specs = new JSONArray();
        for (JSONObject spec : server.list("specs", "goodsid", req.get("goodsid"))) {
            JSONObject item = new JSONObject(new HashMap<>(spec));
            item.remove("goodsid");
            specs.add(item);
        }
        return ok(specs, null);
    }

    /**
     * /foodOrder/shopCartAccount (goodslist = BaseCartVo JSON): the cart's lines priced from the goods and specs of
     * the session's shop, in ShopCartVo's form.
     */
    private JSONObject shopCartAccount(ShopServer.Req req) {
        JSONObject cart = parse(req.get("goodslist"));
        Object lines = priced(req, cart == null ? null : cart.getJSONArray("goodslist"));
        return lines instanceof String ? fail((String) lines) : ok(lines, null);
    }

    /**
     * /foodOrder/submitOrder (goodsorder = GoodsOrder JSON {payType, type "8", goodlist}, mode, desk_no_id?,
     * eat_num): a new unpaid counter order of the session's shop on the desk, if one is given and free; answers its
     * orderNo.
     */
    private JSONObject submitOrder(ShopServer.Req req) {
        JSONObject goodsOrder = parse(req.get("goodsorder"));
        if (goodsOrder == null) {
            return fail("118");
        }
        if (!"8".equals(goodsOrder.getString("type"))) {
            return fail("167");
        }
        Object lines = priced(req, goodsOrder.getJSONArray("goodlist"));
        if (lines instanceof String) {
            return fail((String) lines);
        }
        JSONObject desk = null;
        if (!req.get("desk_no_id").isEmpty()) {
            desk = shopDesk(req, req.get("desk_no_id"));
            if (desk == null) {
                return fail("423");
            }
            if (unpaidOn(desk, null) != null) {
                return fail("426");
            }
        }
        String id = server.nextId("orders");
        JSONObject order = new JSONObject();
        order.put("id", id);
        order.put("order_no", LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%06d", Long.parseLong(id)));
        order.put("shopid", req.session.shopid);
        order.put("order_type", "8");
        order.put("order_status", "0");
        order.put("pay_type", goodsOrder.getString("payType") == null ? "0" : goodsOrder.getString("payType"));
        order.put("actual_pay", "0.00");
        order.put("coupon_price", "0.00");
        order.put("trans_price", "0.00");
        order.put("order_create_time", LocalDateTime.now().format(TIME));
        // the one who placed it at the counter
        order.put("user_id", "");
        order.put("user_name", req.session.account.getString("pickname"));
        order.put("user_mobile", "");
        order.put("desk_id", desk == null ? "" : desk.getString("id"));
        order.put("desk_no", desk == null ? "" : desk.getString("deskno"));
        order.put("eat_num", req.get("eat_num"));
        for (String field : new String[]{"remark", "express_type", "plus_task_id", "plus_task_direct_id", "contacts_name",
                "contacts_phone", "address", "refund_reason", "refund_img0", "refund_img1"}) {
            order.put(field, "");
        }
        order.put("goods", new JSONArray());
        for (Object line : (JSONArray) lines) {
            addLine(order, (JSONObject) line);
        }
        total(order);
        server.data.getJSONArray("orders").add(order);
        JSONObject result = new JSONObject();
        result.put("orderNo", order.getString("order_no"));
        return ok(result, null);
    }

    /**
     * /foodOrder/shopCartAddGoods (goodslist = BaseCartVo JSON, order_no): adds the cart's lines to an unpaid order
     * of the session's shop; a goods item in the same spec already ordered gets the more (up to 99).
     */
    private JSONObject shopCartAddGoods(ShopServer.Req req) {
        JSONObject order = server.find("orders", "order_no", req.get("order_no"));
        String refused = refused(req, order);
        if (refused != null) {
            return fail(refused);
        }
        JSONObject cart = parse(req.get("goodslist"));
        Object lines = priced(req, cart == null ? null : cart.getJSONArray("goodslist"));
        if (lines instanceof String) {
            return fail((String) lines);
        }
        JSONArray goods = order.getJSONArray("goods");
        List<JSONObject[]> merges = new ArrayList<>();
        for (Object added : (JSONArray) lines) {
            JSONObject line = (JSONObject) added;
            JSONObject same = null;
            for (int i = 0; i < goods.size(); i++) {
                JSONObject old = goods.getJSONObject(i);
                if (old.getString("goods_id").equals(line.getString("goods_id"))
                        && value(old, "spec_id").equals(value(line, "spec_id"))) {
                    same = old;
                }
            }
            if (same != null && same.getIntValue("goods_num") + line.getIntValue("goods_num") > MAX_NUM) {
                return fail("118");
            }
            merges.add(new JSONObject[]{line, same});
        }
        for (JSONObject[] merge : merges) {
            if (merge[1] == null) {
                addLine(order, merge[0]);
            } else {
                merge[1].put("goods_num", merge[1].getIntValue("goods_num") + merge[0].getIntValue("goods_num"));
            }
        }
        total(order);
        order.put("update_time", LocalDateTime.now().format(TIME));
        return ok(null, null);
    }

    /**
     * /foodOrder/changeOrder (changeOrder = JSON {orderid, desk_id, desk_no, eat_num, goods_list[{id (the line's
     * order_goods_id), num, delflag}]}): changes an unpaid order of the session's shop; a line with delflag true (or
     * num 0) goes, another takes num (1-99); a new desk must be the shop's and free.
     */
    private JSONObject changeOrder(ShopServer.Req req) {
        JSONObject change = parse(req.get("changeOrder"));
        if (change == null || value(change, "orderid").isEmpty()) {
            return fail("118");
        }
        JSONObject order = server.find("orders", "id", change.getString("orderid"));
        String refused = refused(req, order);
        if (refused != null) {
            return fail(refused);
        }
        JSONObject desk = null;
        if (!value(change, "desk_id").isEmpty() && !change.getString("desk_id").equals(value(order, "desk_id"))) {
            desk = shopDesk(req, change.getString("desk_id"));
            if (desk == null) {
                return fail("423");
            }
            if (unpaidOn(desk, order) != null) {
                return fail("426");
            }
        }
        JSONArray goods = order.getJSONArray("goods");
        JSONArray changes = change.getJSONArray("goods_list") == null ? new JSONArray() : change.getJSONArray("goods_list");
        List<JSONObject> gone = new ArrayList<>();
        for (int i = 0; i < changes.size(); i++) {
            JSONObject item = changes.getJSONObject(i);
            JSONObject line = null;
            for (int j = 0; j < goods.size(); j++) {
                if (goods.getJSONObject(j).getString("order_goods_id").equals(item.getString("id"))) {
                    line = goods.getJSONObject(j);
                }
            }
            if (line == null) {
                return fail("173");
            }
            if (!item.getBooleanValue("delflag") && (item.getIntValue("num") < 0 || item.getIntValue("num") > MAX_NUM)) {
                return fail("118");
            }
            if (item.getBooleanValue("delflag") || item.getIntValue("num") == 0) {
                gone.add(line);
            }
        }
        for (int i = 0; i < changes.size(); i++) {
            JSONObject item = changes.getJSONObject(i);
            for (int j = 0; j < goods.size(); j++) {
                if (goods.getJSONObject(j).getString("order_goods_id").equals(item.getString("id"))) {
                    goods.getJSONObject(j).put("goods_num", item.getIntValue("num"));
                }
            }
        }
        goods.removeAll(gone);
        if (desk != null) {
            order.put("desk_id", desk.getString("id"));
            order.put("desk_no", desk.getString("deskno"));
        }
        if (!value(change, "eat_num").isEmpty()) {
            order.put("eat_num", change.getString("eat_num"));
        }
        total(order);
        order.put("update_time", LocalDateTime.now().format(TIME));
        return ok(null, null);
    }

    /** /foodOrder/mpyAddTempOrder (temporder = Order JSON): holds the order for the session's shop under a new number. */
    private JSONObject addTempOrder(ShopServer.Req req) {
        JSONObject temporder = parse(req.get("temporder"));
        if (temporder == null) {
            return fail("118");
        }
        if (temporder.getJSONArray("goodsGroup") == null || temporder.getJSONArray("goodsGroup").isEmpty()) {
            return fail("165");
        }
        JSONObject held = new JSONObject();
        long number = 1;
        for (Object row : server.data.getJSONArray("tempOrders")) {
            number = Math.max(number, Long.parseLong(((JSONObject) row).getString("orderno").substring(1)) + 1);
        }
        held.put("orderno", "T" + number);
        held.put("shopid", req.session.shopid);
        held.put("temporder", temporder);
        held.put("hang_time", LocalDateTime.now().format(TIME));
        server.data.getJSONArray("tempOrders").add(held);
        return ok(null, null);
    }

    /** /foodOrder/mpyUpdateTempOrder (orderno, temporder): replaces a held order of the session's shop and hangs it anew. */
    private JSONObject updateTempOrder(ShopServer.Req req) {
        JSONObject held = heldOrder(req);
        JSONObject temporder = parse(req.get("temporder"));
        if (held == null) {
            return fail("203");
        }
        if (temporder == null) {
            return fail("118");
        }
        held.put("temporder", temporder);
        held.put("hang_time", LocalDateTime.now().format(TIME));
        return ok(null, null);
    }

    /** /foodOrder/mpyDeleteTempOrder (orderno): drops a held order of the session's shop. */
    private JSONObject deleteTempOrder(ShopServer.Req req) {
        JSONObject held = heldOrder(req);
        if (held == null) {
            return fail("202");
        }
        server.data.getJSONArray("tempOrders").remove(held);
        return ok(null, null);
    }

    /** /foodOrder/mpySelectTempOrder: the session's shop's held orders, newest first; those hung over two hours ago go. */
    private JSONObject selectTempOrders(ShopServer.Req req) {
        String expired = LocalDateTime.now().minusHours(2).format(TIME);
        server.data.getJSONArray("tempOrders").removeIf(row -> ((JSONObject) row).getString("hang_time").compareTo(expired) < 0);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject held : server.list("tempOrders", "shopid", req.session.shopid)) {
            JSONObject item = new JSONObject();
            item.put("orderno", held.getString("orderno"));
            item.put("temporder", held.getJSONObject("temporder"));
            item.put("hang_time", held.getString("hang_time"));
            rows.add(item);
        }
        rows.sort((a, b) -> b.getString("hang_time").compareTo(a.getString("hang_time")));
        return ok(rows, null);
    }

    /**
     * /gathering/getPageListShopOrderIncome (currentPage): what the session's shop has collected, one row per paid
     * order that was not refunded, newest first: the payer's name and head picture, the pay type and the income.
     */
    private JSONObject incomes(ShopServer.Req req) {
        List<JSONObject> orders = new ArrayList<>();
        for (JSONObject order : server.list("orders", "shopid", req.session.shopid)) {
            if (!NOT_COLLECTED.contains(order.getString("order_status"))) {
                orders.add(order);
            }
        }
        orders.sort((a, b) -> paidAt(b).compareTo(paidAt(a)));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject order : orders) {
            JSONObject row = new JSONObject();
            row.put("headpic", value(order, "user_headpic"));
            row.put("pick_name", value(order, "user_name"));
            row.put("pay_type", value(order, "pay_type"));
            row.put("income", order.getBigDecimal("actual_pay"));
            row.put("order_no", order.getString("order_no"));
            row.put("pay_time", paidAt(order));
            rows.add(row);
        }
        return ok(ShopServer.page(rows, req.get("currentPage")), null);
    }

    // ---- helpers ----

    /**
     * The cart lines (ShopCartVo: goods_id, spec_id?, goods_num) priced from the session's shop's goods on shelf and
     * their specs, in ShopCartVo's form; or the status that refuses them: 165 none, 118 a count outside 1-99, 449 a
     * goods item or spec that is not the shop's or not on shelf.
     */
    private Object priced(ShopServer.Req req, JSONArray cart) {
        if (cart == null || cart.isEmpty()) {
            return "165";
        }
        JSONArray lines = new JSONArray();
        for (int i = 0; i < cart.size(); i++) {
            JSONObject item = cart.getJSONObject(i);
            int num = item.getIntValue("goods_num");
            if (num < 1 || num > MAX_NUM) {
                return "118";
            }
            JSONObject goods = shopGoods(req, value(item, "goods_id"));
            if (goods == null || !"1".equals(goods.getString("delflag"))) {
                return "449";
            }
            JSONObject type = server.find("goodsTypes", "id", goods.getString("typeid"));
            JSONObject line = new JSONObject();
            line.put("shop_id", req.session.shopid);
            line.put("goods_id", goods.getString("id"));
            line.put("goods_name", goods.getString("goodsName"));
            line.put("goodstype_id", goods.getString("typeid"));
            line.put("goodstype_name", type == null ? "" : type.getString("name"));
            line.put("unit", goods.getString("unit"));
            line.put("goods_num", num);
            line.put("goods_price", goods.getBigDecimal("price"));
            line.put("dis_member", goods.getBigDecimal("dis_member"));
            line.put("dis_plusmember", goods.getBigDecimal("dis_plusmember"));
            String specId = value(item, "spec_id");
            line.put("spec_id", specId);
            line.put("spec_name", "");
            if (!specId.isEmpty()) {
                JSONObject[] spec = spec(goods.getString("id"), specId);
                if (spec == null) {
                    return "449";
                }
                JSONObject priced = spec[1] == null ? spec[0] : spec[1];
                line.put("goods_price", priced.getBigDecimal("price"));
                line.put("spec_name", spec[0].getString("name") + (spec[1] == null ? "" : "/" + spec[1].getString("name")));
            }
            lines.add(line);
        }
        return lines;
    }

    /** The goods item's spec of that id: {level-1, level-2 or null}; null if it has none such to be sold. */
    private JSONObject[] spec(String goodsId, String specId) {
        for (JSONObject first : server.list("specs", "goodsid", goodsId)) {
            JSONArray children = first.getJSONArray("specs");
            if (children == null || children.isEmpty()) {
                if (first.getString("id").equals(specId)) {
                    return new JSONObject[]{first, null};
                }
                continue;
            }
            for (int i = 0; i < children.size(); i++) {
                if (children.getJSONObject(i).getString("id").equals(specId)) {
                    return new JSONObject[]{first, children.getJSONObject(i)};
                }
            }
        }
        return null;
    }

    /** Adds a priced line to the order's goods, with the order's next order_goods_id. */
    private static void addLine(JSONObject order, JSONObject line) {
        JSONArray goods = order.getJSONArray("goods");
        long next = Long.parseLong(order.getString("id")) * 10 + 1;
        for (int i = 0; i < goods.size(); i++) {
            next = Math.max(next, Long.parseLong(goods.getJSONObject(i).getString("order_goods_id")) + 1);
        }
        JSONObject row = new JSONObject(new HashMap<>(line));
        row.remove("shop_id");
        row.put("order_goods_id", String.valueOf(next));
        goods.add(row);
    }

    /** Sets the order's total_price to its goods lines' sum. */
    private static void total(JSONObject order) {
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < order.getJSONArray("goods").size(); i++) {
            JSONObject line = order.getJSONArray("goods").getJSONObject(i);
            total = total.add(line.getBigDecimal("goods_price").multiply(new BigDecimal(line.getIntValue("goods_num"))));
        }
        order.put("total_price", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
    }

    /** Why the session may not change this order: 170 none, 453 another shop's, 454 not unpaid; null if it may. */
    private static String refused(ShopServer.Req req, JSONObject order) {
        if (order == null) {
            return "170";
        }
        if (!order.getString("shopid").equals(req.session.shopid)) {
            return "453";
        }
        return "0".equals(order.getString("order_status")) ? null : "454";
    }

    /** The unpaid order on the desk, other than the one given; null if the desk is free. */
    private JSONObject unpaidOn(JSONObject desk, JSONObject except) {
        for (JSONObject order : server.list("orders", "desk_id", desk.getString("id"))) {
            if (order != except && desk.getString("shopid").equals(order.getString("shopid"))
                    && "0".equals(order.getString("order_status"))) {
                return order;
            }
        }
        return null;
    }

    private JSONObject shopDesk(ShopServer.Req req, String id) {
        JSONObject desk = server.find("desks", "id", id);
        return desk != null && desk.getString("shopid").equals(req.session.shopid) ? desk : null;
    }

    private JSONObject shopGoods(ShopServer.Req req, String id) {
        JSONObject goods = server.find("goods", "id", id);
        return goods != null && goods.getString("shopId").equals(req.session.shopid) ? goods : null;
    }

    private JSONObject heldOrder(ShopServer.Req req) {
        JSONObject held = server.find("tempOrders", "orderno", req.get("orderno"));
        return held != null && held.getString("shopid").equals(req.session.shopid) ? held : null;
    }

    private static String paidAt(JSONObject order) {
        return order.containsKey("update_time") ? order.getString("update_time") : order.getString("order_create_time");
    }

    private static String value(JSONObject row, String field) {
        return row.get(field) == null ? "" : row.getString(field);
    }

    private static JSONObject parse(String json) {
        try {
            return JSON.parseObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
