/*
 * Pairs a group name with a list of order goods lines and passes both through a Parcel, writing
 * the name and then the list, and reading them back in that order.
 */
package com.nt.qsdp.business.app.bean.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OrderGroupBean implements Parcelable {
    private String groupName;
    private List<OrderGoodsBean> goods;

    public OrderGroupBean() {
    }

    public OrderGroupBean(String groupName, List<OrderGoodsBean> goods) {
        this.groupName = groupName;
        this.goods = goods;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<OrderGoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<OrderGoodsBean> goods) {
        this.goods = goods;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupName);
        // Each element is written with its class name, which is why OrderGoodsBean's class loader
        // is supplied when reading.
        dest.writeList(this.goods);
    }

    protected OrderGroupBean(Parcel in) {
        this.groupName = in.readString();
        // readList appends into the list it is given, so a fresh one is made first. A goods list
        // that was null when written comes back as this empty list, not null.
        this.goods = new ArrayList<OrderGoodsBean>();
        in.readList(this.goods, OrderGoodsBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderGroupBean> CREATOR = new Parcelable.Creator<OrderGroupBean>() {
        @Override
        public OrderGroupBean createFromParcel(Parcel source) {
            return new OrderGroupBean(source);
        }

        @Override
        public OrderGroupBean[] newArray(int size) {
            return new OrderGroupBean[size];
        }
    };
}
