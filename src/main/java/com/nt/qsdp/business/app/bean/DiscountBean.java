/*
 * Groups a discount count, total and type as ints with the discount value itself as a String,
 * filled through either constructor or the setters.
 */
package com.nt.qsdp.business.app.bean;

public class DiscountBean {
    private int  discountCount;
    private String discount;
    private int discountTotal;
    private int discountType;

    /**
     * Leaves the three ints at 0 and discount null.
     */
    public DiscountBean() {
    }

    /**
     * Arguments are assigned in the order count, discount, total, type; swapping two of the int
     * arguments still compiles but stores them in each other's fields.
     */
    public DiscountBean(int discountCount, String discount, int discountTotal, int discountType) {
        this.discountCount = discountCount;
        this.discount = discount;
        this.discountTotal = discountTotal;
        this.discountType = discountType;
    }

    public int getDiscountCount() {
        return discountCount;
    }

    public void setDiscountCount(int discountCount) {
        this.discountCount = discountCount;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getDiscountTotal() {
        return discountTotal;
    }

    public void setDiscountTotal(int discountTotal) {
        this.discountTotal = discountTotal;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }
}
