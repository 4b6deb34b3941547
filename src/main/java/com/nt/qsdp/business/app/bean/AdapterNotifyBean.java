package com.nt.qsdp.business.app.bean;

/**
 * 消息通知
 */
public class AdapterNotifyBean {
}
