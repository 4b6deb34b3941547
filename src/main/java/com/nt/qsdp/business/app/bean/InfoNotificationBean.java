/*
 * Holder for one message notice: id, type code, read state, title, send time, content and one
 * extra parameter, all Strings with getters and setters.
 */
package com.nt.qsdp.business.app.bean;

/**
 * 消息通知
 * message_type：0 系统 1 订单 2 流水 3 结算 4 提现 5 评论；read_status 为空表示未读；
 * param1 为订单号或记录 id
 */
public class InfoNotificationBean {
    private String id;
    /**
     * Kept as a String, so the type codes are matched as text such as "1", not as numbers.
     */
    private String message_type;
    private String read_status;
    private String title;
    /**
     * Kept as a String in whatever form it was received; nothing here parses it.
     */
    private String send_time;
    private String content;
    private String param1;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public String getRead_status() {
        return read_status;
    }

    public void setRead_status(String read_status) {
        this.read_status = read_status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }
}
