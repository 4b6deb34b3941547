/*
 * Shows a form for creating or editing a shop's manager or staff account and sends it to the
 * server through AccountHttpUtil. initView reads the account_type and accountVo arguments,
 * relabels the form for a manager when the type is 0, and fills or clears the fields; it runs when
 * the view is created and again each time the fragment is shown. The enable switch writes delflag
 * into the shared accountVo. The save click then sends an add request or an update request,
 * depending on whether accountVo already has an account. After a successful response the host
 * StaffManageActivity goes back and is asked to reload its accounts.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.baoyz.treasure.Treasure;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.mine.AccountVo;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.AccountHttpUtil;
import com.squareup.picasso.Picasso;

public class AddEditAccountFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;
    @BindView(R.id.iv_rightImg)
    ImageView ivRightImg;
    @BindView(R.id.tv_rightText)
    TextView tvRightText;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.tv_accountNameTitle)
    TextView tvAccountNameTitle;
    @BindView(R.id.tv_accountNameTips)
    TextView tvAccountNameTips;
    @BindView(R.id.ret_accountName)
    RadiusEditText retAccountName;
    @BindView(R.id.tv_accountMobileTips)
    TextView tvAccountMobileTips;
    @BindView(R.id.ret_accountMobile)
    RadiusEditText retAccountMobile;
    @BindView(R.id.tv_accountPwdTips)
    TextView tvAccountPwdTips;
    @BindView(R.id.ret_accountPwd)
    RadiusEditText retAccountPwd;
    @BindView(R.id.iv_showPassword)
    ImageView ivShowPassword;
    @BindView(R.id.rtv_save)
    RadiusTextView rtvSave;
    @BindView(R.id.sw_enableAccount)
    Switch swEnableAccount;
    /**
     * Host activity, cast and stored on every click; the response callbacks use this field, so
     * they depend on a click having set it first.
     */
    private StaffManageActivity activity;
    private UserPreference userPreference;
    /**
     * Account being edited, or a fresh empty one in add mode. The switch listener writes its
     * delflag, and the save click reads its account to choose between add and update.
     */
    private AccountVo accountVo;
    /**
     * Built only on the add path, where it is serialized as the request body.
     */
    private AccountVo addAccount;
    /**
     * 0 for a manager, 1 (the default) for staff; it decides the labels, the title and the type
     * stored in a new account.
     */
    private int account_type;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_edit_account, container, false);
        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The save paths read the shop id and the bind mobile from this preference.
        userPreference = Treasure.get(getActivity(), UserPreference.class);
        Picasso.get().load(R.mipmap.ic_back_blue_left).into(ivBack);
        initView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Re-reads the arguments on every show, so the form reflects whatever they hold now
            // rather than the state from its last display.
            initView();
        }
    }

    private void initView() {
        // 0: 店长, 1: 员工
        account_type = getArguments().getInt("account_type", 1);
        accountVo = getArguments().getParcelable("accountVo");
        // The replacement works on the text currently shown, so it only goes one way: once a label
        // reads 店长, nothing in this code turns it back to 员工 for a later staff display.
        if (account_type == 0) {
            tvAccountNameTitle.setText(tvAccountNameTitle.getText().toString().replace("员工", "店长"));
            tvAccountNameTips.setText(tvAccountNameTips.getText().toString().replace("员工", "店长"));
            retAccountName.setHint(retAccountName.getHint().toString().replace("员工", "店长"));
            tvAccountMobileTips.setText(tvAccountMobileTips.getText().toString().replace("员工", "店长"));
            retAccountMobile.setHint(retAccountMobile.getHint().toString().replace("员工", "店长"));
            tvAccountPwdTips.setText(tvAccountPwdTips.getText().toString().replace("员工", "店长"));
        }
        // Add mode applies when no account object was passed or it carries no account (mobile)
        // value.
        if (accountVo == null || accountVo.getAccount() == null) {
            // A type other than 0 or 1 leaves the title unchanged.
            if (account_type == 0) {
                tvToolTitle.setText("设置店长");
            } else if (account_type == 1) {
                tvToolTitle.setText("新增员工");
            }
            accountVo = new AccountVo();
            // The switch is not reset here, so a new account starts with the switch's current
            // position: checked gives "0", unchecked gives "1".
            accountVo.setDelflag(swEnableAccount.isChecked() ? "0" : "1");
            retAccountName.setText("");
            retAccountMobile.setText("");
            retAccountPwd.setText("");
        } else {
            if (account_type == 0) {
                tvToolTitle.setText("编辑店长");
            } else if (account_type == 1) {
                tvToolTitle.setText("编辑员工");
            }
            retAccountName.setText(accountVo.getPickname());
            if (!TextUtils.isEmpty(accountVo.getPickname())) {
                // Puts the cursor after the filled text; the empty check avoids measuring a null
                // name.
                retAccountName.setSelection(accountVo.getPickname().length());
            }
            retAccountMobile.setText(accountVo.getAccount());
            if (!TextUtils.isEmpty(accountVo.getAccount())) {
                retAccountMobile.setSelection(accountVo.getAccount().length());
            }
            // The switch is on unless delflag is exactly "1"; for example a null delflag shows the
            // account as enabled.
            swEnableAccount.setChecked(!TextUtils.equals(accountVo.getDelflag(), "1"));
        }
        // The listener is attached after setChecked, so the first fill does not go through it. On
        // later runs it is already attached, and setChecked writes the same value back through
        // onCheckedChanged.
        swEnableAccount.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.rl_back, R.id.iv_showPassword, R.id.rtv_save})
    public void onViewClick(View view) {
        activity = (StaffManageActivity) getActivity();
        if (activity == null) {
            return;
        }
        if (view.getId() == R.id.rl_back) {
            activity.onBackPressedSupport();
        } else if (view.getId() == R.id.iv_showPassword) {
            // Visibility is read from the input type, which is compared both with and without the
            // text class bit; any other input type matches neither branch and the field is left
            // unchanged.
            if (retAccountPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD || retAccountPwd.getInputType() == (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
                //如果是可见，就设置为不可见
                Picasso.get().load(R.mipmap.ic_closeeye).into(ivShowPassword);
                retAccountPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                retAccountPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                retAccountPwd.setSelection(retAccountPwd.getText().length());
            } else if (retAccountPwd.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)
                    || retAccountPwd.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                //如果是不可见，就设置为可见
                Picasso.get().load(R.mipmap.ic_openeye2).into(ivShowPassword);
                retAccountPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                retAccountPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                retAccountPwd.setSelection(retAccountPwd.getText().length());
            }
        } else if (view.getId() == R.id.rtv_save) {
            // An account (mobile) value means an existing account, so the update request is sent;
            // an empty one means add.
            if (TextUtils.isEmpty(accountVo.getAccount())) {
                onAddAccount();
            } else {
                bossUpdateChildAccount();
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked means enabled ("0") and unchecked means disabled ("1"); this is the only place
        // that changes delflag after initView.
        if (isChecked) {
            accountVo.setDelflag("0");
        } else {
            accountVo.setDelflag("1");
        }
    }

    /**
     * 编辑员工/店长
     */
    private void bossUpdateChildAccount() {
        // Normalizes delflag to "1" or "0": "1" stays "1", and anything else, including null or
        // "2", becomes "0".
        String delflag = TextUtils.equals(accountVo.getDelflag(), "1") ? "1" : "0";
        // A password is required only when the account is left enabled; a disabled account can be
        // saved with an empty password field.
        if (TextUtils.equals(delflag, "0") && TextUtils.isEmpty(retAccountPwd.getText().toString().trim())) {
            ToastUtil.showToast("请输入密码");
            return;
        }
        // The name is not checked on this path, only the mobile number format.
        if (!AppUtils.isMobileNo(retAccountMobile.getText().toString().trim())) {
            ToastUtil.showToast("请填写正确的手机号码");
            return;
        }
        // Sends the trimmed field text, like the add path.
        AccountHttpUtil.bossUpdateChildAccount(userPreference.getShopBean().getId(),
                accountVo.getId(), delflag, retAccountName.getText().toString().trim(),
                retAccountMobile.getText().toString().trim(), retAccountPwd.getText().toString().trim(), new HttpHandler() {
                    @Override
                    public void requestSuccess(JSONObject result) {
                        // A false success flag shows the server status mapped to text by
                        // ReturnStatusUtil, and the form stays open.
                        if (result.getBoolean("success")) {
                            ToastUtil.showToast("编辑成功");
                            // Leaves the form first, then asks the activity to reload the account
                            // list.
                            activity.onBackPressedSupport();
                            activity.getAccount();
                        } else {
                            ToastUtil.showToast(ReturnStatusUtil.getReturnValue(result.getString("status")));
                        }
                    }

                    // A request error shows nothing, and the form stays as it was.
                    @Override
                    public void requestError(String message) {

                    }
                });
    }

    /**
     * 添加员工/店长
     */
    private void onAddAccount() {
        // All three fields must be non-blank after trimming before the mobile format is checked.
        if (TextUtils.isEmpty(retAccountPwd.getText().toString().trim()) ||
                TextUtils.isEmpty(retAccountName.getText().toString().trim()) ||
                TextUtils.isEmpty(retAccountMobile.getText().toString().trim())) {
            ToastUtil.showToast("请填写完整信息");
            return;
        }
        if (!AppUtils.isMobileNo(retAccountMobile.getText().toString().trim())) {
            ToastUtil.showToast("请填写正确的手机号码");
            return;
        }
        addAccount = new AccountVo();
        addAccount.setPickname(retAccountName.getText().toString().trim());
        addAccount.setAccount(retAccountMobile.getText().toString().trim());
        // Bind mobile comes from the boss profile for type 2 and from the user profile for type 0;
        // any other type leaves it unset.
        if (userPreference.getType() == 2) {
            addAccount.setBind_mobile(userPreference.getBoss().shop_account.getBind_mobile());
        } else if (userPreference.getType() == 0) {
            addAccount.setBind_mobile(userPreference.getUser().shop_account.bind_mobile);
        }
        addAccount.setPassword(retAccountPwd.getText().toString().trim());
        // A new account takes delflag "0" or "1" from the switch, and defaults to "1" (disabled)
        // if none is set.
        addAccount.setDelflag(TextUtils.isEmpty(accountVo.getDelflag()) ? "1" : accountVo.getDelflag());
        // Stores the manager or staff type with the new account, together with the current shop
        // id.
        addAccount.setAccount_type(account_type);
        addAccount.setShopid(userPreference.getShopBean().getId());
        AccountHttpUtil.bossInsertChildAccount(JSON.toJSONString(addAccount), new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject result) {
                if (result.getBoolean("success")) {
                    ToastUtil.showToast("添加成功");
                    activity.onBackPressedSupport();
                    activity.getAccount();
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(result.getString("status")));
                }
            }

            @Override
            public void requestError(String message) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The account objects are dropped with the view; initView rebuilds accountVo from the
        // arguments when a new view is created.
        accountVo = null;
        addAccount = null;
        unbinder.unbind();
    }
}
