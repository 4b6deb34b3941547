/*
 * Holds one area or room/table entry: id, name, desk number, capacity, unit and the typeid of the
 * area it belongs to.
 */
package com.nt.qsdp.business.app.bean.mine;

/**
 * 区域 / 房台：新增或编辑时以 JSON 发送
 * typeid 为所属区域，person_num 为可容纳人数
 */
public class BusinessPositionType {
    private String id;
    private String name;
    private String deskno;
    /**
     * Capacity is a String, so it reaches the JSON as text.
     */
    private String person_num;
    private String unit;
    /**
     * An int that is 0 when never set, so an unset area goes into the JSON as 0 rather than being
     * left out.
     */
    private int typeid;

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

    public String getPerson_num() {
        return person_num;
    }

    public void setPerson_num(String person_num) {
        this.person_num = person_num;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }
}
