/*
 * Collects the details of a shop's entry application (type, name, address, contact, team size,
 * description, city, hours and email) as public Strings. The values can be passed in a Parcel. The
 * full constructor copies every value but skips blank business_time and email, and writeToParcel
 * and the Parcel constructor handle all eleven fields in one shared order.
 */
package com.nt.qsdp.business.app.bean.account;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ShopEnterApply implements Parcelable {

    public String type;             // 入驻类型
    public String shop_name;        // 店名
    public String shop_type;        // 类型
    public String address;          // 具体地址
    public String name;             // 法人
    public String phone;            // 手机号码
    public String team_size;        // 团队人数
    public String introduction;     // 门店说明
    public String city_id;          // 当前选择的城市
    public String business_time;    // 营业时间
    public String email;            // 邮箱


    public ShopEnterApply() {
    }

    /**
     * Copies the first nine arguments as given, null included. The last two are kept only when
     * non-empty.
     */
    public ShopEnterApply(String type, String shop_name, String shop_type, String address, String name, String phone, String team_size, String introduction, String city_id, String business_time, String email) {
        this.type = type;
        this.shop_name = shop_name;
        this.shop_type = shop_type;
        this.address = address;
        this.name = name;
        this.phone = phone;
        this.team_size = team_size;
        this.introduction = introduction;
        this.city_id = city_id;
        // TextUtils.isEmpty is true for both null and "". For example, passing "" as business_time
        // leaves the field null, and after a parcel round trip readString still yields null.
        if (!TextUtils.isEmpty(business_time)) {
            this.business_time = business_time;
        }
        if (!TextUtils.isEmpty(email)) {
            this.email = email;
        }
    }

    /**
     * The eleven writeString calls follow the field order. The Parcel constructor must read in the
     * same order, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.shop_name);
        dest.writeString(this.shop_type);
        dest.writeString(this.address);
        dest.writeString(this.name);
        dest.writeString(this.phone);
        dest.writeString(this.team_size);
        dest.writeString(this.introduction);
        dest.writeString(this.city_id);
        dest.writeString(this.business_time);
        dest.writeString(this.email);
    }

    protected ShopEnterApply(Parcel in) {
        this.type = in.readString();
        this.shop_name = in.readString();
        this.shop_type = in.readString();
        this.address = in.readString();
        this.name = in.readString();
        this.phone = in.readString();
        this.team_size = in.readString();
        this.introduction = in.readString();
        this.city_id = in.readString();
        this.business_time = in.readString();
        this.email = in.readString();
    }

    public static final Parcelable.Creator<ShopEnterApply> CREATOR = new Parcelable.Creator<ShopEnterApply>() {
        @Override
        public ShopEnterApply createFromParcel(Parcel source) {
            return new ShopEnterApply(source);
        }

        @Override
        public ShopEnterApply[] newArray(int size) {
            return new ShopEnterApply[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
