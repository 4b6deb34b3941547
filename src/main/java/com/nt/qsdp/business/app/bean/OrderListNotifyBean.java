/*
 * Declares an empty class with no fields or methods; instances carry only their type.
 */
package com.nt.qsdp.business.app.bean;

public class OrderListNotifyBean {
}
