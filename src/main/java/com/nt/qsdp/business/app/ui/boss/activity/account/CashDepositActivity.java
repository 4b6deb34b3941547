package com.nt.qsdp.business.app.ui.boss.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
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
import com.jaeger.library.StatusBarUtil;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.boss.CashDepositAdapter;
import com.nt.qsdp.business.app.bean.boss.CashDepositBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.util.MagicValue;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MerchantPaymentHttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 保证金：各店铺的已缴保证金和余额，可查看扣款记录或补充保证金
 */
public class CashDepositActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;
    @BindView(R.id.rv_cashDeposit)
    RecyclerView rvCashDeposit;
    @BindView(R.id.tv_noData)
    TextView tvNoData;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private CashDepositRecordFragment cashDepositRecordFragment;//扣款记录
    private List<CashDepositBean> cashDepositBeanList = new ArrayList<>();
    private CashDepositAdapter cashDepositAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_deposit);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        fragmentManager = getSupportFragmentManager();
        tvToolTitle.setText("保证金");
        rvCashDeposit.setLayoutManager(new LinearLayoutManager(this));
        cashDepositAdapter = new CashDepositAdapter(R.layout.item_cash_deposit, cashDepositBeanList, this);
        rvCashDeposit.setAdapter(cashDepositAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 补充保证金回来后余额会变，每次回到本页都重新加载
        shopEnsureList();
    }

    /**
     * 获取店铺保证金列表
     */
    private void shopEnsureList() {
        MerchantPaymentHttpUtil.shopEnsureList(new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject json) {
                if (json.getBoolean("success")) {
                    cashDepositBeanList = JSONArray.parseArray(json.getString("result"), CashDepositBean.class);
                    tvNoData.setVisibility(View.GONE);
                    rvCashDeposit.setVisibility(View.VISIBLE);
                    cashDepositAdapter.setNewData(cashDepositBeanList);
                } else if (TextUtils.equals(json.getString("status"), "204")) {
                    tvNoData.setVisibility(View.VISIBLE);
                    rvCashDeposit.setVisibility(View.GONE);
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

    @OnClick(R.id.rl_back)
    public void onViewClick(View view) {
        if (view.getId() == R.id.rl_back) {
            onBackPressedSupport();
        }
    }

    @Override
    public void onClick(View view) {
        CashDepositBean cashDepositBean = (CashDepositBean) view.getTag();
        if (view.getId() == R.id.rtv_deductRecord) {//扣款记录
            if (cashDepositRecordFragment == null) {
                cashDepositRecordFragment = new CashDepositRecordFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("cashDepositBean", cashDepositBean);
            cashDepositRecordFragment.setArguments(bundle);
            showFragment(fragmentManager, fragmentTransaction, cashDepositRecordFragment, R.id.rl_mainContent);
        } else if (view.getId() == R.id.rtv_complementeCashDeposit) {//补充保证金
            Intent intent = new Intent(this, PaymentActivity.class);
            intent.putExtra("from", "cashDeposit");
            intent.putExtra("cashDepositBean", cashDepositBean);
            startActivity(intent);
        }
    }

    /**
     * 扣款记录详情
     */
    public void showCashDepositDetailFragment(CashDepositBean cashDepositBean) {
        boolean pay = TextUtils.equals(cashDepositBean.getType(), MagicValue.CASH_DEPOSIT_PAY);
        String message = "类型：" + (pay ? "保证金补足" : "订单退款")
                + "\n金额：" + (pay ? "+" : "-") + cashDepositBean.getMoney()
                + "\n时间：" + cashDepositBean.getFormatCreateTime()
                + "\n订单号：" + (TextUtils.isEmpty(cashDepositBean.getOrderno()) ? "无" : cashDepositBean.getOrderno());
        new AlertDialog.Builder(this)
                .setTitle("记录详情")
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    @Override
    public void onBackPressedSupport() {
        // 扣款记录打开时先关闭它
        if (cashDepositRecordFragment != null && cashDepositRecordFragment.isVisible()) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(cashDepositRecordFragment);
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            finish();
        }
    }
}
