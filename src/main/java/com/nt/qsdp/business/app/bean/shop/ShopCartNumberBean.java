/*
 * Declares an empty class with no fields, methods or state.
 */
package com.nt.qsdp.business.app.bean.shop;

public class ShopCartNumberBean {
}
