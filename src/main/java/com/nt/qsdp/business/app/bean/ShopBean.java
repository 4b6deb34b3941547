/*
 * Holds a shop's distance, fees, balances, counts, scores, images, id and name, and can be passed
 * between Android components as a Parcelable. writeToParcel writes the fourteen fields in a fixed
 * sequence, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence. The two lists must stay in step whenever a field is added, removed or retyped, or
 * values land in the wrong fields. The other members are plain accessors with no checks.
 */
package com.nt.qsdp.business.app.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopBean implements Parcelable {


    private double transport_distance;
    private int update_flag;
    private double platform_fee;
    private double ensure_balance;
    private double transport_cash;
    private int goodstype_count;
    private int love_scores;
    private String img;
    private double ensure_fee;
    /**
     * scores is a String while love_scores is an int; the parcel code writes and reads each with
     * the call for its own type.
     */
    private String scores;
    private String img_1;
    private String id;
    private String shop_name;
    private int click_num;



    public double getTransport_distance() {
        return transport_distance;
    }

    public void setTransport_distance(double transport_distance) {
        this.transport_distance = transport_distance;
    }

    public int getUpdate_flag() {
        return update_flag;
    }

    public void setUpdate_flag(int update_flag) {
        this.update_flag = update_flag;
    }

    public double getPlatform_fee() {
        return platform_fee;
    }

    public void setPlatform_fee(double platform_fee) {
        this.platform_fee = platform_fee;
    }

    public double getEnsure_balance() {
        return ensure_balance;
    }

    public void setEnsure_balance(double ensure_balance) {
        this.ensure_balance = ensure_balance;
    }

    public double getTransport_cash() {
        return transport_cash;
    }

    public void setTransport_cash(double transport_cash) {
        this.transport_cash = transport_cash;
    }

    public int getGoodstype_count() {
        return goodstype_count;
    }

    public void setGoodstype_count(int goodstype_count) {
        this.goodstype_count = goodstype_count;
    }

    public int getLove_scores() {
        return love_scores;
    }

    public void setLove_scores(int love_scores) {
        this.love_scores = love_scores;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public double getEnsure_fee() {
        return ensure_fee;
    }

    public void setEnsure_fee(double ensure_fee) {
        this.ensure_fee = ensure_fee;
    }

    public String getScores() {
        return scores;
    }

    public void setScores(String scores) {
        this.scores = scores;
    }


    public String getImg_1() {
        return img_1;
    }

    public void setImg_1(String img_1) {
        this.img_1 = img_1;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public int getClick_num() {
        return click_num;
    }

    public void setClick_num(int click_num) {
        this.click_num = click_num;
    }

    /**
     * Returns 0 because no field is a file descriptor, which is what the Parcelable contract uses
     * this value to report.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order and ignores flags. writeString also accepts null, so
     * unset strings come back as null on the reading side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.transport_distance);
        dest.writeInt(this.update_flag);
        dest.writeDouble(this.platform_fee);
        dest.writeDouble(this.ensure_balance);
        dest.writeDouble(this.transport_cash);
        dest.writeInt(this.goodstype_count);
        dest.writeInt(this.love_scores);
        dest.writeString(this.img);
        dest.writeDouble(this.ensure_fee);
        dest.writeString(this.scores);
        dest.writeString(this.img_1);
        dest.writeString(this.id);
        dest.writeString(this.shop_name);
        dest.writeInt(this.click_num);
    }

    public ShopBean() {

    }

    /**
     * Reads in exactly the order writeToParcel wrote: the first readDouble gets transport_distance
     * and the following readInt gets update_flag. Reading an int where a double was written would
     * shift every later field.
     */
    protected ShopBean(Parcel in) {
        this.transport_distance = in.readDouble();
        this.update_flag = in.readInt();
        this.platform_fee = in.readDouble();
        this.ensure_balance = in.readDouble();
        this.transport_cash = in.readDouble();
        this.goodstype_count = in.readInt();
        this.love_scores = in.readInt();
        this.img = in.readString();
        this.ensure_fee = in.readDouble();
        this.scores = in.readString();
        this.img_1 = in.readString();
        this.id = in.readString();
        this.shop_name = in.readString();
        this.click_num = in.readInt();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild ShopBean objects from a
     * Parcel, so its name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<ShopBean> CREATOR = new Parcelable.Creator<ShopBean>() {
        @Override
        public ShopBean createFromParcel(Parcel source) {
            return new ShopBean(source);
        }

        // Only allocates an array of the given size, with every slot null.
        @Override
        public ShopBean[] newArray(int size) {
            return new ShopBean[size];
        }
    };

    /**
     * Fills only id, img and shop_name; the numbers stay 0 and the other strings null.
     */
    public ShopBean(String id, String img, String shop_name) {
        this.id = id;
        this.img = img;
        this.shop_name = shop_name;
    }
}
