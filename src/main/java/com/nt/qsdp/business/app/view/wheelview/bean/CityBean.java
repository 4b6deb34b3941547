/*
 * Region row stored by the litesuits ORM in table city. Its key is an id the app assigns itself
 * (AssignType.BY_MYSELF), and parent holds the id of the enclosing region, which is how one flat
 * table holds three levels.
 */
package com.nt.qsdp.business.app.view.wheelview.bean;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 省市区实体类，存在城市数据库中；省的 parent 为 ""，市的 parent 为省 id，区的 parent 为市 id
 */
@Table("city")
public class CityBean {

    @Column("id")
    @PrimaryKey(AssignType.BY_MYSELF)
    private String id;
    @Column("name")
    private String name;
    @Column("parent")
    private String parent;

    public CityBean() {
    }

    /**
     * Fills all three columns; the no-argument constructor leaves them null.
     */
    public CityBean(String id, String name, String parent) {
        this.id = id;
        this.name = name;
        this.parent = parent;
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

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    @Override
    public String toString() {
        // Each field is quoted, so a null field shows as 'null'.
        return "CityBean{id='" + id + "', name='" + name + "', parent='" + parent + "'}";
    }
}
