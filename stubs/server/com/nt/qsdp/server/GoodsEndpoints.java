// Part of the backend replacement (see ShopServer): the endpoints of goods management: labels, goods, units, attributes.
// Goods live in the "goods" table, one row per item of a shop (shopId): typeid (its first label) and typeids (all its
// labels, comma-joined; absent means typeid alone), goodsName, describe, img and img_1..img_4 (kept uploads), price,
// dis_member and dis_plusmember (price minus the member and plus-member prices), unit (its name) and unitid, type (the
// sales channel, AppFlag.goodsSaleChannel), sort, delflag ("1" on shelf, "2" off shelf, "0" not yet on shelf),
// approve_flag ("0" in audit, "1" passed, "2" failed), room_num (stock), goods_detail (HTML) and goods_spu_flag.
// Labels are the "goodsTypes" table (id, shopid, name, sort). The attribute templates: "shopTypes" (a three-level tree,
// level 0..2, parent_id) and "spus" (the attributes of a level-2 shop type); "goodsSpus" holds the values a goods
// item has set (goods_id, spu_id, spu_value). "units" are the platform's units, "goodsChannels" the channels of a shop.
package com.nt.qsdp.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

final class GoodsEndpoints {
    private final ShopServer server;

    GoodsEndpoints(ShopServer server) {
        this.server = server;
        server.signed.put("/goods/getGoodsType", this::getGoodsType);
        server.signed.put("/goods/getgoodslist", this::getGoodsList);
        server.signed.put("/goods/changeAllGoodsFlag", this::changeAllGoodsFlag);
        server.signed.put("/goods/getGoodsDetail", this::getGoodsDetail);
        server.signed.put("/goods/addGoods", req -> saveGoods(req, null));
        server.signed.put("/goods/editGoods", this::editGoods);
        server.signed.put("/vipunit/queryVipUnitList", req -> ShopServer.ok(server.data.getJSONArray("units"), null));
        server.signed.put("/goodsManage/getGoodsShopType", this::getGoodsShopType);
        server.signed.put("/goods/addGoodsType", this::addGoodsType);
        server.signed.put("/goods/editGoodsType", this::editGoodsType);
        server.signed.put("/vipgoodsspu/queryVipGoodsSpuList", this::queryVipGoodsSpuList);
        server.signed.put("/goodsManage/getShopType", this::getShopType);
        server.signed.put("/goodsManage/getShopSpu", this::getShopSpu);
        server.signed.put("/goodsManage/addOrUpdateGoodsSpu", this::addOrUpdateGoodsSpu);
    }

    /** /goods/getGoodsType: the labels of the session's shop with the number of goods under each. */
    private JSONObject getGoodsType(ShopServer.Req req) {
        JSONArray types = new JSONArray();
        for (JSONObject type : server.list("goodsTypes", "shopid", req.session.shopid)) {
            JSONObject item = new JSONObject();
            item.put("id", type.getString("id"));
            item.put("name", type.getString("name"));
            int count = 0;
            for (JSONObject goods : server.list("goods", "shopId", req.session.shopid)) {
                count += labelIds(goods).contains(type.getString("id")) ? 1 : 0;
            }
            item.put("goods_num", count);
            types.add(item);
        }
        return ShopServer.ok(types, null);
    }

    /**
     * /goods/getgoodslist (goods_type_id?, delflag?, approve_flag?): the shop's goods grouped by label, {goodstype:
     * [{typeid, typename, goods[]}]}. With a label id only that label's group is answered; without one each item is
     * listed once, under its first label. 165 when no goods match.
     */
    private JSONObject getGoodsList(ShopServer.Req req) {
        String typeId = req.get("goods_type_id");
        JSONArray groups = new JSONArray();
        int found = 0;
        for (JSONObject type : server.list("goodsTypes", "shopid", req.session.shopid)) {
            if (!typeId.isEmpty() && !typeId.equals(type.getString("id"))) {
                continue;
            }
            JSONArray goodsList = new JSONArray();
            for (JSONObject goods : sorted(server.list("goods", "shopId", req.session.shopid))) {
                boolean inGroup = typeId.isEmpty() ? type.getString("id").equals(labelIds(goods).get(0))
                        : labelIds(goods).contains(typeId);
                if (inGroup && matches(goods, "delflag", req.get("delflag")) && matches(goods, "approve_flag", req.get("approve_flag"))) {
                    JSONObject item = listItem(goods);
                    item.put("typeid", type.getString("id"));
                    item.put("typename", type.getString("name"));
                    goodsList.add(item);
                }
            }
            found += goodsList.size();
            JSONObject group = new JSONObject();
            group.put("typeid", type.getString("id"));
            group.put("typename", type.getString("name"));
            group.put("goods", goodsList);
            groups.add(group);
        }
        if (found == 0) {
            return ShopServer.fail("165");
        }
        JSONObject result = new JSONObject();
        result.put("goodstype", groups);
        return ShopServer.ok(result, null);
    }

    /** /goods/changeAllGoodsFlag (list, repeated, delflag "1" on shelf or "2" off shelf): puts the shop's goods on or off the shelf. */
    private JSONObject changeAllGoodsFlag(ShopServer.Req req) {
        String delflag = req.get("delflag");
        if (req.all("list").isEmpty() || !(delflag.equals("1") || delflag.equals("2"))) {
            return ShopServer.fail("118");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (String id : req.all("list")) {
            JSONObject goods = ownGoods(req, id);
            if (goods == null) {
                return ShopServer.fail("435");
            }
            rows.add(goods);
        }
        for (JSONObject goods : rows) {
            goods.put("delflag", delflag);
        }
        return ShopServer.ok(null, null);
    }

    /** /goods/getGoodsDetail (id): the item in the form of the edit, detail and preview screens. */
    private JSONObject getGoodsDetail(ShopServer.Req req) {
        JSONObject goods = ownGoods(req, req.get("id"));
        if (goods == null) {
            return ShopServer.fail("165");
        }
        JSONObject detail = new JSONObject();
        List<String> names = new ArrayList<>();
        for (String id : labelIds(goods)) {
            JSONObject type = server.find("goodsTypes", "id", id);
            if (type != null) {
                names.add(type.getString("name"));
            }
        }
        detail.put("id", goods.getString("id"));
        detail.put("type_id", labelIds(goods));
        detail.put("goods_type", String.join(",", names));
        detail.put("goods_name", goods.getString("goodsName"));
        detail.put("unitid", unitId(goods));
        for (String key : Arrays.asList("describe", "unit", "type", "img", "img_1", "img_2", "img_3", "img_4", "goods_detail")) {
            detail.put(key, text(goods, key));
        }
        for (String key : Arrays.asList("price", "dis_member", "dis_plusmember")) {
            detail.put(key, goods.getDoubleValue(key));
        }
        detail.put("sort", goods.getIntValue("sort"));
        detail.put("goods_comment_num", goods.getIntValue("goods_comment_num"));
        detail.put("buy_num", goods.getIntValue("buyNum"));
        JSONArray spus = new JSONArray();
        for (JSONObject value : server.list("goodsSpus", "goods_id", goods.getString("id"))) {
            JSONObject spu = new JSONObject();
            spu.put("spu_name", server.find("spus", "id", value.getString("spu_id")).getString("spu_name"));
            spu.put("spu_value", value.getString("spu_value"));
            spus.add(spu);
        }
        detail.put("goodsSpuVo", spus);
        return ShopServer.ok(detail, null);
    }

    /** /goods/editGoods: id + goods_detail changes the rich-text detail; id + the fields of addGoods changes the item. */
    private JSONObject editGoods(ShopServer.Req req) {
        JSONObject goods = ownGoods(req, req.get("id"));
        if (goods == null) {
            return ShopServer.fail("435");
        }
        if (req.params.containsKey("goods_detail") && !req.params.containsKey("goods_name")) {
            goods.put("goods_detail", req.get("goods_detail"));
            goods.put("goods_detail_flag", req.get("goods_detail").isEmpty() ? "0" : "1");
            return ShopServer.ok(null, null);
        }
        return saveGoods(req, goods);
    }

    /**
     * Adds a goods item (goods is null) or changes it: goods_name, typeids (the shop's label ids, comma-joined), unitid,
     * type (channel), describe, price, sort, dis_member?, dis_plusmember?, imgFile x 1..5 (an edit without pictures
     * keeps the old ones). 118 for a missing or unknown value; a member price above the price or below 0 is not saved
     * (201 on add, 203 on edit).
     */
    private JSONObject saveGoods(ShopServer.Req req, JSONObject goods) {
        List<String> labels = Arrays.asList(req.get("typeids").split(","));
        JSONObject unit = server.find("units", "id", req.get("unitid"));
        double price;
        double disMember;
        double disPlus;
        try {
            price = Double.parseDouble(req.get("price"));
            disMember = req.get("dis_member").isEmpty() ? 0 : Double.parseDouble(req.get("dis_member"));
            disPlus = req.get("dis_plusmember").isEmpty() ? 0 : Double.parseDouble(req.get("dis_plusmember"));
            Integer.parseInt(req.get("sort"));
        } catch (NumberFormatException e) {
            return ShopServer.fail("118");
        }
        if (req.get("goods_name").isEmpty() || unit == null || !channels(req).contains(req.get("type"))) {
            return ShopServer.fail("118");
        }
        for (String label : labels) {
            JSONObject type = server.find("goodsTypes", "id", label);
            if (type == null || !type.getString("shopid").equals(req.session.shopid)) {
                return ShopServer.fail("118");
            }
        }
        if (price < 0 || disMember < 0 || disMember > price || disPlus < 0 || disPlus > price) {
            return ShopServer.fail(goods == null ? "201" : "203");
        }
        if (req.files.size() > 5 || (goods == null && req.files.isEmpty())) {
            return ShopServer.fail("436");
        }
        if (goods == null) {
            goods = new JSONObject();
            goods.put("id", server.nextId("goods"));
            goods.put("shopId", req.session.shopid);
            goods.put("delflag", "1");
            goods.put("approve_flag", "0");
            goods.put("approve_remark", "");
            goods.put("room_num", 0);
            goods.put("buyNum", 0);
            goods.put("good", 0);
            goods.put("goods_comment_num", 0);
            goods.put("goods_detail", "");
            goods.put("goods_detail_flag", "0");
            goods.put("goods_spu_flag", "0");
            // no spec yet: the ordering cart keys a row by goods id and spec id
            goods.put("spec_id", "");
            server.data.getJSONArray("goods").add(goods);
        }
        goods.put("goodsName", req.get("goods_name"));
        goods.put("typeid", labels.get(0));
        goods.put("typeids", req.get("typeids"));
        goods.put("unitid", unit.getString("id"));
        goods.put("unit", unit.getString("unit"));
        goods.put("type", req.get("type"));
        goods.put("describe", req.get("describe"));
        goods.put("price", price);
        goods.put("dis_member", disMember);
        goods.put("dis_plusmember", disPlus);
        goods.put("sort", Integer.parseInt(req.get("sort")));
        goods.put("is_recommend", req.get("is_recommend"));
        if (!req.files.isEmpty()) {
            String[] keys = {"img", "img_1", "img_2", "img_3", "img_4"};
            for (int i = 0; i < keys.length; i++) {
                goods.put(keys[i], i < req.files.size() ? server.keep(req.files.get(i)) : "");
            }
        }
        return ShopServer.ok(goods.getString("id"), null);
    }

    /** /goodsManage/getGoodsShopType: the sales channels open to the session's shop. */
    private JSONObject getGoodsShopType(ShopServer.Req req) {
        return ShopServer.ok(channels(req), null);
    }

    /** /goods/addGoodsType (name, sort): a new label of the shop; names are unique in a shop and at most 8 long. */
    private JSONObject addGoodsType(ShopServer.Req req) {
        String name = req.get("name").trim();
        if (name.isEmpty() || name.length() > 8) {
            return ShopServer.fail("118");
        }
        if (labelNamed(req, name) != null) {
            return ShopServer.fail("201");
        }
        JSONObject type = new JSONObject();
        type.put("id", server.nextId("goodsTypes"));
        type.put("shopid", req.session.shopid);
        type.put("name", name);
        type.put("sort", req.get("sort"));
        server.data.getJSONArray("goodsTypes").add(type);
        return ShopServer.ok(type.getString("id"), null);
    }

    /** /goods/editGoodsType (id, new_name, new_sort): renames a label of the shop. */
    private JSONObject editGoodsType(ShopServer.Req req) {
        JSONObject type = server.find("goodsTypes", "id", req.get("id"));
        String name = req.get("new_name").trim();
        if (type == null || !type.getString("shopid").equals(req.session.shopid)) {
            return ShopServer.fail("435");
        }
        if (name.isEmpty() || name.length() > 8) {
            return ShopServer.fail("118");
        }
        JSONObject same = labelNamed(req, name);
        if (same != null && same != type) {
            return ShopServer.fail("203");
        }
        type.put("name", name);
        type.put("sort", req.get("new_sort"));
        return ShopServer.ok(null, null);
    }

    /**
     * /vipgoodsspu/queryVipGoodsSpuList (goodsid): the attributes of the item's template (the shop type of the
     * attributes it has set), each with the item's value; those it has not set come with notChecked.
     */
    private JSONObject queryVipGoodsSpuList(ShopServer.Req req) {
        JSONObject goods = ownGoods(req, req.get("goodsid"));
        if (goods == null) {
            return ShopServer.fail("165");
        }
        List<JSONObject> values = server.list("goodsSpus", "goods_id", goods.getString("id"));
        String template = goods.getString("spu_shop_type_id");
        if (template == null && !values.isEmpty()) {
            template = server.find("spus", "id", values.get(0).getString("spu_id")).getString("shop_type_id");
        }
        JSONArray spus = new JSONArray();
        for (JSONObject spu : server.list("spus", "shop_type_id", template)) {
            JSONObject item = spuItem(spu);
            item.put("goods_id", goods.getString("id"));
            item.put("spu_value", "");
            item.put("notChecked", true);
            for (JSONObject value : values) {
                if (value.getString("spu_id").equals(spu.getString("id"))) {
                    item.put("spu_value", value.getString("spu_value"));
                    item.put("notChecked", false);
                }
            }
            spus.add(item);
        }
        return ShopServer.ok(spus, null);
    }

    /** /goodsManage/getShopType (id?, type): type 0 answers the top shop types, 1 and 2 the children of id. */
    private JSONObject getShopType(ShopServer.Req req) {
        List<JSONObject> types = req.get("type").equals("0") ? server.list("shopTypes", "level", "0")
                : server.list("shopTypes", "parent_id", req.get("id"));
        JSONArray result = new JSONArray();
        for (JSONObject type : types) {
            JSONObject item = new JSONObject();
            item.put("id", type.getString("id"));
            item.put("name", type.getString("name"));
            result.add(item);
        }
        return ShopServer.ok(result, null);
    }

    /** /goodsManage/getShopSpu (shop_type_id): the attributes of a shop type's template. */
    private JSONObject getShopSpu(ShopServer.Req req) {
        JSONArray spus = new JSONArray();
        for (JSONObject spu : server.list("spus", "shop_type_id", req.get("shop_type_id"))) {
            spus.add(spuItem(spu));
        }
        return ShopServer.ok(spus, null);
    }

    /**
     * /goodsManage/addOrUpdateGoodsSpu (spu[i].spu_id, spu[i].spu_value, type, goods_id): the attributes sent become
     * the item's set. Type "0" (a template) also makes their shop type the item's template and needs one at least.
     * A yes/no attribute (spu_type 0 or 1) that is set takes its first option when no value comes with it.
     */
    private JSONObject addOrUpdateGoodsSpu(ShopServer.Req req) {
        JSONObject goods = ownGoods(req, req.get("goods_id"));
        if (goods == null) {
            return ShopServer.fail("435");
        }
        List<JSONObject> values = new ArrayList<>();
        for (int i = 0; req.params.containsKey("spu[" + i + "].spu_id"); i++) {
            JSONObject spu = server.find("spus", "id", req.get("spu[" + i + "].spu_id"));
            if (spu == null) {
                return ShopServer.fail("118");
            }
            String value = req.get("spu[" + i + "].spu_value");
            value = value.equals("null") ? "" : value.trim();
            if (value.isEmpty() && spu.getIntValue("spu_type") != 2) {
                value = spu.getString("option_a");
            }
            JSONObject row = new JSONObject();
            row.put("goods_id", goods.getString("id"));
            row.put("spu_id", spu.getString("id"));
            row.put("spu_value", value);
            values.add(row);
        }
        if (req.get("type").equals("0")) {
            if (values.isEmpty()) {
                return ShopServer.fail("118");
            }
            goods.put("spu_shop_type_id", server.find("spus", "id", values.get(0).getString("spu_id")).getString("shop_type_id"));
        }
        server.data.getJSONArray("goodsSpus").removeAll(server.list("goodsSpus", "goods_id", goods.getString("id")));
        server.data.getJSONArray("goodsSpus").addAll(values);
        goods.put("goods_spu_flag", values.isEmpty() ? "0" : "1");
        return ShopServer.ok(null, null);
    }

    // ---- helpers ----

    /** The goods item of that id if it belongs to the session's shop. */
    private JSONObject ownGoods(ShopServer.Req req, String id) {
        JSONObject goods = server.find("goods", "id", id);
        return goods != null && goods.getString("shopId").equals(req.session.shopid) ? goods : null;
    }

    /** The label ids of an item: typeids, else its one typeid. */
    private static List<String> labelIds(JSONObject goods) {
        String ids = goods.getString("typeids");
        return Arrays.asList((ids == null || ids.isEmpty() ? goods.getString("typeid") : ids).split(","));
    }

    /** The unit id of an item; seed rows name only the unit. */
    private String unitId(JSONObject goods) {
        JSONObject unit = server.find("units", "unit", goods.getString("unit"));
        return goods.containsKey("unitid") ? goods.getString("unitid") : unit == null ? "" : unit.getString("id");
    }

    private JSONObject labelNamed(ShopServer.Req req, String name) {
        for (JSONObject type : server.list("goodsTypes", "shopid", req.session.shopid)) {
            if (type.getString("name").equals(name)) {
                return type;
            }
        }
        return null;
    }

    /** An attribute in the form the app reads (VipGoodsSpu), which names it by spu_id. */
    private static JSONObject spuItem(JSONObject spu) {
        JSONObject item = new JSONObject(new HashMap<>(spu));
        item.put("spu_id", spu.getString("id"));
        return item;
    }

    private List<String> channels(ShopServer.Req req) {
        List<String> channels = new ArrayList<>();
        for (JSONObject row : server.list("goodsChannels", "shopid", req.session.shopid)) {
            channels.add(row.getString("channel"));
        }
        return channels;
    }

    /** A row in the list form (GoodsBean), with the counters a new row may lack. */
    private static JSONObject listItem(JSONObject goods) {
        JSONObject item = new JSONObject(new HashMap<>(goods));
        item.remove("goods_detail");
        for (String key : Arrays.asList("buyNum", "good", "goods_comment_num", "room_num", "sort")) {
            item.put(key, goods.getIntValue(key));
        }
        return item;
    }

    private static List<JSONObject> sorted(List<JSONObject> goods) {
        goods.sort(Comparator.comparingInt((JSONObject row) -> row.getIntValue("sort"))
                .thenComparingLong(row -> row.getLongValue("id")));
        return goods;
    }

    private static boolean matches(JSONObject row, String key, String wanted) {
        return wanted.isEmpty() || wanted.equals(row.getString(key));
    }

    private static String text(JSONObject row, String key) {
        String value = row.getString(key);
        return value == null ? "" : value;
    }
}
