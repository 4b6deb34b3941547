/*
 * Collects a new bank card's number, holder name, branch name and account-opening province, then
 * checks the first three before showing a success dialog. onViewCreated colours the status bar and
 * top bar, loads the back icon and sets a white title. onViewClick handles five views. Back goes
 * to the host BankCardActivity, and the name and branch rows move focus into their fields. The
 * bind button validates the form, and the province row builds one LocationUtil picker on first use
 * and reuses it. Bindings made in onCreateView are released in onDestroyView.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.jaeger.library.StatusBarUtil;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.ui.boss.activity.BankCardActivity;
import com.nt.qsdp.business.app.ui.boss.dialog.BindBankCardSuccessDialog;
import com.nt.qsdp.business.app.ui.shopowner.dialog.LocationUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.squareup.picasso.Picasso;

import java.util.Objects;

import rx.functions.Action1;

public class BindBankCardFragment extends BaseFragment {

    Unbinder unbinder;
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
    @BindView(R.id.iv_ccb)
    ImageView ivCcb;
    @BindView(R.id.view_liner)
    View viewLiner;
    @BindView(R.id.et_inputCardNumber)
    EditText etInputCardNumber;
    @BindView(R.id.cv_cardNum)
    CardView cvCardNum;
    @BindView(R.id.et_cardholderName)
    EditText etCardholderName;
    /**
     * Declared as TextView, so the binding casts the view to TextView and any TextView subclass in
     * the layout fits.
     */
    @BindView(R.id.et_branchName)
    TextView etBranchName;

    @BindView(R.id.tv_openAccountProvince)
    TextView tvOpenAccountProvince;
    @BindView(R.id.rrl_openAccountProvince)
    RadiusRelativeLayout rrlOpenAccountProvince;
    @BindView(R.id.rtv_bindImmediately)
    RadiusTextView rtvBindImmediately;
    @BindView(R.id.ll_cardInfo)
    LinearLayout llCardInfo;
    @BindView(R.id.rrl_realName)
    RadiusRelativeLayout rrlRealName;
    @BindView(R.id.rl_mainContent)
    RelativeLayout rlMainContent;
    @BindView(R.id.rrl_branchName)
    RadiusRelativeLayout rrlBranchName;
    /**
     * Null until the first tap on the province row. After that the same picker is shown again on
     * each tap.
     */
    private LocationUtil locationUtil;
    private BankCardActivity activity;
    private RelativeLayout layout_topbar;
    private BindBankCardSuccessDialog bindBankCardSuccessDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bindbankcard, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The top bar is not a bound field, so it is looked up by hand here.
        layout_topbar = view.findViewById(R.id.layout_topbar);
        // requireNonNull throws right away if the fragment has no context, rather than passing
        // null on to ContextCompat.
        StatusBarUtil.setColor(getActivity(), ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.color_ff3da0f1), 0);
        layout_topbar.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.color_ff3da0f1));
        Picasso.get().load(R.mipmap.ic_fanhui).into(ivBack);
        tvToolTitle.setText("绑定银行卡");
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        tvToolTitle.setTextColor(-1);
    }

    @OnClick({R.id.rl_back, R.id.rrl_realName, R.id.rrl_branchName, R.id.rtv_bindImmediately, R.id.rrl_openAccountProvince})
    public void onViewClick(View v) {
        // The host is looked up on each click, and the method returns early when the fragment is
        // detached.
        activity = (BankCardActivity) getActivity();
        if (activity == null) {
            return;
        } else if (v.getId() == R.id.rl_back) {
            activity.onViewClick(v);
        } else if (v.getId() == R.id.rrl_realName) {
            // A tap anywhere on the row container puts the cursor in the field inside it.
            etCardholderName.requestFocus();
        } else if (v.getId() == R.id.rrl_branchName) {
            etBranchName.requestFocus();
        } else if (v.getId() == R.id.rtv_bindImmediately) {
            // Checks run in this order: card number, then holder name, then branch name. The first
            // empty field shows its toast and stops the flow. Input is trimmed first, so "   "
            // counts as empty.
            if (TextUtils.isEmpty(etInputCardNumber.getText().toString().trim())) {
                ToastUtil.showToast("请输入卡号");
                return;
            } else if (TextUtils.isEmpty(etCardholderName.getText().toString().trim())) {
                ToastUtil.showToast("请输入真实姓名");
                return;
            } else if (TextUtils.isEmpty(etBranchName.getText().toString().trim())) {
                ToastUtil.showToast("请输入支行名称");
                return;
            }
            // A new dialog is built on every passing submit. The entered values are not handed to
            // it.
            bindBankCardSuccessDialog = new BindBankCardSuccessDialog(getActivity());
            bindBankCardSuccessDialog.show();
        } else if (v.getId() == R.id.rrl_openAccountProvince) {
            if (locationUtil == null) {
                locationUtil = new LocationUtil(getContext(), 2, new Action1<String>() {
                    @Override
                    public void call(String s2) {
                        // The picker reports a comma-separated string, and only its first two
                        // parts are shown, joined by a space. For example "A,B,C" shows "A B".
                        String[] split = s2.split(",");
                        tvOpenAccountProvince.setText(split[0] + " " + split[1]);
                    }
                });
            }
            locationUtil.show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views after the view is destroyed, so the fragment stops referring to
        // the old view tree.
        unbinder.unbind();
    }
}
