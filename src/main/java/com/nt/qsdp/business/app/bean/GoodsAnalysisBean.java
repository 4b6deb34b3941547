/*
 * Plain holder for one ranked goods entry: id, name, image, sold count and rating, each with a
 * getter and a setter.
 */
package com.nt.qsdp.business.app.bean;

/**
 * 商品分析：热销（num 销售份数）与好评（good 评分）排行
 */
public class GoodsAnalysisBean {
    private String id;
    private String goods_name;
    private String img;
    private int num;
    /**
     * The rating is kept as a String, so it has to be parsed before any numeric use.
     */
    private String good;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getGood() {
        return good;
    }

    public void setGood(String good) {
        this.good = good;
    }
}
