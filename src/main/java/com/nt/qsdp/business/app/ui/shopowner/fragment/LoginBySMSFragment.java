/*
 * Drives the SMS login screen: the user enters a phone number, requests a code, types the code and
 * logs in. Two text watchers keep the code button's colours and the login button's enabled state
 * in step with the lengths of both fields. One click handler, wired by the binding class, requests
 * the code through LoginHttpUtil.bossGetYzm and starts a countdown. It then logs in through
 * LoginHttpUtil.bossLogin, stores the returned boss record and token in UserPreference and opens
 * MainActivity. The number used for the code request is kept in a field so that login can reject a
 * number edited afterwards.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.MainActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.account.BossLoginInfo;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.ui.shopowner.activity.LoginActivity;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.CountDownUtil;
import com.nt.qsdp.business.app.util.InputMethodUtils;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.LoginHttpUtil;

/**
 * 短信登录
 */
public class LoginBySMSFragment extends BaseFragment {

    /**
     * Host activity, looked up again from getActivity on each back or login click rather than kept
     * from attach.
     */
    private LoginActivity activity;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_inputTelNum)
    public EditText etInputTelNum;
    @BindView(R.id.et_inputVerificationCode)
    public EditText etInputVerificationCode;
    @BindView(R.id.rtv_verificationCode)
    RadiusTextView rtvVerificationCode;
    @BindView(R.id.tv_loginBySMS)
    TextView tvLoginBySMS;
    Unbinder unbinder;
    /**
     * Reset to null on every code request and built in the success reply, so a successful request
     * normally gets a fresh instance bound to the code button.
     */
    private CountDownUtil countDownUtil;

    /**
     * Phone number read when the code button was last tapped, and compared with the current field
     * at login; null until the first tap.
     */
    private String yanzhenMobile;

    /**
     * Kept so onDestroyView can remove the same watcher instances that were added.
     */
    private TextWatcher telNumWatcher;
    private TextWatcher verificationCodeWatcher;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loginbysms,container,false);
        // The returned Unbinder fills the @BindView fields and click handlers; onDestroyView
        // releases it.
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts disabled; only the watchers below enable it, once both fields meet their lengths.
        tvLoginBySMS.setEnabled(false);
        etInputTelNum.addTextChangedListener(telNumWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 11 characters gives the code button its yellow look, and any other
                // length, including 12 while editing, gives grey. Only the appearance changes
                // here; the click handler makes its own number check.
                if (etInputTelNum.getText().length() == 11) {
                    rtvVerificationCode.setBackground(ContextCompat.getDrawable(BaseApplication.baseApplication, R.drawable.shape_verification_code_yellow));
                    rtvVerificationCode.setTextColor(ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_fff8a120));
                } else {
                    rtvVerificationCode.setBackground(ContextCompat.getDrawable(BaseApplication.baseApplication, R.drawable.shape_verification_code_grey));
                    rtvVerificationCode.setTextColor(ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_ff999999));
                }
                // The same rule is repeated in the code watcher so that editing either field
                // updates the button. For example, an 11-character number with code "ab12c" (5
                // characters) stays disabled, and "ab12cd" (6) enables it.
                if (etInputVerificationCode.getText().length() > 5 && etInputTelNum.getText().length() == 11) {
                    tvLoginBySMS.setBackgroundResource(R.mipmap.ic_login_btn_black);
                    tvLoginBySMS.setEnabled(true);
                } else {
                    tvLoginBySMS.setBackgroundResource(R.mipmap.ic_login_btn_grey);
                    tvLoginBySMS.setEnabled(false);
                }
            }
        });
        etInputVerificationCode.addTextChangedListener(verificationCodeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When stringPass returns text that differs from what was typed, the field is
                // replaced with that text, the cursor moves to its end and a toast is shown.
                // setText runs this watcher again on the new text.
                if (!TextUtils.equals(s.toString(), AppUtils.stringPass(s.toString()))) {
                    etInputVerificationCode.setText(AppUtils.stringPass(s.toString()));
                    etInputVerificationCode.setSelection(AppUtils.stringPass(s.toString()).length());
                    ToastUtil.showToast("验证码只能输入数字字母");
                }
                // This runs after any rewrite above, so the length checked is that of the stored
                // text.
                if (etInputVerificationCode.getText().length() > 5 && etInputTelNum.getText().length() == 11) {
                    tvLoginBySMS.setBackgroundResource(R.mipmap.ic_login_btn_black);
                    tvLoginBySMS.setEnabled(true);
                } else {
                    tvLoginBySMS.setBackgroundResource(R.mipmap.ic_login_btn_grey);
                    tvLoginBySMS.setEnabled(false);
                }
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.rtv_verificationCode, R.id.tv_loginBySMS})
    public void onViewClicked(View view) {
        // A single handler for the three bound clicks, dispatched on the view id.
        switch (view.getId()) {
            case R.id.iv_back:
                InputMethodUtils.hideSoftInput(view);
                // The keyboard is hidden first; the activity handles the back step, and nothing
                // happens if the fragment is detached.
                activity = (LoginActivity)getActivity();
                if (activity != null) {
                    activity.onBackPressedSupport();
                }
                break;
            case R.id.rtv_verificationCode:
                //验证码获取
                yanzhenMobile = etInputTelNum.getText().toString();
                // The number is stored before it is validated, so even a rejected number replaces
                // the one that login compares against.
                if (TextUtils.isEmpty(yanzhenMobile) || !AppUtils.isMobileNo(yanzhenMobile)) {
                    ToastUtil.showToast("请填写正确的手机号码");
                    return;
                }
                // Clearing the old object here makes the success reply below construct a new
                // countdown for this request.
                countDownUtil = null;
                // requestError does nothing, so only a reply with success false and a non-empty
                // status shows a toast, its text mapped by ReturnStatusUtil.
                LoginHttpUtil.bossGetYzm(yanzhenMobile, new HttpHandler() {
                    @Override
                    public void requestSuccess(JSONObject body) {
                        // Null means unbind has run: the view was destroyed before the reply
                        // arrived.
                        if (rtvVerificationCode == null) {
                            return;
                        }
                        if (body.getBoolean("success")) {
                            // The button is disabled here and handed to CountDownUtil; nothing in
                            // this class enables it again.
                            rtvVerificationCode.setEnabled(false);
                            if (countDownUtil == null) {
                                // Built with 60000 and 1000 and the button it updates.
                                countDownUtil = new CountDownUtil(60000, 1000, rtvVerificationCode);
                            }
                            countDownUtil.start();
                        } else {
                            if (!TextUtils.isEmpty(body.getString("status"))) {
                                ToastUtil.showToast(ReturnStatusUtil.getReturnValue(body.getString("status")));
                            }
                        }
                    }

                    @Override
                    public void requestError(String errorStr) {
                    }
                });
                break;
            case R.id.tv_loginBySMS:
                InputMethodUtils.hideSoftInput(view);
                activity = (LoginActivity)getActivity();
                // Login stops early when the fragment is detached, because the reply handler uses
                // the activity for the preferences and the new Intent.
                if (activity == null) return;
                String phoneNum = etInputTelNum.getText().toString();
                String yzm = etInputVerificationCode.getText().toString();

                // Every branch of this block returns, so login goes on only when a code has been
                // typed and the code button no longer shows its initial label. Inside, the toasts
                // are checked in order: empty number, invalid number, empty code.
                if (TextUtils.isEmpty(yzm) || TextUtils.equals("获取验证码", rtvVerificationCode.getText().toString())) {
                    if (TextUtils.isEmpty(phoneNum)) {
                        ToastUtil.showToast("请填写手机号码");
                        return;
                    }
                    if (!AppUtils.isMobileNo(phoneNum)) {
                        ToastUtil.showToast("请填写正确的手机号码");
                        return;
                    }
                    if (TextUtils.isEmpty(yzm)) {
                        ToastUtil.showToast("请输入验证码");
                        return;
                    }
                    return;
                }
                // The number must equal the one the code was requested for. For example,
                // requesting a code and then changing one digit of the number shows the
                // number-changed toast.
                if (!TextUtils.equals(yanzhenMobile, phoneNum)) {
                    ToastUtil.showToast("已换号，请重新获取验证码");
                    return;
                }
                LoginHttpUtil.bossLogin(phoneNum, yzm, new HttpHandler() {
                    @Override
                    public void requestSuccess(JSONObject body) {
                        // The screen was left before the reply: its views are unbound.
                        if (etInputTelNum == null) {
                            return;
                        }
                        // On success both fields are cleared first, and each setText runs the
                        // watchers, which disable login. The countdown's onFinish is then called
                        // directly.
                        if (body.getBoolean("success")) {
                            etInputTelNum.setText("");
                            etInputVerificationCode.setText("");
                            if (countDownUtil != null) {
                                countDownUtil.onFinish();
                            }
                            // The reply's "map" string is parsed into BossLoginInfo, and its token
                            // is stored separately alongside the whole record.
                            BossLoginInfo bossLoginInfo = JSONObject.parseObject(body.getString("map"), BossLoginInfo.class);
                            UserPreference userPreference = Treasure.get(activity, UserPreference.class);
                            userPreference.setBoss(bossLoginInfo);
                            userPreference.setToken(bossLoginInfo.token);
                            userPreference.setLoginStatus(true);
                            // Type 2 is the value LoginFragment uses for BOSS login.
                            userPreference.setType(2);
                            Intent intent = new Intent(activity, MainActivity.class);
                            // The host activity is not finished after MainActivity starts.
                            startActivity(intent);
                        } else {
                            if (!TextUtils.isEmpty(body.getString("status"))) {
                                ToastUtil.showToast(ReturnStatusUtil.getReturnValue(body.getString("status")));
                            }
                        }
                    }

                    @Override
                    public void requestError(String errorStr) {
                        // A request failure shows a generic login-failed toast, unlike the code
                        // request, which shows nothing.
                        ToastUtil.showToast("登录失败");
                    }
                });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The watchers registered above are removed; the bindings are released by unbind just
        // after.
        etInputTelNum.removeTextChangedListener(telNumWatcher);
        etInputVerificationCode.removeTextChangedListener(verificationCodeWatcher);
        // unbind must come last: it sets etInputTelNum and etInputVerificationCode to null, so the
        // removals above would fail after it, and a second call throws IllegalStateException.
        unbinder.unbind();
    }
}
