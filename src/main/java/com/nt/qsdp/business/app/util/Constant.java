/*
 * Holds the shared server base paths and the string codes that status fields are compared against.
 * Codes repeat across groups (NotPass and NOTOnSHELF are both "2"), so compare only within one
 * group.
 */
package com.nt.qsdp.business.app.util;

public class Constant {
    public static final String SERVER_PATH = "https://www.vendor.example:449";
    public static final String H5_PATH = "https://www.vendor.example/VipPhone";
    public static final String PIC_URL = "http://www.vendor.example:90/";

    public static final String ToBeAudited = "0";//待审核
    public static final String Ratification = "1";//审核通过
    public static final String NotPass = "2";//审核不通过

    public static final String NOTOnSHELF = "2";//未上架
    public static final String ONSHELF = "1";//已上架

    public static final String ANDROID="2";//客户端：安卓


}
