/*
 * Holds a shop's id and name and passes them through a Parcel. Lists of it are carried inside
 * BossLoginInfo through writeTypedList and CREATOR.
 */
package com.nt.qsdp.business.app.bean.account;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商家信息
 */

public class ShopInfo implements Parcelable {

    //店铺id
    public String shopid;
    //店铺名称
    public String shop_name;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shopid);
        dest.writeString(this.shop_name);
    }

    public ShopInfo() {
    }

    /**
     * The two reads must stay in the same order as the writes: shopid first, then shop_name.
     */
    protected ShopInfo(Parcel in) {
        this.shopid = in.readString();
        this.shop_name = in.readString();
    }

    public static final Parcelable.Creator<ShopInfo> CREATOR = new Parcelable.Creator<ShopInfo>() {
        @Override
        public ShopInfo createFromParcel(Parcel source) {
            return new ShopInfo(source);
        }

        @Override
        public ShopInfo[] newArray(int size) {
            return new ShopInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
