/*
 * Holds one combination of two spec values with its three prices, image and selection state. The
 * constructor fixes spec1 and spec2, which have no setters. The prices, image, selection and
 * added-image flag can change afterwards. file starts as null and is set separately through
 * setFile.
 */
package com.nt.qsdp.business.app.bean;

import java.io.File;
import java.io.Serializable;

/**
 * 规格搭配：spec1、spec2 组合的价格、会员价、推广会员价与图片
 * check 为 "-1" 表示未选，否则为该搭配在列表中的下标；isadd_img 为 "1" 表示新选了图片；
 * file 是本地新选的图片。Serializable 以便 AppUtils.deepCopy 深拷贝
 */
public class SpecCollocationBean implements Serializable {
    private String spec1;
    private String spec2;
    /**
     * Prices are Strings kept in whatever text form they were given; nothing here checks them.
     */
    private String price;
    private String memberPrice;
    private String memberPlusPrice;
    private String img;
    /**
     * For example, a selected combination that is third in the list holds "2".
     */
    private String check;
    private String isadd_img;
    /**
     * Not set by the constructor. java.io.File is Serializable, so a deep copy made through
     * serialization carries it along.
     */
    private File file;

    public SpecCollocationBean(String spec1, String spec2, String price, String memberPrice,
                               String memberPlusPrice, String img, String check, String isadd_img) {
        this.spec1 = spec1;
        this.spec2 = spec2;
        this.price = price;
        this.memberPrice = memberPrice;
        this.memberPlusPrice = memberPlusPrice;
        this.img = img;
        this.check = check;
        this.isadd_img = isadd_img;
    }

    public String getSpec1() {
        return spec1;
    }

    public String getSpec2() {
        return spec2;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(String memberPrice) {
        this.memberPrice = memberPrice;
    }

    public String getMemberPlusPrice() {
        return memberPlusPrice;
    }

    public void setMemberPlusPrice(String memberPlusPrice) {
        this.memberPlusPrice = memberPlusPrice;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getIsadd_img() {
        return isadd_img;
    }

    public void setIsadd_img(String isadd_img) {
        this.isadd_img = isadd_img;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
