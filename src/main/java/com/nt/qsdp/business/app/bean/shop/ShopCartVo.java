/*
 * Holds one shopping cart entry. It is built either empty or from display-side values, whose ids
 * arrive as Strings and are parsed to Integer.
 */
package com.nt.qsdp.business.app.bean.shop;

import android.text.TextUtils;

public class ShopCartVo {
    private String shop_id;
    /**
     * goods_id, spec_id and goods_num are boxed, so the no-arg constructor leaves them null, and
     * unboxing them then throws.
     */
    private Integer goods_id;
    private Integer spec_id;
    private Integer goods_num;
    private String goods_name;
    private String goodstype_name;
    /**
     * goods_price is a primitive double, unlike the boxed ids, so it can never be null and
     * defaults to 0.0.
     */
    private double goods_price;
    private String unit;
    private String goodstype_id;
    private String spec_name;

    public ShopCartVo() {
    }

    /**
     * goodsId goes through Integer.parseInt, so null or text such as "12a" throws
     * NumberFormatException. specId is parsed only when TextUtils.isEmpty finds it non-null and
     * non-empty: null or "" leave spec_id null, while " " still throws. Arguments map across
     * names: goods_type becomes goodstype_name, shop_type becomes goodstype_id and spec_cnt
     * becomes spec_name.
     */
    public ShopCartVo(String shop_id, String goodsId, String specId, int buyCount, String goods_name, String goods_type, double price, String unit, String shop_type,String spec_cnt) {
        this.shop_id = shop_id;
        this.goods_id = Integer.parseInt(goodsId);
        if (!TextUtils.isEmpty(specId)){
            this.spec_id = Integer.parseInt(specId);
        }
        this.goods_num = buyCount;
        this.goods_name = goods_name;
        this.goodstype_name = goods_type;
        this.goods_price = price;
        this.unit = unit;
        this.goodstype_id = shop_type;
        this.spec_name = spec_cnt;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public Integer getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(Integer goods_id) {
        this.goods_id = goods_id;
    }

    public Integer getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(Integer spec_id) {
        this.spec_id = spec_id;
    }

    public Integer getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(Integer goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoodstype_name() {
        return goodstype_name;
    }

    public void setGoodstype_name(String goodstype_name) {
        this.goodstype_name = goodstype_name;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(double goods_price) {
        this.goods_price = goods_price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getGoodstype_id() {
        return goodstype_id;
    }

    public void setGoodstype_id(String goodstype_id) {
        this.goodstype_id = goodstype_id;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }
}
