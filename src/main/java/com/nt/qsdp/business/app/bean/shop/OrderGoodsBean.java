/*
 * Holds one goods line of an order and carries it between Android components through a Parcel.
 * writeToParcel writes thirteen values in a fixed order. The protected Parcel constructor, reached
 * through CREATOR, reads them back in the same order and with the same types. The two must change
 * together, or every later field is misread. The remaining methods are plain getters and setters
 * with no checks.
 */
package com.nt.qsdp.business.app.bean.shop;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderGoodsBean implements Parcelable {
    private String id;
    private String goodsName;
    private String img;
    private String shopId;
    private int buyCount;//购买数量
    private String goods_type;
    private String spec_cnt;
    private String unit;
    /**
     * price is a boxed Double, so it may be null. getPrice then returns null, and unboxing that
     * into a double throws NullPointerException.
     */
    private Double price;
    private String rankOneID;
    private String rankTwoID;
    private String rankOneName;
    private String rankTwoName;
    /**
     * Leaves every String and price null and buyCount at 0.
     */
    public OrderGoodsBean() {
    }
    /**
     * Sets eleven fields. rankOneName and rankTwoName are not parameters, so they stay null until
     * their setters are called.
     */
    public OrderGoodsBean(String id, String goodsName,  String img, String shopId, int buyCount, String goods_type, String spec_cnt, String unit, Double price, String rankOneID, String rankTwoID) {
        this.id = id;
        this.goodsName = goodsName;
        this.img = img;
        this.shopId = shopId;
        this.buyCount = buyCount;
        this.goods_type = goods_type;
        this.spec_cnt = spec_cnt;
        this.unit = unit;
        this.price = price;
        this.rankOneID = rankOneID;
        this.rankTwoID = rankTwoID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public String getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(String goods_type) {
        this.goods_type = goods_type;
    }

    public String getSpec_cnt() {
        return spec_cnt;
    }

    public void setSpec_cnt(String spec_cnt) {
        this.spec_cnt = spec_cnt;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getRankOneID() {
        return rankOneID;
    }

    public void setRankOneID(String rankOneID) {
        this.rankOneID = rankOneID;
    }

    public String getRankTwoID() {
        return rankTwoID;
    }

    public void setRankTwoID(String rankTwoID) {
        this.rankTwoID = rankTwoID;
    }

    public String getRankOneName() {
        return rankOneName;
    }

    public void setRankOneName(String rankOneName) {
        this.rankOneName = rankOneName;
    }

    public String getRankTwoName() {
        return rankTwoName;
    }

    public void setRankTwoName(String rankTwoName) {
        this.rankTwoName = rankTwoName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.goodsName);
        dest.writeString(this.img);
        dest.writeString(this.shopId);
        dest.writeInt(this.buyCount);
        dest.writeString(this.goods_type);
        dest.writeString(this.spec_cnt);
        dest.writeString(this.unit);
        // writeValue tags the value with its type, which lets a null price survive the round trip;
        // writeDouble could not carry null.
        dest.writeValue(this.price);
        dest.writeString(this.rankOneID);
        dest.writeString(this.rankTwoID);
        dest.writeString(this.rankOneName);
        dest.writeString(this.rankTwoName);
    }

    protected OrderGoodsBean(Parcel in) {
        this.id = in.readString();
        this.goodsName = in.readString();
        this.img = in.readString();
        this.shopId = in.readString();
        this.buyCount = in.readInt();
        this.goods_type = in.readString();
        this.spec_cnt = in.readString();
        this.unit = in.readString();
        // readValue returns the tagged object or null, so the cast keeps a null price null.
        this.price = (Double) in.readValue(Double.class.getClassLoader());
        this.rankOneID = in.readString();
        this.rankTwoID = in.readString();
        this.rankOneName = in.readString();
        this.rankTwoName = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild instances and arrays, so it must stay
     * public static final.
     */
    public static final Parcelable.Creator<OrderGoodsBean> CREATOR = new Parcelable.Creator<OrderGoodsBean>() {
        @Override
        public OrderGoodsBean createFromParcel(Parcel source) {
            return new OrderGoodsBean(source);
        }

        @Override
        public OrderGoodsBean[] newArray(int size) {
            return new OrderGoodsBean[size];
        }
    };
}
