/*
 * Reads a collection amount typed by the user, checks that it is a positive number, and hands it
 * to the hosting GatherMoneyActivity, which is then asked to go back.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.ui.shopowner.activity.GatherMoneyActivity;
import com.nt.qsdp.business.app.util.ToastUtil;

/**
 * 设置收款金额
 */
public class SetPayMoneyFragment extends BaseFragment {
    @BindView(R.id.ret_inputMoney)
    RadiusEditText retInputMoney;
    @BindView(R.id.rtv_makeSure)
    RadiusTextView rtvMakeSure;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_set_pay_money, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.rtv_makeSure)
    public void onViewClick(View view) {
        // The text is trimmed first, so input made only of spaces counts as empty.
        String amount = retInputMoney.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            ToastUtil.showToast("请输入收款金额");
            return;
        }
        double money;
        try {
            // Example: 1.2.3 throws here and shows the error toast.
            money = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            ToastUtil.showToast("请输入正确的金额");
            return;
        }
        // Zero and negative values such as -5 are rejected.
        if (money <= 0) {
            ToastUtil.showToast("收款金额必须大于0");
            return;
        }
        // The host must be GatherMoneyActivity; any other activity throws ClassCastException. With
        // a null host, nothing happens and the input stays as typed.
        GatherMoneyActivity activity = (GatherMoneyActivity) getActivity();
        if (activity != null) {
            // 金额交给收款页生成二维码，再关闭本页；同一实例下次打开时输入框为空
            retInputMoney.setText("");
            // The trimmed text is passed on, not the parsed double, so 08.50 arrives as typed.
            activity.setAmount(amount);
            activity.onBackPressedSupport();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
