/*
 * Holds one daily settlement record: all eight fields, counts and money included, are strings
 * stored and returned unchanged through matching getters and setters.
 */
package com.nt.qsdp.business.app.bean.statistics;

/**
 * 日结订单明细
 */

public class SettleDetailBean {
    /**
     * id	结算ID
     * shopId	商家id
     * orderNum	订单数量
     * income	收入
     * shop_name	商家名称
     * format_create_time	结算创建时间
     * format_day_time	结算日期
     */
    private String id;
    private String shopId;
    /**
     * orderNum and income are text, not numbers, so a blank or non-numeric value is accepted as is
     * and must be parsed by whoever totals them.
     */
    private String orderNum;
    private String income;
    private String shop_name;
    /**
     * The two time fields are already formatted strings, and this bean does no date parsing or
     * time zone handling.
     */
    private String format_create_time;
    private String format_day_time;
    /**
     * refund_money sits alongside income with no relation enforced, and nothing in this class
     * subtracts it from income.
     */
    private String refund_money;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getFormat_create_time() {
        return format_create_time;
    }

    public void setFormat_create_time(String format_create_time) {
        this.format_create_time = format_create_time;
    }

    public String getFormat_day_time() {
        return format_day_time;
    }

    public void setFormat_day_time(String format_day_time) {
        this.format_day_time = format_day_time;
    }

    public String getRefund_money() {
        return refund_money;
    }

    public void setRefund_money(String refund_money) {
        this.refund_money = refund_money;
    }
}
