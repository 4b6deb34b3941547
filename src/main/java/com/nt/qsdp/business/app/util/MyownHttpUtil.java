/*
 * Static request builders for the boss's personal area: real-name verification, bank card lookup,
 * logout, contract applications, profile changes, image uploads and rebinding a phone with a
 * verification code. Each method fills an HttpParams, posts it through the HttpUtil singleton to
 * one fixed path and leaves the response to the caller's HttpHandler. No state is shared between
 * calls. getYzm requests the code that bossChangePhoneBind later takes as yzm.
 */
package com.nt.qsdp.business.app.util;

import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.http.HttpUtil;

import java.io.File;

/**
 * 功能：个人中心的http请求公共类
 *
 */
public class MyownHttpUtil {

    /**
     * 获取当前老板申请状态
     *
     * @param handler
     */
    public static void getBossRealApplyResult(HttpHandler handler) {
        // Uses the post overload that takes no parameters, so no form fields are sent.
        HttpUtil.getInstance().post("/shoppersonal/getBossRealApplyResult", handler);
    }

    /**
     * 老板提交实名认证
     *
     * @param real_name
     * @param real_cardno
     * @param files
     * @param handler
     */
    public static void bossRealApply(String real_name, String real_cardno, File[] files, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("real_name", real_name);
        params.put("real_cardno", real_cardno);
        // Every file is added under the same field name, files; an empty array sends only the name
        // and card number.
        for (int j = 0; j < files.length; j++) {
            params.put("files", files[j]);
        }
        HttpUtil.getInstance().post("/shoppersonal/bossRealApply", params, handler);
    }

    /**
     * 根据商店id获取个人银行卡
     *
     * @param shop_id
     * @param handler
     */
    public static void getShopBank(String shop_id, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("shopid", shop_id);
        HttpUtil.getInstance().post("/boss/getShopBank", params, handler);
    }

    /**
     * 退出登录
     *
     * @param handler
     */
    public static void exit(HttpHandler handler) {
        HttpParams params = new HttpParams();
        // mode is fixed to "2" here and in bossChangePhoneBind, so callers cannot choose it.
        params.put("mode", "2");
        HttpUtil.getInstance().post("/boss/exit", params, handler);
    }

    /**
     * 获取商店签约申请信息
     *
     * @param type 1 黑卡 2 外卖
     * @param handler
     */
    public static void getContractShopList(String type, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("type", type);
        HttpUtil.getInstance().post("/shopBlackCard/getContractShopList", params, handler);
    }

    /**
     * 申请签约
     *
     * @param shopidList
     * @param handler
     */
    public static void applyContract(String shopidList, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // The string is wrapped in brackets before it is sent; for example, shopidList 3,7 becomes
        // the field value [3,7].
        params.put("shopidList", "[" + shopidList + "]");
        HttpUtil.getInstance().post("/shopBlackCard/applyContract", params, handler);
    }

    /**
     * 获得自己信息
     *
     * @param handler
     */
    public static void getSelfMessage(HttpHandler handler) {
        HttpParams params = new HttpParams();
        // Posts with the overload that takes no parameters, so no form fields are sent.
        HttpUtil.getInstance().post("/boss/getSelfMessage", handler);
    }

    /**
     * 更改头像与昵称
     *
     * @param headpic 新头像
     * @param pickname 新昵称
     * @param handler
     */
    public static void changeHeadpicOrPickname(String headpic, String pickname, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // Null or empty values are left out, so either field can be changed alone; if both are
        // empty, the request carries no fields.
        if (!TextUtils.isEmpty(headpic)) {
            params.put("headpic", headpic);
        }
        if (!TextUtils.isEmpty(pickname)) {
            params.put("pickname", pickname);
        }
        HttpUtil.getInstance().post("/boss/changeHeadpicOrPickname",params,handler);
    }

    /**
     * 商家图片上传
     *
     * @param type
     * @param handler
     */
    public static void shopUploadImgs(String type, File file,HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("type",type);
        // Sends one file per call under imgFile, with type passed through as given.
        params.put("imgFile",file);
        HttpUtil.getInstance().post("/shoppersonal/shopUploadImgs", params, handler);
    }

    /**
     * 图片上传
     *
     * @param images  图片
     * @param handler
     */
    public static void uploadImages( File[] images, HttpHandler handler) {
        HttpParams params = new HttpParams();
        // All images share the field name images; an empty array posts a request with no files.
        for (File image : images) {
            params.put("images", image);
        }
        HttpUtil.getInstance().post("/goodsManage/uploadImages", params, handler);
    }

    /**
     * 获取验证码（绑定手机、修改密码）
     *
     * @param phone   手机号码
     * @param handler
     */
    public static void getYzm(String phone, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        HttpUtil.getInstance().post("/boss/getYzm", params, handler);
    }

    /**
     * 老板更改手机绑定
     *
     * @param phone    号码
     * @param yzm      验证码
     * @param password 密码
     * @param handler
     */
    public static void bossChangePhoneBind(String phone, String yzm, String password, HttpHandler handler) {
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("yzm", yzm);
        params.put("password", password);
        // The password goes in the same form as the phone number and the verification code.
        params.put("mode", "2");
        HttpUtil.getInstance().post("/boss/bossChangePhoneBind", params, handler);
    }
}
