// Part of the backend replacement (see ShopServer): the endpoints of the boss's funds, deposit, fees and contracts.
// The state is in tables of its own (seed.json): "settlements" (one shop's business day settled T+settle_day; flag "1"
// settled, "0" waiting), "withdrawals" (cash-outs of a shop to its bank card; flag as AppFlag.withDrawStatus), "lovefund"
// (charity records of a shop; type "2" cash turnover, "5" black-diamond turnover, "6" black-diamond donation), "contracts"
// (a shop's contract; flag "1" in review, "2" signed, "3" refused), "deposits" (a shop's required deposit and platform fee),
// "depositRecords" (type "0" paid in, "1" deducted for a refund; the balance is their difference), "payOrders" (the deposit
// and platform-fee orders; ordertype "1" deposit, "2" platform fee; flag "0" unpaid) and "payAccounts" (the merchant ids
// the payment services know the platform by). Payments are outside: nothing here marks an order paid.
package com.nt.qsdp.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

final class FundEndpoints {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final ShopServer server;

    FundEndpoints(ShopServer server) {
        this.server = server;
        server.signed.put("/statistics/bossGetMoneyLoveBank", this::moneyLoveBank);
        server.signed.put("/statistics/settleAndApplyDetailPageList", this::settleAndApplyPage);
        server.signed.put("/statistics/getDaySettlementDetail", this::settlementDetail);
        server.signed.put("/statistics/getPointsApplyDetail", this::withdrawalDetail);
        server.signed.put("/lovefund/waterChangeDetailPageList", this::loveFundPage);
        server.signed.put("/shopBlackCard/getContractShopList", this::contractShops);
        server.signed.put("/shopBlackCard/applyContract", this::applyContract);
        server.signed.put("/ensure/shopEnsureList", this::ensureList);
        server.signed.put("/ensure/ensureDetail", this::ensureRecords);
        server.signed.put("/ensure/shopEnsureOrder", this::ensureOrder);
        server.signed.put("/platFormFee/shopPlatFormOrder", this::platformFeeOrder);
        server.signed.put("/shoppayment/sign", this::alipaySign);
        server.signed.put("/shopwxpayment/sign", this::wxpaySign);
        server.pages.put("/businesslove/toShopDonatePublic", this::donatePage);
        server.pages.put("/shop/toShopContract", this::contractPage);
    }

    /** /statistics/bossGetMoneyLoveBank (shopid): the shop's settled, waiting and paying-out sums, its charity sums, and the boss's certification. */
    private JSONObject moneyLoveBank(ShopServer.Req req) {
        JSONObject shop = bossShop(req, req.get("shopid"));
        if (shop == null) {
            return ShopServer.fail(req.session.type == 2 ? "435" : "324");
        }
        String shopid = shop.getString("id");
        BigDecimal settled = BigDecimal.ZERO;
        BigDecimal waiting = BigDecimal.ZERO;
        for (JSONObject row : server.list("settlements", "shopid", shopid)) {
            if ("1".equals(row.getString("flag"))) {
                settled = settled.add(net(row));
            } else {
                waiting = waiting.add(net(row));
            }
        }
        BigDecimal payingOut = BigDecimal.ZERO;
        for (JSONObject row : server.list("withdrawals", "shopid", shopid)) {
            // applied or approved: the money is on its way to the bank
            if ("0".equals(row.getString("flag")) || "1".equals(row.getString("flag"))) {
                payingOut = payingOut.add(row.getBigDecimal("scores"));
            }
        }
        BigDecimal fund = BigDecimal.ZERO;
        BigDecimal turnover = BigDecimal.ZERO;
        for (JSONObject row : server.list("lovefund", "shopid", shopid)) {
            fund = fund.add(row.getBigDecimal("money"));
            if (!"6".equals(row.getString("type"))) {
                turnover = turnover.add(row.getBigDecimal("money"));
            }
        }
        JSONObject map = new JSONObject();
        map.put("no_settle_points", money(waiting));
        map.put("settle_points", money(settled));
        map.put("scores_frozen", money(payingOut));
        map.put("sum_fund", money(fund));
        map.put("sum_water_change", money(turnover));
        JSONObject boss = req.session.account;
        JSONObject result = new JSONObject();
        result.put("is_real", "1".equals(boss.getString("real_check")));
        result.put("have_bank_account", server.find("shopBanks", "shopid", shop.getString("id")) != null);
        result.put("invoice_type", boss.getString("invoice_type"));
        return ShopServer.ok(result, map);
    }

    /**
     * /statistics/settleAndApplyDetailPageList (start_time, end_time yyyy-MM-dd, shopid?, type "1" settlements, "2"
     * cash-outs, else both, cash_type, currentPage): the boss's ledger, newest first, with the totals of what it lists.
     */
    private JSONObject settleAndApplyPage(ShopServer.Req req) {
        List<JSONObject> shops = req.get("shopid").isEmpty() ? server.bossShops(req) : listOf(bossShop(req, req.get("shopid")));
        if (shops.isEmpty()) {
            return ShopServer.fail(req.session.type == 2 ? "435" : "324");
        }
        String type = req.get("type");
        List<JSONObject> rows = new ArrayList<>();
        BigDecimal settleTotal = BigDecimal.ZERO;
        BigDecimal applyTotal = BigDecimal.ZERO;
        for (JSONObject shop : shops) {
            if (!type.equals("2")) {
                for (JSONObject row : server.list("settlements", "shopid", shop.getString("id"))) {
                    if ("1".equals(row.getString("flag")) && inRange(row.getString("create_time"), req)) {
                        rows.add(ledgerRow(row, "1", net(row), shop));
                        settleTotal = settleTotal.add(net(row));
                    }
                }
            }
            if (!type.equals("1")) {
                for (JSONObject row : server.list("withdrawals", "shopid", shop.getString("id"))) {
                    if (inRange(row.getString("create_time"), req)) {
                        rows.add(ledgerRow(row, "2", row.getBigDecimal("scores"), shop));
                        applyTotal = applyTotal.add(row.getBigDecimal("scores"));
                    }
                }
            }
        }
        rows.sort(Comparator.comparing((JSONObject row) -> row.getString("create_time")).reversed());
        JSONObject map = new JSONObject();
        map.put("settleTotal", money(settleTotal));
        map.put("applyTotal", money(applyTotal));
        return ShopServer.ok(ShopServer.page(rows, req.get("currentPage")), map);
    }

    /** /statistics/getDaySettlementDetail (id): one settlement of a shop the session may see. */
    private JSONObject settlementDetail(ShopServer.Req req) {
        JSONObject row = server.find("settlements", "id", req.get("id"));
        JSONObject shop = row == null ? null : sessionShop(req, row.getString("shopid"));
        if (shop == null) {
            return ShopServer.fail("204");
        }
        JSONObject detail = new JSONObject();
        detail.put("id", row.getString("id"));
        detail.put("shopId", shop.getString("id"));
        detail.put("shop_name", shop.getString("shop_name"));
        detail.put("orderNum", row.getString("order_num"));
        detail.put("income", row.getString("income"));
        detail.put("refund_money", row.getString("refund_money"));
        detail.put("format_day_time", row.getString("day_time"));
        detail.put("format_create_time", row.getString("create_time"));
        return ShopServer.ok(detail, null);
    }

    /** /statistics/getPointsApplyDetail (id): one cash-out of a shop the session may see. */
    private JSONObject withdrawalDetail(ShopServer.Req req) {
        JSONObject row = server.find("withdrawals", "id", req.get("id"));
        if (row == null || sessionShop(req, row.getString("shopid")) == null) {
            return ShopServer.fail("204");
        }
        JSONObject detail = new JSONObject();
        for (String key : new String[]{"id", "scores", "service_points", "flag", "bank_name", "bank_account", "bank_account_name"}) {
            detail.put(key, row.getString(key));
        }
        detail.put("format_create_time", row.getString("create_time"));
        return ShopServer.ok(detail, null);
    }

    /** /lovefund/waterChangeDetailPageList (month yyyy-MM, type "1" turnover or "2" donations, currentPage): the session shop's records, newest first. */
    private JSONObject loveFundPage(ShopServer.Req req) {
        if (req.session.type != 2) {
            return ShopServer.fail("324");
        }
        String type = req.get("type");
        if (!type.equals("1") && !type.equals("2")) {
            return ShopServer.fail("434");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : server.list("lovefund", "shopid", req.session.shopid)) {
            boolean donation = "6".equals(row.getString("type"));
            if (donation == type.equals("2") && row.getString("create_time").startsWith(req.get("month") + "-")) {
                JSONObject item = new JSONObject();
                item.put("id", row.getString("id"));
                item.put("type", row.getString("type"));
                item.put("money", row.getBigDecimal("money"));
                item.put("preValue", row.getBigDecimal("preValue"));
                item.put("format_create_time", row.getString("create_time"));
                rows.add(item);
            }
        }
        rows.sort(Comparator.comparing((JSONObject row) -> row.getString("format_create_time")).reversed());
        return ShopServer.ok(ShopServer.page(rows, req.get("currentPage")), null);
    }

    /** /shopBlackCard/getContractShopList (type 1 not signed, 2 signing (in review or refused), 3 signed): the boss's shops at that stage; 204 when none. */
    private JSONObject contractShops(ShopServer.Req req) {
        String type = req.get("type");
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject shop : server.bossShops(req)) {
            JSONObject contract = server.find("contracts", "shopid", shop.getString("id"));
            String flag = contract == null ? "" : contract.getString("flag");
            String stage = flag.isEmpty() ? "1" : flag.equals("2") ? "3" : "2";
            if (stage.equals(type)) {
                JSONObject item = new JSONObject();
                item.put("shopid", shop.getString("id"));
                item.put("shop_name", shop.getString("shop_name"));
                item.put("shop_img", shop.getString("img"));
                item.put("flag", flag);
                if (contract != null) {
                    item.put("invite_code", contract.getString("invite_code"));
                    item.put("pay_target", contract.getString("pay_target"));
                    item.put("msg", contract.getString("msg"));
                }
                items.add(item);
            }
        }
        return items.isEmpty() ? ShopServer.fail("204") : ShopServer.ok(items, null);
    }

    /** /shopBlackCard/applyContract (shopidList "[id,id]"): the not yet signed shops of the boss go into review. */
    private JSONObject applyContract(ShopServer.Req req) {
        String list = req.get("shopidList").replace("[", "").replace("]", "").trim();
        if (list.isEmpty()) {
            return ShopServer.fail("118");
        }
        List<String> ids = new ArrayList<>();
        for (String id : list.split(",")) {
            JSONObject shop = bossShop(req, id.trim());
            if (shop == null) {
                return ShopServer.fail("435");
            }
            if (server.find("contracts", "shopid", shop.getString("id")) != null) {
                return ShopServer.fail("203");
            }
            ids.add(shop.getString("id"));
        }
        for (String id : ids) {
            JSONObject contract = new JSONObject();
            contract.put("id", server.nextId("contracts"));
            contract.put("shopid", id);
            contract.put("flag", "1");
            contract.put("msg", "签约审核中");
            contract.put("apply_time", LocalDateTime.now().format(TIME));
            server.data.getJSONArray("contracts").add(contract);
        }
        return ShopServer.ok(null, null);
    }

    /** /ensure/shopEnsureList (shopid?): the deposit and platform fee of that shop, or of all the boss's shops; 204 when none. */
    private JSONObject ensureList(ShopServer.Req req) {
        List<JSONObject> shops = req.get("shopid").isEmpty() ? server.bossShops(req) : listOf(bossShop(req, req.get("shopid")));
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject shop : shops) {
            JSONObject deposit = server.find("deposits", "shopid", shop.getString("id"));
            if (deposit != null) {
                JSONObject item = new JSONObject();
                // the shop's id: the record list and the orders take it as their shopid
                item.put("id", shop.getString("id"));
                item.put("shopid", shop.getString("id"));
                item.put("img", shop.getString("img"));
                item.put("shop_name", shop.getString("shop_name"));
                item.put("ensure_fee", deposit.getString("ensure_fee"));
                item.put("ensure_balance", money(balance(shop.getString("id"))));
                item.put("platform_fee", deposit.getString("platform_fee"));
                item.put("format_endtime", deposit.getString("platform_endtime"));
                items.add(item);
            }
        }
        return items.isEmpty() ? ShopServer.fail("204") : ShopServer.ok(items, null);
    }

    /** /ensure/ensureDetail (shopid, currentPage): the shop's deposit payments and deductions, newest first. */
    private JSONObject ensureRecords(ShopServer.Req req) {
        JSONObject shop = bossShop(req, req.get("shopid"));
        if (shop == null) {
            return ShopServer.fail("435");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject row : server.list("depositRecords", "shopid", shop.getString("id"))) {
            JSONObject item = new JSONObject();
            for (String key : new String[]{"id", "shopid", "type", "orderno"}) {
                item.put(key, row.getString(key));
            }
            item.put("money", row.getBigDecimal("money"));
            item.put("formatCreateTime", row.getString("create_time"));
            rows.add(item);
        }
        rows.sort(Comparator.comparing((JSONObject row) -> row.getString("formatCreateTime")).reversed());
        return ShopServer.ok(ShopServer.page(rows, req.get("currentPage")), null);
    }

    /** /ensure/shopEnsureOrder (shopid, money): an unpaid order for what the deposit lacks; the money must be that amount. */
    private JSONObject ensureOrder(ShopServer.Req req) {
        JSONObject shop = bossShop(req, req.get("shopid"));
        JSONObject deposit = shop == null ? null : server.find("deposits", "shopid", shop.getString("id"));
        if (deposit == null) {
            return ShopServer.fail("435");
        }
        BigDecimal lacking = deposit.getBigDecimal("ensure_fee").subtract(balance(shop.getString("id")));
        if (lacking.signum() <= 0 || !sameMoney(req.get("money"), lacking)) {
            return ShopServer.fail("203");
        }
        return ShopServer.ok(newOrder("1", shop, lacking, ""), null);
    }

    /** /platFormFee/shopPlatFormOrder (shopid, money, year 1-10): an unpaid order for the platform fee of those years. */
    private JSONObject platformFeeOrder(ShopServer.Req req) {
        JSONObject shop = bossShop(req, req.get("shopid"));
        JSONObject deposit = shop == null ? null : server.find("deposits", "shopid", shop.getString("id"));
        if (deposit == null) {
            return ShopServer.fail("435");
        }
        int year = req.get("year").matches("\\d{1,2}") ? Integer.parseInt(req.get("year")) : 0;
        BigDecimal total = deposit.getBigDecimal("platform_fee").multiply(BigDecimal.valueOf(year));
        if (year < 1 || year > 10 || !sameMoney(req.get("money"), total)) {
            return ShopServer.fail("203");
        }
        return ShopServer.ok(newOrder("2", shop, total, String.valueOf(year)), null);
    }

    /**
     * /shoppayment/sign (out_trade_no, ordertype): the Alipay order string of an unpaid order. The real backend signs
     * it with the merchant's private key, which the replacement does not hold, so it goes unsigned; Alipay (a stand-in
     * here) never pays it.
     */
    private JSONObject alipaySign(ShopServer.Req req) {
        JSONObject order = server.find("payOrders", "orderno", req.get("out_trade_no"));
        String fault = orderFault(req, order);
        if (fault != null) {
            return ShopServer.fail(fault);
        }
        order.put("channel", "alipay");
        JSONObject biz = new JSONObject(true);
        biz.put("out_trade_no", order.getString("orderno"));
        biz.put("total_amount", order.getString("money"));
        biz.put("subject", subject(order));
        biz.put("product_code", "QUICK_MSECURITY_PAY");
        String orderString = "app_id=" + payAccounts().getString("alipay_app_id")
                + "&biz_content=" + encode(JSON.toJSONString(biz)) + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&timestamp=" + encode(LocalDateTime.now().format(TIME)) + "&version=1.0";
        return ShopServer.ok(orderString, null);
    }

    /**
     * /shopwxpayment/sign (out_trade_no, trade_type "APP", ordertype): the WeChat Pay request of an unpaid order. The
     * prepay id stays with the order; the sign needs the merchant's API key, which the replacement does not hold.
     */
    private JSONObject wxpaySign(ShopServer.Req req) {
        if (!req.get("trade_type").equals("APP")) {
            return ShopServer.fail("118");
        }
        JSONObject order = server.find("payOrders", "orderno", req.get("out_trade_no"));
        String fault = orderFault(req, order);
        if (fault != null) {
            return ShopServer.fail(fault);
        }
        order.put("channel", "wxpay");
        if (order.getString("prepay_id") == null) {
            order.put("prepay_id", "wx" + order.getString("orderno") + UUID.randomUUID().toString().replace("-", "").substring(0, 8));
        }
        JSONObject result = new JSONObject();
        result.put("appid", payAccounts().getString("wx_appid"));
        result.put("mch_id", payAccounts().getString("wx_mch_id"));
        result.put("prepay_id", order.getString("prepay_id"));
        result.put("nonce_str", UUID.randomUUID().toString().replace("-", ""));
        result.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        result.put("wxpackage", "Sign=WXPay");
        result.put("sign", "");
        return ShopServer.ok(result, null);
    }

    /** The page /businesslove/toShopDonatePublic: the love-fund total of the session's shop. */
    private String donatePage(ShopServer.Req req) {
        JSONObject shop = req.session == null ? null : server.find("shops", "id", req.session.shopid);
        if (shop == null) {
            return "<html><head><title>爱心捐赠</title></head><body>请先登录</body></html>";
        }
        BigDecimal fund = BigDecimal.ZERO;
        for (JSONObject row : server.list("lovefund", "shopid", shop.getString("id"))) {
            fund = fund.add(row.getBigDecimal("money"));
        }
        return "<html><head><title>爱心捐赠</title></head><body><h3>" + shop.getString("shop_name")
                + "</h3><p>累积善款(元)：" + money(fund) + "</p></body></html>";
    }

    /** The page /shop/toShopContract: the contract agreement, naming the boss's shops not yet signed up. */
    private String contractPage(ShopServer.Req req) {
        List<String> names = new ArrayList<>();
        for (JSONObject shop : req.session == null ? new ArrayList<JSONObject>() : server.bossShops(req)) {
            if (server.find("contracts", "shopid", shop.getString("id")) == null) {
                names.add(shop.getString("shop_name"));
            }
        }
        return "<html><head><title>签约协议</title></head><body><h3>商户签约协议</h3><p>签约店铺："
                + (names.isEmpty() ? "暂无未签约店铺" : String.join("、", names)) + "</p></body></html>";
    }

    // ---- helpers ----

    /** Why the order can't be paid: 170 if it is not of that ordertype or not of the boss's shops, 171 if not unpaid; null if it can. */
    private String orderFault(ShopServer.Req req, JSONObject order) {
        if (order == null || !order.getString("ordertype").equals(req.get("ordertype"))
                || bossShop(req, order.getString("shopid")) == null) {
            return "170";
        }
        return "0".equals(order.getString("flag")) ? null : "171";
    }

    private JSONObject newOrder(String ordertype, JSONObject shop, BigDecimal amount, String year) {
        String id = server.nextId("payOrders");
        JSONObject order = new JSONObject();
        order.put("id", id);
        order.put("orderno", (ordertype.equals("1") ? "EN" : "PF") + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + id);
        order.put("ordertype", ordertype);
        order.put("shopid", shop.getString("id"));
        order.put("money", money(amount));
        order.put("year", year);
        order.put("flag", "0");
        order.put("create_time", LocalDateTime.now().format(TIME));
        server.data.getJSONArray("payOrders").add(order);
        JSONObject result = new JSONObject();
        result.put("orderno", order.getString("orderno"));
        return result;
    }

    private String subject(JSONObject order) {
        String shopName = server.find("shops", "id", order.getString("shopid")).getString("shop_name");
        return shopName + (order.getString("ordertype").equals("1") ? " 保证金补足" : " 平台使用费" + order.getString("year") + "年");
    }

    private JSONObject payAccounts() {
        return server.data.getJSONObject("payAccounts");
    }

    /** One of the logged-in boss's shops, or null. */
    private JSONObject bossShop(ShopServer.Req req, String shopid) {
        for (JSONObject shop : server.bossShops(req)) {
            if (shop.getString("id").equals(shopid)) {
                return shop;
            }
        }
        return null;
    }

    /** The shop if the session may see its money: one of the boss's shops, or a manager's or staff member's own shop. */
    private JSONObject sessionShop(ShopServer.Req req, String shopid) {
        if (req.session.type == 2) {
            return bossShop(req, shopid);
        }
        return shopid.equals(req.session.shopid) ? server.find("shops", "id", shopid) : null;
    }

    private BigDecimal balance(String shopid) {
        BigDecimal balance = BigDecimal.ZERO;
        for (JSONObject row : server.list("depositRecords", "shopid", shopid)) {
            BigDecimal amount = row.getBigDecimal("money");
            balance = "0".equals(row.getString("type")) ? balance.add(amount) : balance.subtract(amount);
        }
        return balance;
    }

    private JSONObject ledgerRow(JSONObject row, String type, BigDecimal amount, JSONObject shop) {
        JSONObject item = new JSONObject();
        item.put("id", row.getString("id"));
        item.put("type", type);
        item.put("money", amount);
        item.put("shop_name", shop.getString("shop_name"));
        item.put("create_time", row.getString("create_time"));
        item.put("settle_day", row.getIntValue("settle_day"));
        String account = row.getString("bank_account");
        item.put("bank_last_no", account == null ? "" : account.substring(Math.max(0, account.length() - 4)));
        return item;
    }

    /** A settlement's income less its refunds. */
    private static BigDecimal net(JSONObject settlement) {
        return settlement.getBigDecimal("income").subtract(settlement.getBigDecimal("refund_money"));
    }

    private static boolean inRange(String time, ShopServer.Req req) {
        String day = time.substring(0, 10);
        return (req.get("start_time").isEmpty() || day.compareTo(req.get("start_time")) >= 0)
                && (req.get("end_time").isEmpty() || day.compareTo(req.get("end_time")) <= 0);
    }

    private static boolean sameMoney(String sent, BigDecimal expected) {
        try {
            return new BigDecimal(sent.trim()).compareTo(expected) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static List<JSONObject> listOf(JSONObject row) {
        List<JSONObject> rows = new ArrayList<>();
        if (row != null) {
            rows.add(row);
        }
        return rows;
    }

    private static String encode(String text) {
        try {
            return java.net.URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
