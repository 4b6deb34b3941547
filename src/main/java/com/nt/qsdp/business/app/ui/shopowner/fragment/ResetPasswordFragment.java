/*
 * Collects a phone number, a verification code and a new password, and submits them to reset the
 * password. Three text watchers recheck the same rule after every edit: an 11-character phone
 * number, a 6-character code and a password of at least 6 characters. Only when all three hold do
 * they enable the confirm button, and the phone watcher also restyles the code button. Clicks go
 * through onViewClicked, where requesting a code calls LoginHttpUtil.bossGetYzm and starts a
 * 60-second CountDownUtil on success. Confirming calls bossResetPassword and goes back on success,
 * and the eye image toggles password visibility. onDestroyView removes the watchers, unbinds the
 * views and finishes any countdown.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.shopowner.activity.LoginActivity;
import com.nt.qsdp.business.app.ui.shopowner.activity.PersonalCenterActivity;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.CountDownUtil;
import com.nt.qsdp.business.app.util.InputMethodUtils;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.LoginHttpUtil;
import com.squareup.picasso.Picasso;

/**
 * 重置密码
 */
public class ResetPasswordFragment extends BaseFragment {

    /**
     * ButterKnife.bind in onCreateView fills these fields and unbind nulls them again, so they are
     * usable only between onCreateView and onDestroyView.
     */
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.et_inputTelNum)
    EditText etInputTelNum;
    @BindView(R.id.et_inputVerificationCode)
    EditText etInputVerificationCode;
    @BindView(R.id.et_newPassword)
    EditText etNewPassword;
    @BindView(R.id.iv_showPassword)
    ImageView ivShowPassword;
    @BindView(R.id.tv_confirmReset)
    TextView tvConfirmReset;
    @BindView(R.id.tv_resetTitle)
    TextView tvResetTitle;
    @BindView(R.id.rtv_verificationCode)
    TextView rtvVerificationCode;
    /**
     * Returned by ButterKnife.bind; onDestroyView calls unbind on it.
     */
    Unbinder unbinder;
    /**
     * Stays null until a code request succeeds, and is set back to null each time a new code is
     * requested.
     */
    private CountDownUtil countDownUtil;
    /**
     * The watchers are kept in fields so onDestroyView can remove the same instances it added.
     */
    private TextWatcher telNumWatcher;
    private TextWatcher newPasswordWatcher;
    private TextWatcher verificationCodeWatcher;
    /**
     * Refreshed from getActivity on every click and read later by the reset callback to decide
     * whether to go back.
     */
    private BaseActivity activity;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resetpassword, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts disabled because all three inputs start empty; the watchers below enable it once
        // the length rule holds.
        tvConfirmReset.setEnabled(false);

        etInputTelNum.addTextChangedListener(telNumWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exactly 11 characters switches the code button to the yellow style, while any
                // other length (for example 10 or 12) shows grey. Only the look changes here; the
                // click handler checks the number separately.
                if (etInputTelNum.getText().length() == 11) {
                    rtvVerificationCode.setBackground(ContextCompat.getDrawable(BaseApplication.baseApplication, R.drawable.shape_verification_code_yellow));
                    rtvVerificationCode.setTextColor(ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_fff8a120));
                } else {
                    rtvVerificationCode.setBackground(ContextCompat.getDrawable(BaseApplication.baseApplication, R.drawable.shape_verification_code_grey));
                    rtvVerificationCode.setTextColor(ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_ff999999));
                }

                // The same enable rule is repeated in all three watchers, since an edit in any
                // field can complete or break it. Example: phone 11, password 6 and code 5
                // characters stays disabled, and typing the sixth code digit enables the button.
                if (etInputTelNum.getText().length() == 11 && etNewPassword.getText().length() >= 6 && etInputVerificationCode.getText().length() == 6) {
                    tvConfirmReset.setBackgroundResource(R.mipmap.ic_login_btn_black);
                    tvConfirmReset.setEnabled(true);
                } else {
                    tvConfirmReset.setBackgroundResource(R.mipmap.ic_login_btn_grey);
                    tvConfirmReset.setEnabled(false);
                }
            }
        });

        etNewPassword.addTextChangedListener(newPasswordWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // stringPass filters the text; if the result differs, the field is rewritten with
                // the filtered text and the cursor is moved to its end. setText re-enters this
                // watcher, and when filtering already-filtered text changes nothing, that second
                // pass skips this block, so the toast appears once.
                if (!TextUtils.equals(s.toString(), AppUtils.stringPass(s.toString()))) {
                    etNewPassword.setText(AppUtils.stringPass(s.toString()));
                    etNewPassword.setSelection(AppUtils.stringPass(s.toString()).length());
                    ToastUtil.showToast("密码只能输入数字字母");
                }

                // This runs after any filtering above, so the length counts only the characters
                // that were kept.
                if (etInputTelNum.getText().length() == 11 && etNewPassword.getText().length() >= 6 && etInputVerificationCode.getText().length() == 6) {
                    tvConfirmReset.setBackgroundResource(R.mipmap.ic_login_btn_black);
                    tvConfirmReset.setEnabled(true);
                } else {
                    tvConfirmReset.setBackgroundResource(R.mipmap.ic_login_btn_grey);
                    tvConfirmReset.setEnabled(false);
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
                // The code must be exactly 6 characters long, so a seventh character disables the
                // button again.
                if (etInputTelNum.getText().length() == 11 && etNewPassword.getText().length() >= 6 && etInputVerificationCode.getText().length() == 6) {
                    tvConfirmReset.setBackgroundResource(R.mipmap.ic_login_btn_black);
                    tvConfirmReset.setEnabled(true);
                } else {
                    tvConfirmReset.setBackgroundResource(R.mipmap.ic_login_btn_grey);
                    tvConfirmReset.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.rtv_verificationCode, R.id.tv_confirmReset, R.id.iv_showPassword})
    public void onViewClicked(View view) {
        // Looked up on each click so the network callbacks later use the activity current at click
        // time; it may be null if the fragment is detached.
        activity = (BaseActivity) getActivity();
        if (view.getId() == R.id.iv_close) {
            InputMethodUtils.hideSoftInput(view);
            if (countDownUtil != null) {
                countDownUtil.onFinish();
            }
            if (activity != null) {
                // LoginActivity and PersonalCenterActivity are handled the same way; under any
                // other host activity the close click hides the keyboard but does not navigate.
                if (activity instanceof LoginActivity) {
                    activity.onBackPressedSupport();
                } else if (activity instanceof PersonalCenterActivity) {
                    activity.onBackPressedSupport();
                }
            }
        } else if (view.getId() == R.id.rtv_verificationCode) {
            // Empty input is rejected first, then the AppUtils.isMobileNo format check runs;
            // either failure shows a toast and sends no request.
            if (TextUtils.isEmpty(etInputTelNum.getText().toString()) || !AppUtils.isMobileNo(etInputTelNum.getText().toString())) {
                ToastUtil.showToast("请填写正确的手机号码");
                return;
            }

            // The old reference is dropped so the success callback below builds a new
            // CountDownUtil for the current button.
            countDownUtil = null;

            LoginHttpUtil.bossGetYzm(etInputTelNum.getText().toString(), new HttpHandler() {
                @Override
                public void requestSuccess(JSONObject response) {
                    if (response.getBoolean("success")) {
                        // The response can arrive after onDestroyView has nulled the bound views,
                        // so the callback stops here instead of touching a missing button.
                        if (rtvVerificationCode == null) {
                            return;
                        }
                        // The button is disabled while the countdown runs; 60 * 1000 ms total with
                        // 1000 ms ticks gives 60 one-second steps.
                        rtvVerificationCode.setEnabled(false);
                        if (null == countDownUtil) {
                            countDownUtil = new CountDownUtil(60 * 1000, 1000, rtvVerificationCode);
                        }
                        countDownUtil.start();
                    } else {
                        // On failure the status is mapped to a message by ReturnStatusUtil, and an
                        // empty status shows nothing.
                        if (!TextUtils.isEmpty(response.getString("status"))) {
                            ToastUtil.showTopToast(ReturnStatusUtil.getReturnValue(response.getString("status")));
                        }
                    }
                }

                @Override
                public void requestError(String error) {

                }
            });
        } else if (view.getId() == R.id.tv_confirmReset) {
            // No field check is repeated here: the button is enabled only while the length rule
            // holds, and the server response decides the rest.
            InputMethodUtils.hideSoftInput(view);
            LoginHttpUtil.bossResetPassword(etInputTelNum.getText().toString(), etInputVerificationCode.getText().toString(), etNewPassword.getText().toString(), new HttpHandler() {
                @Override
                public void requestSuccess(JSONObject response) {
                    // Navigation uses the activity captured when the button was clicked, not a
                    // fresh getActivity call.
                    if (response.getBoolean("success")) {
                        ToastUtil.showTopToast("密码设置成功");
                        //返回上一页
                        if (activity != null) {
                            if (activity instanceof LoginActivity) {
                                activity.onBackPressedSupport();
                            } else if (activity instanceof PersonalCenterActivity) {
                                activity.onBackPressedSupport();
                            }
                        }
                    } else {
                        // Same failure handling as the code request: a non-empty status is shown
                        // through ReturnStatusUtil.
                        if (!TextUtils.isEmpty(response.getString("status"))) {
                            ToastUtil.showTopToast(ReturnStatusUtil.getReturnValue(response.getString("status")));
                        }
                    }
                }

                @Override
                public void requestError(String error) {

                }
            });
        } else if (view.getId() == R.id.iv_showPassword) {
            // 显示隐藏密码
            if (etNewPassword.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD || etNewPassword.getInputType() == (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
                // The field is currently visible, whether the bare visible-password variation or
                // that variation combined with TYPE_CLASS_TEXT, so it switches to hidden and shows
                // the closed-eye image.
                Picasso.get().load(R.mipmap.ic_closeeye).into(ivShowPassword);
                // Hiding sets the password variation with TYPE_CLASS_TEXT; the next branch also
                // accepts the bare password variation.
                etNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // The transformation method is what masks or reveals the characters on screen,
                // while the input type is what the branches here test to tell the current state.
                etNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                // Keeps the cursor at the end of the text after the switch.
                etNewPassword.setSelection(etNewPassword.getText().length());
            } else if (etNewPassword.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT) || etNewPassword.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                // The field is currently hidden, so it becomes visible with the open-eye image. If
                // the input type matches neither branch, the click does nothing.
                Picasso.get().load(R.mipmap.ic_openeye).into(ivShowPassword);
                etNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                etNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                etNewPassword.setSelection(etNewPassword.getText().length());
            }
        }
    }

    /**
     * 清空输入框
     */
    public void clearInput() {
        // Each setText fires the watchers, which leave the confirm button disabled and the code
        // button grey because every length is now 0.
        etInputTelNum.setText("");
        etInputVerificationCode.setText("");
        etNewPassword.setText("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The watchers added in onViewCreated are removed; the views are released by unbind.
        etNewPassword.removeTextChangedListener(newPasswordWatcher);
        etInputVerificationCode.removeTextChangedListener(verificationCodeWatcher);
        etInputTelNum.removeTextChangedListener(telNumWatcher);
        unbinder.unbind();
        // This finishes any countdown started by a code request, even when the close button was
        // never clicked.
        if (countDownUtil != null) {
            countDownUtil.onFinish();
        }
    }
}
