/*
 * Pairs a shop id with a list of GoodsTypeBean entries and moves them through a Parcel, writing
 * the id and then the list, and reading them back in the same order.
 */
package com.nt.qsdp.business.app.bean.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShopVoBean implements Parcelable {
    private String shopId;
    private List<GoodsTypeBean>  goodstype;

    public ShopVoBean(String shopId, List<GoodsTypeBean> goodstype) {
        this.shopId = shopId;
        this.goodstype = goodstype;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public List<GoodsTypeBean> getGoodstype() {
        return goodstype;
    }

    public void setGoodstype(List<GoodsTypeBean> goodstype) {
        this.goodstype = goodstype;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.shopId);
        // writeList stores each element together with its type, which is why GoodsTypeBean's class
        // loader is passed when reading.
        dest.writeList(this.goodstype);
    }

    /**
     * Leaves shopId and goodstype null.
     */
    public ShopVoBean() {
    }

    protected ShopVoBean(Parcel in) {
        this.shopId = in.readString();
        // readList fills the list it is handed, so one is created first. A goodstype that was null
        // when written is read back as an empty list.
        this.goodstype = new ArrayList<GoodsTypeBean>();
        in.readList(this.goodstype, GoodsTypeBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShopVoBean> CREATOR = new Parcelable.Creator<ShopVoBean>() {
        @Override
        public ShopVoBean createFromParcel(Parcel source) {
            return new ShopVoBean(source);
        }

        @Override
        public ShopVoBean[] newArray(int size) {
            return new ShopVoBean[size];
        }
    };
}
