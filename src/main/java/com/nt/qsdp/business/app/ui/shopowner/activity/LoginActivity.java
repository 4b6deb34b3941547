/*
 * Hosts the login screen, where the user picks boss, shop owner, staff or applying to join, and
 * the matching fragment is placed into the drawer container. On creation it checks storage
 * permission; once that is held (at once, or later in onRequestPermissionsResult) and the local
 * city database file is missing, it downloads a province, city and district tree and saves each
 * entry through LiteOrmUtils on an io scheduler. login and bossLoginByPassword send credentials
 * and, on success, store the returned account in UserPreference, register a JPush alias, open
 * MainActivity and finish. Back presses step back through the fragments by hand, clearing inputs,
 * and send the task to the background when no fragment is showing.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baoyz.treasure.Treasure;
import com.jaeger.library.StatusBarUtil;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.MainActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.ShopBean;
import com.nt.qsdp.business.app.bean.account.BossLoginInfo;
import com.nt.qsdp.business.app.bean.account.StaffLoginInfo;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.ui.shopowner.fragment.ApplyAdmissionFragmetn;
import com.nt.qsdp.business.app.ui.shopowner.fragment.LoginBySMSFragment;
import com.nt.qsdp.business.app.ui.shopowner.fragment.LoginFragment;
import com.nt.qsdp.business.app.ui.shopowner.fragment.ResetPasswordFragment;
import com.nt.qsdp.business.app.util.CameraUtil;
import com.nt.qsdp.business.app.util.LiteOrmUtils;
import com.nt.qsdp.business.app.util.MPermission;
import com.nt.qsdp.business.app.util.PermissionChecker;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.LoginHttpUtil;
import com.nt.qsdp.business.app.view.wheelview.bean.CityBean;
import com.nt.qsdp.business.app.view.wheelview.bean.Province;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.drawer)
    RelativeLayout drawer;
    @BindView(R.id.tv_applyEnter)
    TextView tvApplyEnter;
    @BindView(R.id.tv_boss)
    TextView tvBoss;
    @BindView(R.id.tv_shopOwner)
    TextView tvShopOwner;
    @BindView(R.id.tv_staff)
    TextView tvStaff;


    private FragmentManager fragmentManager;
    private Fragment fragment;
    private LoginFragment loginFragment;
    private ResetPasswordFragment resetPasswordFragment;
    private ApplyAdmissionFragmetn applyAdmissionFragmetn;
    private LoginBySMSFragment loginBySMSFragment;
    /**
     * Whether this file exists is the only check that decides if the city list still has to be
     * downloaded.
     */
    private File cityFile = new File(Environment.getExternalStorageDirectory() + "/qsdp/orm/city.db");
    /**
     * Boxed flag set by onRequestPermissionsResult; it stays null until the first permission
     * result arrives.
     */
    Boolean isNext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        StatusBarUtil.setTranslucent(this,10);
        // Saving cities needs storage access, so when permission is missing the download waits for
        // onRequestPermissionsResult instead of running here.
        if (PermissionChecker.lacksPermissions(this, MPermission.STORAGE_PERMISSION)) {
            requestBasicPermissions(MPermission.STORAGE_PERMISSION);
        } else {
            if (!cityFile.exists()) {
                loadCitys();
            }
        }
    }

    /**
     * Each role button reuses a single LoginFragment and only changes its type, then shows it;
     * fragments are created lazily and kept in fields, so later presses show the same instance.
     */
    @OnClick({R.id.tv_boss, R.id.tv_shopOwner, R.id.tv_staff, R.id.tv_applyEnter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_boss:
                if (loginFragment == null) {
                    loginFragment = new LoginFragment();
                }
                // Type values passed to the login fragment: boss 2, shop owner 0 (next case),
                // staff 1 (case after).
                loginFragment.setType(2);
                showFragment(loginFragment);
                break;
            case R.id.tv_shopOwner:
                if (loginFragment == null) {
                    loginFragment = new LoginFragment();
                }
                loginFragment.setType(0);
                showFragment(loginFragment);
                break;
            case R.id.tv_staff:
                if (loginFragment == null) {
                    loginFragment = new LoginFragment();
                }
                loginFragment.setType(1);
                showFragment(loginFragment);
                break;
            case R.id.tv_applyEnter:
                if (applyAdmissionFragmetn == null) {
                    applyAdmissionFragmetn = new ApplyAdmissionFragmetn();
                }
                showFragment(applyAdmissionFragmetn);
                break;
            case R.id.tv_forgetPassword:
                if (resetPasswordFragment == null) {
                    resetPasswordFragment = new ResetPasswordFragment();
                }
                showFragment(resetPasswordFragment);
                break;
            case R.id.iv_smsLogin:
                if (loginBySMSFragment == null) {
                    loginBySMSFragment = new LoginBySMSFragment();
                }
                showFragment(loginBySMSFragment);
                break;
        }
    }

    /**
     * On first use the fragment is added to the drawer container; after that it is only shown. A
     * null fragment returns before commit, so the opened transaction is simply discarded.
     * commitAllowingStateLoss avoids an exception when called after state was saved, at the cost
     * of losing the change if the activity is restored.
     */
    public void showFragment(Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            return;
        }
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.drawer, fragment);
        }
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK, or that carry other request codes, are ignored. A camera
        // result reads the image from CameraUtil.imageFile, while an album result reads it from
        // the returned Uri; either image goes to the apply fragment as the business licence.
        if (resultCode == RESULT_OK) {
            if (requestCode == CameraUtil.CameraRequestCode) {
                applyAdmissionFragmetn.setbusinessLicenseFile(CameraUtil.getSmallBitmap
                        (CameraUtil.imageFile));
            } else if (requestCode == CameraUtil.AlbumRequestCode) {
                applyAdmissionFragmetn.setbusinessLicenseFile(CameraUtil.choosePhoto(data.getData()));
            }
        }
    }

    /**
     * Sends the type as a string. On success, the "map" object is parsed as StaffLoginInfo and
     * saved together with token, login flag, type, the shop from shop_account, and the name and
     * password as typed. If success is false, a non-empty status is shown as a mapped toast and an
     * empty one shows nothing. Network errors are ignored.
     */
    public void login(final String loginName, final String password, final int type) {
        LoginHttpUtil.login(loginName, password, String.valueOf(type), new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                if (jsonObject.getBoolean("success")) {
                    StaffLoginInfo staffLoginInfo = JSONObject.parseObject(jsonObject.getString("map"), StaffLoginInfo.class);
                    UserPreference userPreference = Treasure.get(LoginActivity.this, UserPreference.class);
                    userPreference.setUser(staffLoginInfo);
                    userPreference.setToken(staffLoginInfo.token);
                    userPreference.setLoginStatus(true);
                    // Stores the caller's type as given; the boss path below always stores 2
                    // instead.
                    userPreference.setType(type);
                    userPreference.setShopBean(new ShopBean(staffLoginInfo.shop_account.shopid, staffLoginInfo.shop_account.img, staffLoginInfo.shop_account.shopname));
                    userPreference.setUserName(loginName);
                    userPreference.setPassWord(password);
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);

                    // The second argument here is 2, while the boss login passes 1.
                    JPushInterface.setAlias(LoginActivity.this, 2, staffLoginInfo.aliases);
                    finish();
                } else if (!TextUtils.isEmpty(jsonObject.getString("status"))) {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonObject.getString("status")));
                }
            }

            @Override
            public void requestError(String mag) {

            }
        });
    }

    /**
     * Sends the same login request but parses "map" as BossLoginInfo. No ShopBean is saved, and
     * the stored type is fixed at 2 whatever type was passed in. Failure handling matches login.
     */
    public void bossLoginByPassword(final String loginName, final String password, final int type) {
        LoginHttpUtil.login(loginName, password, String.valueOf(type), new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                if (jsonObject.getBoolean("success")) {
                    BossLoginInfo bossLoginInfo = JSONObject.parseObject(jsonObject.getString("map"), BossLoginInfo.class);
                    UserPreference userPreference = Treasure.get(LoginActivity.this, UserPreference.class);
                    userPreference.setBoss(bossLoginInfo);
                    userPreference.setToken(bossLoginInfo.token);
                    userPreference.setLoginStatus(true);
                    userPreference.setType(2);
                    userPreference.setUserName(loginName);
                    userPreference.setPassWord(password);
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    // Runs after finish(), which is still valid here because finishing does not
                    // destroy the activity before this callback returns.
                    JPushInterface.setAlias(LoginActivity.this, 1, bossLoginInfo.aliases);
                } else if (!TextUtils.isEmpty(jsonObject.getString("status"))) {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonObject.getString("status")));
                }
            }

            @Override
            public void requestError(String mag) {

            }
        });
    }

    /**
     * Flattens the three-level tree into CityBean rows that each carry a parent id. A province's
     * parent is "", a city's parent is its province id, and a district's parent is its city id.
     * For example, one province with two cities of three districts each yields 1 + 2 + 6 = 9 rows.
     */
    private void loadCitys() {
        LoginHttpUtil.loadCitys(new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                if (jsonObject.getBoolean("success")) {
                    List<CityBean> cityBeans = new ArrayList<CityBean>();
                    List<Province> provinces = JSONArray.parseArray(jsonObject.getString("result"), Province.class);
                    for (int i = 0; i < provinces.size(); i++) {
                        List<Province.CitysBeanX> citysBeen = provinces.get(i).getCitys();
                        cityBeans.add(new CityBean(provinces.get(i).getCity_id(), provinces.get(i).getName(), ""));
                        for (int j = 0; j < citysBeen.size(); j++) {
                            List<Province.CitysBeanX.CitysBean> citysBeen1 = citysBeen.get(j).getCitys();
                            cityBeans.add(new CityBean(citysBeen.get(j).getCity_id(), citysBeen.get(j).getName(), provinces.get(i).getCity_id()));
                            for (int k = 0; k < citysBeen1.size(); k++) {
                                cityBeans.add(new CityBean(citysBeen1.get(k).getCity_id(), citysBeen1.get(k).getName(), citysBeen.get(j).getCity_id()));
                            }
                        }

                    }
                    // Both schedulers are io, so each save runs off the main thread. A save that
                    // throws is logged with the bean and skipped, and the remaining rows still
                    // save.
                    Observable.from(cityBeans).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(new Action1<CityBean>() {
                        @Override
                        public void call(CityBean cityBean) {
                            try {
                                LiteOrmUtils.saveAndUpdate(cityBean);
                            } catch (Exception e) {
                                Log.e("eeee", cityBean.toString());
                            }
                        }
                    });
                } else if (!TextUtils.isEmpty(jsonObject.getString("status"))) {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonObject.getString("status")));
                }
            }

            @Override
            public void requestError(String mag) {
            }
        });

    }

    /**
     * 基本权限管理
     *
     * @param permissions
     */
    private void requestBasicPermissions(String[] permissions) {
        // Uses BASIC_PERMISSION_REQUEST_CODE; the answer arrives in onRequestPermissionsResult.
        MPermission.with(this)
                .addRequestCode(MPermission.BASIC_PERMISSION_REQUEST_CODE)
                .permissions(permissions)
                .request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Starts true only if at least one result came back, so an empty result array counts as
        // not granted; any single denial turns it false. The request code is not checked.
        isNext = grantResults.length > 0;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                isNext = false;
            }
        }
        if (isNext) {
            if (!cityFile.exists()) {
                loadCitys();
            }
        }

        // The activity's own grant check runs first, then the result is also passed on to
        // MPermission.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressedSupport() {
        // Checks fragments in a fixed order: SMS login, reset password, login, apply. SMS login
        // and reset password are removed and loginFragment is shown again. Since removed fragments
        // are no longer added, the next showFragment adds them fresh.
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (loginBySMSFragment != null && loginBySMSFragment.isVisible()) {
            loginBySMSFragment.etInputTelNum.setText("");
            loginBySMSFragment.etInputVerificationCode.setText("");
            transaction.remove(loginBySMSFragment).show(loginFragment);
        } else if (resetPasswordFragment != null && resetPasswordFragment.isVisible()) {
            resetPasswordFragment.clearInput();
            transaction.remove(resetPasswordFragment).show(loginFragment);
        } else if (loginFragment != null && loginFragment.isVisible()) {
            loginFragment.cetLoginName.setText("");
            loginFragment.etPassword.setText("");
            transaction.remove(loginFragment);
            StatusBarUtil.setTranslucent(this,10);
        } else if (applyAdmissionFragmetn != null && applyAdmissionFragmetn.isVisible()) {

            // The location picker is dismissed only if the apply fragment has created one.
            if(applyAdmissionFragmetn.locationUtil != null){
                applyAdmissionFragmetn.locationUtil.dismiss();
            }
            transaction.remove(applyAdmissionFragmetn);
            StatusBarUtil.setTranslucent(this,10);
            StatusBarUtil.setLightMode(this);
        }  else {
            // With no fragment visible, the task moves to the background instead of finishing, so
            // the activity stays alive; the empty transaction below is still committed.
            moveTaskToBack(true);
        }
        transaction.commitAllowingStateLoss();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
