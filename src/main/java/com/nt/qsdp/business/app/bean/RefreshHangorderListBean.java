package com.nt.qsdp.business.app.bean;

/**
 * 刷新 订单列表
 */
public class RefreshHangorderListBean {
}
