/*
 * Wraps the merchant-account server calls: real-name verification, the shop's bank card, logout,
 * contract shop listing and joining, profile edits, image uploads and phone rebinding. Each static
 * method copies its arguments into an OkGo HttpParams under the field names the server expects. It
 * then posts them to a fixed path through the shared HttpUtil instance and passes the caller's
 * HttpHandler along to receive the response. No state is kept between calls.
 * getBossRealApplyResult and getSelfMessage use the post overload that takes no parameter set.
 */
package com.nt.qsdp.business.app.util.httputil;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.http.HttpUtil;

import java.io.File;

public class MyownHttpUtil {
    /**
     * 获取个人实名认证审核结果
     */
    public static void getBossRealApplyResult(HttpHandler httpHandler) {
        HttpUtil.getInstance().post("/shoppersonal/getBossRealApplyResult", httpHandler);
    }

    /**
     * 申请实名认证
     *
     * @param real_name   真实姓名
     * @param real_cardno 真实身份证号码
     */
    public static void bossRealApply(String real_name, String real_cardno, File[] files, HttpHandler httpHandler) {
        // The name and ID number are always sent. The files array must not be null, because
        // reading its length would throw before anything is posted.
        HttpParams params = new HttpParams();
        params.put("real_name", real_name);
        params.put("real_cardno", real_cardno);
        // Every element is put under the same "files" key, so the request carries one file entry
        // per array element. An empty array sends only the two text fields.
        for (int i = 0; i < files.length; i++) {
            params.put("files", files[i]);
        }
        HttpUtil.getInstance().post("/shoppersonal/bossRealApply", params, httpHandler);
    }

    /**
     * 查看店铺对应的认证银行卡
     */
    public static void getShopBank(String shopid, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        params.put("shopid", shopid);
        HttpUtil.getInstance().post("/boss/getShopBank", params, httpHandler);
    }

    /**
     * 安全退出
     */
    public static void exit(HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        // The fixed mode value "2" goes with every logout request; the caller cannot change it.
        params.put("mode", "2");
        HttpUtil.getInstance().post("/boss/exit", params, httpHandler);
    }

    /**
     * 查找全部店铺信息及未入驻的店铺
     */
    public static void getContractShopList(String type, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        HttpUtil.getInstance().post("/shopBlackCard/getContractShopList", params, httpHandler);
    }

    /**
     * 申请入驻
     */
    public static void applyContract(String shopid, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        // The single shop ID is wrapped in square brackets so the server receives a one-element
        // list, for example shopid "12" becomes "[12]". A null shopid becomes "[null]" through
        // Java string concatenation.
        params.put("shopidList", "[" + shopid + "]");
        HttpUtil.getInstance().post("/shopBlackCard/applyContract", params, httpHandler);
    }

    public static void getSelfMessage(HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        HttpUtil.getInstance().post("/boss/getSelfMessage", httpHandler);
    }

    /**
     * 修改头像或昵称
     *
     * @param headpic  头像地址
     * @param pickname 昵称
     */
    public static void changeHeadpicOrPickname(String headpic, String pickname, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        // Null or empty values are left out, so a caller can change only the avatar, only the
        // nickname, or both. If both are empty, the request carries no fields.
        if (!TextUtils.isEmpty(headpic)) {
            params.put("headpic", headpic);
        }
        if (!TextUtils.isEmpty(pickname)) {
            params.put("pickname", pickname);
        }
        HttpUtil.getInstance().post("/boss/changeHeadpicOrPickname", params, httpHandler);
    }

    /**
     * 上传店铺的头像或身份证正面照片
     */
    public static void shopUploadImgs(String type, File file, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        // The image travels as a file part named "imgFile", and type tells the server which
        // picture it is.
        params.put("imgFile", file);
        HttpUtil.getInstance().post("/shoppersonal/shopUploadImgs", params, httpHandler);
    }

    /**
     * 上传食物菜式图片
     */
    public static void uploadImages(File[] files, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        // The for-each loop needs a non-null array. Each dish image is added under the repeated
        // "images" key, and an empty array posts a request with no images.
        for (File f : files) {
            params.put("images", f);
        }
        HttpUtil.getInstance().post("/goodsManage/uploadImages", params, httpHandler);
    }

    /**
     * 绑定手机号第一步
     */
    public static void getYzm(String phone, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        HttpUtil.getInstance().post("/boss/getYzm", params, httpHandler);
    }

    /**
     * 绑定手机号新手机验证
     */
    public static void bossChangePhoneBind(String phone, String yzm, String password, HttpHandler httpHandler) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("yzm", yzm);
        params.put("password", password);
        // Like the logout call, phone rebinding always sends mode "2" together with the phone
        // number, code and password.
        params.put("mode", "2");
        HttpUtil.getInstance().post("/boss/bossChangePhoneBind", params, httpHandler);
    }
}
