/*
 * Declares the user and session store: the staff and boss login records, user name, password,
 * shop, order type, a numeric type, login status, token and cookie, each as a getter and setter
 * pair. The last method wipes all of them. In the implementation below, setters marked @Commit
 * write with commit(), and the unmarked ones write with apply().
 */
package com.nt.qsdp.business.app.preferences;

import com.baoyz.treasure.Clear;
import com.baoyz.treasure.Commit;
import com.baoyz.treasure.Preferences;
import com.nt.qsdp.business.app.bean.ShopBean;
import com.nt.qsdp.business.app.bean.account.BossLoginInfo;
import com.nt.qsdp.business.app.bean.account.StaffLoginInfo;

/**
 * <p>Description:用户数据存储</p>
 */
@Preferences
public interface UserPreference {
    StaffLoginInfo getUser();

    @Commit
    void setUser(StaffLoginInfo loginInfo);

    BossLoginInfo getBoss();

    @Commit
    void setBoss(BossLoginInfo bossLoginInfo);

    String getPassWord();

    @Commit
    void setPassWord(String passWord);

    String getUserName();

    @Commit
    void setUserName(String userName);

    ShopBean getShopBean();

    @Commit
    void setShopBean(ShopBean shopBean);

    String getOrderType();

    @Commit
    void setOrderType(String orderType);

    int getType();

    void setType(int type);

    Boolean getLoginStatus();

    void setLoginStatus(Boolean loginStatus);

    String getToken();

    void setToken(String token);

    String getCookie();

    void setCookie(String cookie);

    @Clear
    void  clear();
}
