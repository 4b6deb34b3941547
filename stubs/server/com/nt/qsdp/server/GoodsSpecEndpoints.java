// Part of the backend replacement (see ShopServer): the endpoints of goods specifications, stock, audit and batch shelf.
// Specs are the "specs" table in the form the ordering menu reads (Goodspecs): one row per first-level spec of a goods
// item (goodsid, name, price) with its second-level specs (specs[]: id, name, price); each also keeps member_price,
// memberplus_price and img. Only the combinations on offer (checked) are rows; the names of all spec values, checked
// or not, are kept in the goods row as spec1 and spec2 (comma-joined). The stock of a day is the "goodsStocks" table
// (goods_id, day_time yyyy-MM-dd, num); a day without a row has the item's room_num. The audit state of an item is its
// approve_flag ("0" in audit, "1" passed, "2" refused) with the reason in approve_remark (HTML); batch shelf changes go
// through GoodsEndpoints' /goods/changeAllGoodsFlag and the preview through its /goods/getGoodsDetail.
package com.nt.qsdp.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

final class GoodsSpecEndpoints {
    private final ShopServer server;

    GoodsSpecEndpoints(ShopServer server) {
        this.server = server;
        server.signed.put("/goods/selectGoodspecs", this::selectGoodspecs);
        server.signed.put("/goods/addGoodsSpec", this::addGoodsSpec);
        server.signed.put("/goods/queryHotelQuantity", this::queryHotelQuantity);
        server.signed.put("/goods/editGoodsHotelQuantity", this::editGoodsHotelQuantity);
    }

    /**
     * /goods/selectGoodspecs (goodsid): the spec names and the values of the combinations on offer, in the lists the
     * spec screen reads. With one level every spec1 value has an entry (pages: its index, or -1 when not on offer).
     * With two levels the first entries are those of the spec1 values, then one for each combination on offer in
     * grid order (spec1-major), pages holding its grid index.
     */
    private JSONObject selectGoodspecs(ShopServer.Req req) {
        JSONObject goods = ownGoods(req, req.get("goodsid"));
        if (goods == null) {
            return ShopServer.fail("165");
        }
        List<JSONObject> rows = server.list("specs", "goodsid", goods.getString("id"));
        List<String> spec1 = names(goods, "spec1", rows, false);
        List<String> spec2 = names(goods, "spec2", rows, true);
        JSONObject result = new JSONObject();
        for (String key : Arrays.asList("prices", "member_prices", "memberplus_prices", "imgs", "pages")) {
            result.put(key, new JSONArray());
        }
        if (!spec1.isEmpty()) {
            result.put("spec1", String.join(",", spec1));
        }
        if (!spec2.isEmpty()) {
            result.put("spec2", String.join(",", spec2));
        }
        for (int i = 0; i < spec1.size(); i++) {
            add(result, named(rows, spec1.get(i)), spec2.isEmpty() ? i : -1);
        }
        for (int i = 0; i < spec1.size() && !spec2.isEmpty(); i++) {
            JSONObject row = named(rows, spec1.get(i));
            for (int j = 0; j < spec2.size(); j++) {
                JSONObject combination = row == null ? null : named(subSpecs(row), spec2.get(j));
                if (combination != null) {
                    add(result, combination, i * spec2.size() + j);
                }
            }
        }
        return ShopServer.ok(result, null);
    }

    /**
     * /goods/addGoodsSpec (id, and per grid row spec1, spec2 (none with one level), price, checks (grid index or -1),
     * member_price, memberplus_price, imgs, isadd_img; imgFiles: a new picture for each row with isadd_img 1, in
     * order): the checked rows become the item's specs, keeping the ids of combinations it already had. 118 when the
     * lists differ in length; 203 when a checked row has no price or a member price above it. (HttpUtil answers 118 by
     * logging in again and, for a boss, sending the request once more, so a refused value must not answer 118.)
     */
    private JSONObject addGoodsSpec(ShopServer.Req req) {
        JSONObject goods = ownGoods(req, req.get("id"));
        if (goods == null) {
            return ShopServer.fail("435");
        }
        List<String> spec1 = req.all("spec1");
        List<String> spec2 = req.all("spec2");
        int n = spec1.size();
        for (String name : Arrays.asList("price", "checks", "member_price", "memberplus_price", "imgs", "isadd_img")) {
            if (req.all(name).size() != n) {
                return ShopServer.fail("118");
            }
        }
        if (!spec2.isEmpty() && spec2.size() != n || spec1.contains("") || spec2.contains("")) {
            return ShopServer.fail("118");
        }
        List<JSONObject> old = server.list("specs", "goodsid", goods.getString("id"));
        long next = maxSpecId() + 1;
        Iterator<ShopServer.Upload> files = req.files.iterator();
        List<JSONObject> rows = new ArrayList<>();
        for (int k = 0; k < n; k++) {
            String img = req.all("imgs").get(k);
            if (req.all("isadd_img").get(k).equals("1") && files.hasNext()) {
                img = server.keep(files.next());
            }
            if (req.all("checks").get(k).equals("-1")) {
                continue;
            }
            JSONObject spec = new JSONObject(true);
            try {
                double price = Double.parseDouble(req.all("price").get(k));
                if (price < 0) {
                    return ShopServer.fail("203");
                }
                spec.put("price", price);
                for (String name : Arrays.asList("member_price", "memberplus_price")) {
                    String value = req.all(name).get(k).trim();
                    if (!value.isEmpty() && (Double.parseDouble(value) > price || Double.parseDouble(value) < 0)) {
                        return ShopServer.fail("203");
                    }
                    spec.put(name, value.isEmpty() ? "" : (Object) Double.parseDouble(value));
                }
            } catch (NumberFormatException e) {
                return ShopServer.fail("203");
            }
            spec.put("img", img);
            JSONObject row = named(rows, spec1.get(k));
            JSONObject oldRow = named(old, spec1.get(k));
            if (row == null) {
                row = new JSONObject(true);
                row.put("id", oldRow != null ? oldRow.getString("id") : String.valueOf(next++));
                row.put("goodsid", goods.getString("id"));
                row.put("name", spec1.get(k));
                row.put("specs", new JSONArray());
                rows.add(row);
            }
            if (spec2.isEmpty()) {
                row.putAll(spec);
            } else {
                JSONObject oldSpec = oldRow == null ? null : named(subSpecs(oldRow), spec2.get(k));
                spec.put("id", oldSpec != null ? oldSpec.getString("id") : String.valueOf(next++));
                spec.put("name", spec2.get(k));
                row.getJSONArray("specs").add(spec);
                // a first-level spec starts at the lowest price of its combinations
                if (!row.containsKey("price") || row.getDoubleValue("price") > spec.getDoubleValue("price")) {
                    row.put("price", spec.getDoubleValue("price"));
                }
            }
        }
        server.data.getJSONArray("specs").removeAll(old);
        server.data.getJSONArray("specs").addAll(rows);
        goods.put("spec1", String.join(",", new LinkedHashSet<>(spec1)));
        goods.put("spec2", String.join(",", new LinkedHashSet<>(spec2)));
        // the ordering menu offers 选规格 for an item whose spec_cnt is set
        goods.put("spec_cnt", rows.isEmpty() ? "" : String.valueOf(rows.size()));
        return ShopServer.ok(null, null);
    }

    /**
     * /goods/queryHotelQuantity (room_id: the goods id, beginDate, endDate as yyyy-MM-dd, currentPage): the stock of
     * every day of the range, a page of 10 days. A day without its own row answers the item's room_num, with an id
     * (goods id + "_" + date) that /goods/editGoodsHotelQuantity knows. 118 for a bad or reversed range or one over a year.
     */
    private JSONObject queryHotelQuantity(ShopServer.Req req) {
        JSONObject goods = ownGoods(req, req.get("room_id"));
        if (goods == null) {
            return ShopServer.fail("165");
        }
        LocalDate begin;
        LocalDate end;
        try {
            begin = LocalDate.parse(req.get("beginDate"));
            end = LocalDate.parse(req.get("endDate"));
        } catch (DateTimeParseException e) {
            return ShopServer.fail("118");
        }
        if (end.isBefore(begin) || ChronoUnit.DAYS.between(begin, end) > 366) {
            return ShopServer.fail("118");
        }
        List<JSONObject> days = new ArrayList<>();
        for (LocalDate day = begin; !day.isAfter(end); day = day.plusDays(1)) {
            JSONObject stock = stockOf(goods.getString("id"), day.toString());
            JSONObject item = new JSONObject(true);
            item.put("id", stock != null ? stock.getString("id") : goods.getString("id") + "_" + day);
            item.put("day_time", day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
            item.put("num", stock != null ? stock.getIntValue("num") : goods.getIntValue("room_num"));
            days.add(item);
        }
        return ShopServer.ok(ShopServer.page(days, req.get("currentPage")), null);
    }

    /** /goods/editGoodsHotelQuantity (id, num): sets the stock of one day; num is a whole number of 0 or more (else 203). */
    private JSONObject editGoodsHotelQuantity(ShopServer.Req req) {
        String num = req.get("num").trim();
        if (!num.matches("\\d{1,9}")) {
            return ShopServer.fail("203");
        }
        JSONObject stock = server.find("goodsStocks", "id", req.get("id"));
        String goodsId = stock != null ? stock.getString("goods_id") : req.get("id").replaceAll("_.*", "");
        if (ownGoods(req, goodsId) == null) {
            return ShopServer.fail("435");
        }
        if (stock == null) {
            String day = req.get("id").substring(goodsId.length()).replaceFirst("^_", "");
            try {
                day = LocalDate.parse(day).toString();
            } catch (DateTimeParseException e) {
                return ShopServer.fail("118");
            }
            stock = stockOf(goodsId, day);
            if (stock == null) {
                stock = new JSONObject(true);
                stock.put("id", server.nextId("goodsStocks"));
                stock.put("goods_id", goodsId);
                stock.put("day_time", day);
                server.data.getJSONArray("goodsStocks").add(stock);
            }
        }
        stock.put("num", Integer.parseInt(num));
        return ShopServer.ok(null, null);
    }

    // ---- helpers ----

    /** The goods item of that id if it belongs to the session's shop. */
    private JSONObject ownGoods(ShopServer.Req req, String id) {
        JSONObject goods = server.find("goods", "id", id);
        return goods != null && goods.getString("shopId").equals(req.session.shopid) ? goods : null;
    }

    /** The spec names of one level kept in the goods row; rows seeded without them name them through their specs. */
    private static List<String> names(JSONObject goods, String key, List<JSONObject> rows, boolean second) {
        LinkedHashSet<String> names = new LinkedHashSet<>();
        if (goods.containsKey(key)) {
            names.addAll(Arrays.asList(goods.getString(key).split(",")));
            names.remove("");
            return new ArrayList<>(names);
        }
        for (JSONObject row : rows) {
            if (!second) {
                names.add(row.getString("name"));
            }
            for (JSONObject spec : second ? subSpecs(row) : new ArrayList<JSONObject>()) {
                names.add(spec.getString("name"));
            }
        }
        return new ArrayList<>(names);
    }

    /** Adds the values of a spec (blank when null) and its page entry to the lists of a selectGoodspecs answer. */
    private static void add(JSONObject result, JSONObject spec, int page) {
        result.getJSONArray("prices").add(spec == null ? "" : spec.get("price"));
        for (String key : Arrays.asList("member_price", "memberplus_price", "img")) {
            Object value = spec == null ? null : spec.get(key);
            result.getJSONArray(key.equals("img") ? "imgs" : key + "s").add(value == null ? "" : value);
        }
        result.getJSONArray("pages").add(String.valueOf(spec == null ? -1 : page));
    }

    private static List<JSONObject> subSpecs(JSONObject row) {
        JSONArray specs = row.getJSONArray("specs");
        return specs == null ? new ArrayList<>() : specs.toJavaList(JSONObject.class);
    }

    private static JSONObject named(List<JSONObject> rows, String name) {
        for (JSONObject row : rows) {
            if (name.equals(row.getString("name"))) {
                return row;
            }
        }
        return null;
    }

    /** The highest numeric id among the specs and their combinations. */
    private long maxSpecId() {
        long max = 0;
        for (int i = 0; i < server.data.getJSONArray("specs").size(); i++) {
            JSONObject row = server.data.getJSONArray("specs").getJSONObject(i);
            max = Math.max(max, row.getLongValue("id"));
            for (JSONObject spec : subSpecs(row)) {
                max = Math.max(max, spec.getLongValue("id"));
            }
        }
        return max;
    }

    private JSONObject stockOf(String goodsId, String day) {
        for (JSONObject stock : server.list("goodsStocks", "goods_id", goodsId)) {
            if (day.equals(stock.getString("day_time"))) {
                return stock;
            }
        }
        return null;
    }
}
