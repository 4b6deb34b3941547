/*
 * Static request builders for store operations: goods lists and specs, desks and rooms, temporary
 * dine-in orders, order submission, prep plans, income pages and desk types. Each method packs its
 * arguments into an HttpParams and posts it to one fixed path through the HttpUtil singleton;
 * results reach the caller's HttpHandler. Many fields are JSON text that the caller has already
 * built and that is put into the form as given. Temporary orders are created with mpyAddTempOrder,
 * then changed or removed by mpyUpdateTempOrder and mpyDeleteTempOrder using their order number.
 */
package com.nt.qsdp.business.app.util;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.http.HttpUtil;

/**
 * 功能：功能管理的http请求公共类
 *
 */
public class OperateHttpUtil {
    /**
     * 查看企盟码
     *
     * @param handler
     */
    public static void getShopInviteCode(HttpHandler handler) {
        HttpParams params = new HttpParams();
        HttpUtil.getInstance().post("/shopBlackCard/getShopInviteCode", params, handler);
    }

    /**
     * 获取商品列表
     *
     * @param goods_type_id 商品类型id
     * @param delflag       是否下架
     * @param approve_flag  审核 1未通过
     * @param handler
     */
    public static void getgoodslist(int goods_type_id, String delflag, String approve_flag, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // A negative id such as -1 leaves goods_type_id out, so no type filter is sent, while 0
        // and above are sent; delflag and approve_flag are always sent, even when empty.
        if (goods_type_id > -1) {
            params.put("goods_type_id", goods_type_id);
        }
        params.put("delflag", delflag);
        params.put("approve_flag", approve_flag);
        HttpUtil.getInstance().post("/goods/getgoodslist", params, handler);
    }

    /**
     * 批量修改商品规格/获取商品规格
     *
     * @param goodsid 商品id
     * @param handler
     */
    public static void getgoodspecs(String goodsid, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("goodsid", goodsid);
        HttpUtil.getInstance().post("/goods/getgoodspecs", params, handler);
    }

    /**
     * 查看所有的房间/桌子
     *
     * @param type 1：桌子 其他：房间
     */
    public static void getOrderDeskAndRoom(String type, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // A null or empty type leaves the field out; per the doc, "1" asks for desks and other
        // values ask for rooms.
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        HttpUtil.getInstance().post("/gathering/getOrderDeskAndRoom", params, handler);
    }

    /**
     * 移动端添加临时订单
     *
     * @param temporder
     * @param handler
     */
    public static void mpyAddTempOrder(String temporder, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // temporder is sent as given; this class neither builds nor checks it.
        params.put("temporder", temporder);
        HttpUtil.getInstance().post("/foodOrder/mpyAddTempOrder", params, handler);
    }

    /**
     * 移动端更新店内点餐临时订单
     *
     * @param orderno 需要更新的临时订单单号
     * @param temporder
     * @param handler
     */
    public static void mpyUpdateTempOrder(String orderno, String temporder, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // orderno names the temporary order whose contents the new temporder replaces.
        params.put("orderno", orderno);
        params.put("temporder", temporder);
        HttpUtil.getInstance().post("/foodOrder/mpyUpdateTempOrder", params, handler);
    }

    /**
     * 商家端提交订单(店内点餐、同时支付时使用）
     *
     * @param goodsorder 订单信息
     * @param desk_no_id 餐桌id
     * @param eat_num    用餐人数
     * @param handler
     */
    public static void submitOrder(String goodsorder, String desk_no_id, String eat_num, HttpHandler handler) {

        HttpParams params = new HttpParams();
        params.put("goodsorder", goodsorder);
        // mode is fixed to "2" for this endpoint, as in the personal-center requests.
        params.put("mode", "2");
        // Without a desk id the field is left out, while eat_num is always sent, even when empty.
        if (!TextUtils.isEmpty(desk_no_id)) {
            params.put("desk_no_id", desk_no_id);
        }
        params.put("eat_num", eat_num);
        HttpUtil.getInstance().post("/foodOrder/submitOrder", params, handler);
    }

    /**
     * 移动端删除店内点餐临时订单
     *
     * @param orderno 需要删除的临时订单单号
     * @param handler
     */
    public static void mpyDeleteTempOrder(String orderno, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("orderno", orderno);
        HttpUtil.getInstance().post("/foodOrder/mpyDeleteTempOrder", params, handler);
    }

    /**
     * 计划  移动端商家计划备餐
     *
     * @param goodslist json格式的商品信息
     * @param handler
     */
    public static void shopCartAccount(String goodslist, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("goodslist", goodslist);
        HttpUtil.getInstance().post("/foodOrder/shopCartAccount", params, handler);
    }

    /**
     * 商家获取订单信息
     *
     * @param order_no 订单号码
     * @param handler
     */
    public static void shopGetOrderdetail(String order_no, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("order_no", order_no);
        HttpUtil.getInstance().post("/shoporder/shopGetOrderdetail", params, handler);
    }

    /**
     * 计划  移动端商家二次计划备餐
     *
     * @param goodslist json格式的商品信息
     * @param order_no  修改计划采购清单的单号
     * @param handler
     */
    public static void shopCartAddGoods(String goodslist, String order_no, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("goodslist", goodslist);
        // order_no names the earlier plan that this second goodslist is added to.
        params.put("order_no", order_no);
        HttpUtil.getInstance().post("/foodOrder/shopCartAddGoods", params, handler);
    }

    /**
     * 获取收益折损金额分页列表
     *
     * @param currentpage
     * @param handler
     */
    public static void getPageListShopOrderIncome(int currentpage, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // The lowercase currentpage argument is sent under the key currentPage.
        params.put("currentPage", currentpage);
        HttpUtil.getInstance().post("/gathering/getPageListShopOrderIncome", params, handler);
    }

    /**
     * 修改线下下单
     *
     * @param changeOrder json格式的数据
     * @param handler
     */
    public static void changeOrder(String changeOrder, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("changeOrder", changeOrder);
        HttpUtil.getInstance().post("/foodOrder/changeOrder", params, handler);
    }

    /**
     * 商家移动端获取餐桌位置
     *
     * @param shopid 商家id
     * @param handler
     */
    public static void getShopPosition(String shopid, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("shopid", shopid);
        HttpUtil.getInstance().post("/shoporder/getShopPosition", params, handler);
    }

    /**
     * 删除餐桌类型
     *
     * @param type_id
     * @param handler
     */
    public static void deletePositionType(int type_id, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // The id goes out under typeid, without the underscore that the parameter name has.
        params.put("typeid", type_id);
        HttpUtil.getInstance().post("/position/deletePositionType", params, handler);
    }

    /**
     * 更新餐桌类型
     *
     * @param positionType json格式的数据
     * @param handler
     */
    public static void updatePositionType(String positionType, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // updatePositionType and addPositionType send the same positionType field and differ only
        // in path.
        params.put("positionType", positionType);
        HttpUtil.getInstance().post("/position/updatePositionType", params, handler);
    }

    /**
     * 添加餐桌类型
     *
     * @param positionType json格式的数据
     * @param handler
     */
    public static void addPositionType(String positionType, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("positionType", positionType);
        HttpUtil.getInstance().post("/position/addPositionType", params, handler);
    }

    /**
     * 删除房间，桌子
     *
     * @param id
     * @param handler
     */
    public static void deleteDeskOrRoom(String id, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        HttpUtil.getInstance().post("/position/deleteDeskOrRoom", params, handler);
    }

    /**
     * 更新房间，桌子
     *
     * @param position json的商品信息
     * @param handler
     */
    public static void updateDeskOrRoom(String position, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // As with desk types, update and add send one position field and differ only in path.
        params.put("position", position);
        HttpUtil.getInstance().post("/position/updateDeskOrRoom", params, handler);
    }

    /**
     * 添加房间，桌子
     *
     * @param position json的商品信息
     * @param handler
     */
    public static void addDeskOrRoom(String position, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("position", position);
        HttpUtil.getInstance().post("/position/addDeskOrRoom", params, handler);
    }
}
