/*
 * Wraps the server calls for the shop's daily operations: invite code, goods and specification
 * lists, desk and room lookup, the temporary order lifecycle (create, update, delete), order
 * submission, extra dishes, status changes, the paged cashier income list and position-type and
 * desk/room maintenance. Each static method fills an OkGo HttpParams and posts it to one fixed
 * path through the shared HttpUtil instance, handing the HttpHandler through for the reply.
 * Structured arguments such as orders, goods lists and positions arrive as ready-made strings and
 * are passed on unchanged. No state is shared between methods, so any call order is left to the
 * screens and the server.
 */
package com.nt.qsdp.business.app.util.httputil;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.http.HttpUtil;

public class OperateHttpUtil {
    /**
     * 得到店铺邀请码
     */
    public static void getShopInviteCode(HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        // An empty parameter set is posted; the request carries no fields of its own.
        HttpUtil.getInstance().post("/shopBlackCard/getShopInviteCode", params, httpHandler);
    }

    /**
     * 新添加的商品列表
     *
     * @param goods_type_id 商品类型，小于0时不传
     * @param delflag       删除标记
     * @param approve_flag  审核标记
     */
    public static void getgoodslist(int goods_type_id, String delflag, String approve_flag, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        // The goods type is sent only when it is zero or more. For example, 0 and 5 are included,
        // while -1 tells the method to leave the field out. The delete and approval flags are
        // always sent.
        if (goods_type_id > -1) {
            params.put("goods_type_id", goods_type_id);
        }
        params.put("delflag", delflag);
        params.put("approve_flag", approve_flag);
        HttpUtil.getInstance().post("/goods/getgoodslist", params, httpHandler);
    }

    /**
     * 查询所有规格信息
     */
    public static void getgoodspecs(String goods_id, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        // The goods_id argument goes out under the key "goodsid", without the underscore.
        params.put("goodsid", goods_id);
        HttpUtil.getInstance().post("/goods/getgoodspecs", params, httpHandler);
    }

    /**
     * 查询台位和包间信息，类型为空时不传
     */
    public static void getOrderDeskAndRoom(String isFood, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        // The isFood argument is sent as the "type" field, and only when it is non-empty. A null
        // or empty value posts no filter at all.
        if (!TextUtils.isEmpty(isFood)) {
            params.put("type", isFood);
        }
        HttpUtil.getInstance().post("/gathering/getOrderDeskAndRoom", params, httpHandler);
    }

    /**
     * 创建临时订单
     *
     * @param tempOrder 临时订单信息
     */
    public static void mpyAddTempOrder(String tempOrder, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        // The temporary order is sent as one opaque string; its layout is set by the caller and
        // the server, not checked here.
        params.put("temporder", tempOrder);
        HttpUtil.getInstance().post("/foodOrder/mpyAddTempOrder", params, httpHandler);
    }

    /**
     * 更新信息到临时订单
     *
     * @param orderno   订单号
     * @param temporder 更新到临时订单
     */
    public static void mpyUpdateTempOrder(String orderno, String temporder, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        // An update names the temporary order by its number and sends the new content in the same
        // "temporder" field that creation uses.
        params.put("orderno", orderno);
        params.put("temporder", temporder);
        HttpUtil.getInstance().post("/foodOrder/mpyUpdateTempOrder", params, httpHandler);
    }

    /**
     * 提交订单
     */
    public static void submitOrder(String goodsorder, String desk_no_id, String eat_num, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        params.put("goodsorder", goodsorder);
        // Submission always sends mode "2" and eat_num. The desk ID is added only when non-empty,
        // so an order can be submitted without choosing a desk.
        params.put("mode", "2");
        if (!TextUtils.isEmpty(desk_no_id)) {
            params.put("desk_no_id", desk_no_id);
        }
        params.put("eat_num", eat_num);
        HttpUtil.getInstance().post("/foodOrder/submitOrder", params, httpHandler);
    }

    /**
     * 删除临时订单
     *
     * @param orderno 订单号
     */
    public static void mpyDeleteTempOrder(String orderno, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        params.put("orderno", orderno);
        HttpUtil.getInstance().post("/foodOrder/mpyDeleteTempOrder", params, httpHandler);
    }

    /**
     * 后台购物账
     */
    public static void shopCartAccount(String goodslist, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        // The goods list goes out as a single string.
        params.put("goodslist", goodslist);
        HttpUtil.getInstance().post("/foodOrder/shopCartAccount", params, httpHandler);
    }

    /**
     * 商家后台订单详情
     */
    public static void shopGetOrderdetail(String order_no, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        params.put("order_no", order_no);
        HttpUtil.getInstance().post("/shoporder/shopGetOrderdetail", params, httpHandler);
    }

    /**
     * 商家后台加餐信息
     */
    public static void shopCartAddGoods(String goodslist, String order_no, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        params.put("goodslist", goodslist);
        // Extra dishes are tied to an existing order through order_no, unlike shopCartAccount,
        // which sends only the goods list.
        params.put("order_no", order_no);
        HttpUtil.getInstance().post("/foodOrder/shopCartAddGoods", params, httpHandler);
    }

    /**
     * 查询收银台-分页
     */
    public static void getPageListShopOrderIncome(int currentPage, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        // The page number is forwarded unchanged with no range check; which value is the first
        // page is up to the server.
        params.put("currentPage", currentPage);
        HttpUtil.getInstance().post("/gathering/getPageListShopOrderIncome", params, httpHandler);
    }

    /**
     * 更改订单状态
     */
    public static void changeOrder(String changeOrder, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        params.put("changeOrder", changeOrder);
        HttpUtil.getInstance().post("/foodOrder/changeOrder", params, httpHandler);
    }

    /**
     * 查询店铺位置
     */
    public static void getShopPosition(String shopid, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        params.put("shopid", shopid);
        HttpUtil.getInstance().post("/shoporder/getShopPosition", params, httpHandler);
    }

    /**
     * 删除位置类型
     */
    public static void deletePositionType(int typeid, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        // Deleting a position type takes a numeric ID, while the update and add calls below send a
        // whole positionType string.
        params.put("typeid", typeid);
        HttpUtil.getInstance().post("/position/deletePositionType", params, httpHandler);
    }

    /**
     * 修改位置类型
     */
    public static void updatePositionType(String positionType, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        // Update and add send the same "positionType" field and differ only in the server path.
        // Whether the string carries an ID for the update is left to the caller.
        params.put("positionType", positionType);
        HttpUtil.getInstance().post("/position/updatePositionType", params, httpHandler);
    }

    /**
     * 添加位置类型
     */
    public static void addPositionType(String positionType, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        params.put("positionType", positionType);
        HttpUtil.getInstance().post("/position/addPositionType", params, httpHandler);
    }

    /**
     * 删除台位或包间
     */
    public static void deleteDeskOrRoom(String id, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        params.put("id", id);
        HttpUtil.getInstance().post("/position/deleteDeskOrRoom", params, httpHandler);
    }

    /**
     * 更新台位或包间
     */
    public static void updateDeskOrRoom(String position, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        // As with position types, update and add for desks or rooms share the "position" field and
        // differ only in path, while deleteDeskOrRoom sends just an id.
        params.put("position", position);
        HttpUtil.getInstance().post("/position/updateDeskOrRoom", params, httpHandler);
    }

    /**
     * 添加台位或包间
     */
    public static void addDeskOrRoom(String position, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        params.put("position", position);
        HttpUtil.getInstance().post("/position/addDeskOrRoom", params, httpHandler);
    }
}
