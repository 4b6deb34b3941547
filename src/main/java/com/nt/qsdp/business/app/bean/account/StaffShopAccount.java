/*
 * Describes a staff member's account: identity, shop, credit and points, balances, bank details,
 * real-name check data and profile values, all as public fields. The class is Parcelable so it can
 * be carried inside StaffLoginInfo. writeToParcel writes the forty fields in declaration order,
 * mixing writeString and writeInt, and the Parcel constructor reads them back with the matching
 * call at each position. CREATOR is what Parcel uses to rebuild an instance.
 */
package com.nt.qsdp.business.app.bean.account;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 员工对象
 */

public class StaffShopAccount implements Parcelable {

    public String id;
    public String account;
    public String parent_account;
    public String account_type;
    public String password;
    public String bind_mobile;
    public String shopid;
    public String shopname;
    public String credit;
    public String scores;
    /**
     * love_scores is an int, although scores next to it is a String. Int fields are 0 when never
     * assigned, not null.
     */
    public int love_scores;
    public String delflag;
    public String create_time;
    public String creator;
    public String updater;
    public String update_time;
    public String img;
    public String type;
    /**
     * The balance and points fields here are ints, while BossShopAccount keeps the same-named
     * values as Strings. Values moved between the two classes need conversion.
     */
    public int account_total;
    public int frozen_amount;
    public int no_frozen_amount;
    public int updateFlag;
    public String bank_account;
    public String bank_account_name;
    public String bank_name;
    public int service_points;
    public String cashflag;
    public String cityid;
    public int scores_total;
    public int scores_frozen;
    public int no_scores_frozen;
    public String scoresflag;
    public String headpic;
    public String pickname;
    public String real_check;
    public String real_name;
    public String real_cardno;
    public String pay_password;
    public String card_front;
    public String card_back;


    /**
     * Each position must use the same type as the read at that position. For example, the eleventh
     * value is love_scores through writeInt, so the reader must call readInt there. A String read
     * in its place would misread it and shift every following field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.account);
        dest.writeString(this.parent_account);
        dest.writeString(this.account_type);
        dest.writeString(this.password);
        dest.writeString(this.bind_mobile);
        dest.writeString(this.shopid);
        dest.writeString(this.shopname);
        dest.writeString(this.credit);
        dest.writeString(this.scores);
        dest.writeInt(this.love_scores);
        dest.writeString(this.delflag);
        dest.writeString(this.create_time);
        dest.writeString(this.creator);
        dest.writeString(this.updater);
        dest.writeString(this.update_time);
        dest.writeString(this.img);
        dest.writeString(this.type);
        // Four writeInt calls in a row (account_total, frozen_amount, no_frozen_amount,
        // updateFlag) must be mirrored by four readInt calls at the same point in the constructor.
        dest.writeInt(this.account_total);
        dest.writeInt(this.frozen_amount);
        dest.writeInt(this.no_frozen_amount);
        dest.writeInt(this.updateFlag);
        dest.writeString(this.bank_account);
        dest.writeString(this.bank_account_name);
        dest.writeString(this.bank_name);
        dest.writeInt(this.service_points);
        dest.writeString(this.cashflag);
        dest.writeString(this.cityid);
        // Three more ints in a row (scores_total, scores_frozen, no_scores_frozen), again mirrored
        // by readInt in the constructor.
        dest.writeInt(this.scores_total);
        dest.writeInt(this.scores_frozen);
        dest.writeInt(this.no_scores_frozen);
        dest.writeString(this.scoresflag);
        dest.writeString(this.headpic);
        dest.writeString(this.pickname);
        dest.writeString(this.real_check);
        dest.writeString(this.real_name);
        dest.writeString(this.real_cardno);
        dest.writeString(this.pay_password);
        dest.writeString(this.card_front);
        dest.writeString(this.card_back);
    }

    /**
     * Leaves every String null and every int 0; the fields are assigned directly afterwards.
     */
    public StaffShopAccount() {
    }

    /**
     * Reads the fields in exactly the order and with exactly the types that writeToParcel wrote
     * them. Any change to one side must be made on the other.
     */
    protected StaffShopAccount(Parcel in) {
        this.id = in.readString();
        this.account = in.readString();
        this.parent_account = in.readString();
        this.account_type = in.readString();
        this.password = in.readString();
        this.bind_mobile = in.readString();
        this.shopid = in.readString();
        this.shopname = in.readString();
        this.credit = in.readString();
        this.scores = in.readString();
        this.love_scores = in.readInt();
        this.delflag = in.readString();
        this.create_time = in.readString();
        this.creator = in.readString();
        this.updater = in.readString();
        this.update_time = in.readString();
        this.img = in.readString();
        this.type = in.readString();
        this.account_total = in.readInt();
        this.frozen_amount = in.readInt();
        this.no_frozen_amount = in.readInt();
        this.updateFlag = in.readInt();
        this.bank_account = in.readString();
        this.bank_account_name = in.readString();
        this.bank_name = in.readString();
        this.service_points = in.readInt();
        this.cashflag = in.readString();
        this.cityid = in.readString();
        this.scores_total = in.readInt();
        this.scores_frozen = in.readInt();
        this.no_scores_frozen = in.readInt();
        this.scoresflag = in.readString();
        this.headpic = in.readString();
        this.pickname = in.readString();
        this.real_check = in.readString();
        this.real_name = in.readString();
        this.real_cardno = in.readString();
        this.pay_password = in.readString();
        this.card_front = in.readString();
        this.card_back = in.readString();
    }

    /**
     * Found by name when StaffLoginInfo calls readParcelable. createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<StaffShopAccount> CREATOR = new Parcelable.Creator<StaffShopAccount>() {
        @Override
        public StaffShopAccount createFromParcel(Parcel source) {
            return new StaffShopAccount(source);
        }

        @Override
        public StaffShopAccount[] newArray(int size) {
            return new StaffShopAccount[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
