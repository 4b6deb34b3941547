/*
 * Carries a new image path and name; both are set only in the constructor, because the class has
 * no setters.
 */
package com.nt.qsdp.business.app.bean;

/**
 * 商家头像、名称修改事件（Bus）
 */
public class HeadUpdateBean {
    private String imgPath;
    private String name;

    public HeadUpdateBean(String imgPath, String name) {
        this.imgPath = imgPath;
        this.name = name;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getName() {
        return name;
    }
}
