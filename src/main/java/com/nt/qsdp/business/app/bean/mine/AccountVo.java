/*
 * Account record that travels two ways: serialised to JSON with fastjson, which honours the
 * JSONType annotation, and passed between screens as a Parcelable. Both paths carry every field,
 * including the password. The Parcel constructor and writeToParcel must list the nine fields in
 * the same order, or values end up in the wrong fields.
 */
package com.nt.qsdp.business.app.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONType;

/**
 * 店长 / 员工账号
 * account_type：0 店长 1 员工；delflag："1" 停用，"0" 启用。
 * 新增时以 JSON 发送，编辑时作为 Parcelable 传给 AddEditAccountFragment
 * （Parcelable 的 getStability() 不随 JSON 发送）
 */
@JSONType(ignores = "stability")
public class AccountVo implements Parcelable {
    private String id;
    private String account;
    private String pickname;
    /**
     * delflag is a String while account_type is an int, so delflag is compared as text ("1", "0")
     * and account_type as a number.
     */
    private String delflag;
    private String headpic;
    private String bind_mobile;
    private String password;
    private String shopid;
    private int account_type;

    /**
     * The empty constructor leaves the Strings null and account_type at 0, which reads as a
     * store-manager account under the 0/1 codes.
     */
    public AccountVo() {
    }

    /**
     * 读取顺序与 writeToParcel 写入顺序一致
     */
    protected AccountVo(Parcel in) {
        id = in.readString();
        account = in.readString();
        pickname = in.readString();
        delflag = in.readString();
        headpic = in.readString();
        bind_mobile = in.readString();
        password = in.readString();
        shopid = in.readString();
        // account_type is read with readInt and every other field with readString, matching the
        // writeInt and writeString calls.
        account_type = in.readInt();
    }

    /**
     * Android looks up this CREATOR by name to rebuild AccountVo objects and arrays from a Parcel.
     */
    public static final Creator<AccountVo> CREATOR = new Creator<AccountVo>() {
        @Override
        public AccountVo createFromParcel(Parcel in) {
            return new AccountVo(in);
        }

        @Override
        public AccountVo[] newArray(int size) {
            return new AccountVo[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPickname() {
        return pickname;
    }

    public void setPickname(String pickname) {
        this.pickname = pickname;
    }

    public String getDelflag() {
        return delflag;
    }

    public void setDelflag(String delflag) {
        this.delflag = delflag;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getBind_mobile() {
        return bind_mobile;
    }

    public void setBind_mobile(String bind_mobile) {
        this.bind_mobile = bind_mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public int getAccount_type() {
        return account_type;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null String is written as a null marker, and readString returns null for it.
        dest.writeString(id);
        dest.writeString(account);
        dest.writeString(pickname);
        dest.writeString(delflag);
        dest.writeString(headpic);
        dest.writeString(bind_mobile);
        dest.writeString(password);
        dest.writeString(shopid);
        dest.writeInt(account_type);
    }
}
