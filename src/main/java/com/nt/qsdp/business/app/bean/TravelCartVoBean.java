/*
 * Holds one travel booking's date, room, adult and child counts and prices, a baby flag, a total
 * price, a name and a list of InsurancesBean, as a Serializable bean. Counts are ints and prices
 * are Strings. No method multiplies counts by prices or sums them into travel_total_price, so that
 * total holds whatever was last set.
 */
package com.nt.qsdp.business.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and changing the
 * fields makes earlier serialized data unreadable. Serializing succeeds only if the insurances
 * list and each element in it are serializable.
 */
public class TravelCartVoBean implements Serializable {


    private String date;
    private String room_num;
    private String children_price;
    private int children_num;
    private int adult_num;
    private String travel_id;
    /**
     * with_baby is a String, not a boolean; this class does not define its values.
     */
    private String with_baby;
    private String room_price;

    private String adult_price;
    private String travel_total_price;
    private List<InsurancesBean> insurances;
    private String travel_name;
    public String getTravel_name() {
        return travel_name;
    }
    public void setTravel_name(String travel_name) {
        this.travel_name = travel_name;
    }
    public String getAdult_price() {
        return adult_price;
    }

    public void setAdult_price(String adult_price) {
        this.adult_price = adult_price;
    }
    public int getAdult_num() {
        return adult_num;
    }

    public void setAdult_num(int adult_num) {
        this.adult_num = adult_num;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWith_baby() {
        return with_baby;
    }

    public void setWith_baby(String with_baby) {
        this.with_baby = with_baby;
    }

    public String getRoom_num() {
        return room_num;
    }

    public void setRoom_num(String room_num) {
        this.room_num = room_num;
    }

    public String getChildren_price() {
        return children_price;
    }

    public void setChildren_price(String children_price) {
        this.children_price = children_price;
    }

    public int getChildren_num() {
        return children_num;
    }

    public void setChildren_num(int children_num) {
        this.children_num = children_num;
    }

    public String getTravel_id() {
        return travel_id;
    }

    public void setTravel_id(String travel_id) {
        this.travel_id = travel_id;
    }

    public String getRoom_price() {
        return room_price;
    }

    public void setRoom_price(String room_price) {
        this.room_price = room_price;
    }

    public String getTravel_total_price() {
        return travel_total_price;
    }

    public void setTravel_total_price(String travel_total_price) {
        this.travel_total_price = travel_total_price;
    }

    public List<InsurancesBean> getInsurances() {
        return insurances;
    }

    /**
     * Keeps the given list reference, so later changes to that list appear through getInsurances.
     */
    public void setInsurances(List<InsurancesBean> insurances) {
        this.insurances = insurances;
    }

}
