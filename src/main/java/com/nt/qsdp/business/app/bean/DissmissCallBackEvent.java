/*
 * Declares an empty class; an instance carries no data beyond its type.
 */
package com.nt.qsdp.business.app.bean;

public class DissmissCallBackEvent {
}
