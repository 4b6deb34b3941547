/*
 * An id and unit name pair, each a String with a getter and a setter.
 */
package com.nt.qsdp.business.app.bean.mine;

/**
 * 商品单位
 */
public class UnitVo {
    private String id;
    private String unit;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
