/*
 * Collects a merchant admission application: shop name, shop type, region, detailed address,
 * contact, phone number, introduction, team size and a business license photo. Every tap goes
 * through onViewClicked, which opens the pickers, sends the SMS code or submits. The region picker
 * and the license picker first need runtime permissions, and onRequestPermissionsResult resumes
 * them after a grant. The picker callbacks and setbusinessLicenseFile fill areaId, shopTypeId,
 * teamNumberId and businessLicenseFile, and submit reads them back. Submit checks the phone and
 * code locally, asks the server to verify the code, validates the other fields, and only then
 * uploads the application.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.shopowner.activity.LoginActivity;
import com.nt.qsdp.business.app.ui.shopowner.dialog.LocationUtil;
import com.nt.qsdp.business.app.ui.shopowner.dialog.SelectPicPopupWindow;
import com.nt.qsdp.business.app.ui.shopowner.dialog.ShopTypeDialog;
import com.nt.qsdp.business.app.ui.shopowner.dialog.TeamNumberDialog;
import com.nt.qsdp.business.app.util.CameraUtil;
import com.nt.qsdp.business.app.util.CountDownUtil;
import com.nt.qsdp.business.app.util.LiteOrmUtils;
import com.nt.qsdp.business.app.util.MPermission;
import com.nt.qsdp.business.app.util.PermissionChecker;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.LoginHttpUtil;
import com.nt.qsdp.business.app.view.wheelview.bean.CityBean;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 简介:申请商户入驻界面
 */

public class ApplyAdmissionFragmetn extends BaseFragment {

    /**
     * ButterKnife injects these views in onCreateView and releases them in onDestroyView, so they
     * can only be used between those two calls.
     */
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;
    @BindView(R.id.et_shopName)
    EditText etShopName;
    @BindView(R.id.tv_chooseShopType)
    TextView tvChooseShopType;
    @BindView(R.id.tv_chooseLocation)
    TextView tvChooseLocation;
    @BindView(R.id.et_detailAddress)
    TextView etDetailAddress;
    @BindView(R.id.et_inputContact)
    EditText etInputContact;
    @BindView(R.id.et_inputContactTel)
    EditText etInputContactTel;
    @BindView(R.id.tv_sendAuthenticationCode)
    TextView tvSendAuthenticationCode;
    @BindView(R.id.et_inputAuthenticationCode)
    EditText etInputAuthenticationCode;
    @BindView(R.id.et_inputSimpleIntroduction)
    EditText etInputSimpleIntroduction;
    @BindView(R.id.tv_chooseTeamNumber)
    TextView tvChooseTeamNumber;
    @BindView(R.id.iv_businessLicense)
    ImageView ivBusinessLicense;
    @BindView(R.id.rtv_submit)
    RadiusTextView rtvSubmit;
    @BindView(R.id.view_line6)
    View viewLine6;
    /**
     * Set again from getActivity() on every click and cleared in onDestroy; the cast requires the
     * host activity to be a LoginActivity.
     */
    private LoginActivity activity;
    /**
     * An empty string means no region id has been resolved, and submit refuses to continue while
     * it is empty.
     */
    private String areaId = "";
    /**
     * Holds the candidate rows when more than one stored region has the picked name.
     */
    private List<CityBean> cityBeans = new ArrayList<>();
    /**
     * Created lazily on first use and then reused, so later taps show the same picker; the back
     * button dismisses it.
     */
    public LocationUtil locationUtil;
    private ShopTypeDialog shopTypeDialog;
    private TeamNumberDialog teamNumberDialog;
    /**
     * The code reported by ShopTypeDialog, for example 10002, sent as a string on submit; it stays
     * 0 until a type is picked.
     */
    private int shopTypeId;
    /**
     * The index reported by TeamNumberDialog, 0 to 4, sent as a string on submit.
     */
    private int teamNumberId;
    /**
     * Stays null until setbusinessLicenseFile is called, and submit stops while it is null.
     */
    private File businessLicenseFile;
    /**
     * Created on the first successful code request and reused for every later one.
     */
    CountDownUtil countDownUtil;
    /**
     * Written only in onRequestPermissionsResult; true only when at least one result came back and
     * none was denied.
     */
    Boolean isNext;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container; the fragment manager
        // attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_apply_admission, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvToolTitle.setText("商户入驻申请");
    }

    /**
     * One handler serves all clickable views and branches on the view id.
     */
    @OnClick({2131296820, 2131297223, 2131297224, 2131297222, 2131296431, 2131297506, 2131296529, 2131296977})
    public void onViewClicked(View view) {
        // The host is fetched again on each click, so every branch works with the current
        // activity.
        activity = (LoginActivity) getActivity();
        switch (view.getId()) {
            case R.id.rl_back:
                // The location picker is closed before leaving the page so it does not stay on
                // screen.
                if (locationUtil != null) {
                    locationUtil.dismiss();
                }
                if (activity != null) {
                    activity.onBackPressedSupport();
                }
                break;
            case R.id.tv_chooseLocation:
                // Request code 100 ties the storage request to the location branch in
                // onRequestPermissionsResult.
                if (PermissionChecker.lacksPermissions(activity, MPermission.STORAGE_PERMISSION)) {
                    requestBasicPermissions(MPermission.STORAGE_PERMISSION, 100);
                } else {
                    if (locationUtil == null) {
                        // The callback gets a comma-separated address and shows its first three
                        // parts joined by spaces, so the string must have at least three parts.
                        locationUtil = new LocationUtil(getContext(), 3, new Action1<String>() {
                            @Override
                            public void call(String address) {
                                tvChooseLocation.setText(address.split(",")[0] + " " + address.split(",")[1] + " " + address.split(",")[2]);
                                // Resolves areaId from the last address part. With one match its
                                // id is used. With several, for "P,C,D" and two rows named D, the
                                // row whose parent is named C wins, and areaId keeps its old value
                                // if no parent matches. With no match areaId is cleared.
                                if (LiteOrmUtils.queryCityBeanByName(address.split(",")[address.split(",").length - 1]).size() == 1) {
                                    areaId = LiteOrmUtils.queryCityBeanByName(address.split(",")[address.split(",").length - 1]).get(0).getId();
                                } else if (LiteOrmUtils.queryCityBeanByName(address.split(",")[address.split(",").length - 1]).size() != 0) {
                                    cityBeans = LiteOrmUtils.queryCityBeanByName(address.split(",")[address.split(",").length - 1]);
                                    for (CityBean cityBean : cityBeans) {
                                        if (TextUtils.equals(LiteOrmUtils.queryCityBeanByid(cityBean.getParent()).get(0).getName(), address.split(",")[address.split(",").length - 2])) {
                                            areaId = cityBean.getId();
                                            break;
                                        }
                                    }
                                } else {
                                    areaId = "";
                                }
                            }
                        });
                    }
                    locationUtil.show();
                }
                break;
            case R.id.tv_chooseShopType:
                // The dialog is built once and reused; its callback turns codes 10001 to 10006
                // into labels, and any other code is stored without changing the label.
                if (shopTypeDialog == null) {
                    shopTypeDialog = new ShopTypeDialog(new Action1<Integer>() {
                        @Override
                        public void call(Integer integer) {
                            shopTypeId = integer;
                            if (integer == 10001) {
                                tvChooseShopType.setText("美味");
                                return;
                            }
                            if (integer == 10002) {
                                tvChooseShopType.setText("酒店");
                                return;
                            }
                            if (integer == 10003) {
                                tvChooseShopType.setText("定制");
                                return;
                            }
                            if (integer == 10004) {
                                tvChooseShopType.setText("旅游");
                                return;
                            }
                            if (integer == 10005) {
                                tvChooseShopType.setText("生活");
                                return;
                            }
                            if (integer == 10006) {
                                tvChooseShopType.setText("轻奢直营");
                            }
                        }
                    });
                }
                // Shown through the host's fragment manager, so the activity must not be null at
                // this point.
                shopTypeDialog.show(activity.getSupportFragmentManager(), "shopTypeDialog");
                break;
            case R.id.tv_chooseTeamNumber:
                // Unlike the shop type dialog, this dialog is built again on every tap.
                teamNumberDialog = new TeamNumberDialog(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        teamNumberId = integer;
                        // Maps the index to a displayed range, for example 2 shows the 50 to 100
                        // band; any other value is stored but leaves the label as it was.
                        if (integer == 0) {
                            tvChooseTeamNumber.setText("20人以下");
                            return;
                        }
                        if (integer == 1) {
                            tvChooseTeamNumber.setText("20-50人");
                            return;
                        }
                        if (integer == 2) {
                            tvChooseTeamNumber.setText("50-100人");
                            return;
                        }
                        if (integer == 3) {
                            tvChooseTeamNumber.setText("100-200人");
                            return;
                        }
                        if (integer == 4) {
                            tvChooseTeamNumber.setText("200人以上");
                        }
                    }
                });
                teamNumberDialog.show(activity.getSupportFragmentManager(), "teamNumberDialog");
                break;
            case R.id.tv_sendAuthenticationCode:
                // Only the phone field is checked before the code request.
                if (TextUtils.isEmpty(etInputContactTel.getText().toString())) {
                    ToastUtil.showToast("联系人不能为空");
                    return;
                }
                // Asks the server to send a verification code to the entered number.
                LoginHttpUtil.getyzmforentry(etInputContactTel.getText().toString(), new HttpHandler() {
                    @Override
                    public void requestSuccess(JSONObject response) {
                        if (response.getBoolean("success")) {
                            // The button stays disabled while a 60000 ms countdown ticks every
                            // 1000 ms on the same view.
                            tvSendAuthenticationCode.setEnabled(false);
                            if (countDownUtil == null) {
                                countDownUtil = new CountDownUtil(60000, 1000, tvSendAuthenticationCode);
                            }
                            countDownUtil.start();
                        } else {
                            // On failure the status code is turned into a message; an empty status
                            // shows nothing.
                            if (!TextUtils.isEmpty(response.getString("status"))) {
                                ToastUtil.showToast(ReturnStatusUtil.getReturnValue(response.getString("status")));
                            }
                        }
                    }

                    @Override
                    public void requestError(String error) {

                    }
                });
                break;
            case R.id.rtv_submit:
                //判断信息是否完善
                if (TextUtils.isEmpty(etInputContactTel.getText().toString())) {
                    ToastUtil.showToast("联系人不能为空");
                    return;
                }
                if (TextUtils.isEmpty(etInputAuthenticationCode.getText().toString())) {
                    ToastUtil.showToast("验证码不能为空");
                    return;
                }
                //验证验证码是否正确，进行申请提交
                LoginHttpUtil.checkyzmforentry(etInputContactTel.getText().toString(), etInputAuthenticationCode.getText().toString(), new HttpHandler() {
                    @Override
                    public void requestSuccess(JSONObject response) {
                        if (response.getBoolean("success")) {
                            // Runs only after the code is accepted; the fields are checked in
                            // order, and the first failing one shows a toast and stops the submit.
                            if (TextUtils.isEmpty(etShopName.getText().toString())) {
                                ToastUtil.showToast("商户名称不能为空");
                                return;
                            }
                            if (TextUtils.isEmpty(String.valueOf(shopTypeId))) {
                                ToastUtil.showToast("商户分类不能为空");
                                return;
                            }
                            if (TextUtils.isEmpty(etInputSimpleIntroduction.getText().toString())) {
                                ToastUtil.showToast("简单介绍不能为空");
                                return;
                            }
                            if (TextUtils.isEmpty(String.valueOf(teamNumberId))) {
                                ToastUtil.showToast("团队人数不能为空");
                                return;
                            }
                            // areaId is empty when no region was picked or the picked name matched
                            // no stored region.
                            if (TextUtils.isEmpty(areaId)) {
                                ToastUtil.showToast("所在地区不能为空");
                                return;
                            }
                            if (TextUtils.isEmpty(etDetailAddress.getText().toString())) {
                                ToastUtil.showToast("详细地址不能为空");
                                return;
                            }
                            if (businessLicenseFile == null) {
                                ToastUtil.showToast("营业执照不能为空");
                                return;
                            }
                            // The loading dialog is closed when the reply arrives or the
                            // request fails.
                            activity.showLoadingDialog("提交中");
                            // Sends the collected values and the license file; the numeric ids
                            // become strings, so shopTypeId 10003 is sent as "10003".
                            LoginHttpUtil.applySubmit("0", etShopName.getText().toString(), String.valueOf(shopTypeId),
                                    etDetailAddress.getText().toString(), etInputContact.getText().toString(),
                                    etInputContactTel.getText().toString(), String.valueOf(teamNumberId),
                                    etInputSimpleIntroduction.getText().toString(), areaId,
                                    "", "", businessLicenseFile, new HttpHandler() {
                                        @Override
                                        public void requestSuccess(JSONObject response) {
                                            activity.closeLoadingDialog();
                                            // On success the page closes first and then the
                                            // confirmation toast is shown.
                                            if (response.getBoolean("success")) {
                                                if (activity != null) {
                                                    activity.onBackPressedSupport();
                                                }
                                                ToastUtil.showToast("提交成功");
                                            } else {
                                                // A rejected application shows the message mapped
                                                // from its status, or nothing when the status is
                                                // empty.
                                                if (!TextUtils.isEmpty(response.getString("status"))) {
                                                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(response.getString("status")));
                                                }
                                            }
                                        }

                                        @Override
                                        public void requestError(String error) {
                                            // On a transport error the loading dialog is closed
                                            // and the raw error text is shown.
                                            if (activity != null) {
                                                activity.closeLoadingDialog();
                                            }
                                            ToastUtil.showToast(error);
                                        }
                                    });
                        } else {
                            if (!TextUtils.isEmpty(response.getString("status"))) {
                                ToastUtil.showToast(ReturnStatusUtil.getReturnValue(response.getString("status")));
                            }
                        }
                    }

                    @Override
                    public void requestError(String error) {

                    }
                });
                break;
            case R.id.iv_businessLicense:
                // Request code 101 links the camera and storage request to the photo branch in
                // onRequestPermissionsResult.
                if (PermissionChecker.lacksPermissions(activity, MPermission.CAMERA_STORAGE_PERMISSION)) {
                    requestBasicPermissions(MPermission.CAMERA_STORAGE_PERMISSION, 101);
                } else {
                    // The popup lets the user take a new photo or pick an existing one, and
                    // CameraUtil handles either choice.
                    SelectPicPopupWindow selectPicPopupWindow = new SelectPicPopupWindow(activity, new SelectPicPopupWindow.Callback() {
                        @Override
                        public void onTakePhoto() {
                            CameraUtil.takePhoto();
                        }

                        @Override
                        public void onPickPhoto() {
                            CameraUtil.selectPhoto();
                        }
                    });
                    // The resize mode keeps the popup above the soft keyboard, and it is anchored
                    // to the bottom center of the window.
                    selectPicPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    selectPicPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
        }
    }

    /**
     * MPermission tags the request with this code so the result comes back here with the same
     * code.
     */
    private void requestBasicPermissions(String[] permissions, int code) {
        MPermission.with(this).addRequestCode(code).permissions(permissions).request();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any denied permission blocks the follow-up action; the result is still
        // passed on to MPermission below.
        isNext = grantResults.length > 0;
        // Any single denial turns isNext false, so a partial grant does not continue.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                isNext = false;
            }
        }
        if (isNext) {
            // This picker is used only if none exists yet; its callback looks up the text after
            // the first comma, turning "P,C,D" into "C,D", and takes the first match's id.
            if (requestCode == 100) {
                if (locationUtil == null) {
                    locationUtil = new LocationUtil(getContext(), 3, new Action1<String>() {
                        @Override
                        public void call(String address) {
                            tvChooseLocation.setText(address.split(",")[0] + " " + address.split(",")[1] + " " + address.split(",")[2]);
                            areaId = LiteOrmUtils.queryCityBeanByName(address.substring(address.indexOf(",") + 1)).get(0).getId();
                        }
                    });
                }
                locationUtil.show();
            } else if (requestCode == 101) {
                // After the grant the camera opens directly, without the take-or-pick popup.
                CameraUtil.takePhoto();
            }
        }
        // Forwarded so that MPermission can finish its own handling of the request.
        MPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Stores the file used at submit and shows it in the license image, with a placeholder while
     * Picasso loads it.
     */
    public void setbusinessLicenseFile(File file) {
        this.businessLicenseFile = file;
        Picasso.get().load(file).placeholder(R.mipmap.ic_placeholder).into(ivBusinessLicense);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; the view fields must not be used after this.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The candidate list is emptied and the host reference dropped so neither outlives the
        // fragment.
        if (cityBeans != null) {
            cityBeans.clear();
        }
        cityBeans = null;
        activity = null;
    }

}
