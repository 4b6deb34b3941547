package com.nt.qsdp.business.app.event;

/**
 * 首页消息提醒事件：flag 为 1 显示未读角标，其他值隐藏
 */
public class InfoNotificationEvent {
    private int flag;

    public InfoNotificationEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
