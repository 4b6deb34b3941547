/*
 * Wraps the "app" SharedPreferences behind one eagerly created instance for reading strings and
 * writing strings, ints and booleans. It also saves the chosen Bluetooth device in a separate
 * "buletoooth" file. The preferences open in the static initializer, so
 * BaseApplication.baseApplication must be set before the class is first used.
 */
package com.nt.qsdp.business.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.nt.qsdp.business.app.BaseApplication;

public class SpUtil {
    private static final String BULETOOTH = "buletoooth";
    private static final SpUtil instance = new SpUtil();
    public static SharedPreferences sharedPreferences = BaseApplication.baseApplication.getSharedPreferences("app", Context.MODE_APPEND);
    private static final SharedPreferences.Editor editor = sharedPreferences.edit();

    private SpUtil() {

    }

    public static SpUtil getInstance() {
        return instance;
    }

    /**
     * Returns "" for a missing key; a key holding an int or boolean makes getString throw
     * ClassCastException.
     */
    public Object get(String key) {

        return sharedPreferences.getString(key, "");
    }

    public void put(String key, String value) {

        sharedPreferences.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {

        // Int and boolean writes reuse the one static editor, while string writes and removals
        // open a fresh editor each time; apply saves asynchronously.
        editor.putInt(key, value).apply();
    }

    public void put(String key, boolean value) {

        editor.putBoolean(key, value).apply();
    }


    public void remove(String key) {
        sharedPreferences.edit().remove(key).apply();
    }

    /**
     * 清除用户数据本地存储
     */
    public static void clearData() {
        sharedPreferences.edit().clear().apply();

    }

    /**
     * 保存蓝牙设备
     */
    public static void setDevice(int flag, String name, String address, int type) {
        // A flag of 1 stores true and 0 stores false; any other value leaves the old flag. An
        // empty name or address keeps the old value. For example, setDevice(1, "", "addr", 2)
        // stores flag true, address "addr" and type "2" but keeps the old name.
        SharedPreferences.Editor editor = BaseApplication.getInstance().getSharedPreferences(BULETOOTH, Context.MODE_PRIVATE).edit();
        if (flag == 1) {
            editor.putBoolean("flag", true);
        }
        if (flag == 0) {
            editor.putBoolean("flag", false);
        }
        if (!name.equals("")) {
            editor.putString("name", name);  //存放名字
        }
        if (!address.equals("")) {
            editor.putString("address", address); //存放地址
        }
        // type is saved as a string and only when address is non-empty; commit writes
        // synchronously before returning.
        if (!address.equals("")) {
            editor.putString("type", "" + type);
        }
        editor.commit();
    }
}
