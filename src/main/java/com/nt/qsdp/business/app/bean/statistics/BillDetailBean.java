/*
 * Holds one order line of a bill: five money amounts are kept as boxed Double values and the other
 * six fields as text, each set and read through a matching getter and setter with no checks or
 * conversion.
 */
package com.nt.qsdp.business.app.bean.statistics;

/**
 * 账单订单明细
 */
public class BillDetailBean {
    // 服务费（积分）
    private Double points_money;
    // 平台服务费
    private Double platform_fee;
    // 用户支付金额
    private Double user_pay;
    // 消费总额
    private Double total;
    // 商家收款
    private Double shop_fee;
    // 消费积分
    private String points;
    /**
     * Shop name, settle amount, order number and creation time are stored exactly as given.
     * settle_amount stays text even though the other amounts are Double, so it must be parsed
     * before any arithmetic.
     */
    private String shop_name;
    private String settle_amount;
    private String order_no;
    private String create_time;
    // 消费方式
    private String pay_type;

    /**
     * The Double getters return null for any amount that was never set. Unboxing such a result
     * into a primitive double throws a NullPointerException.
     */
    public Double getPoints_money() {
        return points_money;
    }

    /**
     * Accessor names keep each field's underscore, so tools that take property names from getters
     * and setters see the field names. Rename a field and its accessors together.
     */
    public void setPoints_money(Double points_money) {
        this.points_money = points_money;
    }

    public Double getPlatform_fee() {
        return platform_fee;
    }

    public void setPlatform_fee(Double platform_fee) {
        this.platform_fee = platform_fee;
    }

    public Double getUser_pay() {
        return user_pay;
    }

    public void setUser_pay(Double user_pay) {
        this.user_pay = user_pay;
    }

    public Double getTotal() {
        return total;
    }

    public void setTotal(Double total) {
        this.total = total;
    }

    public Double getShop_fee() {
        return shop_fee;
    }

    public void setShop_fee(Double shop_fee) {
        this.shop_fee = shop_fee;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getSettle_amount() {
        return settle_amount;
    }

    public void setSettle_amount(String settle_amount) {
        this.settle_amount = settle_amount;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }
}
