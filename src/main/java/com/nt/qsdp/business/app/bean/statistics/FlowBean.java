/*
 * Holds one ledger entry: identifiers, type labels and a preformatted time are strings, while the
 * four amounts are primitive doubles, and every field is read and written only through its getter
 * and setter.
 */
package com.nt.qsdp.business.app.bean.statistics;

/**
 * 流水明细
 */

public class FlowBean {
    private String id;
    /**
     * orderId and order_no are independent fields, and nothing here keeps them consistent, so set
     * both when both are known.
     */
    private String orderId;
    private String cash_type;
    private String format_create_time;
    private String shopId;
    private String order_no;
    private String type;
    /**
     * The amounts are primitive double, so an amount that was never set reads as 0.0 rather than
     * null, and callers cannot tell a missing value from a real zero.
     */
    private double shop_fee;
    private double platform_fee;
    private double income;
    private double receivable;
    /**
     * The two plus task ids are plain strings with no link between them in this class, and either
     * may stay null.
     */
    private String plus_task_id;
    private String plus_task_direct_id;

    public String getPlus_task_direct_id() {
        return plus_task_direct_id;
    }

    public void setPlus_task_direct_id(String plus_task_direct_id) {
        this.plus_task_direct_id = plus_task_direct_id;
    }

    public String getPlus_task_id() {
        return plus_task_id;
    }

    public void setPlus_task_id(String plus_task_id) {
        this.plus_task_id = plus_task_id;
    }

    /**
     * The amounts use binary floating point, so sums can pick up rounding, e.g. 0.1 + 0.2 gives
     * 0.30000000000000004. Round before display.
     */
    public double getReceivable() {
        return receivable;
    }

    public void setReceivable(double receivable) {
        this.receivable = receivable;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }

    public double getPlatform_fee() {
        return platform_fee;
    }

    public void setPlatform_fee(double platform_fee) {
        this.platform_fee = platform_fee;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCash_type() {
        return cash_type;
    }

    public void setCash_type(String cash_type) {
        this.cash_type = cash_type;
    }

    public String getFormat_create_time() {
        return format_create_time;
    }

    public void setFormat_create_time(String format_create_time) {
        this.format_create_time = format_create_time;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public double getShop_fee() {
        return shop_fee;
    }

    public void setShop_fee(double shop_fee) {
        this.shop_fee = shop_fee;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
