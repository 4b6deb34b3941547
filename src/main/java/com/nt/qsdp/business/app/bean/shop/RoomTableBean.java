/*
 * Holds one room or table with its area name, desk number, unit, any open order number and the
 * order amount. The one-argument constructor builds an area header row instead, so one list can
 * mix both kinds.
 */
package com.nt.qsdp.business.app.bean.shop;

/**
 * 房台：name 为所在区域名称，order_no 不为空表示有未结订单，pay 为该订单金额。
 * id 为空的对象是列表中的区域标题行
 */
public class RoomTableBean {
    private String id;
    private String name;
    private String deskno;
    private String unit;
    private String order_no;
    /**
     * Stays 0.0 when nothing set it.
     */
    private double pay;

    public RoomTableBean() {
    }

    /**
     * 区域标题行：只有名称，没有 id
     */
    public RoomTableBean(String name) {
        // Only the name is set; id and order_no stay null and pay stays 0.0.
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDeskno() {
        return deskno;
    }

    public void setDeskno(String deskno) {
        this.deskno = deskno;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public double getPay() {
        return pay;
    }

    public void setPay(double pay) {
        this.pay = pay;
    }
}
