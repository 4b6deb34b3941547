/*
 * Holds one donation entry or, through the one-argument constructor, a date header row, so a
 * single list can mix both kinds. Readers tell them apart by id, which a header row leaves null.
 */
package com.nt.qsdp.business.app.bean.boss;

/**
 * 爱心捐赠记录
 * type：2 现金流水转化 5 黑钻流水转化 6 黑钻捐赠；preValue 为转化前的值，money 为捐赠值。
 * id 为空的对象是列表中的日期标题行
 */
public class LoveDonateBean {
    private String id;
    private String type;
    /**
     * The amounts are doubles, so a missing value reads as 0.0 rather than null.
     */
    private double preValue;
    private double money;
    private String format_create_time;

    public LoveDonateBean() {
    }

    /**
     * 日期标题行：只有日期（yyyy-MM-dd），没有 id
     */
    public LoveDonateBean(String date) {
        // A header row also leaves type null and both amounts at 0.0.
        this.format_create_time = date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getPreValue() {
        return preValue;
    }

    public void setPreValue(double preValue) {
        this.preValue = preValue;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getFormat_create_time() {
        return format_create_time;
    }

    public void setFormat_create_time(String format_create_time) {
        this.format_create_time = format_create_time;
    }
}
