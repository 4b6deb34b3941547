/*
 * Groups a shop's service settings as Serializable Strings: pay, menu, reserve, takeout, park and
 * wifi service values, wifi name and password, a parking number, and transport distance, cash and
 * time. Each accessor only stores or returns its field. Nothing is checked or converted, and any
 * value may be null.
 */
package com.nt.qsdp.business.app.bean.mine;

import java.io.Serializable;

public class ServiceSetBean implements Serializable{

    /**
     * The six service fields are Strings rather than booleans. Whatever fills and reads them fixes
     * what their values mean, and this class accepts any text.
     */
    private String servicePay;
    private String serviceMenu;
    private String serviceReserve;
    private String serviceTakeout;
    private String servicePark;
    private String serviceWifi;
    private String wifiName;
    /**
     * Held as plain text and returned unchanged by getWifiPassword.
     */
    private String wifiPassword;
    /**
     * parknum and the transport values are numbers or times held as Strings. Callers must parse
     * them, and null or empty text fails at that parse.
     */
    private String parknum;
    private String transport_distance;
    private String transport_cash;
    private String transport_time;

    public String getServicePay() {
        return servicePay;
    }

    public void setServicePay(String servicePay) {
        this.servicePay = servicePay;
    }

    public String getServiceMenu() {
        return serviceMenu;
    }

    public void setServiceMenu(String serviceMenu) {
        this.serviceMenu = serviceMenu;
    }

    public String getServiceReserve() {
        return serviceReserve;
    }

    public void setServiceReserve(String serviceReserve) {
        this.serviceReserve = serviceReserve;
    }

    public String getServiceTakeout() {
        return serviceTakeout;
    }

    public void setServiceTakeout(String serviceTakeout) {
        this.serviceTakeout = serviceTakeout;
    }

    public String getServicePark() {
        return servicePark;
    }

    public void setServicePark(String servicePark) {
        this.servicePark = servicePark;
    }

    public String getServiceWifi() {
        return serviceWifi;
    }

    public void setServiceWifi(String serviceWifi) {
        this.serviceWifi = serviceWifi;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }

    public String getParknum() {
        return parknum;
    }

    public void setParknum(String parknum) {
        this.parknum = parknum;
    }

    public String getTransport_distance() {
        return transport_distance;
    }

    public void setTransport_distance(String transport_distance) {
        this.transport_distance = transport_distance;
    }

    public String getTransport_cash() {
        return transport_cash;
    }

    public void setTransport_cash(String transport_cash) {
        this.transport_cash = transport_cash;
    }

    public String getTransport_time() {
        return transport_time;
    }

    public void setTransport_time(String transport_time) {
        this.transport_time = transport_time;
    }
}
