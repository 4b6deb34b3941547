/*
 * Carries an order id, a desk id and desk number, an eat_num string and a list of
 * ChangeOrderGoodsVo, with plain accessors and no checks.
 */
package com.nt.qsdp.business.app.bean;

import java.util.List;

/**
 * 换台改位
 */
public class ChangeOrderBean {
    private String orderid;
    private String desk_id;

    public ChangeOrderBean() {
    }

    public String getDesk_id() {
        return desk_id;
    }

    public void setDesk_id(String desk_id) {
        this.desk_id = desk_id;
    }

    /**
     * Sets only orderid; the desk, eat_num and goods fields stay null until their setters run.
     */
    public ChangeOrderBean(String orderid) {
        this.orderid = orderid;

    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    private String eat_num;
    private String desk_no;
    private List<ChangeOrderGoodsVo> goods_list;

    public String getEat_num() {
        return eat_num;
    }

    public void setEat_num(String eat_num) {
        this.eat_num = eat_num;
    }

    public String getDesk_no() {
        return desk_no;
    }

    public void setDesk_no(String desk_no) {
        this.desk_no = desk_no;
    }

    public List<ChangeOrderGoodsVo> getGoods_list() {
        return goods_list;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getGoods_list.
     */
    public void setGoods_list(List<ChangeOrderGoodsVo> goods_list) {
        this.goods_list = goods_list;
    }
}
