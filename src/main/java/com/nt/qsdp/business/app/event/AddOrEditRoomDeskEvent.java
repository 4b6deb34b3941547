package com.nt.qsdp.business.app.event;

/**
 * 点击新增区域 与点击编辑区域分组后了的事件
 */

public class AddOrEditRoomDeskEvent {
}
