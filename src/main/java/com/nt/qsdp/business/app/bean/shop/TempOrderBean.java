/*
 * Wraps an order number and an Order object so both can pass through a Parcel, written and read in
 * the same two-step order.
 */
package com.nt.qsdp.business.app.bean.shop;

import android.os.Parcel;
import android.os.Parcelable;

public class TempOrderBean implements Parcelable {
    private String orderno;
    private Order temporder;

    public Order getTemporder() {
        return temporder;
    }

    public void setTemporder(Order temporder) {
        this.temporder = temporder;
    }

    public String getOrderno() {
        return orderno;
    }

    public void setOrderno(String orderno) {
        this.orderno = orderno;
    }

    public TempOrderBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.orderno);
        // Order must be Parcelable for this call. Its class name is written ahead of its contents,
        // and a null temporder is written as null.
        dest.writeParcelable(this.temporder, flags);
    }

    protected TempOrderBean(Parcel in) {
        this.orderno = in.readString();
        // Order's class loader is used to find the class named in the parcel, and a null written
        // earlier reads back as null.
        this.temporder = in.readParcelable(Order.class.getClassLoader());
    }

    public static final Parcelable.Creator<TempOrderBean> CREATOR = new Parcelable.Creator<TempOrderBean>() {
        @Override
        public TempOrderBean createFromParcel(Parcel source) {
            return new TempOrderBean(source);
        }

        @Override
        public TempOrderBean[] newArray(int size) {
            return new TempOrderBean[size];
        }
    };
}
