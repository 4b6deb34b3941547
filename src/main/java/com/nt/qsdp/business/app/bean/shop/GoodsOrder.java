/*
 * Collects the cart lines and all eat-side, out-side, payment, type, remark and invoice fields of
 * one order. The long constructor takes the count, time and address id as strings and converts
 * each one only when it is non-empty, so blank input leaves those boxed fields null rather than
 * zero. The no-argument constructor plus setters build the same object field by field, with no
 * conversion.
 */
package com.nt.qsdp.business.app.bean.shop;

import android.text.TextUtils;

import java.util.Date;
import java.util.List;

public class GoodsOrder {
    private List<ShopCartVo> goodlist;
    /**
     * The boxed Integer and Date fields stay null when not supplied; unboxing a null one into an
     * int throws NullPointerException.
     */
    private Integer eatNum;
    private Date eatTime;
    private String eatName;
    private String eatPhone;
    private String deskNo;
    private String outName;
    private String outPhone;
    private String outAddress;
    private String outSendtime;
    private Integer outNum;
    private String out_mappoint;
    private Integer address_id;
    private String mode;
    private String payType;
    private String type;
    private String remark;
    private String invoice;

    /**
     * Numeric and date values are passed as strings; empty ones leave the field null.
     */
    public GoodsOrder(List<ShopCartVo> goodlist, String eatNumStr, String eatTimeStr,
                      String eatName, String eatPhone, String deskNo,
                      String outName, String outPhone,
                      String outAddress, String outSendtime,
                      String outNumStr, String out_mappoint,
                      String addressIdStr,
                      String mode, String payType, String type, String remark,String invoice
    ) {
        // Stores the caller's list reference itself, not a copy.
        this.goodlist = goodlist;
        // TextUtils.isEmpty is true for null and "", so those skip parsing; text such as " " or
        // "2a" still reaches Integer.parseInt and throws NumberFormatException out of the
        // constructor.
        if (!TextUtils.isEmpty(eatNumStr))
            this.eatNum = Integer.parseInt(eatNumStr);
        // new Date(String) parses with the deprecated Date.parse rules, using the default time
        // zone unless the text names one; text without a full date, such as "12:30" alone, throws
        // IllegalArgumentException.
        if (!TextUtils.isEmpty(eatTimeStr))
            this.eatTime = new Date(eatTimeStr);
        this.eatName = eatName;
        this.eatPhone = eatPhone;
        this.deskNo = deskNo;
        this.outName = outName;
        this.outPhone = outPhone;
        this.outAddress = outAddress;
        // Kept as raw text, unlike eatTime, which is parsed into a Date.
        this.outSendtime = outSendtime;
        // Same rule as the eat count: "3" becomes 3, while null or "" leaves outNum null.
        if (!TextUtils.isEmpty(outNumStr))
            this.outNum = Integer.parseInt(outNumStr);
        this.out_mappoint = out_mappoint;
        // "15" becomes address_id 15; null or "" leaves it null.
        if (!TextUtils.isEmpty(addressIdStr))
            this.address_id = Integer.parseInt(addressIdStr);
        this.mode = mode;
        this.payType = payType;
        this.type = type;
        this.remark = remark;
        this.invoice = invoice;

    }

    /**
     * Leaves every field null, including goodlist.
     */
    public GoodsOrder() {

    }

    public List<ShopCartVo> getGoodlist() {
        return goodlist;
    }

    public void setGoodlist(List<ShopCartVo> goodlist) {
        this.goodlist = goodlist;
    }

    public Integer getEatNum() {
        return eatNum;
    }

    public void setEatNum(Integer eatNum) {
        this.eatNum = eatNum;
    }

    public Date getEatTime() {
        return eatTime;
    }

    public void setEatTime(Date eatTime) {
        this.eatTime = eatTime;
    }

    public String getEatName() {
        return eatName;
    }

    public void setEatName(String eatName) {
        this.eatName = eatName;
    }

    public String getEatPhone() {
        return eatPhone;
    }

    public void setEatPhone(String eatPhone) {
        this.eatPhone = eatPhone;
    }

    public String getDeskNo() {
        return deskNo;
    }

    public void setDeskNo(String deskNo) {
        this.deskNo = deskNo;
    }

    public String getOutName() {
        return outName;
    }

    public void setOutName(String outName) {
        this.outName = outName;
    }

    public String getOutPhone() {
        return outPhone;
    }

    public void setOutPhone(String outPhone) {
        this.outPhone = outPhone;
    }

    public String getOutAddress() {
        return outAddress;
    }

    public void setOutAddress(String outAddress) {
        this.outAddress = outAddress;
    }

    public String getOutSendtime() {
        return outSendtime;
    }

    public void setOutSendtime(String outSendtime) {
        this.outSendtime = outSendtime;
    }

    public Integer getOutNum() {
        return outNum;
    }

    public void setOutNum(Integer outNum) {
        this.outNum = outNum;
    }

    public String getOut_mappoint() {
        return out_mappoint;
    }

    public void setOut_mappoint(String out_mappoint) {
        this.out_mappoint = out_mappoint;
    }

    public Integer getAddress_id() {
        return address_id;
    }

    public void setAddress_id(Integer address_id) {
        this.address_id = address_id;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }
}
