/*
 * Holds one account profile as a flat set of mutable fields: password values, name and card
 * details, a bound mobile, a head picture, a pickname, and several balance, score and frozen
 * figures. Each accessor pair reads or writes exactly one field, with no checks, conversion or
 * derived values. As a result the object keeps no rule linking one field to another, and the
 * meaning of each value is set by whatever fills it. It implements no serialization interface.
 */
package com.nt.qsdp.business.app.bean.boss;

public class BossPersonalBean {

    private String password;
    private String real_name;
    /**
     * The money and score figures are doubles with no rounding. Nothing ties the frozen and
     * not-frozen amounts to the totals. A caller that adds them gets binary floating-point
     * results: for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double scores_total;
    private double service_points;
    private String real_cardno;
    private String real_check;
    private double account_total;
    private double scores_frozen;
    private String bind_mobile;
    private String pay_password;
    private double no_scores_frozen;
    /**
     * Stored as an int that reads 0 until set. The class itself never reads or changes it.
     */
    private int updateFlag;
    private String headpic;
    private double frozen_amount;
    private double no_frozen_amount;
    private String pickname;

    /**
     * Declared apart from the other fields but handled the same way: a String that stays null
     * until setId is called.
     */
    private String id;

    public double getScores_total() {
        return scores_total;
    }

    public void setScores_total(double scores_total) {
        this.scores_total = scores_total;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public double getService_points() {
        return service_points;
    }

    public void setService_points(double service_points) {
        this.service_points = service_points;
    }

    public String getReal_cardno() {
        return real_cardno;
    }

    public void setReal_cardno(String real_cardno) {
        this.real_cardno = real_cardno;
    }

    public String getReal_check() {
        return real_check;
    }

    public void setReal_check(String real_check) {
        this.real_check = real_check;
    }

    public double getAccount_total() {
        return account_total;
    }

    public void setAccount_total(double account_total) {
        this.account_total = account_total;
    }

    public double getScores_frozen() {
        return scores_frozen;
    }

    public void setScores_frozen(double scores_frozen) {
        this.scores_frozen = scores_frozen;
    }

    public String getBind_mobile() {
        return bind_mobile;
    }

    public void setBind_mobile(String bind_mobile) {
        this.bind_mobile = bind_mobile;
    }

    public String getPay_password() {
        return pay_password;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getNo_scores_frozen() {
        return no_scores_frozen;
    }

    public void setNo_scores_frozen(double no_scores_frozen) {
        this.no_scores_frozen = no_scores_frozen;
    }

    public int getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(int updateFlag) {
        this.updateFlag = updateFlag;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public double getFrozen_amount() {
        return frozen_amount;
    }

    public void setFrozen_amount(double frozen_amount) {
        this.frozen_amount = frozen_amount;
    }

    public double getNo_frozen_amount() {
        return no_frozen_amount;
    }

    public void setNo_frozen_amount(double no_frozen_amount) {
        this.no_frozen_amount = no_frozen_amount;
    }

    public String getPickname() {
        return pickname;
    }

    public void setPickname(String pickname) {
        this.pickname = pickname;
    }
}
