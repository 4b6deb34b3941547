/*
 * Groups a list of ShopCartVo cart entries under one shop id and one goods type string. There is
 * no no-argument constructor, so every instance starts from all three values given together;
 * setters can then replace any of them.
 */
package com.nt.qsdp.business.app.bean.shop;

import java.util.List;

public class BaseCartVo {
    private String shopid;
    private String goods_type;
    private List<ShopCartVo> goodslist;

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getGoodslist; a null list stays null.
     */
    public BaseCartVo(String shopid, String goods_type, List<ShopCartVo> goodslist) {
        this.shopid = shopid;
        this.goods_type = goods_type;
        this.goodslist = goodslist;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public List<ShopCartVo> getGoodslist() {
        return goodslist;
    }

    public void setGoodslist(List<ShopCartVo> goodslist) {
        this.goodslist = goodslist;
    }
}
