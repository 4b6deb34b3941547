/*
 * Wraps the goods of one category as a list, which stays null until it is set.
 */
package com.nt.qsdp.business.app.bean.account;

import com.nt.qsdp.business.app.bean.shop.GoodsBean;

import java.util.List;

/**
 * 商品分类及其下的商品（getgoodslist 的 goodstype）
 */
public class ProductBean {
    private List<GoodsBean> goods;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }
}
