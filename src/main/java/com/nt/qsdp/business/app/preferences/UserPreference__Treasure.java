/*
 * Implements UserPreference over one private SharedPreferences file, named "userpreference" or
 * "userpreference_" plus a given name. Strings and the int go straight into the file under
 * lower-case keys. Staff, boss, shop and login status values pass through the Converter.Factory
 * into stored strings, and are converted back on reads. Those converted members throw
 * NullPointerException when no factory was supplied. The plain-string setters and the staff, boss
 * and shop setters write with commit(). The other setters and clear write with apply().
 */
package com.nt.qsdp.business.app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.baoyz.treasure.Converter;
import com.nt.qsdp.business.app.bean.ShopBean;
import com.nt.qsdp.business.app.bean.account.BossLoginInfo;
import com.nt.qsdp.business.app.bean.account.StaffLoginInfo;

/**
 * <p>Description:用户数据存储</p>
 */
public class UserPreference__Treasure implements UserPreference {

    private SharedPreferences mConfigPreferences;
    /**
     * Backing file for every key read and written here.
     */
    private SharedPreferences mPreferences;
    /**
     * May be null. Only the converted members check it, so the plain-string and int members work
     * without a factory.
     */
    private Converter.Factory mConverterFactory;

    public UserPreference__Treasure(
            Context context,
            Converter.Factory factory) {
        this.mPreferences = context.getSharedPreferences(
                "userpreference", Context.MODE_PRIVATE);
        this.mConverterFactory = factory;
    }

    /**
     * Uses a separate file per name, so "shop1" gives "userpreference_shop1", and its data does
     * not mix with the default file.
     */
    public UserPreference__Treasure(
            Context context,
            Converter.Factory factory,
            String name) {
        this.mConverterFactory = factory;
        this.mPreferences = context.getSharedPreferences(
                "userpreference" + "_" + name, Context.MODE_PRIVATE);
    }


    @Override
    public StaffLoginInfo getUser() {
        // Fails before touching storage, so nothing is read without a converter.
        if (this.mConverterFactory == null) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        }
        // A key never written gives null, which is passed to the converter unchanged.
        final String source = this.mPreferences.getString("user", null);
        return (StaffLoginInfo) this.mConverterFactory.toType(StaffLoginInfo.class).convert(source);
    }

    @Override
    public void setUser(StaffLoginInfo value) {
        if (this.mConverterFactory == null) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        }
        // The converter turns the object into the stored text, and the cast requires it to return
        // a String.
        final String source = (String)
                this.mConverterFactory
                        .fromType(StaffLoginInfo.class)
                        .convert(value);
        // commit() writes to disk before returning, so the value is persisted when setUser ends.
        this.mPreferences
                .edit()
                .putString("user", source)
                .commit();
    }

    @Override
    public BossLoginInfo getBoss() {
        if (this.mConverterFactory == null) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        }
        final String source = this.mPreferences.getString("boss", null);
        return (BossLoginInfo) this.mConverterFactory.toType(BossLoginInfo.class).convert(source);
    }

    @Override
    public void setBoss(BossLoginInfo value) {
        if (this.mConverterFactory == null) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        }
        final String source = (String)
                this.mConverterFactory
                        .fromType(BossLoginInfo.class)
                        .convert(value);
        this.mPreferences
                .edit()
                .putString("boss", source)
                .commit();
    }

    @Override
    public String getPassWord() {

        // Stored as given, with no conversion. Returns null if never set.
        final String source = this.mPreferences.getString("password", null);
        return source;
    }

    @Override
    public void setPassWord(String value) {

        this.mPreferences
                .edit()
                .putString("password", value)
                .commit();
    }

    @Override
    public String getUserName() {

        // Same key scheme as the password. Null until a user name is saved.
        final String source = this.mPreferences.getString("username", null);
        return source;
    }

    @Override
    public void setUserName(String value) {

        this.mPreferences
                .edit()
                .putString("username", value)
                .commit();
    }

    @Override
    public ShopBean getShopBean() {
        if (this.mConverterFactory == null) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        }
        final String source = this.mPreferences.getString("shopbean", null);
        return (ShopBean) this.mConverterFactory.toType(ShopBean.class).convert(source);
    }

    @Override
    public void setShopBean(ShopBean value) {
        if (this.mConverterFactory == null) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        }
        final String source = (String)
                this.mConverterFactory
                        .fromType(com.nt.qsdp.business.app.bean.ShopBean.class)
                        .convert(value);
        this.mPreferences
                .edit()
                .putString("shopbean", source)
                .commit();
    }

    @Override
    public String getOrderType() {
        // Needs no factory, unlike the object getters above it.
        final String source = this.mPreferences.getString("ordertype", null);
        return source;
    }

    @Override
    public void setOrderType(String value) {

        this.mPreferences
                .edit()
                .putString("ordertype", value)
                .commit();
    }

    @Override
    public int getType() {
        // A missing key reads as 0, so an unset type looks the same as a stored 0.
        return  mPreferences.getInt("type",0);
    }

    @Override
    public void setType(int value) {
        // apply() updates memory at once and writes to disk in the background.
        this.mPreferences.edit().putInt("type",value).apply();
    }

    @Override
    public Boolean getLoginStatus() {
        if (this.mConverterFactory == null) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        }
        // Kept as a converted string, not a boolean entry, so reading "loginstatus" with
        // getBoolean would throw ClassCastException.
        final String source = this.mPreferences.getString("loginstatus", null);
        return  (Boolean) this.mConverterFactory.toType(Boolean.class).convert(source);
    }

    @Override
    public void setLoginStatus(Boolean value) {
        if (this.mConverterFactory == null) {
            throw new NullPointerException("You need set ConverterFactory Object. :D");
        }
        final String source = (String)
                this.mConverterFactory
                        .fromType(Boolean.class)
                        .convert(value);
        // Written with apply(), unlike the other converted setters, which use commit().
        this.mPreferences
                .edit()
                .putString("loginstatus", source)
                .apply();
    }

    @Override
    public String getToken() {
        // Null until setToken has stored a value.
        return mPreferences.getString("token",null);
    }

    @Override
    public void setToken(String value) {
        this.mPreferences.edit().putString("token",value).apply();
    }

    @Override
    public String getCookie() {
        // Null until setCookie has stored a value.
        return mPreferences.getString("cookie",null);
    }

    @Override
    public void setCookie(String value) {
        this.mPreferences.edit().putString("cookie",value).apply();
    }

    @Override
    public void clear() {
        // Removes every key in this file only, so other named files keep their data. The removal
        // reaches disk asynchronously.
        this.mPreferences.edit().clear().apply();
    }
}
