/*
 * One point of the income series: a time label paired with a float amount, held in plain fields
 * with getters and setters.
 */
package com.nt.qsdp.business.app.bean;

/**
 * 收入走势：time 时间标签，money 收入
 */
public class IncomeFlowBean {
    private String time;
    private float money;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public float getMoney() {
        return money;
    }

    public void setMoney(float money) {
        this.money = money;
    }
}
