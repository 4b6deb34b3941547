/*
 * Shows one settlement record. After the view is created, it reads settle_id from the arguments
 * and asks StatisticsHttpUtil for that settlement's detail. On a successful reply it fills the
 * text views from a SettleDetailBean parsed out of the "result" field. ButterKnife binds the views
 * in onCreateView and unbinds them in onDestroyView. onViewClick handles two views: the
 * contact-service button opens the dialer, and the back area asks a hosting
 * InfoNotificationActivity or MainActivity to go back. The request is sent from onViewCreated,
 * after the views are bound.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.MainActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.statistics.SettleDetailBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.InfoNotificationActivity;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.StatisticsHttpUtil;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.Objects;

/**
 * 结算详情
 */
public class SettleDetailFragment extends BaseFragment {
    /**
     * Holds the binding made in onCreateView; onDestroyView must call unbind on it exactly once.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;
    @BindView(R.id.iv_rightImg)
    ImageView ivRightImg;
    @BindView(R.id.tv_rightText)
    TextView tvRightText;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_blackDrillIncome)
    TextView tvBlackDrillIncome;
    @BindView(R.id.tv_settleShop)
    TextView tvSettleShop;
    @BindView(R.id.tv_consumeTime)
    TextView tvConsumeTime;
    @BindView(R.id.tv_settleTime)
    TextView tvSettleTime;
    @BindView(R.id.tv_pointIncome)
    TextView tvPointIncome;
    @BindView(R.id.tv_consumeRefund)
    TextView tvConsumeRefund;
    @BindView(R.id.tv_contactService)
    RadiusTextView tvContactService;
    private BaseActivity activity;
    /**
     * Settlement id read from the "settle_id" argument and passed unchanged to the detail request.
     */
    private String settle_id;
    private RelativeLayout layout_topbar;
    /**
     * Last parsed reply; it stays here after its values are copied into the text views.
     */
    private SettleDetailBean settleDetailBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settle_detail, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.tvToolTitle.setText("结算详情");
        layout_topbar = view.findViewById(R.id.layout_topbar);
        // requireNonNull makes a detached fragment fail here with NullPointerException instead of
        // passing a null context to ContextCompat.
        layout_topbar.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.white));
        Picasso.get().load(R.mipmap.ic_back_blue_left).into(ivBack);
        // Precondition: the fragment must be created with an arguments Bundle, or getArguments()
        // returns null and this line throws. A missing "settle_id" key yields null, which is sent
        // on as the id.
        this.settle_id = getArguments().getString("settle_id");
        getDaySettlementDetail();
    }

    @SuppressLint("SetTextI18n")
    private void getDaySettlementDetail() {
        StatisticsHttpUtil.getDaySettlementDetail(this.settle_id, new HttpHandler() {
            @Override
            public void requestError(String message) {
                ToastUtil.showToast(message);
            }

            @Override
            public void requestSuccess(JSONObject body) {
                if (tvBlackDrillIncome == null) return;
                if (body.getBoolean("success")) {
                    settleDetailBean = JSONObject.parseObject(body.getString("result"), SettleDetailBean.class);
                    // The net amount is income minus refund, both sent as strings and parsed as
                    // decimals. For example, income "120.5" and refund "20" show "+100.5". A null
                    // or non-numeric value throws here and the fields below stay unset.
                    tvBlackDrillIncome.setText("+" + new BigDecimal(settleDetailBean.getIncome()).subtract(new BigDecimal(settleDetailBean.getRefund_money())).doubleValue());
                    tvSettleShop.setText(settleDetailBean.getShop_name());
                    tvConsumeTime.setText(settleDetailBean.getFormat_day_time());
                    tvSettleTime.setText(settleDetailBean.getFormat_create_time());
                    tvPointIncome.setText(settleDetailBean.getIncome());
                    tvConsumeRefund.setText(settleDetailBean.getRefund_money());
                } else ToastUtil.showToast(ReturnStatusUtil.getReturnValue(body.getString("status")));
            }
        });
    }

    @OnClick({R.id.tv_contactService, R.id.rl_back})
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_contactService) {//点击联系客服
            // ACTION_DIAL only opens the dialer with the number from the tel: URI filled in. It
            // needs no call permission because the user still has to press call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
            startActivity(intent);
        } else if (view.getId() == R.id.rl_back) {
            // The host is cast to BaseActivity, so a host of another type throws
            // ClassCastException. A null host (detached fragment) returns without action. A host
            // other than the two types checked below is left alone, so back does nothing there.
            activity = (BaseActivity) getActivity();
            if (null == activity) return;
            if (view.getId() == R.id.rl_back) {
                if (activity instanceof InfoNotificationActivity) {
                    InfoNotificationActivity infoNotificationActivity = (InfoNotificationActivity) activity;
                    infoNotificationActivity.onBackPressedSupport();
                } else if (activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.onBackPressedSupport();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView and nulls every bound view field.
        unbinder.unbind();
    }
}
