/*
 * One goods line for an order change, built with the three-argument constructor or filled through
 * setters.
 */
package com.nt.qsdp.business.app.bean;

/**
 * 改单商品：随 ChangeOrderBean.goods_list 以 JSON 发送（键 id、num、delflag）
 */
public class ChangeOrderGoodsVo {
    private String id;
    private int num;
    private boolean delflag;

    /**
     * The empty constructor gives a null id, a num of 0 and a delflag of false, to be filled
     * through the setters.
     */
    public ChangeOrderGoodsVo() {
    }

    public ChangeOrderGoodsVo(String id, int num, boolean delflag) {
        this.id = id;
        this.num = num;
        this.delflag = delflag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean getDelflag() {
        return delflag;
    }

    public void setDelflag(boolean delflag) {
        this.delflag = delflag;
    }
}
