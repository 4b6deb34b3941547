/*
 * Pairs an analysis type with a percentage string, filled through the two-argument constructor or
 * the setters.
 */
package com.nt.qsdp.business.app.bean;

public class OrderAmountAnalysisBean {
    /**
     * Integer rather than int, so the type can be null, and unboxing it to int while null throws
     * NullPointerException.
     */
    private Integer orderAmountAnalysisType;
    /**
     * Kept as a String; no parsing or range check happens here.
     */
    private String orderAmountAnalysisPercent;

    public OrderAmountAnalysisBean() {}
    public OrderAmountAnalysisBean(Integer orderAmountAnalysisType, String orderAmountAnalysisPercent) {
        this.orderAmountAnalysisType = orderAmountAnalysisType;
        this.orderAmountAnalysisPercent = orderAmountAnalysisPercent;
    }

    public Integer getOrderAmountAnalysisType() {
        return orderAmountAnalysisType;
    }

    public void setOrderAmountAnalysisType(Integer orderAmountAnalysisType) {
        this.orderAmountAnalysisType = orderAmountAnalysisType;
    }

    public String getOrderAmountAnalysisPercent() {
        return orderAmountAnalysisPercent;
    }

    public void setOrderAmountAnalysisPercent(String orderAmountAnalysisPercent) {
        this.orderAmountAnalysisPercent = orderAmountAnalysisPercent;
    }
}
