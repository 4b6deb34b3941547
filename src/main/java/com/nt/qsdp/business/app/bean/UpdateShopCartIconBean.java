package com.nt.qsdp.business.app.bean;

/**
 * 加入购物车 更新商家列表
 */
public class UpdateShopCartIconBean {
}
