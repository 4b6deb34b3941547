/*
 * Shows one shop's deposit top-up or platform-fee payment screen and runs a two-step payment: the
 * server first creates an order and returns an order number, then a second request fetches payment
 * parameters for the chosen channel. The "from" extra, read in onCreate, sets the labels and also
 * decides which order request the confirm button sends. payType is set by the radio group and
 * picks the channel: Alipay's PayTask runs on a worker thread and reports back through mHandler,
 * while WeChat gets a PayReq. The confirm path reads complementAmount, platFormAmount and year, so
 * they must be set before the button is pressed.
 */
package com.nt.qsdp.business.app.ui.boss.activity.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.aries.ui.view.radius.RadiusTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.boss.CashDepositBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.boss.dialog.YearSelectDialog;
import com.nt.qsdp.business.app.util.PayResult;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.MerchantPaymentHttpUtil;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import rx.functions.Action1;

/**
 * 缴纳押金或平台使用费页面
 */
public class PaymentActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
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
    @BindView(R.id.riv_shopPic)
    RoundedImageView rivShopPic;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.tv_payYears)
    TextView tvPayYears;
    @BindView(R.id.ll_payYears)
    LinearLayout llPayYears;
    @BindView(R.id.tv_amountTitle)
    TextView tvAmountTitle;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_zhifubao)
    TextView tvZhifubao;
    @BindView(R.id.view_liner)
    View viewLiner;
    @BindView(R.id.rb_zhifubao)
    RadioButton rbZhifubao;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    @BindView(R.id.rtv_makeSurePay)
    RadiusTextView rtvMakeSurePay;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;
    /**
     * Only compared against "cashDeposit"; any other value, including null, gives the platform-fee
     * layout and order.
     */
    private String from;
    /**
     * 1 sends the created order to aliPayAppPay, 2 to weixinAppPay; only onCheckedChanged changes
     * it.
     */
    private int payType = 1;//支付方式，默认支付宝
    /**
     * Sent with the platform-fee order; the year dialog callback replaces it.
     */
    private int year = 1;//默认支付1年的平台使用费
    private CashDepositBean cashDepositBean;
    private YearSelectDialog yearSelectDialog;//年份选择
    /**
     * Set only in the deposit branch of onCreate, so it stays null in platform-fee mode.
     */
    private String complementAmount;//补足金额
    /**
     * Starts as the one-year fee and is recomputed as per-year fee times year whenever a year is
     * picked.
     */
    private String platFormAmount;//平台使用费总价

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_fee);
        ButterKnife.bind(this);
        Picasso.get().load(R.mipmap.ic_back_blue_left).into(ivBack);
        // Callers must pass the bean under "cashDepositBean"; every label and amount below is read
        // from it.
        cashDepositBean = (CashDepositBean) getIntent().getSerializableExtra("cashDepositBean");
        from = getIntent().getStringExtra("from");
        // The bean's image path is appended to a fixed host; a placeholder shows while loading and
        // an error image on failure.
        Picasso.get().load(TextUtils.concat("http://shop.example:90/", cashDepositBean.getImg()).toString()).placeholder(R.mipmap.ic_placeholder).error(R.mipmap.ic_placeholder_error).into(rivShopPic);
        tvShopName.setText(cashDepositBean.getShop_name());
        if (TextUtils.equals(from, "cashDeposit")) {
            tvToolTitle.setText("保证金补足");
            tvAmountTitle.setText("补足金额");
            // Worked example: ensure_fee "1000" and ensure_balance "400" give 600.0, and appending
            // "" yields "600.0", the string that is shown and later sent as the amount.
            complementAmount = (Double.parseDouble(cashDepositBean.getEnsure_fee()) - Double.parseDouble(cashDepositBean.getEnsure_balance())) + "";
            tvAmount.setText("￥ " + complementAmount);
            rtvMakeSurePay.setText("确认补足  ￥" + complementAmount);
            llPayYears.setVisibility(View.GONE);
        } else {
            tvToolTitle.setText("平台使用费缴费");
            tvAmountTitle.setText("缴费金额");
            tvAmount.setText("￥ " + cashDepositBean.getPlatform_fee());
            // Seeded with one year's fee so that confirming without opening the year dialog pays
            // for the default year of 1.
            platFormAmount = cashDepositBean.getPlatform_fee();
            rtvMakeSurePay.setText("确认缴费  ￥" + cashDepositBean.getPlatform_fee());
            llPayYears.setVisibility(View.VISIBLE);
        }
        // Until the user changes the selection, payType keeps its default of 1.
        rgPay.setOnCheckedChangeListener(this);
    }

    @OnClick({R.id.rl_back, R.id.rtv_makeSurePay, R.id.ll_payYears})
    public void onViewClick(View view) {
        if (view.getId() == R.id.rl_back) {
            onBackPressedSupport();
        } else if (view.getId() == R.id.rtv_makeSurePay) {
            if (TextUtils.equals(from, "cashDeposit")) {
                shopEnsureOrder();
            } else {
                shopPlatFormOrder();
            }
        } else if (view.getId() == R.id.ll_payYears) {
            // A new dialog is built on every tap; the callback updates year, the amount and both
            // labels together, so the shown total always matches what shopPlatFormOrder sends.
            yearSelectDialog = new YearSelectDialog(this, new Action1<Integer>() {
                @Override
                public void call(Integer year) {
                    tvPayYears.setText(String.valueOf(year));
                    PaymentActivity.this.year = year;
                    // Always computed from the bean's per-year fee rather than the previous total,
                    // so repeated picks do not compound; e.g. fee "300" and year 3 give "900.0".
                    platFormAmount = Double.parseDouble(cashDepositBean.getPlatform_fee()) * year + "";
                    tvAmount.setText("￥ " + platFormAmount);
                    rtvMakeSurePay.setText("确认缴费  ￥" + platFormAmount);
                }
            });
            yearSelectDialog.show();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Checked ids other than these two buttons leave payType unchanged.
        if (checkedId == R.id.rb_zhifubao) {
            payType = 1;
        } else if (checkedId == R.id.rb_weixin) {
            payType = 2;
        }
    }

    /**
     * 商家缴纳/补足保证金
     */
    private void shopEnsureOrder() {
        // Creates the deposit order for this shop id and the computed shortfall; on success the
        // returned order number goes to the chosen channel with rule type "1".
        MerchantPaymentHttpUtil.shopEnsureOrder(cashDepositBean.getId(), complementAmount, new HttpHandler() {

            @Override
            public void requestSuccess(JSONObject json) {
                if (json.getBoolean("success")) {
                    // The "result" field holds a JSON string, so it is parsed a second time to
                    // reach "orderno".
                    JSONObject orderNoJson = JSONObject.parseObject(json.getString("result"));
                    String orderNo = orderNoJson.getString("orderno");
                    if (payType == 1) {
                        //调用阿里支付
                        aliPayAppPay(orderNo, "1");
                    } else {
                        //调用微信支付
                        weixinAppPay(orderNo, "1");
                    }
                } else {
                    // On a failed response the status code is mapped to a message and shown as a
                    // toast, and no payment is started.
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(json.getString("status")));
                }
            }

            @Override
            public void requestError(String msg) {

            }
        });
    }

    /**
     * 商家缴纳平台使用费
     */
    private void shopPlatFormOrder() {
        // Same flow as shopEnsureOrder, but the chosen year count is also sent and the payment
        // uses rule type "2".
        MerchantPaymentHttpUtil.shopPlatFormOrder(cashDepositBean.getId(), platFormAmount, year, new HttpHandler() {

            @Override
            public void requestSuccess(JSONObject json) {
                if (json.getBoolean("success")) {
                    JSONObject orderNoJson = JSONObject.parseObject(json.getString("result"));
                    String orderNo = orderNoJson.getString("orderno");
                    if (payType == 1) {
                        //调用阿里支付
                        aliPayAppPay(orderNo, "2");
                    } else {
                        //调用微信支付
                        weixinAppPay(orderNo, "2");
                    }
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(json.getString("status")));
                }
            }

            @Override
            public void requestError(String msg) {

            }
        });
    }

    /**
     * Marks an Alipay result message; handleMessage ignores every other what value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only resultStatus decides which toast appears.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.showToast("支付成功");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtil.showToast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    /**
     * 阿里支付接口
     */
    private void aliPayAppPay(String orderNo, String payLRuleType) {
        // Asks the server for the Alipay order string for this order number; on success the
        // "result" string is handed unchanged to PayTask.
        MerchantPaymentHttpUtil.aliPayAppPay(orderNo, payLRuleType, new HttpHandler() {

            @Override
            public void requestSuccess(final JSONObject json) {
                if (json.getBoolean("success")) {
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // payV2 blocks until the user finishes or leaves the payment, which is
                            // why it runs on its own thread; its result map is posted to mHandler
                            // under SDK_PAY_FLAG.
                            PayTask alipay = new PayTask(PaymentActivity.this);
                            Map<String, String> result = alipay.payV2(json.getString("result"), true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(json.getString("status")));
                }
            }

            @Override
            public void requestError(String msg) {

            }
        });

    }

    /**
     * 微信支付接口
     */
    private void weixinAppPay(String orderNo, String payLRuleType) {
        // Sends the order number, the fixed value "APP" and the rule type; the success result
        // carries the fields needed to build a PayReq.
        MerchantPaymentHttpUtil.weixinAppPay(orderNo, "APP", payLRuleType, new HttpHandler() {

            @Override
            public void requestSuccess(JSONObject json) {
                if (json.getBoolean("success")) {
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(PaymentActivity.this, null);
                    // The "result" string is parsed into an object whose fields map one to one
                    // onto PayReq; the package value is read from the "wxpackage" key.
                    JSONObject rspData = JSONObject.parseObject(json.getString("result"));
                    String appid = (String) rspData.get("appid");
                    String partnerId = (String) rspData.get("mch_id");
                    String prepayId = (String) rspData.get("prepay_id");
                    String nonceStr = (String) rspData.get("nonce_str");
                    String timestamp = (String) rspData.get("timestamp");
                    String signString = (String) rspData.get("sign");
                    String packageString = (String) rspData.get("wxpackage");
                    PayReq request = new PayReq();
                    request.appId = appid;
                    request.partnerId = partnerId;
                    request.prepayId = prepayId;
                    request.packageValue = packageString;
                    request.nonceStr = nonceStr;
                    request.timeStamp = timestamp;
                    request.sign = signString;
                    // The app id is registered with the API before sendReq; sendReq hands the
                    // request to the WeChat client, and no pay result is handled in this class.
                    wxapi.registerApp("YOUR_WX_APP_ID");
                    wxapi.sendReq(request);
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(json.getString("status")));
                }
            }

            @Override
            public void requestError(String msg) {

            }
        });
    }


}
