/*
 * Shows the shop's bank card screen. On creation it asks the server for the current shop's bank
 * details. It then fills the single content frame with one of two fragments: one that displays the
 * saved card, or one for binding a new card. The choice depends on whether the reply's result
 * carries a non-empty bank_account.
 */
package com.nt.qsdp.business.app.ui.boss.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.baoyz.treasure.Treasure;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.ui.boss.fragment.BankCardFragment;
import com.nt.qsdp.business.app.ui.boss.fragment.BindBankCardFragment;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MyownHttpUtil;

public class BankCardActivity extends BaseActivity {
    private UserPreference userPreference;
    private BankCardFragment bankCardFragment;
    private BindBankCardFragment bindBankCardFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    @BindView(R.id.fl_mainContent)
    FrameLayout flMainContent;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcard);
        ButterKnife.bind(this);
        // The shop bean from this preference supplies the id that getShopBank sends, so it must be
        // loaded before the request starts.
        userPreference = Treasure.get(BankCardActivity.this, UserPreference.class);
        fragmentManager = getSupportFragmentManager();
        // The request starts from onCreate, so the content frame stays empty until the reply
        // arrives and a fragment is shown.
        getShopBank();
    }

    private void getShopBank() {
        MyownHttpUtil.getShopBank(userPreference.getShopBean().getId(), new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject response) {
                // A false success flag shows neither fragment. It only shows a toast with the text
                // ReturnStatusUtil maps from the status field.
                if (response.getBoolean("success")) {
                    JSONObject result = JSONObject.parseObject(response.getString("result"));
                    // The card fragment is chosen only when the result text is present and
                    // bank_account is non-empty. For example, a result of {} or one with an empty
                    // bank_account shows the bind fragment instead.
                    if (!TextUtils.isEmpty(response.getString("result"))&&!TextUtils.isEmpty(result.getString("bank_account"))) {
                        Bundle bundle = new Bundle();
                        // Both fragments are kept in fields and created lazily, so a later reply
                        // reuses the same instance rather than building a new one.
                        if (bankCardFragment == null){
                            bankCardFragment = new BankCardFragment();
                        }
                        // The whole result object is handed on as JSON text under the key
                        // shopBank, for the card fragment to read from its arguments.
                        bundle.putString("shopBank",result.toJSONString());
                        bankCardFragment.setArguments(bundle);
                        showFragment(fragmentManager,fragmentTransaction,bankCardFragment,R.id.fl_mainContent);
                    }else {
                        if (bindBankCardFragment == null){
                            bindBankCardFragment = new BindBankCardFragment();
                        }
                        showFragment(fragmentManager,fragmentTransaction,bindBankCardFragment,R.id.fl_mainContent);
                    }
                }else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(response.getString("status")));
                }
            }

            @Override
            public void requestError(String error) {
                ToastUtil.showToast(error);

            }
        });
    }

    public void onViewClick(View view){
        // Only the back bar's id is acted on; any other view passed in is ignored.
        if (view.getId() == R.id.rl_back){
            finish();
        }
    }
}
