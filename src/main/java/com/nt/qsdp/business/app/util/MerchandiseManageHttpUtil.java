package com.nt.qsdp.business.app.util;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.nt.qsdp.business.app.bean.account.VipGoodsSpu;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.http.HttpUtil;

import java.io.File;
import java.util.List;

/**
 * 功能：商品管理的http请求公共类
 *
 */
public class MerchandiseManageHttpUtil {
    /**
     * 获取商品所有分类
     *
     * @param handler
     */
    public static void getGoodsType(HttpHandler handler) {
        HttpParams params = new HttpParams();
        HttpUtil.getInstance().post("/goods/getGoodsType", params, handler);
    }

    /**
     * 获取商品列表
     *
     * @param goodsTypeId 物品分类id
     * @param delFlag     是否下架
     * @param handler
     */
    public static void getgoodslist(String goodsTypeId, String delFlag, String approveFlag, HttpHandler handler) {
        // Each filter is sent only when it is non-empty, so an empty string means no filter on
        // that field. The arguments must not be null, because equals is called on them.
        HttpParams params = new HttpParams();
        if (!goodsTypeId.equals("")) {
            params.put("goods_type_id", goodsTypeId);
        }
        if (!delFlag.equals("")) {
            params.put("delflag", delFlag);
        }
        if (!approveFlag.equals("")) {
            params.put("approve_flag", approveFlag);
        }
        // Other endpoints such as getgoodslist in OperateHttpUtil post to the same path with their
        // own parameter rules.
        HttpUtil.getInstance().post("/goods/getgoodslist", params, handler);
    }

    /**
     * 获取商品信息
     *
     * @param id      商品id
     * @param handler
     */
    public static void getGoodsDetail(String id, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // The id is sent as given. Callers supply a non-empty goods id.
        params.put("id", id);
        HttpUtil.getInstance().post("/goods/getGoodsDetail", params, handler);
    }

    /**
     * 增加商品分类信息
     *
     * @param name    商品分类名称
     * @param sort    商品分类排序
     * @param handler
     */
    public static void addGoodsType(String name, String sort, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // The name and sort order are both sent as strings. Any numeric check on the sort value is
        // left to the server.
        params.put("name", name);
        params.put("sort", sort);
        HttpUtil.getInstance().post("/goods/addGoodsType", params, handler);
    }

    /**
     * 修改商品分类信息
     *
     * @param id      id
     * @param newName 新商品分类名称
     * @param newSort 新商品分类排序
     * @param handler
     */
    public static void editGoodsType(String id, String newName, String newSort, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // The id selects the category to change. new_name and new_sort replace its current values.
        params.put("id", id);
        params.put("new_name", newName);
        params.put("new_sort", newSort);
        HttpUtil.getInstance().post("/goods/editGoodsType", params, handler);
    }

    /**
     * 批量更改商品上下架状态
     *
     * @param list    商品id集合
     * @param delFlag 商品状态 1上架 0下架
     * @param handler
     */
    public static void changeAllGoodsFlag(List<String> list, String delFlag, HttpHandler handler) {
        // Every id in the list goes under the single key "list", and delflag applies to all of
        // them at once.
        HttpParams params = new HttpParams();
        // putUrlParams adds each list element as a repeated "list" value, so an empty list sends
        // no ids but still sends delflag.
        params.putUrlParams("list", list);
        params.put("delflag", delFlag);
        HttpUtil.getInstance().post("/goods/changeAllGoodsFlag", params, handler);
    }

    /**
     * 获取vip优惠单位
     *
     * @param handler
     */
    public static void queryVipUnitList(HttpHandler handler) {
        HttpParams params = new HttpParams();
        HttpUtil.getInstance().post("/vipunit/queryVipUnitList", params, handler);
    }

    /**
     * 获取商品店铺分类
     *
     * @param handler
     */
    public static void getGoodsShopType(HttpHandler handler) {
        HttpParams params = new HttpParams();
        HttpUtil.getInstance().post("/goodsManage/getGoodsShopType", params, handler);
    }

    /**
     * 查询房间房态
     *
     * @param roodId      房间ID
     * @param begin_date  开始日期
     * @param end_date    结束日期
     * @param currentPage 第几页
     * @param handler
     */
    public static void queryHotelQuantity(String roodId, String begin_date, String end_date, int currentPage, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // The room id key is room_id, while the parameter is named roodId. The date keys are
        // camelCase, unlike the method's parameter names.
        params.put("room_id", roodId);
        params.put("beginDate", begin_date);
        params.put("endDate", end_date);
        // The page number is sent as an int value, as in the other paged calls.
        params.put("currentPage", currentPage);
        HttpUtil.getInstance().post("/goods/queryHotelQuantity", params, handler);
    }

    /**
     * 编辑房态数量
     *
     * @param id      idList(hotel_quantity_id)
     * @param num     数量
     * @param handler
     */
    public static void editGoodsHotelQuantity(String id, String num, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // A single id string is sent. The documentation describes it as the hotel_quantity_id.
        params.put("id", id);
        params.put("num", num);
        HttpUtil.getInstance().post("/goods/editGoodsHotelQuantity", params, handler);
    }

    /**
     * 批量修改商品规格/获取商品规格
     *
     * @param goodsId 商品id
     * @param handler
     */
    public static void selectGoodspecs(String goodsId, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // The key is "goodsid" with no underscore. The getgoodspecs endpoint uses the same key.
        params.put("goodsid", goodsId);
        HttpUtil.getInstance().post("/goods/selectGoodspecs", params, handler);
    }

    /**
     * 批量修改商品规格
     *
     * @param goodsId                  商品id
     * @param spec1List                一级规格值集合
     * @param spec2List                二级规格值结合
     * @param priceList                价格集合
     * @param checksList               是否删除 true 删除 false 不删除
     * @param member_price             会员价集合
     * @param memberplus_price         加盟会员价集合
     * @param imgs                     图片集合
     * @param imgFiles                 图片文件集合
     * @param isadd_img
     * @param handler
     */
    public static void addGoodsSpec(String goodsId, List<String> spec1List, List<String> spec2List,
                                    List<String> priceList, List<String> checksList, List<String> member_price, List<String> memberplus_price,
                                    List<String> imgs, List<File> imgFiles, List<String> isadd_img, HttpHandler handler) {
        // The list parameters are parallel: element i of spec1, spec2, price, checks,
        // member_price, memberplus_price, imgs and isadd_img all describe the same spec row. Their
        // order and lengths must match.
        HttpParams params = new HttpParams();
        params.put("id", goodsId);
        params.putUrlParams("spec1", spec1List);
        params.putUrlParams("spec2", spec2List);
        params.putUrlParams("price", priceList);
        params.putUrlParams("checks", checksList);
        params.putUrlParams("member_price", member_price);
        params.putUrlParams("memberplus_price", memberplus_price);
        params.putUrlParams("imgs", imgs);
        // Each entry of imgFiles adds exactly one "imgFiles" value, so positions stay aligned with
        // the other lists.
        for (File file : imgFiles) {
            // A null file or a file with an empty path is sent as an empty string rather than
            // skipped. This keeps the index of every later image unchanged.
            if (file == null || TextUtils.isEmpty(file.getPath())) {
                params.put("imgFiles", "");
            } else {
                params.put("imgFiles", file);
            }
        }
        // isadd_img is added after the files. Its position in the form does not affect the
        // repeated-key ordering of imgFiles.
        params.putUrlParams("isadd_img", isadd_img);
        HttpUtil.getInstance().post("/goods/addGoodsSpec", params, handler);

    }

    /**
     * 获取商品类型
     *
     * @param id      id（Integer 第一级时需传值0）
     * @param type    类型 1：获取最大层级 2：根据id查询下级
     * @param handler
     */
    public static void getShopType(String id, int type, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // The id is omitted when it is null or empty. This matches type 1, which asks for the top
        // level, while type 2 needs an id to find the lower levels.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
        }
        params.put("type", type);
        HttpUtil.getInstance().post("/goodsManage/getShopType", params, handler);
    }

    /**
     * 获取某个类型下所有spu信息（组合spu）
     *
     * @param shop_type_id 商品最大类型id
     * @param handler
     */
    public static void getShopSpu(String shop_type_id, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("shop_type_id", shop_type_id);
        HttpUtil.getInstance().post("/goodsManage/getShopSpu", params, handler);
    }

    /**
     * spu属性信息
     *
     * @param goodsid 商品ID
     * @param handler
     */
    public static void queryVipGoodsSpuList(String goodsid, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("goodsid", goodsid);
        HttpUtil.getInstance().post("/vipgoodsspu/queryVipGoodsSpuList", params, handler);
    }

    /**
     * 新增或修改商品SPU属性基本信息
     *
     * @param spulist
     * @param type      1 新增 2 修改
     * @param goods_id  新增时必须填写
     * @param handler
     */
    public static void addOrUpdateGoodsSpu(List<VipGoodsSpu> spulist, String type, String goods_id, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // Each SPU is flattened into indexed keys. For two entries the keys are spu[0].spu_id,
        // spu[0].spu_value, spu[1].spu_id and spu[1].spu_value.
        for (int i = 0; i < spulist.size(); i++) {
            // String.valueOf turns a null value into the text "null" rather than leaving the field
            // out.
            params.put("spu[" + i + "].spu_id", String.valueOf(spulist.get(i).getSpu_id()));
            params.put("spu[" + i + "].spu_value", String.valueOf(spulist.get(i).getSpu_value()));
        }
        // type 1 adds and type 2 modifies. goods_id is always sent, even when it is only required
        // for adding.
        params.put("type", type);
        params.put("goods_id", goods_id);
        HttpUtil.getInstance().post("/goodsManage/addOrUpdateGoodsSpu", params, handler);
    }

    /**
     * 增加商品信息
     *
     * @param goods_name        商品名称
     * @param typeids           商品类别
     * @param unitid            单位id
     * @param type              列表类型 1：商品  2：菜得 3：房间
     * @param describe          商品详情
     * @param price             价格
     * @param sort              排序
     * @param dis_member
     * @param dis_plusmember
     * @param imgFile           新增商品图片（最后一项不上传）
     * @param handler
     */
    public static void addGoods(String goods_name,
                                String typeids,
                                String unitid,
                                String type,
                                String describe,
                                String price,
                                String sort,
                                String dis_member, String dis_plusmember,
                                List<File> imgFile,
                                HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("goods_name", goods_name);
        params.put("typeids", typeids);
        params.put("unitid", unitid);
        params.put("type", type);
        // buy_num is always sent as "0" and is_recommend as "1". Callers cannot set either value.
        params.put("buy_num", "0");
        params.put("describe", describe);
        params.put("price", price);
        params.put("sort", sort);
        params.put("is_recommend", "1");
        // The member discount fields are omitted when empty, so the server sees them as absent
        // rather than blank.
        if (!TextUtils.isEmpty(dis_member)) {
            params.put("dis_member", dis_member);
        }
        if (!TextUtils.isEmpty(dis_plusmember)) {
            params.put("dis_plusmember", dis_plusmember);
        }
        // The last list element is never uploaded. A list of 3 files sends the first 2, and a list
        // of size 0 or 1 sends none. The list must not be null.
        for (int i = 0; i < imgFile.size() - 1; i++) {
            params.put("imgFile", imgFile.get(i));
        }
        HttpUtil.getInstance().post("/goods/addGoods", params, handler);
    }

    /**
     * 编辑商品基本信息
     *
     * @param id
     * @param goods_name
     * @param typeids
     * @param unitid
     * @param type
     * @param describe
     * @param price
     * @param sort
     * @param dis_member
     * @param dis_plusmember
     * @param imgFile
     * @param handler
     */
    public static void editGoods(String id, String goods_name,
                                 String typeids,
                                 String unitid,
                                 String type,
                                 String describe,
                                 String price,
                                 String sort,
                                 String dis_member, String dis_plusmember,
                                 List<File> imgFile,
                                 HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("goods_name", goods_name);
        params.put("typeids", typeids);
        params.put("unitid", unitid);
        params.put("type", type);
        // This sends the same fixed buy_num and is_recommend values as addGoods, so an edit also
        // resets them.
        params.put("buy_num", "0");
        params.put("describe", describe);
        params.put("price", price);
        params.put("sort", sort);
        params.put("is_recommend", "1");
        if (!TextUtils.isEmpty(dis_member)) {
            params.put("dis_member", dis_member);
        }
        if (!TextUtils.isEmpty(dis_plusmember)) {
            params.put("dis_plusmember", dis_plusmember);
        }
        // As in addGoods, the final element of imgFile is left out of the upload.
        for (int i = 0; i < imgFile.size() - 1; i++) {
            params.put("imgFile", imgFile.get(i));
        }
        HttpUtil.getInstance().post("/goods/editGoods", params, handler);
    }

    /**
     * 编辑商品图文详情
     *
     * @param id
     * @param goods_detail 商品图文详情
     * @param handler
     */
    public static void editGoods(String id, String goods_detail, HttpHandler handler) {
        // This overload posts to the same editGoods path but sends only the id and the rich-text
        // detail.
        HttpParams params = new HttpParams();
        params.put("id", id);
        params.put("goods_detail", goods_detail);
        HttpUtil.getInstance().post("/goods/editGoods", params, handler);
    }

}
