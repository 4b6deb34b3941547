/*
 * Holds what a boss login returns (alias, the nested BossShopAccount, the list of ShopInfo shops
 * and the token) and lets it travel in a Parcel. writeToParcel and the Parcel constructor must
 * handle these four fields in the same order.
 */
package com.nt.qsdp.business.app.bean.account;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Boss端登录后返回实体
 */

public class BossLoginInfo implements Parcelable {

    public String aliases;//自己设定的别名
    public BossShopAccount shop_account;
    public ArrayList<ShopInfo> shopid_list;
    public String token;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.aliases);
        dest.writeParcelable(this.shop_account, flags);
        // writeTypedList writes each ShopInfo through its own writeToParcel. The reader rebuilds
        // them with ShopInfo.CREATOR, and a null list comes back as null.
        dest.writeTypedList(this.shopid_list);
        dest.writeString(this.token);
    }

    public BossLoginInfo() {
    }

    protected BossLoginInfo(Parcel in) {
        this.aliases = in.readString();
        this.shop_account = in.readParcelable(BossShopAccount.class.getClassLoader());
        this.shopid_list = in.createTypedArrayList(ShopInfo.CREATOR);
        this.token = in.readString();
    }

    public static final Parcelable.Creator<BossLoginInfo> CREATOR = new Parcelable.Creator<BossLoginInfo>() {
        @Override
        public BossLoginInfo createFromParcel(Parcel source) {
            return new BossLoginInfo(source);
        }

        @Override
        public BossLoginInfo[] newArray(int size) {
            return new BossLoginInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
