// Part of the backend replacement (see ShopServer): the endpoints of the order hall and order details.
// Orders live in the state's "orders" table (seed.json), one row per order, in the list form the app reads (OrderBean's
// fields): id, order_no, shopid, order_type (AppFlag.orderTypeMap: "0" dine-in, "1" booking, "2" take-out, "8" counter
// order...), order_status (AppFlag.statusMap: "0" unpaid, "1" to confirm, "2" to deliver or use, "8" done, "b" refund
// asked, "p" after-sales asked...), pay_type, total_price, actual_pay, order_create_time ("yyyy-MM-dd HH:mm:ss"), the
// customer (user_*, contacts_*, eat_*), desk_id and desk_no of its table, remark, express_type, plus_task_id,
// refund_reason, refund_img0/1, and goods[] in GoodlistBean's form. Every area that makes or reads orders uses this table.
// Times given as "yyyy-MM-dd[ HH:mm:ss]" (eat_time, arrive_time, live_*_time, hotel_*_time, travel_day_time) are answered
// as the millisecond numbers the beans hold. A booking may also carry eat_name, eat_phone, is_parking; a stay live_name,
// live_mobile; an order invoice {invoice_company, invoice_type, invoice_mobile}; a change keeps update_time and a
// refusal refuse_reason.
package com.nt.qsdp.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class OrderEndpoints {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Row fields that hold a time, answered in milliseconds. */
    private static final String[] TIMES = {"eat_time", "arrive_time", "live_start_time", "live_end_time",
            "hotel_start_time", "hotel_end_time", "travel_day_time"};
    /** Order types that are bookings (美食预定, 酒店订房, 旅游预定, 未合作商家预约, 体检预约): the hall's 预定订单 tab. */
    private static final String BOOKING_TYPES = "134ch";
    /** Statuses of orders still being served, of closed ones, and of refunds and after-sales. */
    private static final String OPEN = "01236";
    private static final String CLOSED = "78ad";
    /** For each flag the app sends, the statuses it may move an order from. */
    private static final Map<String, String> MOVES = new HashMap<>();

    static {
        MOVES.put("2", "1");   // 确认接单
        MOVES.put("6", "12");  // 确认接单 of dine-in, in-shop and self-pickup orders; 确认使用
        MOVES.put("3", "2");   // 确认发货
        MOVES.put("d", "012"); // 拒绝接单, 取消订单
        MOVES.put("c", "b");   // 同意退款
        MOVES.put("n", "b");   // 拒绝退款
        MOVES.put("l", "p");   // 同意售后
        MOVES.put("k", "p");   // 拒绝售后
    }

    private final ShopServer server;

    OrderEndpoints(ShopServer server) {
        this.server = server;
        server.signed.put("/shoporder/checkOrder", this::checkOrder);
        server.signed.put("/shoporder/shopGetOrderdetail", this::shopGetOrderdetail);
        server.signed.put("/shoporder/getShopOrderListForPage", this::getShopOrderListForPage);
        server.signed.put("/shoporder/changeOrderFlag", this::changeOrderFlag);
        server.signed.put("/shoporder/businessDeleteOrder", this::businessDeleteOrder);
    }

    /** /shoporder/checkOrder (order_no): an order of the session's shop is recognised; any other number is 204. */
    private JSONObject checkOrder(ShopServer.Req req) {
        return shopOrder(req) == null ? ShopServer.fail("204") : ShopServer.ok(null, null);
    }

    /** /shoporder/shopGetOrderdetail (order_no): the order of the session's shop in OrderDetailBean's form. */
    private JSONObject shopGetOrderdetail(ShopServer.Req req) {
        JSONObject order = shopOrder(req);
        return order == null ? ShopServer.fail("170") : ShopServer.ok(detail(order), null);
    }

    /**
     * /shoporder/getShopOrderListForPage (currentPage, order_type): the hall's tab 1 待处理 (open orders that are no
     * bookings), 2 预定订单 (open bookings), 3 已完成 (closed), 4 退款/售后; newest first, in OrderBean's form.
     */
    private JSONObject getShopOrderListForPage(ShopServer.Req req) {
        String tab = req.get("order_type");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject order : server.list("orders", "shopid", req.session.shopid)) {
            String status = order.getString("order_status");
            boolean open = OPEN.contains(status);
            boolean booking = BOOKING_TYPES.contains(order.getString("order_type"));
            boolean inTab = tab.equals("1") ? open && !booking
                    : tab.equals("2") ? open && booking
                    : tab.equals("3") ? CLOSED.contains(status)
                    : tab.equals("4") && !open && !CLOSED.contains(status);
            if (inTab) {
                rows.add(listItem(order));
            }
        }
        rows.sort((a, b) -> b.getString("order_create_time").compareTo(a.getString("order_create_time")));
        return ShopServer.ok(ShopServer.page(rows, req.get("currentPage")), null);
    }

    /**
     * /shoporder/changeOrderFlag (orderid, order_no, flag, desk_no?, reason?): moves an order of the session's shop
     * to the flag's status when its current status allows it (312 otherwise), seats it at desk_no, keeps a refusal's
     * reason. An order tied to a task can't be refunded (457).
     */
    private JSONObject changeOrderFlag(ShopServer.Req req) {
        String flag = req.get("flag");
        if (req.get("order_no").isEmpty() || flag.isEmpty()) {
            return ShopServer.fail("118");
        }
        JSONObject order = server.find("orders", "order_no", req.get("order_no"));
        if (order == null || !req.get("orderid").isEmpty() && !req.get("orderid").equals(order.getString("id"))) {
            return ShopServer.fail("170");
        }
        if (!order.getString("shopid").equals(req.session.shopid)) {
            return ShopServer.fail("453");
        }
        String from = MOVES.get(flag);
        if (from == null || !from.contains(order.getString("order_status"))) {
            return ShopServer.fail("312");
        }
        if (flag.equals("c") && !value(order, "plus_task_id").isEmpty()) {
            return ShopServer.fail("457");
        }
        if (!req.get("desk_no").isEmpty()) {
            JSONObject desk = null;
            for (JSONObject row : server.list("desks", "shopid", req.session.shopid)) {
                if (row.getString("deskno").equals(req.get("desk_no"))) {
                    desk = row;
                }
            }
            if (desk == null) {
                return ShopServer.fail("423");
            }
            order.put("desk_id", desk.getString("id"));
            order.put("desk_no", desk.getString("deskno"));
        }
        if (flag.equals("d")) {
            order.put("refuse_reason", req.get("reason"));
        }
        order.put("order_status", flag);
        order.put("update_time", LocalDateTime.now().format(TIME));
        return ShopServer.ok(null, null);
    }

    /** /shoporder/businessDeleteOrder (order_no): removes a closed counter order (type 8) of the session's shop. */
    private JSONObject businessDeleteOrder(ShopServer.Req req) {
        JSONObject order = server.find("orders", "order_no", req.get("order_no"));
        if (order == null) {
            return ShopServer.fail("170");
        }
        if (!order.getString("shopid").equals(req.session.shopid)) {
            return ShopServer.fail("453");
        }
        // the statuses in which the order screens offer 删除订单
        if (!order.getString("order_type").equals("8") || !"8adclnq".contains(order.getString("order_status"))) {
            return ShopServer.fail("312");
        }
        server.data.getJSONArray("orders").remove(order);
        return ShopServer.ok(null, null);
    }

    /** The order of the request's order_no, if it belongs to the session's shop. */
    private JSONObject shopOrder(ShopServer.Req req) {
        JSONObject order = server.find("orders", "order_no", req.get("order_no"));
        return order != null && order.getString("shopid").equals(req.session.shopid) ? order : null;
    }

    /** A row in OrderBean's form: its fields without the goods, the goods' names, times in milliseconds. */
    private static JSONObject listItem(JSONObject order) {
        JSONObject item = new JSONObject(new HashMap<>(order));
        item.remove("goods");
        JSONArray names = new JSONArray();
        for (int i = 0; i < order.getJSONArray("goods").size(); i++) {
            names.add(order.getJSONArray("goods").getJSONObject(i).getString("goods_name"));
        }
        item.put("goods_name_list", names);
        for (String field : TIMES) {
            if (order.containsKey(field)) {
                item.put(field, millis(order.getString(field)));
            }
        }
        return item;
    }

    /** A row in OrderDetailBean's form, with its shop's name, phone and address and each goods line's total. */
    JSONObject detail(JSONObject order) {
        JSONObject shop = server.find("shops", "id", value(order, "shopid"));
        String status = value(order, "order_status");
        JSONObject detail = new JSONObject();
        detail.put("id", value(order, "id"));
        detail.put("orderNo", value(order, "order_no"));
        detail.put("shopId", order.getIntValue("shopid"));
        detail.put("shop_name", shop.getString("shop_name"));
        detail.put("shop_mobile", shop.getString("phone"));
        detail.put("shop_address", shop.getString("address"));
        detail.put("type", value(order, "order_type"));
        detail.put("flag", status);
        detail.put("payType", value(order, "pay_type"));
        // an unpaid order's payment is what is due
        detail.put("pay", money(order, status.equals("0") ? "total_price" : "actual_pay"));
        detail.put("total", money(order, "total_price"));
        detail.put("transportAmount", money(order, "trans_price"));
        detail.put("discountAmount", money(order, "coupon_price"));
        detail.put("coupon_value", money(order, "coupon_price").signum() == 0 ? "" : value(order, "coupon_price"));
        detail.put("activity_money", value(order, "activity_money"));
        detail.put("createTime", millis(value(order, "order_create_time")));
        detail.put("update_time", millis(order.containsKey("update_time") ? value(order, "update_time")
                : value(order, "order_create_time")));
        detail.put("userName", value(order, "user_name"));
        detail.put("pick_name", value(order, "user_name"));
        detail.put("remark", value(order, "remark"));
        detail.put("deskNo", value(order, "desk_no"));
        detail.put("eatNum", value(order, "eat_num"));
        detail.put("eatName", order.containsKey("eat_name") ? value(order, "eat_name") : value(order, "user_name"));
        detail.put("eatPhone", order.containsKey("eat_phone") ? value(order, "eat_phone") : value(order, "user_mobile"));
        detail.put("isParking", value(order, "is_parking"));
        detail.put("contacts_name", value(order, "contacts_name"));
        detail.put("contacts_phone", value(order, "contacts_phone"));
        detail.put("address", value(order, "address"));
        // a take-out's receiver
        detail.put("outName", value(order, "contacts_name"));
        detail.put("outPhone", value(order, "contacts_phone"));
        detail.put("outAddress", value(order, "address"));
        detail.put("live_name", value(order, "live_name"));
        detail.put("live_mobile", value(order, "live_mobile"));
        for (String field : new String[]{"physical_real_name", "physical_mobile", "physical_idcard", "physical_time"}) {
            detail.put(field, value(order, field));
        }
        for (String field : TIMES) {
            if (order.containsKey(field)) {
                detail.put(field.equals("eat_time") ? "eatTime" : field, millis(order.getString(field)));
            }
        }
        if (order.containsKey("travel_name")) {
            JSONObject travel = new JSONObject();
            travel.put("travel_name", value(order, "travel_name"));
            String day = value(order, "travel_day_time");
            travel.put("date", day.length() > 10 ? day.substring(0, 10) : day);
            detail.put("travelCartVo", travel);
        }
        detail.put("express_type", value(order, "express_type"));
        detail.put("plus_task_id", value(order, "plus_task_id"));
        detail.put("plus_task_direct_id", value(order, "plus_task_direct_id"));
        detail.put("refund_reason", value(order, "refund_reason"));
        detail.put("refund_img0", value(order, "refund_img0"));
        detail.put("refund_img1", value(order, "refund_img1"));
        detail.put("service_type", value(order, "service_type"));
        detail.put("invoice", order.containsKey("invoice") ? "是" : "");
        detail.put("orderInvoice", order.getJSONObject("invoice"));
        JSONArray goods = new JSONArray();
        BigDecimal goodsTotal = BigDecimal.ZERO;
        for (int i = 0; i < order.getJSONArray("goods").size(); i++) {
            JSONObject line = new JSONObject(new HashMap<>(order.getJSONArray("goods").getJSONObject(i)));
            BigDecimal lineTotal = line.getBigDecimal("goods_price").multiply(new BigDecimal(line.getIntValue("goods_num")));
            line.put("goods_total_price", lineTotal);
            goodsTotal = goodsTotal.add(lineTotal);
            goods.add(line);
        }
        detail.put("goodlist", goods);
        detail.put("goodsTotal", goodsTotal);
        return detail;
    }

    /** A field of the row, "" when the row has none. */
    private static String value(JSONObject order, String field) {
        return order.containsKey(field) ? order.getString(field) : "";
    }

    private static BigDecimal money(JSONObject order, String field) {
        return value(order, field).isEmpty() ? BigDecimal.ZERO : new BigDecimal(value(order, field));
    }

    /** "yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd" in the server's zone, as milliseconds (kept if already so); 0 for none. */
    private static long millis(String time) {
        if (time == null || time.isEmpty()) {
            return 0;
        }
        if (time.matches("\\d+")) {
            return Long.parseLong(time);
        }
        LocalDateTime at = time.length() > 10 ? LocalDateTime.parse(time, TIME) : LocalDate.parse(time).atStartOfDay();
        return at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
