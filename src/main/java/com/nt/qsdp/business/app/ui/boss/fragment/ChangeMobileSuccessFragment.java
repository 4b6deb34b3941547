/*
 * Shows the change-number success page, whose single 我知道了 button is forwarded to the hosting
 * PersonalCenterActivity. Views are bound in onCreateView and released in onDestroyView through
 * the saved Unbinder.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.ui.shopowner.activity.PersonalCenterActivity;

/**
 * 更换手机号成功
 */
public class ChangeMobileSuccessFragment extends BaseFragment {
    @BindView(R.id.rtv_iKnow)
    RadiusTextView rtvIKnow;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_mobile_success, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.rtv_iKnow)
    public void onViewClick(View view) {
        // 我知道了：个人中心关闭本页和绑定手机页
        PersonalCenterActivity activity = (PersonalCenterActivity) getActivity();
        // The same view is passed on, so the activity tells this button apart by its id. A host
        // that is not PersonalCenterActivity makes the cast above throw ClassCastException.
        if (activity != null) {
            activity.onViewClick(view);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the bound button is released once the view is gone.
        unbinder.unbind();
    }
}
