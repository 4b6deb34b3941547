/*
 * Holds what a staff login returns: alias, the nested StaffShopAccount, the ids of the goods
 * categories assigned to the staff member, the tags and the token. It can be carried in a Parcel.
 * writeToParcel and the Parcel constructor process these five fields in the same order.
 */
package com.nt.qsdp.business.app.bean.account;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StaffLoginInfo implements Parcelable {

    public String aliases;          //自己设定的别名
    public StaffShopAccount shop_account;
    //分配到的商品分类ids
    public List<String> goodsType;
    //分配的标签
    public String tags;
    public String token;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.aliases);
        dest.writeParcelable(this.shop_account, flags);
        // writeStringList pairs with createStringArrayList. A null goodsType is written as null
        // and comes back null, while an empty list comes back as an empty ArrayList.
        dest.writeStringList(this.goodsType);
        dest.writeString(this.tags);
        dest.writeString(this.token);
    }

    public StaffLoginInfo() {
    }

    protected StaffLoginInfo(Parcel in) {
        this.aliases = in.readString();
        this.shop_account = in.readParcelable(StaffShopAccount.class.getClassLoader());
        this.goodsType = in.createStringArrayList();
        this.tags = in.readString();
        this.token = in.readString();
    }

    public static final Parcelable.Creator<StaffLoginInfo> CREATOR = new Parcelable.Creator<StaffLoginInfo>() {
        @Override
        public StaffLoginInfo createFromParcel(Parcel source) {
            return new StaffLoginInfo(source);
        }

        @Override
        public StaffLoginInfo[] newArray(int size) {
            return new StaffLoginInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
