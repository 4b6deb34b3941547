/*
 * Payment collection screen that shows a QR code encoding a payment link, either for an order
 * number or for the shop id, each with an amount. flag chooses what tv_select does: in state 1 it
 * enters or clears an amount, and in state 2 it opens RoomTableActivity to pick a table. isClear
 * records whether the next tap clears the amount. The amount can come from the launching intent,
 * from setAmount or from the table picker's result, and the last two rebuild the QR code. Two
 * fragments, amount entry and receipt records, are shown in rl_mainContent, and back removes
 * whichever is visible before the screen closes.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.baoyz.treasure.Treasure;
import com.jaeger.library.StatusBarUtil;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.ui.boss.activity.OrderPreviewActivity;
import com.nt.qsdp.business.app.ui.boss.fragment.RecordOfReceiptsFragment;
import com.nt.qsdp.business.app.ui.shopowner.fragment.RoomTableActivity;
import com.nt.qsdp.business.app.ui.shopowner.fragment.SetPayMoneyFragment;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.squareup.picasso.Picasso;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 页面名：GatherMoneyActivity
 */

public class GatherMoneyActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolTitle)
    public TextView tvToolTitle;
    @BindView(R.id.ll_clearTable)// 清空台位
            LinearLayout llClearTable;
    @BindView(R.id.tv_clearTable)// 清除台位
            TextView tvClearTable;
    @BindView(R.id.tv_seeOrder)// 查看订单
            TextView tvSeeOrder;
    @BindView(R.id.tv_money)// 金额
            TextView tvMoney;
    @BindView(R.id.tv_select)// 选择桌号
            TextView tvSelect;
    @BindView(R.id.rrl_payType)// 收款方式
            RadiusRelativeLayout rrlPayType;
    @BindView(R.id.tv_payType)// 根据桌号收款
            TextView tvPayType;
    @BindView(R.id.iv_QRCode)// 二维码
            ImageView ivQRCode;
    @BindView(R.id.rv_gatherList)// 最近收款流水
            RecyclerView rvGatherList;
    @BindView(R.id.tv_gatherRecord)// 收款记录
            TextView tvGatherRecord;
    @BindView(R.id.rtv_payType)// 底部收款方式
            RadiusTextView rtvPayType;
    @BindView(R.id.rl_topbar)
    RelativeLayout rlTopbar;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.iv_payType)
    ImageView ivPayType;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;

    private SetPayMoneyFragment setPayMoneyFragment;
    private RecordOfReceiptsFragment recordOfReceiptsFragment;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Kept as a string because it is appended to the QR link as the amount parameter; it stays "0"
     * until one of the amount sources sets it.
     */
    private String amount = "0";
    public String orderNo;
    /**
     * Holds the order number from the launching intent so that clearing a chosen table or
     * switching back to flag 1 can restore orderNo; null when there was no such extra.
     */
    private String tempOrderNo;
    /**
     * URL_ONE is the prefix for links tied to an order number and URL_TWO for links tied to the
     * shop id; getQRCodeImage appends the id and then the amount.
     */
    private String URL_ONE = "http://wx.pay-service.example/payH5/payOrderByScan?orderno=";
    private String URL_TWO = "http://wx.pay-service.example/payH5/payOrder?shopid=";
    /**
     * Starts at 1, and rrl_payType toggles it between 1 and 2.
     */
    private int flag = 1;
    private boolean isClear = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_gather_money);
        ButterKnife.bind(this);

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_ff3da0f1), 0);

        if (getIntent().hasExtra("orderNo")) {
            orderNo = getIntent().getStringExtra("orderNo");
            tempOrderNo = orderNo;
        }
        if (getIntent().hasExtra("amount")) {
            // The double extra is stringified, so 25.5 becomes "25.5" before
            // AppUtils.twoAfterPoint formats it for display. isClear stays false here, so
            // tv_select still opens amount entry.
            amount = String.valueOf(getIntent().getDoubleExtra("amount", 0));
            tvMoney.setVisibility(View.VISIBLE);
            tvMoney.setText("￥" + AppUtils.twoAfterPoint(amount));
        }
        fragmentManager = getSupportFragmentManager();
        initView();
    }

    private void initView() {
        ivBack.setImageDrawable(ContextCompat.getDrawable(GatherMoneyActivity.this, R.mipmap.ic_fanhui));
        tvToolTitle.setText("收款");
        tvToolTitle.setTextColor(ContextCompat.getColor(GatherMoneyActivity.this, R.color.white));
        rlTopbar.setBackgroundColor(ContextCompat.getColor(GatherMoneyActivity.this, R.color.color_ff3da0f1));

        // The first QR code is built from whatever orderNo and amount onCreate has set.
        getQRCodeImage();
    }

    /**
     * Builds a 400×400 QR image with AppUtils.getImage(mUrl) of the shop's image path as its
     * centre image. For example, orderNo "A1" and amount "30" encode URL_ONE + "A1&amount=30". Any
     * exception is only printed, so the previously displayed code remains.
     */
    public void getQRCodeImage() {
        UserPreference userPreference = Treasure.get(this, UserPreference.class);
        String mUrl = "http://www.pay-service.example:90/" + userPreference.getShopBean().getImg();
        try {
            // A null or empty orderNo falls through to the shop-id link.
            if (!TextUtils.isEmpty(orderNo)) {
                // 根据订单号收款
                String url = URL_ONE + orderNo + "&amount=" + amount;
                ivQRCode.setImageBitmap(CodeUtils.createImage(url, 400, 400, AppUtils.getImage(mUrl)));
            } else {
                // 直接收款
                String url = URL_TWO + userPreference.getShopBean().getId() + "&amount=" + amount;
                ivQRCode.setImageBitmap(CodeUtils.createImage(url, 400, 400, AppUtils.getImage(mUrl)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_select, R.id.tv_seeOrder, R.id.tv_clearTable, R.id.rrl_payType, R.id.rl_back,
            R.id.tv_gatherRecord})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_select) {
            if (flag == 1) {
                // 设置收款金额
                if (!isClear) {
                    if (setPayMoneyFragment == null) {
                        setPayMoneyFragment = new SetPayMoneyFragment();
                    }
                    showFragment(fragmentManager, fragmentTransaction, setPayMoneyFragment, R.id.rl_mainContent);
                    ivBack.setImageDrawable(ContextCompat.getDrawable(GatherMoneyActivity.this, R.mipmap.ic_back_blue_left));
                    tvToolTitle.setTextColor(ContextCompat.getColor(GatherMoneyActivity.this, R.color.color_ff333333));
                    rlTopbar.setBackgroundColor(ContextCompat.getColor(GatherMoneyActivity.this, R.color.white));
                    tvToolTitle.setText("设置收款金额");
                } else {
                    // 清空金额
                    amount = "0";
                    tvMoney.setText("");
                    tvMoney.setVisibility(View.GONE);
                    tvSelect.setText("设置金额");
                    isClear = false;
                    getQRCodeImage();
                }
            } else if (flag == 2) {
                // 选择桌号
                Intent intent = new Intent(GatherMoneyActivity.this, RoomTableActivity.class);
                // Request code 2 is the code onActivityResult checks for.
                intent.putExtra("from", 2);
                startActivityForResult(intent, 2);
            }
        } else if (view.getId() == R.id.tv_seeOrder) {
            // Only a null orderNo is treated as no order; that case shows a toast and returns.
            if (orderNo == null) {
                ToastUtil.showToast("当前桌空闲");
                return;
            }
            Intent intent = new Intent(GatherMoneyActivity.this, OrderPreviewActivity.class);
            intent.putExtra("orderNo", orderNo);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_clearTable) {
            // 清除台位
            tvMoney.setText("");
            tvMoney.setVisibility(View.GONE);
            llClearTable.setVisibility(View.GONE);
            tvSelect.setText("选择桌号/房号");
            tvSelect.setVisibility(View.VISIBLE);
            isClear = false;
            orderNo = tempOrderNo;
            amount = "0";
            getQRCodeImage();
        } else if (view.getId() == R.id.rrl_payType) {
            // Each toggle hides and resets the amount and rebuilds the QR code. Going from 2 back
            // to 1 also resets isClear, restores orderNo from tempOrderNo and hides the clear-table
            // panel, undoing anything a table pick set.
            if (flag == 1) {
                flag = 2;
                amount = "0";
                tvMoney.setText("");
                tvMoney.setVisibility(View.GONE);
                tvPayType.setText("直接收款");
                Picasso.get().load(R.mipmap.ic_direct_pay).into(ivPayType);
                tvSelect.setText("选择桌号");
                rtvPayType.setText("根据桌号/房号收款");
            } else if (flag == 2) {
                flag = 1;
                isClear = false;
                amount = "0";
                tvMoney.setText("");
                tvMoney.setVisibility(View.GONE);
                tvPayType.setText("根据桌号/房号收款");
                Picasso.get().load(R.mipmap.ic_accordingto_table).into(ivPayType);
                tvSelect.setText("设置金额");
                rtvPayType.setText("直接收款");
                orderNo = tempOrderNo;
                llClearTable.setVisibility(View.GONE);
                tvSelect.setVisibility(View.VISIBLE);
            }
            getQRCodeImage();
        } else if (view.getId() == R.id.rl_back) {
            onBackPressedSupport();
        } else if (view.getId() == R.id.tv_gatherRecord) {
            // Created once and reused on later taps.
            if (recordOfReceiptsFragment == null) {
                recordOfReceiptsFragment = new RecordOfReceiptsFragment();
            }
            showFragment(fragmentManager, fragmentTransaction, recordOfReceiptsFragment, R.id.rl_mainContent);
            tvToolTitle.setText("收款记录");
        }
    }

    /**
     * Stores the new amount, shows it and relabels the selector. It sets isClear so the next tap
     * on tv_select clears the amount, then rebuilds the QR code with the new value.
     */
    public void setAmount(String amount) {
        this.amount = amount;
        tvMoney.setVisibility(View.VISIBLE);
        tvMoney.setText("￥" + AppUtils.twoAfterPoint(amount));
        tvSelect.setText("清除金额");
        isClear = true;
        getQRCodeImage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful pick replaces both the amount ("orderPay") and orderNo ("order_no"). It
        // then hides the selector and shows the clear-table panel, so tv_clearTable is the only
        // way back, and it rebuilds the QR code for that order.
        if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                amount = data.getStringExtra("orderPay");
                orderNo = data.getStringExtra("order_no");
                tvMoney.setText("￥" + AppUtils.twoAfterPoint(amount));
                llClearTable.setVisibility(View.VISIBLE);
                tvMoney.setVisibility(View.VISIBLE);
                tvSelect.setVisibility(View.GONE);
                isClear = true;
                getQRCodeImage();
            }
        }
    }

    @Override
    public void onBackPressedSupport() {
        // A new transaction is opened on every back press, and the toolbar and status bar are
        // restored to the main style first. The amount fragment is checked before the records
        // fragment, and the screen finishes only when neither is visible. commitAllowingStateLoss
        // keeps the commit from throwing if the state has already been saved.
        fragmentTransaction = fragmentManager.beginTransaction();
        // 如果存在则返回
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_ff3da0f1), 0);
        ivBack.setImageDrawable(ContextCompat.getDrawable(GatherMoneyActivity.this, R.mipmap.ic_fanhui));
        tvToolTitle.setTextColor(ContextCompat.getColor(GatherMoneyActivity.this, R.color.white));
        rlTopbar.setBackgroundColor(ContextCompat.getColor(GatherMoneyActivity.this, R.color.color_ff3da0f1));
        tvToolTitle.setText("收款");
        if (setPayMoneyFragment != null && setPayMoneyFragment.isVisible()) {
            fragmentTransaction.remove(setPayMoneyFragment);
        } else if (recordOfReceiptsFragment != null && recordOfReceiptsFragment.isVisible()) {
            fragmentTransaction.remove(recordOfReceiptsFragment);
        } else {
            finish();
        }
        fragmentTransaction.commitAllowingStateLoss();
    }
}
