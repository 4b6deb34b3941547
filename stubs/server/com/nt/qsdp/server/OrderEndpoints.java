// Part of the backend replacement (see ShopServer): the endpoints of the order hall and order details (J13-J19).
// Orders live in the state's "orders" table (seed.json), one row per order, in the list form the app reads (OrderBean's
// fields): id, order_no, shopid, order_type (AppFlag.orderTypeMap: "0" dine-in, "1" booking, "2" take-out, "8" counter
// order...), order_status (AppFlag.statusMap: "0" unpaid, "1" to confirm, "2" to deliver or use, "8" done, "b" refund
// asked, "p" after-sales asked...), pay_type, total_price, actual_pay, order_create_time ("yyyy-MM-dd HH:mm:ss"), the
// customer (user_*, contacts_*, eat_*), desk_id and desk_no of its table, remark, express_type, plus_task_id,
// refund_reason, refund_img0/1, and goods[] in GoodlistBean's form. Every area that makes or reads orders uses this table.
package com.nt.qsdp.server;

final class OrderEndpoints {
    private final ShopServer server;

    OrderEndpoints(ShopServer server) {
        this.server = server;
    }
}
