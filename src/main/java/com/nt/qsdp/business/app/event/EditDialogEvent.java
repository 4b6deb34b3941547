package com.nt.qsdp.business.app.event;

/**
 * 编辑对话框事件
 */

public class EditDialogEvent {
}
