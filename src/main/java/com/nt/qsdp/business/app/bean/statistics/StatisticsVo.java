/*
 * Value object for a shop summary: the two counts are primitive ints, while the rate, income, code
 * and pay target values are strings, all set and read through getters and setters with nothing
 * derived.
 */
package com.nt.qsdp.business.app.bean.statistics;

/**
 * 统计
 */

public class StatisticsVo {
    private String inviteCode;   // 邀请码
    private String goodRate;     // 好评率
    /**
     * The counts are primitive int, so they default to 0 when never set and cannot be null, unlike
     * the String fields.
     */
    private int sellGoodsCount;  // 商品上架中
    private int todayOrderCount; // 今日订单
    /**
     * Today's income and income points are strings, so their formatting, such as decimal places,
     * is whatever the setter received.
     */
    private String todayIncome;  // 今日收入
    private String todayIncomePoints; // 今日收入积分
    private String payTarget;

    public String getPayTarget() {
        return payTarget;
    }

    public void setPayTarget(String payTarget) {
        this.payTarget = payTarget;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getGoodRate() {
        return goodRate;
    }

    public void setGoodRate(String goodRate) {
        this.goodRate = goodRate;
    }

    public int getSellGoodsCount() {
        return sellGoodsCount;
    }

    public void setSellGoodsCount(int sellGoodsCount) {
        this.sellGoodsCount = sellGoodsCount;
    }

    public int getTodayOrderCount() {
        return todayOrderCount;
    }

    public void setTodayOrderCount(int todayOrderCount) {
        this.todayOrderCount = todayOrderCount;
    }

    public String getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(String todayIncome) {
        this.todayIncome = todayIncome;
    }

    public String getTodayIncomePoints() {
        return todayIncomePoints;
    }

    public void setTodayIncomePoints(String todayIncomePoints) {
        this.todayIncomePoints = todayIncomePoints;
    }
}
