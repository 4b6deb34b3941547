/*
 * Integer codes that AppFlag compares with the stored UserPreference type.
 */
package com.nt.qsdp.business.app.util;

/**
 * 账户类型（0商家本人，1商家店员，2老板）
 */
public class AccoutType {
    public static final int SHOPOWNER_LOGIN = 0;
    public static final int STAFF_LOGIN = 1;
    public static final int BOSS_LOGIN = 2;
}
