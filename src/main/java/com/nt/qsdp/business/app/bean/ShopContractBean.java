/*
 * Holds a message, invitation id and code, shop id, name and image, a payment target and a flag,
 * all as strings with plain accessors and no checks.
 */
package com.nt.qsdp.business.app.bean;

public class ShopContractBean {
    private String msg;


    /**
     * invite_id and invite_code are separate fields; nothing here derives one from the other.
     */
    private String invite_id;
    private String shopid;
    private String shop_name;
    private String pay_target;
    private String invite_code;
    private String shop_img;
    /**
     * flag is a String, not a boolean; this class does not define which values it takes.
     */
    private String flag;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getInvite_id() {
        return invite_id;
    }

    public void setInvite_id(String invite_id) {
        this.invite_id = invite_id;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getPay_target() {
        return pay_target;
    }

    public void setPay_target(String pay_target) {
        this.pay_target = pay_target;
    }

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getShop_img() {
        return shop_img;
    }

    public void setShop_img(String shop_img) {
        this.shop_img = shop_img;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
