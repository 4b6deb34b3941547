/*
 * Lists the platform-use-fee entries for the stored shop and opens the payment screen for the
 * entry tapped. onCreate sets up the RecyclerView with an adapter over an initially empty list,
 * then fetches the list once using the shop id kept in UserPreference. The response either fills
 * the adapter, switches to the no-data text, or shows an error toast. The adapter receives this
 * activity as its click listener. onClick reads the CashDepositBean from the tapped view's tag and
 * starts PaymentActivity in platform-fee mode.
 */
package com.nt.qsdp.business.app.ui.boss.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baoyz.treasure.Treasure;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.boss.PlatformUsefeeAdapter;
import com.nt.qsdp.business.app.bean.boss.CashDepositBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MerchantPaymentHttpUtil;
import com.nt.qsdp.business.app.view.MyCustomItemDecoration;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 平台使用费页面
 */
public class PlatformUsefeeActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.rv_platformUseFee)
    RecyclerView rvPlatformUseFee;
    @BindView(R.id.tv_noData)
    TextView tvNoData;
    /**
     * Starts empty so the adapter has a list before data arrives; it is replaced, not filled, by
     * the parsed response.
     */
    private List<CashDepositBean> cashDepositBeanList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    private View emptyView;
    private PlatformUsefeeAdapter platformUsefeeAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_platform_use_fee);
        ButterKnife.bind(this);
        tvToolTitle.setText("平台使用费");
        Picasso.get().load(R.mipmap.ic_back_blue_left).into(ivBack);
        linearLayoutManager = new LinearLayoutManager(this);
        // Tells the RecyclerView that item changes do not change its own size.
        rvPlatformUseFee.setHasFixedSize(true);
        rvPlatformUseFee.setLayoutManager(linearLayoutManager);
        rvPlatformUseFee.setItemAnimator(new DefaultItemAnimator());
        // Spacing comes from dimension resources, converted to whole pixels by the int casts; only
        // the third value is dp_10, the rest are dp_0.
        rvPlatformUseFee.addItemDecoration(new MyCustomItemDecoration(
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_10),
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_0)
        ));
        // Passing this as the listener is what routes the row pay buttons to onClick.
        platformUsefeeAdapter = new PlatformUsefeeAdapter(R.layout.item_platformusefee, cashDepositBeanList, this);
        rvPlatformUseFee.setAdapter(platformUsefeeAdapter);

        // Only called here, so the list is loaded once per creation of the activity.
        getPlatformUsefeeList();
    }

    @OnClick({R.id.rl_back})
    public void onViewClick(View view) {
        if (view.getId() == R.id.rl_back) {
            onBackPressedSupport();
        }
    }

    /**
     * 获取平台使用费列表
     */
    private void getPlatformUsefeeList() {
        // The shop id comes from the bean stored in UserPreference.
        MerchantPaymentHttpUtil.getPlatformUsefeeList(Treasure.get(this, UserPreference.class).getShopBean().getId(),
                new HttpHandler() {

                    @Override
                    public void requestSuccess(JSONObject json) {
                        if (json.getBoolean("success")) {
                            tvNoData.setVisibility(View.GONE);
                            rvPlatformUseFee.setVisibility(View.VISIBLE);
                            // "result" is a JSON array string parsed into beans; setNewData gives
                            // the adapter the new list.
                            cashDepositBeanList = JSONArray.parseArray(json.getString("result"), CashDepositBean.class);
                            platformUsefeeAdapter.setNewData(cashDepositBeanList);
                        } else if (TextUtils.equals(json.getString("status"), "204")) {
                            tvNoData.setVisibility(View.VISIBLE);
                            rvPlatformUseFee.setVisibility(View.GONE);
                        } else {
                            ToastUtil.showToast(ReturnStatusUtil.getReturnValue(json.getString("status")));
                        }
                    }

                    @Override
                    public void requestError(String msg) {
                        ToastUtil.showToast(msg);
                    }
                });
    }

    @Override
    public void onClick(View view) {
        // Only the rtv_pay button acts; the cast expects its tag to hold that row's
        // CashDepositBean.
        if (view.getId() == R.id.rtv_pay) {
            CashDepositBean cashDepositBean = (CashDepositBean) view.getTag();
            Intent intent = new Intent(this, PaymentActivity.class);
            // Any value other than "cashDeposit" puts PaymentActivity in platform-fee mode, with
            // the year picker shown.
            intent.putExtra("from", "platform");
            intent.putExtra("cashDepositBean", cashDepositBean);
            startActivity(intent);
        }
    }
}
