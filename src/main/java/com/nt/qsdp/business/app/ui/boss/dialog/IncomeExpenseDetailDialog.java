/*
 * Shows a bottom sheet with the details of one income or expense entry. The public constructor
 * keeps the entry and also writes it as JSON into the arguments. When the system recreates the
 * fragment through the empty constructor, onCreateDialog parses that JSON back. onCreateDialog
 * builds the window once and then calls initViews, which binds the views, switches the layout by
 * the entry's type and starts one network request by the entry id. The request callback fills the
 * remaining text views or shows a toast.
 */
package com.nt.qsdp.business.app.ui.boss.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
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
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.statistics.CashDetailBean;
import com.nt.qsdp.business.app.bean.statistics.IncomeAndExpenseBean;
import com.nt.qsdp.business.app.bean.statistics.SettleDetailBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.util.AppFlag;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.StatisticsHttpUtil;

@SuppressLint("ValidFragment")
public class IncomeExpenseDetailDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Set by the constructor or restored from the arguments in onCreateDialog; it must be non-null
     * before initViews runs, since initViews reads its type and id.
     */
    private IncomeAndExpenseBean incomeAndExpenseBean;
    /**
     * Cached so that onCreateDialog builds the window and views only once per fragment instance
     * and returns the same dialog on later calls.
     */
    private Dialog dialog;
    private View view;
    private ImageView iv_closeDialog;
    private LinearLayout ll_incomeDetail;
    private LinearLayout ll_pointDetail;
    private LinearLayout ll_expenseDetail;
    private TextView tv_dialogTitle;
    private TextView tv_pointType;
    private TextView tv_point;
    private TextView tv_pointStatus;
    private TextView tv_settleShop;
    private TextView tv_consumeTime;
    private TextView tv_settleTime;
    private TextView tv_pointIncome;
    private TextView tv_consumeRefund;
    private TextView tv_cashTime;
    private TextView tv_cashBank;
    private TextView tv_cashcard;

    /**
     * Last parsed response of each request kind; only the one matching the entry type is ever
     * filled.
     */
    private SettleDetailBean settleDetailBean;
    private CashDetailBean cashDetailBean;

    //系统重建时用，明细从arguments读回
    public IncomeExpenseDetailDialog() {
    }

    public IncomeExpenseDetailDialog(IncomeAndExpenseBean incomeAndExpenseBean) {
        this.incomeAndExpenseBean = incomeAndExpenseBean;
        Bundle args = new Bundle();
        // This JSON copy is the only state that survives recreation; its key must match the one
        // read back in onCreateDialog.
        args.putString("incomeAndExpenseBean", JSONObject.toJSONString(incomeAndExpenseBean));
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.BottomDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_income_expense_detail, null);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.6f;   //阴影透明度
            // Bottom gravity with full width makes the window a slide-up sheet, and 0.6 sets how
            // strongly the content behind is dimmed.
            params.gravity = Gravity.BOTTOM;
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Called after setAttributes so the height becomes wrap-content and the sheet is only
            // as tall as its layout.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // An empty ColorDrawable replaces the style's window background, so only the inflated
            // layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable());
            // Null only after recreation through the empty constructor; parsing has to happen
            // before initViews, which dereferences the bean.
            if (incomeAndExpenseBean == null) {
                incomeAndExpenseBean = JSONObject.parseObject(getArguments().getString("incomeAndExpenseBean"), IncomeAndExpenseBean.class);
            }
            initViews();
        }
        return dialog;
    }

    /**
     * 初始化view
     */
    private void initViews() {
        iv_closeDialog = (ImageView) view.findViewById(R.id.iv_closeDialog);
        tv_dialogTitle = (TextView) view.findViewById(R.id.tv_dialogTitle);
        tv_pointType = (TextView) view.findViewById(R.id.tv_pointType);
        tv_point = (TextView) view.findViewById(R.id.tv_point);
        tv_pointStatus = (TextView) view.findViewById(R.id.tv_pointStatus);
        tv_settleShop = (TextView) view.findViewById(R.id.tv_settleShop);
        tv_consumeTime = (TextView) view.findViewById(R.id.tv_consumeTime);
        tv_settleTime = (TextView) view.findViewById(R.id.tv_settleTime);
        tv_pointIncome = (TextView) view.findViewById(R.id.tv_pointIncome);
        tv_consumeRefund = (TextView) view.findViewById(R.id.tv_consumeRefund);
        tv_cashTime = (TextView) view.findViewById(R.id.tv_cashTime);
        tv_cashBank = (TextView) view.findViewById(R.id.tv_cashBank);
        tv_cashcard = (TextView) view.findViewById(R.id.tv_cashcard);
        ll_incomeDetail = (LinearLayout) view.findViewById(R.id.ll_incomeDetail);
        ll_pointDetail = (LinearLayout) view.findViewById(R.id.ll_pointDetail);
        ll_expenseDetail = (LinearLayout) view.findViewById(R.id.ll_expenseDetail);

        // Only the close icon gets a listener, so onClick never sees other ids.
        iv_closeDialog.setOnClickListener(this);

        //设置对话框显示类型
        if (TextUtils.equals(incomeAndExpenseBean.getType(), "1")) {
            tv_dialogTitle.setText("结算详情");
            tv_pointType.setText("收入黑钻");
            tv_pointStatus.setVisibility(View.GONE);
            ll_incomeDetail.setVisibility(View.VISIBLE);
            ll_pointDetail.setVisibility(View.VISIBLE);
            ll_expenseDetail.setVisibility(View.GONE);
            tv_point.setTextColor(ContextCompat.getColor(BaseApplication.baseApplication, R.color.black));
            // The getter's value is concatenated as is, e.g. "50" displays as "+50".
            tv_point.setText("+" + incomeAndExpenseBean.getMoney());

            // Started only after every view is bound, so the callback can write to the views.
            getDaySettlementDetail();
        } else if (TextUtils.equals(incomeAndExpenseBean.getType(), "2")) {
            tv_dialogTitle.setText("兑现详情");
            tv_pointType.setText("黑钻兑现");
            tv_pointStatus.setVisibility(View.VISIBLE);
            ll_incomeDetail.setVisibility(View.GONE);
            ll_pointDetail.setVisibility(View.GONE);
            ll_expenseDetail.setVisibility(View.VISIBLE);
            tv_point.setTextColor(ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_fffc7875));
            tv_point.setText("-" + incomeAndExpenseBean.getMoney());

            getPointsApplyDetail();
        }
    }

    /**
     * 获取结算详情数据
     */
    private void getDaySettlementDetail() {
        // The entry id selects the record; on requestError the error text is shown as a toast and
        // the detail views keep their layout text.
        StatisticsHttpUtil.getDaySettlementDetail(incomeAndExpenseBean.getId(), new HttpHandler() {
            @Override
            public void requestError(String errorInfo) {
                ToastUtil.showToast(errorInfo);
            }

            @Override
            public void requestSuccess(JSONObject responseInfo) {
                // A false "success" means the server rejected the call; its "status" code is
                // turned into a message by ReturnStatusUtil and toasted.
                if (responseInfo.getBoolean("success")) {
                    // The "result" string is parsed as a SettleDetailBean, and its five fields are
                    // copied unchanged into the income section.
                    settleDetailBean = JSONObject.parseObject(responseInfo.getString("result"), SettleDetailBean.class);
                    tv_settleShop.setText(settleDetailBean.getShop_name());
                    tv_consumeTime.setText(settleDetailBean.getFormat_day_time());
                    tv_settleTime.setText(settleDetailBean.getFormat_create_time());
                    tv_pointIncome.setText(settleDetailBean.getIncome());
                    tv_consumeRefund.setText(settleDetailBean.getRefund_money());
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(responseInfo.getString("status")));
                }
            }
        });
    }

    /**
     * 获取兑现详情数据
     */
    private void getPointsApplyDetail() {
        // Same request pattern as the settlement detail, but the entry id is sent to the cash-out
        // detail endpoint and the expense section is filled.
        StatisticsHttpUtil.getPointsApplyDetail(incomeAndExpenseBean.getId(), new HttpHandler() {
            @Override
            public void requestError(String errorInfo) {
                ToastUtil.showToast(errorInfo);
            }

            @Override
            public void requestSuccess(JSONObject responseInfo) {
                if (responseInfo.getBoolean("success")) {
                    cashDetailBean = JSONObject.parseObject(responseInfo.getString("result"), CashDetailBean.class);
                    tv_cashTime.setText(cashDetailBean.getFormat_create_time());
                    tv_cashBank.setText(cashDetailBean.getBank_name());
                    tv_cashcard.setText(cashDetailBean.getBank_account());
                    // The status label is looked up in AppFlag.withDrawStatus by the record's
                    // flag; this view is visible only for type "2".
                    tv_pointStatus.setText(AppFlag.withDrawStatus.get(cashDetailBean.getFlag()));
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(responseInfo.getString("status")));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_closeDialog) {
            dismiss();
        }
    }
}
