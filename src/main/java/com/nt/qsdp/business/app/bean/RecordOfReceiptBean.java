/*
 * Holder for one received payment: the payer's picture, name, payment type key and income, each
 * with a getter and a setter.
 */
package com.nt.qsdp.business.app.bean;

/**
 * 收款记录：付款人头像、昵称、支付方式（AppFlag.payTypeMap 的键）与收入
 */
public class RecordOfReceiptBean {
    private String headpic;
    private String pick_name;
    private String pay_type;
    /**
     * A double has no null, so a missing income reads as 0.0.
     */
    private double income;

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getPick_name() {
        return pick_name;
    }

    public void setPick_name(String pick_name) {
        this.pick_name = pick_name;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }
}
