/*
 * Holds the integer request codes named BULETOOTH and STARTSERVER.
 */
package com.nt.qsdp.business.app.util;

public class ResultCode {
    public static final int BULETOOTH = 111;
    public static final int STARTSERVER = 112;

}
