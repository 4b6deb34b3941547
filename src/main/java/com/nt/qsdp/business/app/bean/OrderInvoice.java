/*
 * Holds an invoice type, company and mobile string for an order as a Serializable bean.
 */
package com.nt.qsdp.business.app.bean;

import java.io.Serializable;

/**
 * 订单 发票
 */
public class OrderInvoice implements Serializable {
    /**
     * These fields have package access, so classes in this package can read and write them without
     * the accessors. No serialVersionUID is declared, so the serialized id depends on the class
     * shape.
     */
    String invoice_type;
    String invoice_company;
    String invoice_mobile;

    public String getInvoice_type() {
        return invoice_type;
    }

    public void setInvoice_type(String invoice_type) {
        this.invoice_type = invoice_type;
    }

    public String getInvoice_company() {
        return invoice_company;
    }

    public void setInvoice_company(String invoice_company) {
        this.invoice_company = invoice_company;
    }

    public String getInvoice_mobile() {
        return invoice_mobile;
    }

    public void setInvoice_mobile(String invoice_mobile) {
        this.invoice_mobile = invoice_mobile;
    }
}
