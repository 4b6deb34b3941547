// Part of the backend replacement (see ShopServer): the endpoints of the statistics.
// Every figure is computed at request time from the shared "orders" table (see OrderEndpoints), so the same orders give
// the same figures on every screen:
// - an order is paid unless it is unpaid ("0") or cancelled ("a", "d"); a paid order refunded ("c") counts for nothing;
//   the others are the counted orders (order counts, goods sold, order analysis);
// - money is what the customer paid (actual_pay); orders paid by black card (pay_type "6") are points, kept apart from
//   money (todayIncomePoints, the 黑钻 flow, cashType "1"), the rest is money (todayIncome, income trend, cashType 0/2);
// - the flow lists one income row ("0") per paid order and one refund row ("1") per refunded one, so its total is the
//   money (or points) of the counted orders;
// - discounts: coupon_price (coupon) and activity_price (shop activity, optional field);
// - goods ratings: the table "goodsRatings" (shopid, goods_id, order_no, score 1-5, create_time), read by the rankings.
package com.nt.qsdp.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class StatisticsEndpoints {
    private static final List<String> UNPAID = Arrays.asList("0", "a", "d");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    private final ShopServer server;

    StatisticsEndpoints(ShopServer server) {
        this.server = server;
        server.signed.put("/statistics/sellDataAndGoodsAnalyze", this::sellDataAndGoodsAnalyze);
        server.signed.put("/statistics/shopIncomeTendency", req -> tendency(req, true));
        server.signed.put("/statistics/shopOrderCountTendency", req -> tendency(req, false));
        server.signed.put("/statistics/orderAnalysis", this::orderAnalysis);
        server.signed.put("/statistics/shopHotsellAndGood", this::shopHotsellAndGood);
        server.signed.put("/statistics/shopHotsellAndGoodList", this::shopHotsellAndGoodList);
        server.signed.put("/statistics/moneyOrScoresIncomePageList", this::moneyOrScoresIncomePageList);
        server.signed.put("/statistics/moneyOrScoresIncomeDetail", this::moneyOrScoresIncomeDetail);
    }

    /** /statistics/sellDataAndGoodsAnalyze: today's money, points and orders, goods sold and the rate of good ratings. */
    private JSONObject sellDataAndGoodsAnalyze(ShopServer.Req req) {
        if (req.session.shopid == null) {
            return ShopServer.fail("435");
        }
        LocalDate today = LocalDate.now();
        BigDecimal money = BigDecimal.ZERO;
        BigDecimal points = BigDecimal.ZERO;
        int orders = 0;
        int goods = 0;
        for (JSONObject order : server.list("orders", "shopid", req.session.shopid)) {
            if (!counted(order)) {
                continue;
            }
            for (Object line : order.getJSONArray("goods")) {
                goods += ((JSONObject) line).getIntValue("goods_num");
            }
            if (day(order).equals(today)) {
                orders++;
                if (isPoints(order)) {
                    points = points.add(num(order, "actual_pay"));
                } else {
                    money = money.add(num(order, "actual_pay"));
                }
            }
        }
        int good = 0;
        List<JSONObject> ratings = server.list("goodsRatings", "shopid", req.session.shopid);
        for (JSONObject rating : ratings) {
            good += rating.getIntValue("score") >= 4 ? 1 : 0;
        }
        JSONObject map = new JSONObject();
        map.put("todayIncome", money2(money));
        map.put("todayIncomePoints", money2(points));
        map.put("todayOrderCount", orders);
        map.put("sellGoodsCount", goods);
        map.put("goodRate", ratings.isEmpty() ? "0" : new BigDecimal(good * 100).divide(new BigDecimal(ratings.size()), 1,
                RoundingMode.HALF_UP).toPlainString());
        return ShopServer.ok(null, map);
    }

    /**
     * /statistics/shopIncomeTendency and /statistics/shopOrderCountTendency (type 1 day | 2 month | 3 year, startTime,
     * endTime): one point per day, month or year of the range, newest first, with the money or the count of the counted
     * orders in it.
     */
    private JSONObject tendency(ShopServer.Req req, boolean income) {
        LocalDate start = date(req.get("startTime"));
        LocalDate end = date(req.get("endTime"));
        String type = req.get("type");
        if (start == null || end == null || !Arrays.asList("1", "2", "3").contains(type)) {
            return ShopServer.fail("118");
        }
        if (req.session.shopid == null) {
            return ShopServer.fail("435");
        }
        DateTimeFormatter label = DateTimeFormatter.ofPattern(type.equals("1") ? "MM-dd" : type.equals("2") ? "yyyy-MM" : "yyyy");
        Map<String, BigDecimal> points = new LinkedHashMap<>();
        for (LocalDate d = end; !d.isBefore(start); d = d.minusDays(1)) {
            points.putIfAbsent(d.format(label), BigDecimal.ZERO);
        }
        for (JSONObject order : server.list("orders", "shopid", req.session.shopid)) {
            String key = day(order).format(label);
            if (counted(order) && within(order, start, end) && (!income || !isPoints(order))) {
                points.put(key, points.get(key).add(income ? num(order, "actual_pay") : BigDecimal.ONE));
            }
        }
        JSONArray result = new JSONArray();
        for (Map.Entry<String, BigDecimal> point : points.entrySet()) {
            JSONObject bean = new JSONObject();
            bean.put("time", point.getKey());
            bean.put(income ? "money" : "ordercount", point.getValue());
            result.add(bean);
        }
        return ShopServer.ok(result, null);
    }

    /**
     * /statistics/orderAnalysis (startTime, endTime): the counted orders of the range by amount paid (0-100, 100-200,
     * 200-500, 500-1000, 1000 and more) and by discount (1 activity, 2 coupon, 3 both, 4 none) with its sum.
     */
    private JSONObject orderAnalysis(ShopServer.Req req) {
        LocalDate start = date(req.get("startTime"));
        LocalDate end = date(req.get("endTime"));
        if (start == null || end == null) {
            return ShopServer.fail("118");
        }
        if (req.session.shopid == null) {
            return ShopServer.fail("435");
        }
        int[] bands = {0, 100, 200, 500, 1000};
        int[] intervals = new int[5];
        int[] coupons = new int[4];
        BigDecimal[] moneys = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        int total = 0;
        for (JSONObject order : server.list("orders", "shopid", req.session.shopid)) {
            if (!counted(order) || !within(order, start, end)) {
                continue;
            }
            total++;
            int band = 4;
            while (num(order, "actual_pay").compareTo(new BigDecimal(bands[band])) < 0) {
                band--;
            }
            intervals[band]++;
            BigDecimal activity = num(order, "activity_price");
            BigDecimal coupon = num(order, "coupon_price");
            int kind = activity.signum() > 0 ? (coupon.signum() > 0 ? 2 : 0) : (coupon.signum() > 0 ? 1 : 3);
            coupons[kind]++;
            moneys[kind] = moneys[kind].add(activity).add(coupon);
        }
        JSONObject intervalCount = new JSONObject();
        for (int i = 0; i < 5; i++) {
            intervalCount.put("interval" + (i + 1), intervals[i]);
        }
        intervalCount.put("total", total);
        JSONObject countAndMoney = new JSONObject();
        for (int i = 0; i < 4; i++) {
            countAndMoney.put("coupon" + (i + 1), coupons[i]);
            countAndMoney.put("money" + (i + 1), money2(moneys[i]));
        }
        JSONObject map = new JSONObject();
        map.put("intervalCount", intervalCount);
        map.put("countAndMoney", countAndMoney);
        return ShopServer.ok(null, map);
    }

    /** /statistics/shopHotsellAndGood (startDate, endDate): the five goods most sold and the five best rated in the range. */
    private JSONObject shopHotsellAndGood(ShopServer.Req req) {
        LocalDate start = date(req.get("startDate"));
        LocalDate end = date(req.get("endDate"));
        if (start == null || end == null) {
            return ShopServer.fail("118");
        }
        if (req.session.shopid == null) {
            return ShopServer.fail("435");
        }
        JSONObject map = new JSONObject();
        map.put("shopHotSell", top(goodsFigures(req.session.shopid, start, end, "1"), 5));
        map.put("shopGood", top(goodsFigures(req.session.shopid, start, end, "2"), 5));
        return ShopServer.ok(null, map);
    }

    /** /statistics/shopHotsellAndGoodList (type 1 sales | 2 score): every goods item sold or rated, ranked. */
    private JSONObject shopHotsellAndGoodList(ShopServer.Req req) {
        if (req.session.shopid == null) {
            return ShopServer.fail("435");
        }
        return ShopServer.ok(goodsFigures(req.session.shopid, LocalDate.MIN, LocalDate.MAX, req.get("type")), null);
    }

    /**
     * /statistics/moneyOrScoresIncomePageList (startTime, endTime, shopid?, type? 0 income | 1 refund, cashType 0 money |
     * 1 points | 2 money of one shop, currentPage): the flow rows of the range, newest first, and their total.
     */
    private JSONObject moneyOrScoresIncomePageList(ShopServer.Req req) {
        LocalDate start = date(req.get("startTime"));
        LocalDate end = date(req.get("endTime"));
        String cashType = req.get("cashType");
        if (start == null || end == null || cashType.isEmpty()) {
            return ShopServer.fail("118");
        }
        if (!Arrays.asList("0", "1", "2").contains(cashType)) {
            return ShopServer.fail("434");
        }
        List<String> shops = shopsOf(req);
        if (!req.get("shopid").isEmpty()) {
            if (!shops.contains(req.get("shopid"))) {
                return ShopServer.fail("435");
            }
            shops = Arrays.asList(req.get("shopid"));
        }
        List<JSONObject> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < server.data.getJSONArray("orders").size(); i++) {
            JSONObject order = server.data.getJSONArray("orders").getJSONObject(i);
            if (!shops.contains(order.getString("shopid")) || UNPAID.contains(order.getString("order_status"))
                    || !within(order, start, end) || isPoints(order) != cashType.equals("1")) {
                continue;
            }
            for (String type : "c".equals(order.getString("order_status")) ? new String[]{"0", "1"} : new String[]{"0"}) {
                if (!req.get("type").isEmpty() && !req.get("type").equals(type)) {
                    continue;
                }
                JSONObject row = new JSONObject();
                row.put("id", order.getString("id") + "-" + type);
                row.put("orderId", order.getString("id"));
                row.put("shopId", order.getString("shopid"));
                row.put("cash_type", cashType);
                row.put("type", type);
                row.put("order_no", order.getString("order_no"));
                row.put("format_create_time", order.getString("order_create_time"));
                row.put("income", num(order, "actual_pay"));
                row.put("receivable", num(order, "total_price"));
                row.put("shop_fee", shopFee(order));
                row.put("platform_fee", platformFee(order));
                row.put("plus_task_id", order.getString("plus_task_id"));
                row.put("plus_task_direct_id", order.getString("plus_task_direct_id"));
                rows.add(row);
                total = type.equals("0") ? total.add(num(order, "actual_pay")) : total.subtract(num(order, "actual_pay"));
            }
        }
        rows.sort(Comparator.comparing((JSONObject row) -> row.getString("format_create_time")).reversed());
        JSONObject map = new JSONObject();
        map.put("total", money2(total));
        return ShopServer.ok(ShopServer.page(rows, req.get("currentPage")), map);
    }

    /** /statistics/moneyOrScoresIncomeDetail (order_no): the bill of one order of the user's shops. */
    private JSONObject moneyOrScoresIncomeDetail(ShopServer.Req req) {
        if (req.get("order_no").isEmpty()) {
            return ShopServer.fail("118");
        }
        JSONObject order = server.find("orders", "order_no", req.get("order_no"));
        if (order == null) {
            return ShopServer.fail("170");
        }
        if (!shopsOf(req).contains(order.getString("shopid"))) {
            return ShopServer.fail("435");
        }
        JSONObject bill = new JSONObject();
        bill.put("order_no", order.getString("order_no"));
        bill.put("shop_name", server.find("shops", "id", order.getString("shopid")).getString("shop_name"));
        bill.put("create_time", order.getString("order_create_time"));
        bill.put("total", num(order, "total_price"));
        bill.put("shop_fee", shopFee(order));
        bill.put("platform_fee", platformFee(order));
        bill.put("pay_type", order.getString("pay_type"));
        bill.put("user_pay", num(order, "actual_pay"));
        bill.put("points_money", num(order, "points_money"));
        return ShopServer.ok(bill, null);
    }

    // ---- helpers ----

    /**
     * The goods of the shop sold or rated in the range, as GoodsAnalysisBean{id, goods_name, img, num, good}: num the
     * units of the counted orders, good the mean score; ranked by num (rank "1") or by good (otherwise).
     */
    private List<JSONObject> goodsFigures(String shopid, LocalDate start, LocalDate end, String rank) {
        Map<String, JSONObject> beans = new LinkedHashMap<>();
        Map<String, int[]> scores = new LinkedHashMap<>();
        for (JSONObject order : server.list("orders", "shopid", shopid)) {
            if (counted(order) && within(order, start, end)) {
                for (Object line : order.getJSONArray("goods")) {
                    JSONObject bean = bean(beans, ((JSONObject) line).getString("goods_id"), ((JSONObject) line).getString("goods_name"));
                    bean.put("num", bean.getIntValue("num") + ((JSONObject) line).getIntValue("goods_num"));
                }
            }
        }
        for (JSONObject rating : server.list("goodsRatings", "shopid", shopid)) {
            if (within(rating.getString("create_time"), start, end)) {
                bean(beans, rating.getString("goods_id"), "");
                int[] sum = scores.computeIfAbsent(rating.getString("goods_id"), id -> new int[2]);
                sum[0] += rating.getIntValue("score");
                sum[1]++;
            }
        }
        List<JSONObject> list = new ArrayList<>(beans.values());
        for (JSONObject bean : list) {
            int[] sum = scores.get(bean.getString("id"));
            bean.put("good", sum == null ? "0" : new BigDecimal(sum[0]).divide(new BigDecimal(sum[1]), 1, RoundingMode.HALF_UP).toPlainString());
        }
        Comparator<JSONObject> byNum = Comparator.comparingInt(bean -> bean.getIntValue("num"));
        Comparator<JSONObject> byGood = Comparator.comparing(bean -> new BigDecimal(bean.getString("good")));
        if (rank.equals("1")) {
            list.removeIf(bean -> bean.getIntValue("num") == 0);
            list.sort(byNum.thenComparing(byGood).reversed());
        } else {
            list.removeIf(bean -> !scores.containsKey(bean.getString("id")));
            list.sort(byGood.thenComparing(byNum).reversed());
        }
        return list;
    }

    /** The bean of one goods item, made on first use with the name and picture of the goods table. */
    private JSONObject bean(Map<String, JSONObject> beans, String id, String name) {
        return beans.computeIfAbsent(id, key -> {
            JSONObject goods = server.find("goods", "id", key);
            JSONObject bean = new JSONObject();
            bean.put("id", key);
            bean.put("goods_name", goods == null ? name : goods.getString("goodsName"));
            bean.put("img", goods == null ? "" : goods.getString("img"));
            bean.put("num", 0);
            return bean;
        });
    }

    private static List<JSONObject> top(List<JSONObject> list, int size) {
        return new ArrayList<>(list.subList(0, Math.min(size, list.size())));
    }

    /** The shops whose flow the user may read: all of a boss's shops, else the session's shop. */
    private List<String> shopsOf(ShopServer.Req req) {
        List<String> shops = new ArrayList<>();
        for (JSONObject shop : server.bossShops(req)) {
            shops.add(shop.getString("id"));
        }
        if (shops.isEmpty() && req.session.shopid != null) {
            shops.add(req.session.shopid);
        }
        return shops;
    }

    private static boolean counted(JSONObject order) {
        return !UNPAID.contains(order.getString("order_status")) && !"c".equals(order.getString("order_status"));
    }

    private static boolean isPoints(JSONObject order) {
        return "6".equals(order.getString("pay_type"));
    }

    /** What the shop gave off the price: activity and coupon. */
    private static BigDecimal shopFee(JSONObject order) {
        return num(order, "activity_price").add(num(order, "coupon_price"));
    }

    /** What the platform paid: the price less the shop's discount and the customer's payment. */
    private static BigDecimal platformFee(JSONObject order) {
        return num(order, "total_price").subtract(shopFee(order)).subtract(num(order, "actual_pay")).max(BigDecimal.ZERO);
    }

    private static LocalDate day(JSONObject order) {
        return LocalDate.parse(order.getString("order_create_time").substring(0, 10));
    }

    private static boolean within(JSONObject order, LocalDate start, LocalDate end) {
        return within(order.getString("order_create_time"), start, end);
    }

    private static boolean within(String time, LocalDate start, LocalDate end) {
        LocalDate day = LocalDate.parse(time.substring(0, 10));
        return !day.isBefore(start) && !day.isAfter(end);
    }

    /** A date sent as yyyyMMdd or yyyy-MM-dd; null if it is missing or not a date. */
    private static LocalDate date(String value) {
        try {
            return LocalDate.parse(value.replace("-", ""), DAY);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static BigDecimal num(JSONObject row, String key) {
        String value = row.getString(key);
        return value == null || value.isEmpty() ? BigDecimal.ZERO : new BigDecimal(value);
    }

    private static String money2(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
