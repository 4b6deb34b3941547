/*
 * A name and value pair for one goods attribute; both are Strings with a getter and a setter each.
 */
package com.nt.qsdp.business.app.bean.account;

/**
 * 商品属性：属性名与属性值
 */
public class GoodsSpuVo {
    private String spu_name;
    private String spu_value;

    public String getSpu_name() {
        return spu_name;
    }

    public void setSpu_name(String spu_name) {
        this.spu_name = spu_name;
    }

    public String getSpu_value() {
        return spu_value;
    }

    public void setSpu_value(String spu_value) {
        this.spu_value = spu_value;
    }
}
