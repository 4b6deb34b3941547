/*
 * Holds one account's balance figures, frozen and unfrozen amounts, score totals and
 * identity-check strings as plain mutable fields with matching getters and setters. Nothing here
 * computes or validates a value: each setter stores what it is given, and no method relates one
 * field to another. Any link between a total and its frozen and unfrozen parts must therefore be
 * kept by callers. Unset numbers read as 0.0 or 0, and unset strings as null.
 */
package com.nt.qsdp.business.app.bean;

public class BossAccountBean  {
    private  double account_total;
    private double scores_frozen;
    private String id;
    private double no_scores_frozen;
    /**
     * updateFlag is an int read and written only through its getter and setter; this class gives
     * no meaning to its values.
     */
    private int updateFlag;


    private String  card_back;

    private double frozen_amount;
    private double no_frozen_amount;
    private String  real_name ;
    private double service_points;
    private String   real_cardno;

    public String getCard_front() {
        return card_front;
    }

    /**
     * The parameter name differs from the field, but the value is stored in card_front, the field
     * that getCard_front returns.
     */
    public void setCard_front(String real_card) {
        this.card_front = real_card;
    }

    /**
     * card_front is declared after its accessors; Java lets members appear in any order, so
     * placement has no effect on behaviour.
     */
    private String   card_front;
    private String real_check;

    public double getScores_total() {
        return scores_total;
    }

    /**
     * scores_total is changed only through setScores_total; like the other doubles it starts at
     * 0.0.
     */
    private double  scores_total;

    public void setScores_total(double scores_total) {
        this.scores_total = scores_total;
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

    public String getCard_back() {
        return card_back;
    }

    public void setCard_back(String card_back) {
        this.card_back = card_back;
    }

    public int getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(int updateFlag) {
        this.updateFlag = updateFlag;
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
}
