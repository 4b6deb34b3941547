/*
 * Shows the password login form for the account kinds chosen by type, numbered as the field
 * comment describes. onViewCreated sets the title, hints, forgot-password text and SMS icon
 * visibility for the type given earlier through setType. A password watcher gates the login
 * button. The click handler validates the fields and hands the login itself to LoginActivity:
 * bossLoginByPassword for type 2, login for 0 and 1. The SMS icon, and for type 2 only the
 * forgot-password link, are passed on to LoginActivity.onViewClicked.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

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

import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.ui.shopowner.activity.LoginActivity;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.InputMethodUtils;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.view.ClearEditText;

/**
 * 登录Fragment，根据传入的type区分不同的登录内容
 */
public class LoginFragment extends BaseFragment {

    /**
     * Looked up again from getActivity in the click handler before each use.
     */
    LoginActivity activity;
    Unbinder unbinder;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_loginTitle)
    TextView tvLoginTitle;
    @BindView(R.id.cet_loginName)
    public ClearEditText cetLoginName;
    @BindView(R.id.et_password)
    public EditText etPassword;

    @BindView(R.id.iv_smsLogin)
    ImageView ivSmsLogin;
    @BindView(R.id.tv_forgetPassword)
    TextView tvForgetPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    //type等于0代表店长登录；type等于1代表员工登录；type等于2代表BOSS登录
    private int type = 0;

    /**
     * Kept so onDestroyView can remove the same watcher instances.
     */
    private TextWatcher passwordWatcher;
    private TextWatcher loginNameWatcher;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login,container,false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // type must be set through setType before the view is created. A value other than 0, 1 or
        // 2 leaves the layout's own title, hints and login button state untouched.
        if (type == 2) {
            tvLoginTitle.setText("BOSS登录");
            cetLoginName.setHint("手机号码");
            tvForgetPassword.setText("忘记密码？");
            tvForgetPassword.setClickable(true);
            ivSmsLogin.setVisibility(View.VISIBLE);
            tvLogin.setEnabled(false);
        } else if (type == 0) {
            tvLoginTitle.setText("店长登录");
            cetLoginName.setHint("手机账号");
            tvForgetPassword.setText("忘记密码,请询问BOSS");
            tvForgetPassword.setClickable(true);
            ivSmsLogin.setVisibility(View.GONE);
            tvLogin.setEnabled(false);
        } else if (type == 1) {
            tvLoginTitle.setText("员工登录");
            cetLoginName.setHint("请输入手机账号");
            tvForgetPassword.setText("忘记密码，请询问店长或者BOSS");
            tvForgetPassword.setClickable(false);
            ivSmsLogin.setVisibility(View.GONE);
            tvLogin.setEnabled(false);
        }
        // Focus starts on the account field whatever the type.
        cetLoginName.requestFocus();

        etPassword.addTextChangedListener(passwordWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // If stringPass returns different text, the field is replaced with it, the cursor
                // moves to its end and a toast is shown; setText runs this watcher again.
                if (!TextUtils.equals(s.toString(), AppUtils.stringPass(s.toString()))) {
                    etPassword.setText(AppUtils.stringPass(s.toString()));
                    etPassword.setSelection(AppUtils.stringPass(s.toString()).length());
                    ToastUtil.showToast("密码只能输入数字字母");
                }
                // Only the password length decides here: 6 or more characters enable login even
                // with an empty account field, which the click handler then rejects. For example,
                // "abc12" keeps the button grey, and "abc123" turns it black and enables it.
                if (etPassword.getText().length() > 5) {
                    tvLogin.setBackgroundResource(R.mipmap.ic_login_btn_black);
                    tvLogin.setEnabled(true);
                } else {
                    tvLogin.setBackgroundResource(R.mipmap.ic_login_btn_grey);
                    tvLogin.setEnabled(false);
                }
            }
        });
        // All three methods are empty; the watcher is still registered here and removed in
        // onDestroyView.
        cetLoginName.addTextChangedListener(loginNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     *
     * @param type 0代表店长登录；1代表员工登录；2代表BOSS登录
     */
    public void setType(int type) {
        // Read only in onViewCreated and onViewClicked, so a change after the view exists alters
        // click behaviour but not the labels.
        this.type = type;
    }

    @OnClick({R.id.iv_close, R.id.iv_smsLogin, R.id.tv_forgetPassword, R.id.tv_login})
    public void onViewClicked(View view) {
        // Each case that calls into LoginActivity first looks the activity up again.
        switch (view.getId()) {
            case R.id.iv_close:
                if (getActivity() != null) {
                    activity =  (LoginActivity)getActivity();
                }
                activity.onBackPressedSupport();
                break;
            case R.id.iv_smsLogin:
                if (getActivity() != null) {
                    activity =  (LoginActivity)getActivity();
                }
                activity.onViewClicked(view);
                break;
            case R.id.tv_forgetPassword:
                // Only type 2 passes the tap on; for types 0 and 1 the tap does nothing here.
                if (type == 2) {
                    if (getActivity() != null) {
                        activity =  (LoginActivity)getActivity();
                    }
                    activity.onViewClicked(view);
                }
                break;
            case R.id.tv_login:
                //判断有无手机号码
                if (TextUtils.isEmpty(cetLoginName.getText().toString())) {
                    // The empty-account toast wording depends on the type; an unknown type returns
                    // with no toast.
                    if(type == 2) {
                        ToastUtil.showTopToast("手机号码不能为空");
                    } else if(type == 1) {
                        ToastUtil.showTopToast("员工号不能为空");
                    } else if(type == 0) {
                        ToastUtil.showTopToast("店铺号不能为空");
                    }
                    return;
                }
                // Only type 2 checks the mobile-number format; types 0 and 1 accept any non-empty
                // account.
                if (type == 2) {
                    //如果是BOSS登录
                    if (!AppUtils.isMobileNo(cetLoginName.getText().toString())) {
                        ToastUtil.showTopToast("请填写正确的手机号码");
                        return;
                    }
                }
                //判断有无密码
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    ToastUtil.showTopToast("请输入密码");
                    return;
                }

                if (getActivity() != null) {
                    activity =  (LoginActivity)getActivity();
                }
                // Type 2 passes a literal 2 rather than the field. A type outside 0 to 2 reaches
                // neither call but still hides the keyboard below.
                if (type == 2) {
                    activity.bossLoginByPassword(cetLoginName.getText().toString(),etPassword.getText().toString(),2);
                }else if (type == 0 || type == 1){
                    activity.login(cetLoginName.getText().toString(),etPassword.getText().toString(),type);
                }
                // The keyboard is hidden after the login request is handed off, and not at all
                // when validation fails above.
                InputMethodUtils.hideSoftInput(view);

                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The watchers added in onViewCreated are removed; the views are released by
        // unbind afterwards.
        etPassword.removeTextChangedListener(passwordWatcher);
        cetLoginName.removeTextChangedListener(loginNameWatcher);
        // unbind comes after the removals because it sets etPassword and cetLoginName to null;
        // calling it twice throws.
        unbinder.unbind();
    }
}
