/*
 * Tree of goods specs: the same class serves as a first-level spec and, inside specs, as a
 * second-level spec.
 */
package com.nt.qsdp.business.app.bean.shop;

import java.util.List;

/**
 * 商品规格：一级规格的 specs 为其下的二级规格；没有二级规格时价格取一级规格的 price
 */
public class Goodspecs {
    private String id;
    private String name;
    private String price;
    /**
     * Stays null if it was never set, so readers must check it before looking at second-level
     * specs.
     */
    private List<Goodspecs> specs;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<Goodspecs> getSpecs() {
        return specs;
    }

    public void setSpecs(List<Goodspecs> specs) {
        this.specs = specs;
    }
}
