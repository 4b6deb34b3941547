/*
 * Shows the shop owner's profile screen. On creation it fetches the profile from the server, fills
 * the rows, and copies the head picture and nickname into the stored UserPreference boss account.
 * Tapping a row does one of three things: opens the photo picker once camera and storage
 * permissions are granted, starts BankCardActivity, or lays an editing fragment over
 * rl_mainContent or rl_drawer and retitles the toolbar. A captured or picked photo is previewed,
 * uploaded, saved as the head picture under the returned server path, and announced on the Bus as
 * a HeadUpdateBean. The back handler removes the visible overlay fragment in a fixed priority
 * order and finishes the activity only when none is showing.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baoyz.treasure.Treasure;
import com.makeramen.roundedimageview.RoundedImageView;
import com.mcxiaoke.bus.Bus;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.HeadUpdateBean;
import com.nt.qsdp.business.app.bean.account.BossLoginInfo;
import com.nt.qsdp.business.app.bean.boss.BossPersonalBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.ui.boss.activity.BankCardActivity;
import com.nt.qsdp.business.app.ui.boss.fragment.BindMobileFragment;
import com.nt.qsdp.business.app.ui.boss.fragment.ChangeMobileFragment;
import com.nt.qsdp.business.app.ui.boss.fragment.ChangeMobileSuccessFragment;
import com.nt.qsdp.business.app.ui.boss.fragment.RealNameSystemFragment;
import com.nt.qsdp.business.app.ui.boss.fragment.SetNicknameFragment;
import com.nt.qsdp.business.app.ui.shopowner.dialog.SelectPicPopupWindow;
import com.nt.qsdp.business.app.ui.shopowner.fragment.ResetPasswordFragment;
import com.nt.qsdp.business.app.util.CameraUtil;
import com.nt.qsdp.business.app.util.MPermission;
import com.nt.qsdp.business.app.util.PermissionChecker;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MyownHttpUtil;
import com.squareup.picasso.Picasso;

import java.io.File;

public class PersonalCenterActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_toolTitle)
    public TextView tvToolTitle;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_nickName)
    RelativeLayout rlNickName;
    @BindView(R.id.rl_bindMobile)
    RelativeLayout rlBindMobile;
    @BindView(R.id.rl_realName)
    RelativeLayout rlRealName;
    @BindView(R.id.rl_bankCard)
    RelativeLayout rlBankCard;
    @BindView(R.id.rl_password)
    RelativeLayout rlPassword;
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.iv_more1)
    ImageView ivMore1;
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    @BindView(R.id.iv_more2)
    ImageView ivMore2;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.iv_more3)
    ImageView ivMore3;
    @BindView(R.id.tv_realName)
    TextView tvRealName;
    @BindView(R.id.iv_more4)
    ImageView ivMore4;
    @BindView(R.id.tv_bankCard)
    TextView tvBankCard;
    @BindView(R.id.iv_more5)
    ImageView ivMore5;
    @BindView(R.id.iv_rightImg)
    ImageView ivRightImg;
    @BindView(R.id.tv_rightText)
    TextView tvRightText;
    @BindView(R.id.tv_loginPassword)
    TextView tvLoginPassword;
    @BindView(R.id.iv_more6)
    ImageView ivMore6;
    @BindView(R.id.rl_drawer)
    RelativeLayout rlDrawer;
    @BindView(R.id.rl_mainContent)
    RelativeLayout rlMainContent;

    /**
     * Set once in onCreate and shared by every showFragment call and by onBackPressedSupport.
     */
    private FragmentManager fragmentManager;
    private ResetPasswordFragment resetPasswordFragment;
    private SetNicknameFragment setNicknameFragment;
    private RealNameSystemFragment realNameSystemFragment;
    private BindMobileFragment bindMobileFragment;
    private ChangeMobileFragment changeMobileFragment;
    private ChangeMobileSuccessFragment changeMobileSuccessFragment;
    /**
     * Handed to showFragment and replaced with a fresh transaction on every back press, because a
     * committed FragmentTransaction cannot be committed again.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Null until getSelfMessage succeeds. initView, the bind-mobile branch,
     * changeHeadpicOrPickname and setMobile all read it.
     */
    private BossPersonalBean bossPersonalBean;
    private UserPreference userPreference;
    /**
     * Recomputed on every permission result; it is true only when no entry in grantResult is
     * PERMISSION_DENIED.
     */
    Boolean isNext;      //所请求的权限是否全部被授予

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        // Must run before any view field is touched, since it assigns the @BindView fields and
        // wires onViewClick.
        ButterKnife.bind(this);
        tvToolTitle.setText("个人信息");
        fragmentManager = getSupportFragmentManager();
        // Loaded before the fetch starts because initView writes the head picture and nickname
        // into it.
        userPreference = Treasure.get(this, UserPreference.class);

        // The rows keep their layout defaults until this asynchronous response arrives.
        getSelfMessage();
    }

    /**
     * 获取个人信息
     */
    private void getSelfMessage() {
        // The response carries a "success" flag, a "result" payload string, and a "status" code
        // that ReturnStatusUtil maps to a message for the toast.
        MyownHttpUtil.getSelfMessage(new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject object) {
                boolean s = object.getBoolean("success");
                if (s == true) {
                    // initView is called only from here, so the rows are filled only after a
                    // successful fetch.
                    bossPersonalBean = JSON.parseObject(object.getString("result"), BossPersonalBean.class);
                    initView();
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(object.getString("status")));
                }
            }

            // A transport error leaves the screen as it is and shows nothing to the user.
            @Override
            public void requestError(String errorMsg) {

            }
        });
    }

    /**
     * 初始化控件数据
     */
    private void initView() {
        // Picasso shows ic_default_head while loading and ic_placeholder_error if the URL cannot
        // be loaded.
        Picasso.get().load(bossPersonalBean.getHeadpic())
                .placeholder(R.mipmap.ic_default_head)
                .error(R.mipmap.ic_placeholder_error)
                .into(rivHead);
        // Copies the server values into the stored boss account, so other screens reading
        // UserPreference see the same head picture and nickname. getBoss() returns a fresh copy,
        // so the changed copy is stored back.
        BossLoginInfo boss = userPreference.getBoss();
        boss.shop_account.setHeadpic(bossPersonalBean.getHeadpic());

        //昵称
        tvNickName.setText(bossPersonalBean.getPickname());
        boss.shop_account.setPickname(bossPersonalBean.getPickname());
        userPreference.setBoss(boss);
        //绑定手机号
        tvMobile.setText(bossPersonalBean.getBind_mobile());
        //实名认证
        tvRealName.setText(bossPersonalBean.getReal_name());
        //登录密码
        tvLoginPassword.setText(TextUtils.isEmpty(bossPersonalBean.getPassword()) ? "去设置" : "去修改");
        // The same isEmpty test drives both text and colour. An empty password gives "去设置" in
        // color_ffff0000; any non-empty value gives "去修改" in color_ff999999.
        tvLoginPassword.setTextColor(ContextCompat.getColor(this, TextUtils.isEmpty(bossPersonalBean.getPassword()) ? R.color.color_ffff0000 : R.color.color_ff999999));

    }

    /**
     * Each row and its trailing arrow icon lead to the same branch. The rtv_changeMobile,
     * rtv_login and rtv_iKnow branches below are not in this id list, so they run only when
     * onViewClick is called directly with such a view.
     */
    @OnClick({R.id.rl_back, R.id.rl_password, R.id.riv_head, R.id.rl_nickName, R.id.rl_bindMobile, R.id.rl_realName,
            R.id.rl_bankCard, R.id.iv_more1, R.id.iv_more2, R.id.iv_more3, R.id.iv_more4, R.id.iv_more5, R.id.iv_more6})
    public void onViewClick(View view) {
        if (view.getId() == R.id.rl_back) {
            onBackPressedSupport();
        } else if (view.getId() == R.id.riv_head || view.getId() == R.id.iv_more1) {
            // If a permission is missing, it is requested instead of opening the picker. The
            // picker then opens from onRequestPermissionsResult once everything is granted.
            if (PermissionChecker.lacksPermissions(this, MPermission.CAMERA_STORAGE_PERMISSION)) {
                requestBasicPermissions(MPermission.CAMERA_STORAGE_PERMISSION);
            } else {
                // The callback hands off to CameraUtil. Its results return through
                // onActivityResult under CameraRequestCode or AlbumRequestCode.
                SelectPicPopupWindow popupWindow = new SelectPicPopupWindow(PersonalCenterActivity.this, new SelectPicPopupWindow.Callback() {
                    @Override
                    public void onTakePhoto() {
                        CameraUtil.takePhoto();
                    }

                    @Override
                    public void onPickPhoto() {
                        CameraUtil.selectPhoto();
                    }
                });
                popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                // Anchored to the decor view at bottom centre with zero offsets, so it sits along
                // the bottom edge of the window.
                popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        } else if (view.getId() == R.id.rl_nickName || view.getId() == R.id.iv_more2) {
            // Each fragment is created lazily and then reused, so the same instance is shown again
            // on later taps.
            if (setNicknameFragment == null) {
                setNicknameFragment = new SetNicknameFragment();
            }
            // Only the nickname screen switches to the blue back arrow. onBackPressedSupport
            // restores ic_back_black when this fragment is removed.
            ivBack.setImageDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_back_blue_left));
            tvToolTitle.setText("设置昵称");
            showFragment(fragmentManager, fragmentTransaction, setNicknameFragment, R.id.rl_mainContent);
        } else if (view.getId() == R.id.rl_bindMobile || view.getId() == R.id.iv_more3) {
            if (bindMobileFragment == null) {
                bindMobileFragment = new BindMobileFragment();
            }
            tvToolTitle.setText("绑定手机");
            // A new Bundle is built on every tap from the current bound mobile. setMobile keeps
            // bossPersonalBean updated, so reopening passes the latest number.
            Bundle bundle = new Bundle();
            bundle.putString("mobile", bossPersonalBean == null ? null : bossPersonalBean.getBind_mobile());
            bindMobileFragment.setArguments(bundle);
            showFragment(fragmentManager, fragmentTransaction, bindMobileFragment, R.id.rl_mainContent);
        } else if (view.getId() == R.id.rl_realName || view.getId() == R.id.iv_more4) {
            if (realNameSystemFragment == null) {
                realNameSystemFragment = new RealNameSystemFragment();
            }
            // The real-name and password screens go into rl_drawer rather than rl_mainContent and
            // leave the toolbar title unchanged.
            showFragment(fragmentManager, fragmentTransaction, realNameSystemFragment, R.id.rl_drawer);
        } else if (view.getId() == R.id.rl_bankCard || view.getId() == R.id.iv_more5) {
            startActivity(new Intent(this, BankCardActivity.class));
        } else if (view.getId() == R.id.rl_password || view.getId() == R.id.iv_more6) {
            if (resetPasswordFragment == null) {
                resetPasswordFragment = new ResetPasswordFragment();
            }
            showFragment(fragmentManager, fragmentTransaction, resetPasswordFragment, R.id.rl_drawer);
        } else if (view.getId() == R.id.rtv_changeMobile) {
            if (changeMobileFragment == null) {
                changeMobileFragment = new ChangeMobileFragment();
            }
            tvToolTitle.setText("更换手机号");
            // Shown over rl_mainContent; on back, onBackPressedSupport shows bindMobileFragment
            // again and restores the "绑定手机" title.
            showFragment(fragmentManager, fragmentTransaction, changeMobileFragment, R.id.rl_mainContent);
        } else if (view.getId() == R.id.rtv_login) {
            if (changeMobileSuccessFragment == null) {
                changeMobileSuccessFragment = new ChangeMobileSuccessFragment();
            }
            showFragment(fragmentManager, fragmentTransaction, changeMobileSuccessFragment, R.id.rl_mainContent);
        } else if (view.getId() == R.id.rtv_iKnow) {
            // Behaves exactly like the toolbar back button.
            onBackPressedSupport();
        }
    }

    /**
     * 请求权限(同意/取消)后的回调方法
     *
     * @param requestCode
     * @param permissions
     * @param grantResult
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResult) {
        isNext = grantResult.length > 0;
        // Example: a grantResult of {GRANTED, DENIED} sets isNext to false, so no picker is shown.
        for (int i = 0; i < grantResult.length; i++) {
            if (grantResult[i] == PackageManager.PERMISSION_DENIED) {
                isNext = false;
            }
        }
        if (isNext) {
            // Builds the same picker as onViewClick, so an approved request opens the photo choice
            // without a second tap.
            SelectPicPopupWindow popupWindow = new SelectPicPopupWindow(PersonalCenterActivity.this, new SelectPicPopupWindow.Callback() {
                @Override
                public void onTakePhoto() {
                    CameraUtil.takePhoto();
                }

                @Override
                public void onPickPhoto() {
                    CameraUtil.selectPhoto();
                }
            });
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
        // Forwarded after the picker decision so MPermission's own result handling still runs.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResult);
    }

    /**
     * 请求权限
     *
     * @param permissionList
     */
    private void requestBasicPermissions(String[] permissionList) {
        MPermission.with(this)
                .addRequestCode(MPermission.BASIC_PERMISSION_REQUEST_CODE)
                .permissions(permissionList)
                .request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled capture, does nothing and shows no loading
        // dialog.
        if (resultCode == Activity.RESULT_OK) {
            // The dialog is closed in the uploadImages success and error callbacks.
            showLoadingDialog("上传中");
            if (requestCode == CameraUtil.CameraRequestCode) {//相机返回
                // The camera case reads the file CameraUtil wrote, through getSmallBitmap, and
                // previews it locally before the upload finishes.
                Picasso.get()
                        .load(CameraUtil.getSmallBitmap(CameraUtil.imageFile))
                        .placeholder(R.mipmap.ic_placeholder)
                        .into(rivHead);
                uploadImages(CameraUtil.getSmallBitmap(CameraUtil.imageFile));

            } else if (requestCode == CameraUtil.AlbumRequestCode) {//相册返回
                // The album case resolves the picked Uri in data into a File with choosePhoto,
                // then previews and uploads it the same way.
                Picasso.get()
                        .load(CameraUtil.choosePhoto(data.getData()))
                        .placeholder(R.mipmap.ic_placeholder)
                        .into(rivHead);
                uploadImages(CameraUtil.choosePhoto(data.getData()));
            }
        }

    }

    /**
     * Holds the server path returned by the most recent successful upload; it is an empty string
     * before that.
     */
    private String imgPath = "";        //网络图片

    /**
     * 上传图片
     *
     * @param imgFile
     */
    private void uploadImages(File imgFile) {
            // A single file is sent as a one-element array.
            MyownHttpUtil.uploadImages(new File[]{imgFile}, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject object) {
                closeLoadingDialog();
                boolean s = object.getBoolean("success");
                if (s == true) {
                    // The stored image path from "result" is kept here and passed on to update the
                    // profile.
                    imgPath = object.getString("result");
                    changeHeadpicOrPickname(imgPath);
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(object.getString("status")));
                }
            }

            @Override
            public void requestError(String errorMsg) {
                closeLoadingDialog();
                ToastUtil.showToast(errorMsg);
            }
        });
    }

    /**
     * 更改用户头像或者昵称
     * @param path
     */
    private void changeHeadpicOrPickname(final String path){
        // Sends the imgPath field as the head picture with an empty nickname. uploadImages sets
        // imgPath just before calling, so it matches path, which is what gets saved on success.
        MyownHttpUtil.changeHeadpicOrPickname(imgPath,"", new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject object) {
                boolean s = object.getBoolean("success");
                if (s == true) {
                    // Updates the stored boss account so the new head picture survives outside
                    // this screen.
                    BossLoginInfo boss = userPreference.getBoss();
                    boss.shop_account.setHeadpic(path);
                    userPreference.setBoss(boss);
                    // Subscribers receive the new path together with the current nickname from
                    // bossPersonalBean (the stored one if the profile has not loaded), so they can
                    // refresh both at once.
                    Bus.getDefault().post(new HeadUpdateBean(path, bossPersonalBean == null ? boss.shop_account.getPickname() : bossPersonalBean.getPickname()));
                    com.nt.qsdp.business.app.util.ToastUtil.showToast("设置成功");
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(object.getString("status")));
                }
            }

            @Override
            public void requestError(String errorMsg) {

            }
        });
    }



    @Override
    public void onBackPressedSupport() {
        // Every press gets a new transaction, and it is committed at the end even in the finish
        // branch, where it is empty.
        fragmentTransaction = fragmentManager.beginTransaction();
        // Checked from the deepest overlay to the shallowest (password, real name, change success,
        // change mobile, bind mobile, nickname), so one press closes only the top screen.
        if (resetPasswordFragment != null && resetPasswordFragment.isVisible()) {
            // Input is cleared before removal because the same instance is reused the next time
            // the password row is tapped.
            resetPasswordFragment.clearInput();
            fragmentTransaction.remove(resetPasswordFragment);
        } else if (realNameSystemFragment != null && realNameSystemFragment.isVisible()) {
            fragmentTransaction.remove(realNameSystemFragment);
        } else if (changeMobileSuccessFragment != null && changeMobileSuccessFragment.isVisible()) {
            // The success screen closes together with bindMobileFragment, returning straight to
            // the profile and its "个人信息" title.
            fragmentTransaction.remove(changeMobileSuccessFragment).remove(bindMobileFragment);
            fragmentTransaction.show(bindMobileFragment);
            tvToolTitle.setText("个人信息");
        } else if (changeMobileFragment != null && changeMobileFragment.isVisible()) {
            // Backs out one level from changing the number to the bind-mobile screen.
            fragmentTransaction.remove(changeMobileFragment);
            fragmentTransaction.show(bindMobileFragment);
            tvToolTitle.setText("绑定手机");
        } else if (bindMobileFragment != null && bindMobileFragment.isVisible()) {
            fragmentTransaction.remove(bindMobileFragment);
            // Closing the bind-mobile screen returns to the profile rows.
            tvToolTitle.setText("个人信息");
        } else if (setNicknameFragment != null && setNicknameFragment.isVisible()) {
            fragmentTransaction.remove(setNicknameFragment);
            ivBack.setImageDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication, R.mipmap.ic_back_black));
            tvToolTitle.setText("个人信息");
        } else {
            // With no overlay visible, the activity itself closes.
            finish();
        }

        // Allows the commit even after the activity state has been saved, at the cost of the
        // change possibly being lost if that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * 设置昵称
     *
     * @param nickName
     */
    public void setNickName(String nickName) {
        // Updates the row and the bean, so a later head picture change announces the new
        // nickname with it.
        tvNickName.setText(nickName);
        if (bossPersonalBean != null) {
            bossPersonalBean.setPickname(nickName);
        }
    }

    /**
     * 设置手机号
     *
     * @param mobile
     */
    public void setMobile(String mobile) {
        // Updates both the row and the bean, so the bind-mobile branch passes the new number the
        // next time it opens.
        tvMobile.setText(mobile);
        if (bossPersonalBean != null) {
            bossPersonalBean.setBind_mobile(mobile);
        }
    }

}
