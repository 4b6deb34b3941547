package com.nt.qsdp.business.app.event;

/**
 * 打印，点击按钮事件
 */

public class PrintEvent {
}
