/*
 * Edits the WiFi name and password of a ServiceSetBean passed in under the "serviceSetBean"
 * argument, prefilling the two fields from it. On save the input is trimmed and checked: name not
 * empty, password not empty and at least 8 characters. The values are then written into that same
 * bean, which is serialized to JSON for activity.serviceset. The screen is then popped and the
 * bean is handed back through setNewServiceSetBean. The host must be a ServiceSettingActivity
 * because of the cast in onViewClick.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.mine.ServiceSetBean;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.squareup.picasso.Picasso;

/**
 * @description wifi设置
 */
public class WifiSettingFragment extends BaseFragment {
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
    @BindView(R.id.ret_wifiName)
    RadiusEditText retWifiName;
    @BindView(R.id.ret_wifiPwd)
    RadiusEditText retWifiPwd;
    @BindView(R.id.rtv_save)
    RadiusTextView rtvSave;
    Unbinder unbinder;
    private ServiceSettingActivity activity;
    /**
     * The same bean instance taken from the arguments; saving mutates it in place.
     */
    ServiceSetBean serviceSetBean;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wifi_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvToolTitle.setText("WIFI设置");
        Picasso.get().load(R.mipmap.ic_back_blue_left).into(ivBack);

        // Arguments must contain a ServiceSetBean under this key, or the getter calls below have
        // nothing to read.
        serviceSetBean = (ServiceSetBean) getArguments().getSerializable("serviceSetBean");
        if (!TextUtils.isEmpty(serviceSetBean.getWifiName())) {
            retWifiName.setText(serviceSetBean.getWifiName());
            // Places the cursor after the prefilled text so the user continues typing at the end.
            retWifiName.setSelection(serviceSetBean.getWifiName().length());
        }
        if (!TextUtils.isEmpty(serviceSetBean.getWifiPassword())) {
            retWifiPwd.setText(serviceSetBean.getWifiPassword());
            retWifiPwd.setSelection(serviceSetBean.getWifiPassword().length());
        }
    }

    @OnClick({R.id.rl_back, R.id.rtv_save})
    public void onViewClick(View view) {
        // Returns early when the fragment is detached and getActivity() is null.
        activity = (ServiceSettingActivity) getActivity();
        if (activity == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                activity.onBackPressedSupport();
                break;
            case R.id.rtv_save:
                // Checks run in order and stop at the first failure; whitespace-only input counts
                // as empty.
                if (TextUtils.isEmpty(retWifiName.getText().toString().trim())) {
                    ToastUtil.showToast("请输入WIFI名称");
                    return;
                }
                if (TextUtils.isEmpty(retWifiPwd.getText().toString().trim())) {
                    ToastUtil.showToast("请输入WIFI密码");
                    return;
                }
                // Length is measured after trimming: "1234567" (7 characters) is rejected and
                // "12345678" passes.
                if (retWifiPwd.getText().toString().trim().length() < 8) {
                    ToastUtil.showToast("密码长度要大于8");
                    return;
                }
                serviceSetBean.setWifiName(retWifiName.getText().toString().trim());
                serviceSetBean.setWifiPassword(retWifiPwd.getText().toString().trim());
                // The JSON is sent before popping, and the updated bean with the value 3 is passed
                // only after popping.
                activity.serviceset(JSON.toJSONString(serviceSetBean));
                activity.onBackPressedSupport();
                activity.setNewServiceSetBean(serviceSetBean, 3);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; any later access to them sees null.
        unbinder.unbind();
    }
}
