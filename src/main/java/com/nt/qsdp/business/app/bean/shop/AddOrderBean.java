/*
 * Holds one order number string, read and written through a plain getter and setter.
 */
package com.nt.qsdp.business.app.bean.shop;

public class AddOrderBean {
    String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
