/*
 * Sends the goods management requests: goods types, goods lists and details, adding and editing
 * goods, specifications and spec attributes, stock counts and units. Every method creates its own
 * HttpParams, adds scalar values with put, adds list values with putUrlParams so one key carries
 * several values, attaches image files under a shared key, and posts through
 * HttpUtil.getInstance() to the handler. addGoods and the long editGoods overload fill the same
 * fields, including fixed buy_num and is_recommend values and member discounts computed from the
 * prices. The short editGoods overload posts to the same path with only id and goods_detail.
 */
package com.nt.qsdp.business.app.util.httputil;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.nt.qsdp.business.app.bean.account.VipGoodsSpu;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.http.HttpUtil;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

public class MerchandiseManageHttpUtil {

    public static void getGoodsType(HttpHandler handler) {
        HttpParams params = new HttpParams();
        HttpUtil.getInstance().post("/goods/getGoodsType", params, handler);
    }

    public static void getgoodslist(String goods_type_id, String delflag, String approve_flag, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // Each filter is omitted when it equals "", so passing "" for all three sends an empty
        // form; unlike TextUtils.isEmpty, equals throws NullPointerException when an argument is
        // null.
        if (!goods_type_id.equals("")) {
            params.put("goods_type_id", goods_type_id);
        }
        if (!delflag.equals("")) {
            params.put("delflag", delflag);
        }
        if (!approve_flag.equals("")) {
            params.put("approve_flag", approve_flag);
        }
        HttpUtil.getInstance().post("/goods/getgoodslist", params, handler);
    }

    public static void getGoodsDetail(String id, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        HttpUtil.getInstance().post("/goods/getGoodsDetail", params, handler);
    }

    public static void addGoodsType(String name, String sort, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("name", name);
        params.put("sort", sort);
        HttpUtil.getInstance().post("/goods/addGoodsType", params, handler);
    }

    /**
     * The replacement values go out under new_name and new_sort, with id naming the type to
     * change.
     */
    public static void editGoodsType(String id, String new_name, String new_sort, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("new_name", new_name);
        params.put("new_sort", new_sort);
        HttpUtil.getInstance().post("/goods/editGoodsType", params, handler);
    }

    public static void changeAllGoodsFlag(List<String> ids, String delflag, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // putUrlParams sends every id in ids under the one key list, together with a single
        // delflag that applies to all of them.
        params.putUrlParams("list", ids);
        params.put("delflag", delflag);
        HttpUtil.getInstance().post("/goods/changeAllGoodsFlag", params, handler);
    }

    public static void queryVipUnitList(HttpHandler handler) {
        HttpParams params = new HttpParams();
        HttpUtil.getInstance().post("/vipunit/queryVipUnitList", params, handler);
    }

    public static void getGoodsShopType(HttpHandler handler) {
        HttpParams params = new HttpParams();
        HttpUtil.getInstance().post("/goodsManage/getGoodsShopType", params, handler);
    }

    public static void queryHotelQuantity(String room_id, String beginDate, String endDate,
                                          int currentPage, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("room_id", room_id);
        params.put("beginDate", beginDate);
        params.put("endDate", endDate);
        // room_id, the beginDate and endDate range and the page number are all sent exactly as the
        // caller passes them.
        params.put("currentPage", currentPage);
        HttpUtil.getInstance().post("/goods/queryHotelQuantity", params, handler);
    }

    /**
     * num is sent as a string, so the count is not checked for being numeric here.
     */
    public static void editGoodsHotelQuantity(String id, String num, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("num", num);
        HttpUtil.getInstance().post("/goods/editGoodsHotelQuantity", params, handler);
    }

    /**
     * 查询商品规格
     *
     * @param goodsid
     */
    public static void selectGoodspecs(String goodsid, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // selectGoodspecs and queryVipGoodsSpuList both send the goods id under the key goodsid,
        // while addGoodsSpec uses id and addOrUpdateGoodsSpu uses goods_id.
        params.put("goodsid", goodsid);
        HttpUtil.getInstance().post("/goods/selectGoodspecs", params, handler);
    }

    /**
     * 添加或修改多种规格
     *
     * @param goods_id
     * @param spec1
     * @param spec2
     * @param price
     * @param checks
     * @param memberPrice
     * @param memberPlusPrice
     * @param names
     * @param imgFiles
     * @param handler
     */
    public static void addGoodsSpec(String goods_id, List<String> spec1, List<String> spec2, List<String> price, List<String> checks,
                                    List<String> memberPrice, List<String> memberPlusPrice, List<String> names, List<File> imgFiles,
                                    List<String> isaddImg, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // The goods id is sent under the key id, while each list argument is sent under its own
        // key through putUrlParams.
        params.put("id", goods_id);
        params.putUrlParams("spec1", spec1);
        params.putUrlParams("spec2", spec2);
        params.putUrlParams("price", price);
        params.putUrlParams("checks", checks);
        params.putUrlParams("member_price", memberPrice);
        params.putUrlParams("memberplus_price", memberPlusPrice);
        params.putUrlParams("imgs", names);
        // Images are walked in list order; a file that is null or has an empty path is sent as an
        // empty string under the same key imgFiles rather than as a file.
        for (File i : imgFiles) {
            if (i != null && !TextUtils.isEmpty(i.getPath())) {
                params.put("imgFiles", i);
            } else {
                params.put("imgFiles", "");
            }
        }
        params.putUrlParams("isadd_img", isaddImg);
        HttpUtil.getInstance().post("/goods/addGoodsSpec", params, handler);
    }

    /**
     * 获取商家的规格名称和规格值
     *
     * @param id
     * @param type
     * @param handler
     */
    public static void getShopType(String id, int type, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // id is optional and left out when null or empty, while the int type is always sent.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        params.put("type", type);
        HttpUtil.getInstance().post("/goodsManage/getShopType", params, handler);
    }

    /**
     * 获取商品的规格选项
     *
     * @param shop_type_id
     * @param handler
     */
    public static void getShopSpu(String shop_type_id, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("shop_type_id", shop_type_id);
        HttpUtil.getInstance().post("/goodsManage/getShopSpu", params, handler);
    }

    /**
     * 获取商品所设置的规格属性
     *
     * @param goodsid
     * @param handler
     */
    public static void queryVipGoodsSpuList(String goodsid, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("goodsid", goodsid);
        HttpUtil.getInstance().post("/vipgoodsspu/queryVipGoodsSpuList", params, handler);
    }

    public static void addOrUpdateGoodsSpu(List<VipGoodsSpu> spus, String type, String goods_id, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // Each element becomes two indexed fields, so two spus yield spu[0].spu_id,
        // spu[0].spu_value, spu[1].spu_id and spu[1].spu_value; an empty list sends only type and
        // goods_id.
        for (int i = 0; i < spus.size(); i++) {
            // String.valueOf turns each getter result into its text form before it is put.
            params.put("spu[" + i + "].spu_id", String.valueOf(spus.get(i).getSpu_id()));
            params.put("spu[" + i + "].spu_value", String.valueOf(spus.get(i).getSpu_value()));
        }
        params.put("type", type);
        params.put("goods_id", goods_id);
        HttpUtil.getInstance().post("/goodsManage/addOrUpdateGoodsSpu", params, handler);
    }

    public static void addGoods(String goods_name, String typeids, String unitid, String type, String describe, String price, String sort, String memberPrice,
                                String memberPlusPrice, List<File> imgFile, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("goods_name", goods_name);
        params.put("typeids", typeids);
        params.put("unitid", unitid);
        params.put("type", type);
        // buy_num is always sent as "0" and is_recommend as "1", whatever the arguments are.
        params.put("buy_num", "0");
        params.put("describe", describe);
        params.put("price", price);
        params.put("sort", sort);
        params.put("is_recommend", "1");
        // The discount sent is price minus member price, subtracted exactly, e.g. 20.0 - 18.5 gives
        // 1.5 and 36 - 29.7 gives 6.3; a non-numeric price or member price throws
        // NumberFormatException.
        if (!TextUtils.isEmpty(memberPrice)) {
            params.put("dis_member", BigDecimal.valueOf(Double.parseDouble(price)).subtract(BigDecimal.valueOf(Double.parseDouble(memberPrice))).doubleValue());
        }
        // The plus-member discount is derived the same way from price and memberPlusPrice, so
        // price 20 and memberPlusPrice 17.5 send 2.5; either discount is omitted when its member
        // price is null or empty.
        if (!TextUtils.isEmpty(memberPlusPrice)) {
            params.put("dis_plusmember", BigDecimal.valueOf(Double.parseDouble(price)).subtract(BigDecimal.valueOf(Double.parseDouble(memberPlusPrice))).doubleValue());
        }
        for (int i = 0; i < imgFile.size() - 1; i++) {
            params.put("imgFile", imgFile.get(i));
        }
        HttpUtil.getInstance().post("/goods/addGoods", params, handler);
    }

    public static void editGoods(String id, String goods_name, String typeids, String unitid, String type, String describe,
                                 String price, String sort, String memberPrice, String memberPlusPrice, List<File> imgFile,
                                 HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("goods_name", goods_name);
        params.put("typeids", typeids);
        params.put("unitid", unitid);
        params.put("type", type);
        params.put("buy_num", "0");
        params.put("describe", describe);
        params.put("price", price);
        params.put("sort", sort);
        params.put("is_recommend", "1");
        // Same discount rule as addGoods: each member price that is present is subtracted from
        // price and the difference is sent, so a non-numeric price fails before the request is
        // posted.
        if (!TextUtils.isEmpty(memberPrice)) {
            params.put("dis_member", BigDecimal.valueOf(Double.parseDouble(price)).subtract(BigDecimal.valueOf(Double.parseDouble(memberPrice))).doubleValue());
        }
        if (!TextUtils.isEmpty(memberPlusPrice)) {
            params.put("dis_plusmember", BigDecimal.valueOf(Double.parseDouble(price)).subtract(BigDecimal.valueOf(Double.parseDouble(memberPlusPrice))).doubleValue());
        }
        for (int i = 0; i < imgFile.size() - 1; i++) {
            params.put("imgFile", imgFile.get(i));
        }
        HttpUtil.getInstance().post("/goods/editGoods", params, handler);
    }

    /**
     * This overload reuses the /goods/editGoods path but sends only id and goods_detail, leaving
     * every other goods field out of the request.
     */
    public static void editGoods(String id, String goods_detail, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("goods_detail", goods_detail);
        HttpUtil.getInstance().post("/goods/editGoods", params, handler);
    }
}
