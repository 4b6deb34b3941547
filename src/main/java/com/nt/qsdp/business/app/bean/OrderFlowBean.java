/*
 * One point of the order series: a time label and the order count, which is stored as a float
 * rather than an integer.
 */
package com.nt.qsdp.business.app.bean;

/**
 * 订单走势：time 时间标签，ordercount 订单数
 */
public class OrderFlowBean {
    private String time;
    private float ordercount;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float getOrdercount() {
        return ordercount;
    }

    public void setOrdercount(float ordercount) {
        this.ordercount = ordercount;
    }
}
