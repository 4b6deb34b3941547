/*
 * Carries one record that mixes shop and order references, a type, a money amount, an image
 * reference, and several fee, balance and end-time values. It implements Serializable, so it can
 * be written to an object stream or put into an Intent or Bundle extra. Each accessor only stores
 * or returns its field.
 */
package com.nt.qsdp.business.app.bean.boss;

import java.io.Serializable;

public class CashDepositBean implements Serializable{

    private String id;
    private String shopid;
    private String orderno;
    private String type;
    /**
     * money is the only numeric field. The fee and balance values below are Strings, so any
     * arithmetic on them needs parsing first, and a null or non-numeric value fails at that parse,
     * not in this class.
     */
    private double money;
    private String formatCreateTime;
    private String img;
    private String ensure_fee;
    private String ensure_balance;
    private String platform_fee;
    private String platform_fee_endtime;
    private String shop_name;

    /**
     * These accessors use format_endtime, which is declared further down. Java resolves fields by
     * name across the whole class, so the declaration order does not matter here.
     */
    public String getFormat_endtime() {
        return format_endtime;
    }

    public void setFormat_endtime(String format_endtime) {
        this.format_endtime = format_endtime;
    }

    private String format_endtime;
    public String getPlatform_fee() {
        return platform_fee;
    }

    public void setPlatform_fee(String platform_fee) {
        this.platform_fee = platform_fee;
    }

    public String getPlatform_fee_endtime() {
        return platform_fee_endtime;
    }

    public void setPlatform_fee_endtime(String platform_fee_endtime) {
        this.platform_fee_endtime = platform_fee_endtime;
    }



    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getFormatCreateTime() {
        return formatCreateTime;
    }

    public void setFormatCreateTime(String formatCreateTime) {
        this.formatCreateTime = formatCreateTime;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getEnsure_fee() {
        return ensure_fee;
    }

    public void setEnsure_fee(String ensure_fee) {
        this.ensure_fee = ensure_fee;
    }

    public String getEnsure_balance() {
        return ensure_balance;
    }

    public void setEnsure_balance(String ensure_balance) {
        this.ensure_balance = ensure_balance;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }
}
