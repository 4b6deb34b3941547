/*
 * Holds one goods attribute entry: its ids, value, sort key, name, type, two option texts, hint,
 * creation data and a not-checked flag. It uses private fields with getters and setters. Unlike
 * the other beans in this package it is not Parcelable, so it cannot be put in a Parcel as it
 * stands. FormGoodsspuList carries a list of these entries.
 */
package com.nt.qsdp.business.app.bean.account;

public class VipGoodsSpu {

    private String id;
    private String goods_id;
    private String spu_id;
    private String spu_value;
    private String shop_type_id;
    /**
     * sort is stored as a String. Comparing two values with compareTo orders them character by
     * character, so "10" comes before "9"; parse them to numbers to order numerically.
     */
    private String sort;
    private String spu_name;
    /**
     * spu_type is the only int among the attribute fields and is 0 when never set.
     */
    private int spu_type;
    private String option_a;
    private String option_b;
    private String spu_hint;
    private String create_time;
    private String creator;
    private String creator_business;
    /**
     * Starts as false. It is read through isNotChecked() and written through setNotChecked, so as
     * a bean property it is named notChecked.
     */
    private boolean isNotChecked;

    public boolean isNotChecked() {
        return isNotChecked;
    }

    /**
     * The parameter name differs from the field name, so this assignment needs no this qualifier.
     */
    public void setNotChecked(boolean notChecked) {
        isNotChecked = notChecked;
    }

    public String getCreator_business() {
        return creator_business;
    }

    public void setCreator_business(String creator_business) {
        this.creator_business = creator_business;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSpu_id() {
        return spu_id;
    }

    public void setSpu_id(String spu_id) {
        this.spu_id = spu_id;
    }

    public String getSpu_value() {
        return spu_value;
    }

    public void setSpu_value(String spu_value) {
        this.spu_value = spu_value;
    }

    public String getShop_type_id() {
        return shop_type_id;
    }

    public void setShop_type_id(String shop_type_id) {
        this.shop_type_id = shop_type_id;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSpu_name() {
        return spu_name;
    }

    public void setSpu_name(String spu_name) {
        this.spu_name = spu_name;
    }

    public int getSpu_type() {
        return spu_type;
    }

    public void setSpu_type(int spu_type) {
        this.spu_type = spu_type;
    }

    public String getOption_a() {
        return option_a;
    }

    public void setOption_a(String option_a) {
        this.option_a = option_a;
    }

    public String getOption_b() {
        return option_b;
    }

    public void setOption_b(String option_b) {
        this.option_b = option_b;
    }

    public String getSpu_hint() {
        return spu_hint;
    }

    public void setSpu_hint(String spu_hint) {
        this.spu_hint = spu_hint;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
