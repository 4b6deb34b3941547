package com.nt.qsdp.business.app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.jaeger.library.StatusBarUtil;
import com.mcxiaoke.bus.Bus;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.OrderListNotifyBean;
import com.nt.qsdp.business.app.bean.order.OrderBean;
import com.nt.qsdp.business.app.bean.shop.OrderDetailBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MainHttpUtil;

/**
 * 拒绝订单：选择或填写拒绝原因后提交
 * 订单列表传入OrderBean（from=list），订单详情传入OrderDetailBean（from=detail），键名都是orderDetailBean
 */
public class RefuseOrderActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;
    @BindView(R.id.tv_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.rg_refuseReason)
    RadioGroup rgRefuseReason;
    @BindView(R.id.et_refuseReason)
    EditText etRefuseReason;
    @BindView(R.id.rtv_submit)
    RadiusTextView rtvSubmit;

    private String orderId;
    private String orderNo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refuse_order);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        tvToolTitle.setText("拒绝订单");
        // 两个入口传的是不同的订单类，按from取订单id和订单号
        if (TextUtils.equals("detail", getIntent().getStringExtra("from"))) {
            OrderDetailBean orderDetailBean = (OrderDetailBean) getIntent().getSerializableExtra("orderDetailBean");
            orderId = orderDetailBean.getId();
            orderNo = orderDetailBean.getOrderNo();
        } else {
            OrderBean orderBean = (OrderBean) getIntent().getSerializableExtra("orderDetailBean");
            orderId = orderBean.getId();
            orderNo = orderBean.getOrder_no();
        }
        tvOrderNo.setText("订单号：" + orderNo);
    }

    @OnClick({R.id.rl_back, R.id.rtv_submit})
    public void onViewClick(View view) {
        if (view.getId() == R.id.rl_back) {
            onBackPressedSupport();
        } else if (view.getId() == R.id.rtv_submit) {
            // 填写的原因优先，没有填写时用选中的原因
            String reason = etRefuseReason.getText().toString().trim();
            if (TextUtils.isEmpty(reason) && rgRefuseReason.getCheckedRadioButtonId() != -1) {
                reason = ((RadioButton) findViewById(rgRefuseReason.getCheckedRadioButtonId())).getText().toString();
            }
            if (TextUtils.isEmpty(reason)) {
                ToastUtil.showToast("请选择或填写拒绝原因");
                return;
            }
            refuseOrder(reason);
        }
    }

    /**
     * 拒绝订单，flag为d
     */
    private void refuseOrder(String reason) {
        showLoadingDialog("提交中...");
        MainHttpUtil.changeOrderFlag(orderId, orderNo, "d", "", reason, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                closeLoadingDialog();
                if (jsonObject.getBoolean("success")) {
                    ToastUtil.showToast("拒绝订单成功");
                    //刷新订单列表和订单详情
                    Bus.getDefault().post(new OrderListNotifyBean());
                    finish();
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonObject.getString("status")));
                }
            }

            @Override
            public void requestError(String error) {
                closeLoadingDialog();
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        finish();
    }
}
