/*
 * Shows the shop's already bound bank card, read from a JSON string passed in the fragment
 * arguments under "shopBank". onCreateView inflates and binds the layout, then onViewCreated sets
 * the title and fills the bank name, holder and account number fields from the parsed object. A
 * tap on the back row is forwarded to the hosting BankCardActivity, and a tap on the contact row
 * opens the phone dialer. The view bindings are released in onDestroyView.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.baoyz.treasure.Treasure;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.ui.boss.activity.BankCardActivity;

public class BankCardFragment extends BaseFragment {

    /**
     * Kept from ButterKnife.bind so onDestroyView can clear the bound view fields.
     */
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
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.iv_ccb)
    ImageView ivCcb;
    @BindView(R.id.tv_ccb)
    TextView tvCcb;
    @BindView(R.id.tv_ccbCardNumber)
    TextView tvCcbCardNumber;
    @BindView(R.id.tv_grantCardProvince)
    TextView tvGrantCardProvince;
    @BindView(R.id.tv_openAccountBankName)
    TextView tvOpenAccountBankName;
    @BindView(R.id.tv_cardHolder)
    TextView tvCardHolder;
    @BindView(R.id.rrl_contactService)
    RadiusLinearLayout rrlContactService;
    private String shopBank;
    private BankCardActivity activity;
    private UserPreference userPreference;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bankcard, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        userPreference = Treasure.get(getActivity(), UserPreference.class);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvToolTitle.setText("已绑定");
        // Expects a JSON object with keys bank_name, bank_account_name and bank_account. For
        // example {"bank_name":"A","bank_account_name":"B","bank_account":"123"} shows A, B and
        // 123. A missing key gives null from getString, and TextView shows null as empty text.
        shopBank = getArguments().getString("shopBank");
        JSONObject jsonObject = JSONObject.parseObject(shopBank);
        tvOpenAccountBankName.setText(jsonObject.getString("bank_name"));
        tvCardHolder.setText(jsonObject.getString("bank_account_name"));
        tvCcbCardNumber.setText(jsonObject.getString("bank_account"));
    }

    @OnClick({R.id.rl_back, R.id.rrl_contactService})
    public void onViewClick(View v) {
        // The host is looked up on each click, and the method returns early once the fragment is
        // detached. The cast assumes the host is a BankCardActivity.
        activity = (BankCardActivity) getActivity();
        if (activity == null) {
            return;
        } else if (v.getId() == R.id.rrl_contactService) {
            // ACTION_DIAL only opens the dialer with the number filled in. The user still places
            // the call, so no call permission is involved.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:5550000000")));
        } else if (v.getId() == R.id.rl_back) {
            // Back navigation is left to the activity, which gets the same view so it can branch
            // on its id.
            activity.onViewClick(v);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed drops the fragment's references to the old view
        // tree.
        unbinder.unbind();
    }
}
