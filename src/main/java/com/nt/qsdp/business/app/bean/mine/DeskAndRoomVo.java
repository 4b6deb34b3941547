/*
 * Describes one desk or room entry: id, name, deskno, typeid, unit, shop and order references, a
 * pay amount, a person count and a desk count. It implements Parcelable to pass between Android
 * components. writeToParcel and the Parcel constructor form a pair: both handle the same ten
 * fields in the same order. The ints and the double read 0 when never set.
 */
package com.nt.qsdp.business.app.bean.mine;

import android.os.Parcel;
import android.os.Parcelable;

public class DeskAndRoomVo implements Parcelable {
    private String id;
    private String name;
    private String deskno;
    private int typeid;
    private String unit;
    private String shopid;
    private String order_no;
    private double pay;
    private int person_num;

    public int getDeskcount() {
        return deskcount;
    }

    public void setDeskcount(int deskcount) {
        this.deskcount = deskcount;
    }

    /**
     * Declared after its accessors, but it is still the tenth value written and read in the
     * parcel. A new field must go in at the same position in both writeToParcel and the Parcel
     * constructor, or every later value is read from the wrong slot.
     */
    private int deskcount;

    public int getPerson_num() {
        return person_num;
    }

    public void setPerson_num(int person_num) {
        this.person_num = person_num;
    }

    public double getPay() {
        return pay;
    }

    public void setPay(double pay) {
        this.pay = pay;
    }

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

    public String getDeskno() {
        return deskno;
    }

    public void setDeskno(String deskno) {
        this.deskno = deskno;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getShopid() {
        return shopid;
    }

    public void setShopid(String shopid) {
        this.shopid = shopid;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public DeskAndRoomVo() {
    }

    /**
     * Each read uses the type that was written: readInt for typeid, person_num and deskcount,
     * readDouble for pay, and readString for the rest. A type mismatch misaligns all following
     * reads.
     */
    protected DeskAndRoomVo(Parcel in) {
        id = in.readString();
        name = in.readString();
        deskno = in.readString();
        typeid = in.readInt();
        unit = in.readString();
        shopid = in.readString();
        order_no = in.readString();
        pay = in.readDouble();
        person_num = in.readInt();
        deskcount = in.readInt();
    }

    public static final Creator<DeskAndRoomVo> CREATOR = new Creator<DeskAndRoomVo>() {
        @Override
        public DeskAndRoomVo createFromParcel(Parcel in) {
            return new DeskAndRoomVo(in);
        }

        @Override
        public DeskAndRoomVo[] newArray(int size) {
            return new DeskAndRoomVo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 means the parcel carries no file descriptors. That holds here, since only
        // Strings, ints and a double are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(deskno);
        dest.writeInt(typeid);
        dest.writeString(unit);
        dest.writeString(shopid);
        dest.writeString(order_no);
        dest.writeDouble(pay);
        dest.writeInt(person_num);
        dest.writeInt(deskcount);
    }
}
