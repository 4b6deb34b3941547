/*
 * Holds an id, the day as a millisecond time in a long that is 0 by default, and the stock count
 * as a String that has to be parsed before any arithmetic.
 */
package com.nt.qsdp.business.app.bean.mine;

/**
 * 每日库存（酒店房量）：day_time 为当天的毫秒时间，num 为库存数
 */
public class StockVo {
    private String id;
    private long day_time;
    private String num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getDay_time() {
        return day_time;
    }

    public void setDay_time(long day_time) {
        this.day_time = day_time;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
