/*
 * Carries the account data of a logged-in boss: balances, points, identity and profile values, all
 * but one held as Strings with plain getters and setters. The class is Parcelable so it can ride
 * inside BossLoginInfo. writeToParcel writes all twenty-one fields in one fixed sequence, and the
 * Parcel constructor reads them back in exactly that sequence, so the two lists must change
 * together. CREATOR is the entry point Parcel uses to rebuild an instance, and describeContents
 * reports no special contents.
 */
package com.nt.qsdp.business.app.bean.account;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Boss商家登录后的信息
 */

public class BossShopAccount implements Parcelable {

    /**
     * invoice_type : 开票类型
     * password : 支付密码
     * scores_total : 总积分
     * real_name : 真实姓名
     * service_points : 物业积分
     * real_cardno : 真实身份证
     * account_type : 账号类型
     * real_check : 真实账号状态
     * account_total : 账号余额
     * no_scores_frozen : 未冻结积分
     * no_frozen_amount : 未冻结余额
     * frozen_amount : 冻结余额
     * headpic : 头像
     * pickname : 昵称
     */

    private String invoice_type;
    private String password;
    /**
     * Totals, balances and points are kept as Strings. Any arithmetic on them needs parsing first,
     * and the caller has to handle a null or non-numeric value.
     */
    private String scores_total;
    private String real_name;
    private String service_points;//物业积分
    private String real_cardno;
    private String account_type;
    private String real_check;
    private String account_total;//账号余额
    /**
     * scores_frozen, delflag, bind_mobile, id, parent_account, updateFlag and account have no
     * entry in the summary above, and nothing in this class defines what they hold.
     */
    private String scores_frozen;
    private String delflag;
    private String bind_mobile;
    private String id;
    private String parent_account;
    private String no_scores_frozen;
    /**
     * updateFlag is the only primitive field. It is 0 when never set, whereas the String fields
     * around it stay null.
     */
    private int updateFlag;
    private String account;
    private String no_frozen_amount;
    private String frozen_amount;
    private String headpic;
    private String pickname;

    public String getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getScores_total() {
        return scores_total;
    }

    public void setScores_total(String scores_total) {
        this.scores_total = scores_total;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getService_points() {
        return service_points;
    }

    public void setService_points(String service_points) {
        this.service_points = service_points;
    }

    public String getReal_cardno() {
        return real_cardno;
    }

    public void setReal_cardno(String real_cardno) {
        this.real_cardno = real_cardno;
    }

    public String getAccount_type() {
        return account_type;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public String getReal_check() {
        return real_check;
    }

    public void setReal_check(String real_check) {
        this.real_check = real_check;
    }

    public String getAccount_total() {
        return account_total;
    }

    public void setAccount_total(String account_total) {
        this.account_total = account_total;
    }

    public String getScores_frozen() {
        return scores_frozen;
    }

    public void setScores_frozen(String scores_frozen) {
        this.scores_frozen = scores_frozen;
    }

    public String getDelflag() {
        return delflag;
    }

    public void setDelflag(String delflag) {
        this.delflag = delflag;
    }

    public String getBind_mobile() {
        return bind_mobile;
    }

    public void setBind_mobile(String bind_mobile) {
        this.bind_mobile = bind_mobile;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParent_account() {
        return parent_account;
    }

    public void setParent_account(String parent_account) {
        this.parent_account = parent_account;
    }

    public String getNo_scores_frozen() {
        return no_scores_frozen;
    }

    public void setNo_scores_frozen(String no_scores_frozen) {
        this.no_scores_frozen = no_scores_frozen;
    }

    public int getUpdateFlag() {
        return updateFlag;
    }

    public void setUpdateFlag(int updateFlag) {
        this.updateFlag = updateFlag;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getNo_frozen_amount() {
        return no_frozen_amount;
    }

    public void setNo_frozen_amount(String no_frozen_amount) {
        this.no_frozen_amount = no_frozen_amount;
    }

    public String getFrozen_amount() {
        return frozen_amount;
    }

    public void setFrozen_amount(String frozen_amount) {
        this.frozen_amount = frozen_amount;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getPickname() {
        return pickname;
    }

    public void setPickname(String pickname) {
        this.pickname = pickname;
    }

    /**
     * Write order is the wire format. Each write here pairs with the read at the same position in
     * the Parcel constructor. Adding a field to only one of the two shifts every later value, so
     * each following read lands on the wrong data.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns null for it, so unset fields survive the
        // round trip as null.
        dest.writeString(this.invoice_type);
        dest.writeString(this.password);
        dest.writeString(this.scores_total);
        dest.writeString(this.real_name);
        dest.writeString(this.service_points);
        dest.writeString(this.real_cardno);
        dest.writeString(this.account_type);
        dest.writeString(this.real_check);
        dest.writeString(this.account_total);
        dest.writeString(this.scores_frozen);
        dest.writeString(this.delflag);
        dest.writeString(this.bind_mobile);
        dest.writeString(this.id);
        dest.writeString(this.parent_account);
        dest.writeString(this.no_scores_frozen);
        // updateFlag is sixteenth in the sequence and is the only writeInt, so the reader must
        // call readInt at that same position.
        dest.writeInt(this.updateFlag);
        dest.writeString(this.account);
        dest.writeString(this.no_frozen_amount);
        dest.writeString(this.frozen_amount);
        dest.writeString(this.headpic);
        dest.writeString(this.pickname);
    }

    /**
     * Leaves every String null and updateFlag at 0; the setters fill the fields afterwards.
     */
    public BossShopAccount() {
    }

    /**
     * Protected, so outside this package and its subclasses instances are rebuilt from a Parcel
     * only through CREATOR. Every read must mirror writeToParcel field for field.
     */
    protected BossShopAccount(Parcel in) {
        this.invoice_type = in.readString();
        this.password = in.readString();
        this.scores_total = in.readString();
        this.real_name = in.readString();
        this.service_points = in.readString();
        this.real_cardno = in.readString();
        this.account_type = in.readString();
        this.real_check = in.readString();
        this.account_total = in.readString();
        this.scores_frozen = in.readString();
        this.delflag = in.readString();
        this.bind_mobile = in.readString();
        this.id = in.readString();
        this.parent_account = in.readString();
        this.no_scores_frozen = in.readString();
        this.updateFlag = in.readInt();
        this.account = in.readString();
        this.no_frozen_amount = in.readString();
        this.frozen_amount = in.readString();
        this.headpic = in.readString();
        this.pickname = in.readString();
    }

    /**
     * Parcel finds this public static CREATOR field by name when readParcelable rebuilds the
     * account. createFromParcel delegates to the Parcel constructor, and newArray only allocates
     * an array of the requested size with null slots.
     */
    public static final Parcelable.Creator<BossShopAccount> CREATOR = new Parcelable.Creator<BossShopAccount>() {
        @Override
        public BossShopAccount createFromParcel(Parcel source) {
            return new BossShopAccount(source);
        }

        @Override
        public BossShopAccount[] newArray(int size) {
            return new BossShopAccount[size];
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
