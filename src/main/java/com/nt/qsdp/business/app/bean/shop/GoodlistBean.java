/*
 * Carries the goods data of one order line: ids, names, unit, spec, a count, and several double
 * price and discount values, all read and written through plain accessors with no computation
 * between them. It implements Serializable and has no transient fields, so every field is written
 * by Java serialization. Totals are stored as given rather than derived from price and count, so
 * nothing here keeps goods_total_price or the discount totals in step with goods_num.
 */
package com.nt.qsdp.business.app.bean.shop;

import java.io.Serializable;

public class GoodlistBean implements Serializable {

    private String order_goods_id;
    /**
     * Prices and discounts are doubles, so sums of them can carry binary rounding error, for
     * example 0.1 + 0.2 gives 0.30000000000000004; round before display or equality checks.
     */
    private double goods_total_price;
    private double goods_total_dis_plusmember;
    private int goods_num;
    private String spec_id;
    private String goodstype_id;
    private String spec_name;
    private double goods_price;
    private String goods_id;
    private double dis_plusmember;
    private String goodstype_name;
    private double goods_total_dis_member;
    private String goods_name;
    private String unit;
    private double dis_member;

    public String getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(String spec_id) {
        this.spec_id = spec_id;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    /**
     * Leaves strings null and numbers zero until setters fill them.
     */
    public GoodlistBean() {
    }


    /**
     * Sets only goodstype_name; every other field keeps its default (null strings, zero numbers).
     */
    public GoodlistBean(String goodstype_name) {
        this.goodstype_name = goodstype_name;
    }


    public String getOrder_goods_id() {
        return order_goods_id;
    }

    public void setOrder_goods_id(String order_goods_id) {
        this.order_goods_id = order_goods_id;
    }

    public double getGoods_total_price() {
        return goods_total_price;
    }

    public void setGoods_total_price(double goods_total_price) {
        this.goods_total_price = goods_total_price;
    }

    public double getGoods_total_dis_plusmember() {
        return goods_total_dis_plusmember;
    }

    public void setGoods_total_dis_plusmember(double goods_total_dis_plusmember) {
        this.goods_total_dis_plusmember = goods_total_dis_plusmember;
    }

    public int getGoods_num() {
        return goods_num;
    }

    /**
     * Changing the count here does not rescale any of the stored totals.
     */
    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public String getGoodstype_id() {
        return goodstype_id;
    }

    public void setGoodstype_id(String goodstype_id) {
        this.goodstype_id = goodstype_id;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(double goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public double getDis_plusmember() {
        return dis_plusmember;
    }

    public void setDis_plusmember(double dis_plusmember) {
        this.dis_plusmember = dis_plusmember;
    }

    public String getGoodstype_name() {
        return goodstype_name;
    }

    public void setGoodstype_name(String goodstype_name) {
        this.goodstype_name = goodstype_name;
    }

    public double getGoods_total_dis_member() {
        return goods_total_dis_member;
    }

    public void setGoods_total_dis_member(double goods_total_dis_member) {
        this.goods_total_dis_member = goods_total_dis_member;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getDis_member() {
        return dis_member;
    }

    public void setDis_member(double dis_member) {
        this.dis_member = dis_member;
    }
}
