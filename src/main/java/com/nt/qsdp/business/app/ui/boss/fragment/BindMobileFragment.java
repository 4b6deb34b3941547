/*
 * Shows the phone number bound to the account and hands the change-number tap to the hosting
 * PersonalCenterActivity. The number is read from the fragment arguments once the view exists.
 * ButterKnife binds the views in onCreateView, and the saved Unbinder releases them in
 * onDestroyView.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.ui.shopowner.activity.PersonalCenterActivity;

/**
 * 绑定手机：显示当前绑定的手机号，更换手机号交给个人中心处理
 */
public class BindMobileFragment extends BaseFragment {
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.rtv_changeMobile)
    RadiusTextView rtvChangeMobile;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bind_mobile, container, false);
        // Kept so onDestroyView can release these bindings; it is only set once onCreateView has
        // run.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // PersonalCenterActivity passes the bound number under "mobile" each time it opens this page.
        String mobile = getArguments() == null ? null : getArguments().getString("mobile");
        // Null arguments, a missing key and an empty string all show the 未绑定手机 placeholder instead
        // of a number.
        tvMobile.setText(TextUtils.isEmpty(mobile) ? "未绑定手机" : mobile);
    }

    @OnClick(R.id.rtv_changeMobile)
    public void onViewClick(View view) {
        // 更换手机号：由个人中心打开更换手机页面
        PersonalCenterActivity activity = (PersonalCenterActivity) getActivity();
        // Null means the fragment is detached, so the tap is dropped. The cast above throws
        // ClassCastException for any host other than PersonalCenterActivity.
        if (activity != null) {
            activity.onViewClick(view);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the bound views are cleared once the view is gone.
        unbinder.unbind();
    }
}
