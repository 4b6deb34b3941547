/*
 * Label or category with an id, name, goods count and selected flag, which can travel inside
 * Intents as a Parcelable. writeToParcel and the Parcel constructor must keep the same order: id,
 * name, goods_num, selected.
 */
package com.nt.qsdp.business.app.bean.account;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 标签 / 分类：id、名称、商品数与是否选中
 * Parcelable：选中的标签通过 putParcelableArrayListExtra("chooseLables") 返回
 */
public class TitleType implements Parcelable {
    private String id;
    private String name;
    private int goods_num;
    private boolean selected;

    public TitleType() {
    }

    /**
     * selected was written as a single byte, 1 or 0; any nonzero byte reads back as true.
     */
    protected TitleType(Parcel in) {
        id = in.readString();
        name = in.readString();
        goods_num = in.readInt();
        selected = in.readByte() != 0;
    }

    /**
     * Android finds this CREATOR by name when it rebuilds TitleType objects and arrays from a
     * Parcel.
     */
    public static final Creator<TitleType> CREATOR = new Creator<TitleType>() {
        @Override
        public TitleType createFromParcel(Parcel in) {
            return new TitleType(in);
        }

        @Override
        public TitleType[] newArray(int size) {
            return new TitleType[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeInt(goods_num);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
