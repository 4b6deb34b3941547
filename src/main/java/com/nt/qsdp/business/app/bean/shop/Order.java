/*
 * Holds one order's summary strings and its list of OrderGroupBean groups, and implements
 * Parcelable so the order can be passed through Android Parcels. writeToParcel and the Parcel
 * constructor must handle the fields in the same sequence, since a Parcel carries no field names.
 */
package com.nt.qsdp.business.app.bean.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class Order implements Parcelable {

    private String eatNum;
    private String allPrice;
    private String deskNum;
    private String deskNumId;
    private String updaterTime;
    private String updater;
    private List<OrderGroupBean> goodsGroup;


    public Order() {

    }

    public Order(String eatNum, String allPrice, String deskNum, String deskNumId, String updaterTime, String updater, List<OrderGroupBean> goodsGroup) {
        this.eatNum = eatNum;
        this.allPrice = allPrice;
        this.deskNum = deskNum;
        this.deskNumId = deskNumId;
        this.updaterTime = updaterTime;
        this.updater = updater;
        this.goodsGroup = goodsGroup;
    }

    public String getEatNum() {
        return eatNum;
    }

    public void setEatNum(String eatNum) {
        this.eatNum = eatNum;
    }

    public String getAllPrice() {
        return allPrice;
    }

    public void setAllPrice(String allPrice) {
        this.allPrice = allPrice;
    }

    public String getDeskNum() {
        return deskNum;
    }

    public void setDeskNum(String deskNum) {
        this.deskNum = deskNum;
    }

    public String getDeskNumId() {
        return deskNumId;
    }

    public void setDeskNumId(String deskNumId) {
        this.deskNumId = deskNumId;
    }

    public String getUpdaterTime() {
        return updaterTime;
    }

    public void setUpdaterTime(String updaterTime) {
        this.updaterTime = updaterTime;
    }

    public String getUpdater() {
        return updater;
    }

    public void setUpdater(String updater) {
        this.updater = updater;
    }

    public List<OrderGroupBean> getGoodsGroup() {
        return goodsGroup;
    }

    public void setGoodsGroup(List<OrderGroupBean> goodsGroup) {
        this.goodsGroup = goodsGroup;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six strings, then the list; adding or reordering a field here requires the same
     * change in Order(Parcel). writeList passes each element to Parcel.writeValue, which throws
     * RuntimeException for a type it cannot write.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.eatNum);
        dest.writeString(this.allPrice);
        dest.writeString(this.deskNum);
        dest.writeString(this.deskNumId);
        dest.writeString(this.updaterTime);
        dest.writeString(this.updater);
        dest.writeList(this.goodsGroup);
    }

    protected Order(Parcel in) {
        this.eatNum = in.readString();
        this.allPrice = in.readString();
        this.deskNum = in.readString();
        this.deskNumId = in.readString();
        this.updaterTime = in.readString();
        this.updater = in.readString();
        // A fresh list is created first because readList fills an existing list. A null goodsGroup
        // is written as a count of -1, reads back no elements, and comes back as an empty list,
        // not null.
        this.goodsGroup = new ArrayList<>();
        // Uses OrderGroupBean's class loader so its elements can be rebuilt when reading.
        in.readList(this.goodsGroup, OrderGroupBean.class.getClassLoader());
    }

    /**
     * Required by Parcelable; createFromParcel delegates to the Parcel constructor, and newArray
     * returns an array of nulls of the requested size.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
