/*
 * Holds one cash record: all eight fields are strings, including the point and score amounts and
 * an already formatted creation time, each set and read through a getter and setter pair with no
 * validation.
 */
package com.nt.qsdp.business.app.bean.statistics;

public class CashDetailBean {
    private String id;
    /**
     * service_points and scores are kept as text, so a null or non-numeric value passes through
     * unchanged and must be parsed before any summing.
     */
    private String service_points;
    private String scores;
    /**
     * Bank account, bank name and account holder name are stored separately and are never combined
     * in this class.
     */
    private String bank_account;
    private String bank_name;
    private String flag;
    private String format_create_time;
    private String bank_account_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getService_points() {
        return service_points;
    }

    public void setService_points(String service_points) {
        this.service_points = service_points;
    }

    public String getScores() {
        return scores;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getFormat_create_time() {
        return format_create_time;
    }

    public void setFormat_create_time(String format_create_time) {
        this.format_create_time = format_create_time;
    }

    public String getBank_account_name() {
        return bank_account_name;
    }

    public void setBank_account_name(String bank_account_name) {
        this.bank_account_name = bank_account_name;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
