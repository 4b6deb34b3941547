/*
 * Changes the mobile number bound to the stored boss account in two server calls. Tapping
 * send-code checks the typed number, remembers it in yanzhenMobile and asks the server for a
 * verification code, starting a one-minute countdown on success. Tapping submit requires a code, a
 * password and the same remembered number before it posts the change. On success it clears the
 * form, saves the new number into the stored boss account and gives a masked copy to the hosting
 * PersonalCenterActivity. Server callbacks can arrive after onDestroyView, which unbinds and nulls
 * the view fields.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.baoyz.treasure.Treasure;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.account.BossLoginInfo;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.ui.shopowner.activity.PersonalCenterActivity;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.CountDownUtil;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MyownHttpUtil;

public class ChangeMobileFragment extends BaseFragment {
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.iv_deleteMobile)
    ImageView ivDeleteMobile;
    @BindView(R.id.et_verificationCode)
    EditText etVerificationCode;
    @BindView(R.id.tv_sendAuthenticationCode)
    TextView tvSendAuthenticationCode;
    @BindView(R.id.et_primaryPassword)
    EditText etPrimaryPassword;
    @BindView(R.id.rtv_login)
    RadiusTextView rtvLogin;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Holds the number for which a code was last requested. Submit is refused unless the mobile
     * field still matches it, and it stays null until the first send-code click.
     */
    private String yanzhenMobile;
    private CountDownUtil countDownUtil;
    private UserPreference userPreference;
    private PersonalCenterActivity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_changemobile, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loaded here so that the submit success callback can update the stored boss account.
        userPreference = Treasure.get(getActivity(), UserPreference.class);
        etVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the filtered form from AppUtils.stringPass differs from the input, the text
                // is replaced and the cursor moves to its end. setText fires this watcher again,
                // and that nested call stops once the text equals its own filtered form.
                if (!TextUtils.equals(s.toString(), AppUtils.stringPass(s.toString()))) {
                    etVerificationCode.setText(AppUtils.stringPass(s.toString()));
                    etVerificationCode.setSelection(AppUtils.stringPass(s.toString()).length());
                    ToastUtil.showToast("验证码只能输入数字字母");
                }
            }
        });
    }

    @OnClick({R.id.tv_sendAuthenticationCode, R.id.rtv_login, R.id.iv_deleteMobile})
    public void onViewClick(View view) {
        // This cast is unchecked, so the fragment needs PersonalCenterActivity as its host; any
        // other host throws ClassCastException here.
        activity = (PersonalCenterActivity) getActivity();
        if (view.getId() == R.id.tv_sendAuthenticationCode) {
            yanzhenMobile = etMobile.getText().toString();
            if (TextUtils.isEmpty(yanzhenMobile) || !AppUtils.isMobileNo(yanzhenMobile)) {
                ToastUtil.showToast("请填写正确的手机号码");
                return;
            }
            // Cleared so that each successful send builds a new countdown.
            countDownUtil = null;
            MyownHttpUtil.getYzm(yanzhenMobile, new HttpHandler() {
                @Override
                public void requestSuccess(JSONObject jsonObject) {
                    if (jsonObject.getBoolean("success")) {
                        if (countDownUtil == null)
                            countDownUtil = new CountDownUtil(60 * 1000, 1000, tvSendAuthenticationCode);
                        countDownUtil.start();
                    } else {
                        // A failed response shows the message that ReturnStatusUtil maps from its
                        // status code. Nothing is shown when status is empty.
                        if (!TextUtils.isEmpty(jsonObject.getString("status")))
                            ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonObject.getString("status")));
                    }
                }

                @Override
                public void requestError(String errorText) {
                    ToastUtil.showToast(errorText);
                }
            });
        } else if (view.getId() == R.id.rtv_login) {
            String mobile = etMobile.getText().toString();
            String verificationCode = etVerificationCode.getText().toString();
            // The nested checks report the first of: missing mobile, bad mobile format or missing
            // code. In every case of this branch the request is not sent.
            if (TextUtils.isEmpty(verificationCode) || TextUtils.equals("获取验证码", etVerificationCode.getText().toString())) {
                if (TextUtils.isEmpty(mobile))
                    ToastUtil.showToast("请填写手机号码");
                else if (!AppUtils.isMobileNo(mobile))
                    ToastUtil.showToast("请填写正确的手机号码");
                else if (TextUtils.isEmpty(verificationCode))
                    ToastUtil.showToast("请输入验证码");
                return;
            }
            // This also rejects submit when no code was ever requested, because yanzhenMobile is
            // then null. For example, requesting a code for one number and then editing the field
            // blocks submit until a new code is requested.
            if (!TextUtils.equals(yanzhenMobile, mobile)) {
                ToastUtil.showToast("已换号，请重新获取验证码");
                return;
            }
            if (TextUtils.isEmpty(etPrimaryPassword.getText().toString())) {
                ToastUtil.showToast("密码不能为空");
                return;
            }
            MyownHttpUtil.bossChangePhoneBind(yanzhenMobile, etVerificationCode.getText().toString(), etPrimaryPassword.getText().toString(), new HttpHandler() {
                @Override
                public void requestSuccess(JSONObject jsonObject) {
                    if (jsonObject.getBoolean("success")) {
                        // Guards against a response that arrives after onDestroyView, when unbind
                        // has set the view fields to null.
                        if (etMobile != null) {
                            etMobile.setText("");
                            etPrimaryPassword.setText("");
                            etVerificationCode.setText("");
                        }
                        if (countDownUtil != null)
                            countDownUtil.onFinish();
                        // Writes the new number back into the saved boss account through
                        // UserPreference.
                        BossLoginInfo boss = userPreference.getBoss();
                        boss.shop_account.setBind_mobile(yanzhenMobile);
                        userPreference.setBoss(boss);
                        if (activity != null) {
                            activity.setMobile(hideMobile(yanzhenMobile));
                            activity.onViewClick(view);
                        }
                        ToastUtil.showToast("绑定成功");
                    } else {
                        if (!TextUtils.isEmpty(jsonObject.getString("status")))
                            ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonObject.getString("status")));
                    }
                }

                @Override
                public void requestError(String errorText) {
                    ToastUtil.showToast(errorText);
                }
            });
        } else if (view.getId() == R.id.iv_deleteMobile) {
            etMobile.setText("");
        }
    }

    /**
     * Masks the middle four digits: "12345678901" becomes "123****8901". A string shorter than
     * seven characters throws StringIndexOutOfBoundsException.
     */
    private String hideMobile(String mobile) {
        return mobile.substring(0, 3) + "****" + mobile.substring(7, mobile.length());
    }

    /**
     * unbind nulls the view fields and detaches the click listeners. A second call would throw, so
     * it runs here once per created view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
