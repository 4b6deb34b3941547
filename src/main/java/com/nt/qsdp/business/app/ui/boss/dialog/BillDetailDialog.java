/*
 * Shows the details of one income or expense flow entry in a dialog at the bottom of the screen. A
 * FlowBean is passed in or restored from the arguments. The dialog is built once, and initViews
 * chooses between a black-diamond settlement section and order plus payment sections. It then
 * shows the signed total from the flow itself and asks the server for a BillDetailBean by order
 * number. The callback fills whichever section is visible, or shows a toast for a failed status.
 */
package com.nt.qsdp.business.app.ui.boss.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.statistics.BillDetailBean;
import com.nt.qsdp.business.app.bean.statistics.FlowBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.util.AppFlag;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.StatisticsHttpUtil;

/**
 * @describe 黑钻账目详情
 */

@SuppressLint("ValidFragment")
public class BillDetailDialog extends DialogFragment implements View.OnClickListener{

    /**
     * Root of the inflated layout; every findViewById in initViews searches inside it.
     */
    private View view;
    /**
     * Cached so that a repeated onCreateDialog returns the same dialog instead of inflating again.
     */
    private Dialog dialog;
    //收益流水
    private FlowBean flowBean;
    //服务器账目详情
    private BillDetailBean billDetailBean;
    private TextView tv_settleAmount;
    private TextView tv_orderNo;
    private TextView tv_belongToShop;
    private TextView tv_orderTime;
    private TextView tv_orderAmount;
    private TextView tv_shopDiscount;
    private TextView tv_platformSubsiby;
    private TextView tv_payMethod;
    private TextView tv_payMethod2;
    private TextView tv_userRealPay;
    private TextView tv_platformCutPoint;
    private ImageView iv_closeDialog;
    //黑钻结算总金额详情
    private LinearLayout ll_blackCardDetail;
    //账目详情
    private LinearLayout ll_payDetail;
    //订单详情
    private LinearLayout ll_orderDetail;
    private TextView tv_memberName;
    private TextView tv_consumeTimes;
    private TextView tv_consumeType;

    /**
     * The system uses this constructor when it recreates the fragment; flowBean is then null until
     * onCreateDialog reads it from the arguments.
     */
    public BillDetailDialog() {
    }

    /**
     * The FlowBean is also kept as JSON in the arguments, so a fragment the system recreates
     * through the no-argument constructor reads it back in onCreateDialog; ValidFragment is
     * suppressed for this non-default constructor. flowBean is assumed non-null everywhere below.
     */
    public BillDetailDialog(FlowBean flowBean) {
        this.flowBean = flowBean;
        Bundle args = new Bundle();
        args.putString("flowBean", JSONObject.toJSONString(flowBean));
        setArguments(args);
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the dialog only once; later calls skip the setup and the network request.
        if (null == dialog) {
            dialog = new Dialog(getActivity(), R.style.BottomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_bill_detail, null);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            //获得dialog的window窗口
            Window window = dialog.getWindow();
            //设置dialog在屏幕底部
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0.6f;
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            //将属性设置给窗体
            window.setAttributes(lp);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // flowBean is null only after recreation through the no-argument constructor. It must
            // be restored before initViews, which dereferences it at once.
            if (flowBean == null) {
                flowBean = JSONObject.parseObject(getArguments().getString("flowBean"), FlowBean.class);
            }
            // Called last, after the content view is set, so the lookups find the inflated views.
            initViews();
        }
        return dialog;
    }

    private void initViews() {
        iv_closeDialog = (ImageView) view.findViewById(R.id.iv_closeDialog);
        tv_settleAmount = (TextView) view.findViewById(R.id.tv_settleAmount);
        tv_orderNo = (TextView) view.findViewById(R.id.tv_orderNo);
        tv_belongToShop = (TextView) view.findViewById(R.id.tv_belongToShop);
        tv_orderTime = (TextView) view.findViewById(R.id.tv_orderTime);
        tv_orderAmount = (TextView) view.findViewById(R.id.tv_orderAmount);
        tv_shopDiscount = (TextView) view.findViewById(R.id.tv_shopDiscount);
        tv_platformSubsiby = (TextView) view.findViewById(R.id.tv_platformSubsiby);
        tv_payMethod = (TextView) view.findViewById(R.id.tv_payMethod);
        tv_userRealPay = (TextView) view.findViewById(R.id.tv_userRealPay);
        tv_platformCutPoint = (TextView) view.findViewById(R.id.tv_platformCutPoint);
        ll_blackCardDetail = (LinearLayout) view.findViewById(R.id.ll_blackCardDetail);
        ll_payDetail = (LinearLayout) view.findViewById(R.id.ll_payDetail);
        ll_orderDetail = (LinearLayout) view.findViewById(R.id.ll_orderDetail);
        tv_memberName = (TextView) view.findViewById(R.id.tv_memberName);
        tv_consumeTimes = (TextView) view.findViewById(R.id.tv_consumeTimes);
        tv_payMethod2 = (TextView) view.findViewById(R.id.tv_payMethod2);
        tv_consumeType = (TextView) view.findViewById(R.id.tv_consumeType);
        iv_closeDialog.setOnClickListener(this);

        //收入且带有plus_task_direct_id时显示黑钻结算布局
        if (TextUtils.equals(flowBean.getType(), "0") && !TextUtils.isEmpty(flowBean.getPlus_task_direct_id())) {
            //根据直接支付的订单类型显示不同的内容
            ll_blackCardDetail.setVisibility(View.VISIBLE);
            // Only the settlement section stays visible for this kind of flow.
            ll_orderDetail.setVisibility(View.GONE);
            ll_payDetail.setVisibility(View.GONE);
        } else {
            // Type "1", or type "0" without a plus_task_direct_id, shows the order and payment
            // sections instead.
            ll_blackCardDetail.setVisibility(View.GONE);
            ll_orderDetail.setVisibility(View.VISIBLE);
            ll_payDetail.setVisibility(View.VISIBLE);
        }
        // Runs after the visibility choice, because the request callback fills the same section
        // that was made visible.
        moneyOrScoresIncomeDetail();
    }

    private void moneyOrScoresIncomeDetail() {
        //显示收益总钱数
        if (TextUtils.equals(flowBean.getType(), "0")) {
            // Type "0" gets a "+" prefix and type "1" a "-" prefix; any other type leaves the
            // amount text as it is. The income string must parse as a number, or Double.valueOf
            // throws.
            tv_settleAmount.setText("+"+ AppUtils.twoDecimal(Double.valueOf(flowBean.getIncome())));
        } else if (TextUtils.equals(flowBean.getType(), "1")) {
            tv_settleAmount.setText("-"+ AppUtils.twoDecimal(Double.valueOf(flowBean.getIncome())));
        }
        //显示收益订单详情
        StatisticsHttpUtil.moneyOrScoresIncomeDetail(flowBean.getOrder_no(), new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                // On success, the "result" JSON string is parsed into the bean that fills the
                // fields below.
                if (jsonObject.getBoolean("success")) {
                    billDetailBean = JSONObject.parseObject(jsonObject.getString("result"), BillDetailBean.class);
                    // Repeats the test from initViews, so the filled fields belong to the section
                    // that is showing.
                    if (TextUtils.equals(flowBean.getType(), "0") && !TextUtils.isEmpty(flowBean.getPlus_task_direct_id())) {
                        //根据直接支付的订单类型显示不同的内容
                        tv_memberName.setText("");
                        tv_consumeTimes.setText(billDetailBean.getCreate_time());
                        // Maps the pay-type code to display text through AppFlag.payTypeMap. A
                        // code missing from the map yields null, which the TextView shows as
                        // empty.
                        tv_payMethod2.setText(AppFlag.payTypeMap.get(billDetailBean.getPay_type()));

                    } else {
                        tv_orderNo.setText(billDetailBean.getOrder_no());
                        tv_belongToShop.setText(billDetailBean.getShop_name());
                        tv_orderTime.setText(billDetailBean.getCreate_time());
                        // Money amounts in the order section are prefixed with the full-width
                        // currency sign and formatted by AppUtils.twoDecimal.
                        tv_orderAmount.setText("￥"+AppUtils.twoDecimal(billDetailBean.getTotal()));
                        tv_shopDiscount.setText("￥"+AppUtils.twoDecimal(billDetailBean.getShop_fee()));
                        tv_platformSubsiby.setText("￥"+AppUtils.twoDecimal(billDetailBean.getPlatform_fee()));
                        tv_payMethod.setText(AppFlag.payTypeMap.get(billDetailBean.getPay_type()));
                        // The user's payment is shown as a plus and the platform's points
                        // deduction as a minus.
                        tv_userRealPay.setText("+"+AppUtils.twoDecimal(billDetailBean.getUser_pay()));
                        tv_platformCutPoint.setText("-"+AppUtils.twoDecimal(billDetailBean.getPoints_money()));
                    }
                } else {
                    // Turns the status code into a message through ReturnStatusUtil and shows it
                    // as a toast.
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonObject.getString("status")));
                }
            }

            @Override
            public void requestError(String errorMsg) {

            }
        });
    }

    @Override
    public void onClick(View view) {
       // The close icon is the only view given this listener.
       switch (view.getId()) {
           case R.id.iv_closeDialog:
               dismiss();
               break;

       }
    }
}
