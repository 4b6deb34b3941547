package com.nt.qsdp.business.app.bean;

import java.io.Serializable;

/**
 * 旅游订单保险（TravelCartVoBean.insurances）。没有界面读取它的字段；
 * 实现 Serializable 是因为 OrderDetailBean 会被放入 Intent
 */
public class InsurancesBean implements Serializable {
}
