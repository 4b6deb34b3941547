/*
 * Holds a shop's invite record: ids, pay target and multiplier values, a flag, the invite code,
 * the invited friend count and the shop name. It exposes getters and setters and can be carried in
 * a Parcel. writeToParcel and the Parcel constructor share one fixed field order that differs from
 * the order the fields are declared in. CREATOR rebuilds instances from that order.
 */
package com.nt.qsdp.business.app.bean.account;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopInviteBean implements Parcelable {

    private String id;
    private String shopid;
    private String payTarget;
    private String payMul;
    private String flag;
    private String inviteCode;
    private int friendNum;//邀请数量
    private String shop_name;//店铺名称

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getPayTarget() {
        return payTarget;
    }

    public void setPayTarget(String payTarget) {
        this.payTarget = payTarget;
    }

    public String getPayMul() {
        return payMul;
    }

    public void setPayMul(String payMul) {
        this.payMul = payMul;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    /**
     * Leaves every String null and friendNum at 0 until the setters fill them.
     */
    public ShopInviteBean() {
    }

    /**
     * The parcel order is id, shopid, flag, inviteCode, payTarget, payMul, friendNum, shop_name,
     * which is not the declaration order. Only the match between this method and the Parcel
     * constructor matters, so keep those two aligned instead of reordering either one to follow
     * the declarations.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.shopid);
        dest.writeString(this.flag);
        dest.writeString(this.inviteCode);
        dest.writeString(this.payTarget);
        dest.writeString(this.payMul);
        // friendNum is the only int. It is written with writeInt and read with readInt in seventh
        // position, and it is 0 when never set.
        dest.writeInt(this.friendNum);
        dest.writeString(this.shop_name);
    }

    protected ShopInviteBean(Parcel in) {
        this.id = in.readString();
        this.shopid = in.readString();
        this.flag = in.readString();
        this.inviteCode = in.readString();
        this.payTarget = in.readString();
        this.payMul = in.readString();
        this.friendNum = in.readInt();
        this.shop_name = in.readString();
    }

    public static final Parcelable.Creator<ShopInviteBean> CREATOR = new Parcelable.Creator<ShopInviteBean>() {
        @Override
        public ShopInviteBean createFromParcel(Parcel source) {
            return new ShopInviteBean(source);
        }

        @Override
        public ShopInviteBean[] newArray(int size) {
            return new ShopInviteBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
