/*
 * Computes MD5 digests of strings or byte arrays and renders them as text in two formats. md5s,
 * md5 and getMessageDigest produce 32 lowercase hex characters. MD5 uses byte2hex to produce
 * uppercase byte pairs joined by colons. On a missing algorithm, md5s returns "error", MD5 returns
 * null and md5 throws. md5s also overwrites the shared static str on each successful call.
 */
package com.nt.qsdp.business.app.util;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密
 */
public class MD5 {

    /**
     * 记录上一次MD5加密结果
     */
    public static String str;

    /**
     * md5加密
     *
     * @param srcStr
     * @return
     */
    public static String md5s(String srcStr) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, so non-ASCII input can hash
            // differently on devices with different defaults.
            md.update(srcStr.getBytes());
            byte[] b = md.digest();

            StringBuffer buf = new StringBuffer("");
            for (int offset = 0; offset < b.length; offset++) {
                // Java bytes are signed, so adding 256 maps, for example, -1 to 255 before
                // formatting.
                int i = b[offset];
                if (i < 0)
                    i += 256;
                // Pads values below 16, for example 10 becomes "0a", so each byte takes exactly
                // two characters.
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            // The static field is shared by all callers and is not synchronized, so concurrent
            // calls can overwrite each other's stored result.
            str = buf.toString();
            return buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "error";
        }

    }

    /**
     * MD5 加密
     *
     * @param str
     * @return
     */
    public static final String MD5(String str) {
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");

            md5.update(str.getBytes());

            byte[] byteDigest = md5.digest();

            return byte2hex(byteDigest);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return null;

    }

    // 二行制转字符串
    public static String byte2hex(byte[] bytes) {
        String hs = "";
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF drops sign extension, so byte -1 gives "ff" instead of "ffffffff".
            String temp = Integer.toHexString(bytes[i] & 0xFF);
            if (temp.length() == 1) {
                hs = hs + "0" + temp;
            } else {
                hs = hs + temp;
            }
            // Adds a colon only between bytes, so bytes 0x0A and 0xFF give "0A:FF", with no
            // trailing colon.
            if (i < bytes.length - 1) {
                hs += ":";
            }
        }
        return hs.toUpperCase();
    }

    public static String md5(String str) {
        MessageDigest md5 = null;
        try {
            // MessageDigest algorithm names are case-insensitive, so "md5" resolves the same as
            // "MD5".
            md5 = MessageDigest.getInstance("md5");
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("没有md5这个算法！");
        }
        byte[] result = md5.digest(str.getBytes());
        // Signum 1 treats the digest as a positive number. toString(16) drops leading zeros, so
        // the loop below pads back to 32 characters.
        String md5str = new BigInteger(1, result).toString(16);
        while (md5str.length() < 32) {
            md5str = "0" + md5str;
        }
        return md5str;
    }

    /**
     * Private constructor: the class is used only through its static methods.
     */
    private MD5() {
    }

    /**
     * @param buffer
     * @return
     * @Description 十六进制MD5签名算法
     */
    public static final String getMessageDigest(byte[] buffer) {
        char hexDigits[] = {'0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(buffer);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char str[] = new char[j * 2];
            int k = 0;
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                // The byte is widened to int before shifting, and masking with 0xf keeps just its
                // high four bits. For example, byte -16 (0xF0) yields index 15, giving 'f'.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf];
                str[k++] = hexDigits[byte0 & 0xf];
            }
            return new String(str);
        } catch (Exception e) {
            return null;
        }
    }

}
