/*
 * Shows a shop's settlement totals, charity-fund totals and security-certification state on a
 * pull-to-refresh screen, and sends taps on its buttons to detail screens or dialogs. onCreateView
 * inflates the layout, reads the stored user preference and binds the views. onViewCreated turns
 * off load-more, hooks pull-to-refresh to bossGetMoneyLoveBank and calls it once. That request
 * fills the text views and sets resultObject and isDentify, which onViewClick later reads to
 * choose between the safety-setting dialog and the auto-settle explanation dialog. onDestroyView
 * unbinds, which nulls the view fields that the response handler checks.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.baoyz.treasure.Treasure;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.MainActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.preferences.UserPreference;
import com.nt.qsdp.business.app.ui.WebviewActivity;
import com.nt.qsdp.business.app.ui.boss.activity.BankCardActivity;
import com.nt.qsdp.business.app.ui.boss.activity.IncomeAndExpensesActivity;
import com.nt.qsdp.business.app.ui.boss.activity.LoveDonateRecordActivity;
import com.nt.qsdp.business.app.ui.boss.activity.PointFlowDetailActivity;
import com.nt.qsdp.business.app.ui.boss.dialog.AutoSettleIllustrateDialog;
import com.nt.qsdp.business.app.ui.boss.dialog.SafeSettingDialog;
import com.nt.qsdp.business.app.ui.shopowner.activity.account.HelpActivity;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.StatisticsHttpUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import rx.functions.Action1;

/**
 * 基金管理
 */
public class FundManageFragment extends BaseFragment {

    @BindView(R.id.tv_unsettled)
    TextView tvUnsettled;
    @BindView(R.id.tv_settled)
    TextView tvSettled;
    @BindView(R.id.tv_settling)
    TextView tvSettling;
    @BindView(R.id.iv_fundQuestion)
    ImageView ivFundQuestion;
    @BindView(R.id.rtv_safeCertification)
    RadiusTextView rtvSafeCertification;
    @BindView(R.id.rtv_seePayDetail)
    RadiusTextView rtvSeePayDetail;
    @BindView(R.id.rtv_seeSettlementDetail)
    RadiusTextView rtvSeeSettlementDetail;
    @BindView(R.id.tv_charityFund)
    TextView tvCharityFund;
    @BindView(R.id.tv_accumulateMoney)
    TextView tvAccumulateMoney;
    @BindView(R.id.tv_flowTransform)
    TextView tvFlowTransform;
    @BindView(R.id.iv_donation)
    ImageView ivDonation;
    @BindView(R.id.rtv_seeCharity)
    RadiusTextView rtvSeeCharity;
    @BindView(R.id.iv_saveHelp)
    ImageView ivSaveHelp;
    @BindView(R.id.tv_saveHelp)
    TextView tvSaveHelp;
    @BindView(R.id.rtv_getInSaveHelp)
    RadiusTextView rtvGetInSaveHelp;
    @BindView(R.id.iv_applyHelp)
    ImageView ivApplyHelp;
    @BindView(R.id.tv_applyHelp)
    TextView tvApplyHelp;
    @BindView(R.id.rtv_getInApplyHelp)
    RadiusTextView rtvGetInApplyHelp;
    @BindView(R.id.srl_fund)
    SmartRefreshLayout srlFund;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it to clear the view
     * fields and click listeners.
     */
    Unbinder unbinder;

    /**
     * Reassigned from getActivity on every click; the SafeSettingDialog callback uses it to open
     * the real-name screen or start BankCardActivity.
     */
    private MainActivity activity;
    private UserPreference userPreference;
    /**
     * The "map" object of the last successful response, which holds the settlement points and fund
     * sums shown in the text views.
     */
    private JSONObject mapObject;
    /**
     * Parsed from "result"; its is_real, have_bank_account and invoice_type values decide
     * isDentify, and the certification click passes it to SafeSettingDialog.
     */
    private JSONObject resultObject;  //实体对象
    private SafeSettingDialog safeSettingDialog;//安全设置弹窗
    private AutoSettleIllustrateDialog autoSettleIllustrateDialog;//自动结算说明弹窗
    /**
     * Set to true only when a successful response shows real-name, bank account and a non-empty
     * invoice_type together; it picks which dialog the certification button opens.
     */
    private boolean isDentify;//安全设置认证成功了

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fund_manage, container, false);
        // Stored user preference; bossGetMoneyLoveBank takes the shop id from its shop bean.
        userPreference = Treasure.get(BaseApplication.baseApplication, UserPreference.class);
        // Binding has to happen here, before onViewCreated, because onViewCreated uses srlFund
        // straight away.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only pull-to-refresh is used on this screen, so load-more is switched off.
        srlFund.setEnableLoadMore(false);

        srlFund.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                bossGetMoneyLoveBank();
                // finishRefresh is called as soon as the request has been issued, not from
                // requestSuccess.
                srlFund.finishRefresh(true);
            }
        });

        // Loads the figures once when the view first appears; any later load comes from pulling to
        // refresh.
        bossGetMoneyLoveBank();
    }

    /**
     * 统计管理相关查询
     */
    public void bossGetMoneyLoveBank() {
        // Fills the three settlement totals, the two charity totals and the security button from
        // one response. requestSuccess can run after onDestroyView has nulled the bound views, so
        // it returns at once then.
        StatisticsHttpUtil.bossGetMoneyLoveBank(userPreference.getShopBean().getId(), new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                if (tvUnsettled == null) {
                    return;
                }
                // When "success" is false, the "status" value is mapped to a message and shown as
                // a toast, and the figures already on screen stay as they are.
                if (jsonObject.getBoolean("success")) {
                    mapObject = JSON.parseObject(jsonObject.getString("map"));
                    resultObject = JSON.parseObject(jsonObject.getString("result"));
                    // Each settlement box is built by AppUtils.getSpan from a label, then a
                    // newline and the matching "map" value passed through AppUtils.twoAfterPoint,
                    // with white for both parts.
                    tvUnsettled.setText(AppUtils.getSpan("未结算", "\n" + AppUtils.twoAfterPoint(mapObject.getString("no_settle_points")), 13, 24,
                            R.color.white, R.color.white));

                    tvSettled.setText(AppUtils.getSpan("已结算", "\n" + AppUtils.twoAfterPoint(mapObject.getString("settle_points")), 13, 24,
                            R.color.white, R.color.white));

                    tvSettling.setText(AppUtils.getSpan("打款中", "\n" + AppUtils.twoAfterPoint(mapObject.getString("scores_frozen")), 13, 24,
                            R.color.white, R.color.white));

                    // A missing or empty sum_fund shows the literal "0.00"; a present value is
                    // formatted by twoAfterPoint.
                    String sum_fund = mapObject.getString("sum_fund");
                    if (!TextUtils.isEmpty(sum_fund)) {
                        tvAccumulateMoney.setText(AppUtils.getSpan("累积善款(元)",
                                "\n" + (TextUtils.isEmpty(sum_fund) ? "0.00" : AppUtils.twoAfterPoint(sum_fund)), 12, 21,
                                R.color.color_ff999999, R.color.color_fff8a120));
                    } else {
                        tvAccumulateMoney.setText(AppUtils.getSpan("累积善款(元)",
                                "\n" + (TextUtils.isEmpty(sum_fund) ? "0.00" : AppUtils.twoAfterPoint("0.00")), 12, 21,
                                R.color.color_ff999999, R.color.color_fff8a120));
                    }

                    // sum_water_change uses the same fallback: a missing or empty value shows
                    // twoAfterPoint("0.00").
                    String sum_water_change = mapObject.getString("sum_water_change");
                    if (!TextUtils.isEmpty(sum_water_change)) {
                        tvFlowTransform.setText(AppUtils.getSpan("我的流水转化(元)",
                                "\n" + AppUtils.twoAfterPoint(sum_water_change), 12, 17,
                                R.color.color_ff999999, R.color.color_fff8a120));
                    } else {
                        tvFlowTransform.setText(AppUtils.getSpan("我的流水转化(元)",
                                "\n" + AppUtils.twoAfterPoint("0.00"), 12, 17,
                                R.color.color_ff999999, R.color.color_fff8a120));
                    }

                    // All three conditions must hold for the button to read autoSettle and for
                    // isDentify to become true; if any one fails, the button reads
                    // safeCertification and isDentify is reset to false.
                    if (resultObject.getBoolean("is_real") && resultObject.getBoolean("have_bank_account")
                            && !TextUtils.isEmpty(resultObject.getString("invoice_type"))) {
                        isDentify = true;
                        rtvSafeCertification.setText(getResources().getString(R.string.autoSettle));
                    } else {
                        rtvSafeCertification.setText(getResources().getString(R.string.safeCertification));
                        isDentify = false;
                    }

                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonObject.getString("status")));
                }
            }

            @Override
            public void requestError(String error) {

            }
        });
    }

    @OnClick({R.id.rtv_safeCertification, R.id.rtv_seePayDetail, R.id.rtv_seeSettlementDetail,
            R.id.rtv_seeCharity, R.id.rtv_getInSaveHelp, R.id.rtv_getInApplyHelp, R.id.iv_donation,
            R.id.iv_fundQuestion})
    public void onViewClick(View v) {
        // The host is cast to MainActivity on each click; if there is no host, the click does
        // nothing.
        activity = (MainActivity) getActivity();
        if (activity == null) {
            return;
        }
        //跳转至收支明细界面
        if (v.getId() == R.id.rtv_seePayDetail) {
            Intent intent = new Intent(getActivity(), IncomeAndExpensesActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.rtv_safeCertification) { //安全认证
            // Before certification, SafeSettingDialog gets the last result object and reports the
            // user's choice as an Integer: 1 opens the real-name screen through MainActivity, and
            // 2 starts BankCardActivity.
            if (!isDentify) {   //未签约的时候
                safeSettingDialog = new SafeSettingDialog(resultObject, new Action1<Integer>() {
                    @Override
                    public void call(Integer type) {
                        if (type == 1) {   //去实名认证
                            activity.goRealNameSystemFragment(1);
                        } else if (type == 2) {  //绑定银行卡
                            Intent intent = new Intent(activity, BankCardActivity.class);
                            startActivity(intent);
                        } else if (type == 3) {

                        }
                    }
                });
                safeSettingDialog.show(getActivity().getSupportFragmentManager(), "safeSettingDialog");
            } else {  //自动结算说明
                // After certification the same button only shows the auto-settle explanation,
                // using a new dialog on each click.
                autoSettleIllustrateDialog=new AutoSettleIllustrateDialog();
                autoSettleIllustrateDialog.show(getActivity().getSupportFragmentManager(),"autoSettleIllustrateDialog");

            }
        } else if (v.getId() == R.id.rtv_seeSettlementDetail) {//打款明细
            Intent intent = new Intent(getActivity(), PointFlowDetailActivity.class);
            intent.putExtra("cashType", "1");
            startActivity(intent);
        } else if (v.getId() == R.id.rtv_seeCharity) { //查看记录
            Intent intent = new Intent(getActivity(), LoveDonateRecordActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.rtv_getInSaveHelp) {//进入申请
            // The two help entries only show an under-construction toast.
            ToastUtil.showToast("功能正在建设中");
        } else if (v.getId() == R.id.rtv_getInApplyHelp) {
            ToastUtil.showToast("功能正在建设中");
        } else if (v.getId() == R.id.iv_donation) {//慈善捐款跳转至捐助界面
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            // loadUrl is given as a path starting with "/", and WebviewActivity resolves it.
            intent.putExtra("loadUrl", "/businesslove/toShopDonatePublic");
            startActivity(intent);
        } else if (v.getId() == R.id.iv_fundQuestion) {//帮助
            Intent intent = new Intent(getActivity(), HelpActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        // unbind nulls every bound view, which is why requestSuccess checks tvUnsettled before
        // use; calling unbind a second time throws IllegalStateException.
        super.onDestroyView();
        unbinder.unbind();
    }
}
