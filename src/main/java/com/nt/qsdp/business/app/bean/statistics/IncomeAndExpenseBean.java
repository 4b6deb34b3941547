package com.nt.qsdp.business.app.bean.statistics;

/**
 * 收支明细
 * type："1" 结算入账（T+settle_day 结算），"2" 黑钻兑现（到尾号 bank_last_no 的银行卡）
 */
public class IncomeAndExpenseBean {
    private String id;
    private String type;
    private int settle_day;
    private double money;
    private String shop_name;
    private String bank_last_no;
    private String create_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getSettle_day() {
        return settle_day;
    }

    public void setSettle_day(int settle_day) {
        this.settle_day = settle_day;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getBank_last_no() {
        return bank_last_no;
    }

    public void setBank_last_no(String bank_last_no) {
        this.bank_last_no = bank_last_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }
}
