/*
 * Shows one withdrawal record. When its view is created it sets the toolbar title and a white top
 * bar, reads the "withDraw_id" argument and requests the record through StatisticsHttpUtil. A
 * successful response is parsed from its "result" JSON into a CashDetailBean, whose time, bank,
 * account, status and amount fill the bound text views. Otherwise a toast shows the message mapped
 * from the response's status. Views are bound in onCreateView and unbound in onDestroyView, so a
 * response that arrives later must check for null views.
 */
package com.nt.qsdp.business.app.ui.boss.fragment;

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
import com.nt.qsdp.business.app.bean.statistics.CashDetailBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.InfoNotificationActivity;
import com.nt.qsdp.business.app.util.AppFlag;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.StatisticsHttpUtil;
import com.squareup.picasso.Picasso;

import java.util.Objects;

public class WithDrawDetailFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.tv_withdrawAmount)
    TextView tvWithdrawAmount;
    @BindView(R.id.tv_withdrawStatus)
    TextView tvWithdrawStatus;
    @BindView(R.id.tv_cashTime)
    TextView tvCashTime;
    @BindView(R.id.tv_cashBank)
    TextView tvCashBank;
    @BindView(R.id.tv_cashcard)
    TextView tvCashcard;
    @BindView(R.id.tv_contactService)
    RadiusTextView tvContactService;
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
    @BindView(R.id.tv_cashBankTitle)
    TextView tvCashBankTitle;
    private BaseActivity activity;
    /**
     * Last parsed record; stays null until a successful response arrives.
     */
    private CashDetailBean cashDetailBean;
    /**
     * Taken from the fragment arguments, so the fragment must be created with a Bundle holding
     * this key.
     */
    private String withDraw_id;
    private RelativeLayout layout_topbar;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_withdraw_detail, container, false);
        // Binding right after inflation makes the fields ready before onViewCreated writes to
        // tvToolTitle.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvToolTitle.setText("提现详情");
        // Looked up by hand, outside the binding, so unbind does not clear it.
        layout_topbar = view.findViewById(R.id.layout_topbar);
        // requireNonNull throws if the fragment is no longer attached to an activity.
        layout_topbar.setBackgroundColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.white));
        Picasso.get().load(R.mipmap.ic_back_blue_left).into(ivBack);
        withDraw_id = getArguments().getString("withDraw_id");
        // Runs each time the view is created, so returning to this fragment re-requests the
        // record.
        getPointsApplyDetail();
    }

    //提现详情
    private void getPointsApplyDetail() {
        StatisticsHttpUtil.getPointsApplyDetail(withDraw_id, new HttpHandler() {

            // On error nothing is shown and the views keep their inflated content.
            @Override
            public void requestError(String string) {

            }

            @Override
            public void requestSuccess(JSONObject jsonObject) {
                // unbind nulls all bound views together, so a null tvCashTime means the view was
                // destroyed before the response came back.
                if (tvCashTime == null) {
                    return;
                }
                if (jsonObject.getBoolean("success")) {
                    cashDetailBean = JSONObject.parseObject(jsonObject.getString("result"), CashDetailBean.class);
                    tvCashTime.setText(cashDetailBean.getFormat_create_time());
                    tvCashBank.setText(cashDetailBean.getBank_name());
                    tvCashcard.setText(cashDetailBean.getBank_account());
                    // The status label comes from AppFlag.withDrawStatus keyed by the record's
                    // flag.
                    tvWithdrawStatus.setText(AppFlag.withDrawStatus.get(cashDetailBean.getFlag()));
                    tvWithdrawAmount.setText(cashDetailBean.getScores());
                } else {
                    // The response's "status" code is turned into a readable message by
                    // ReturnStatusUtil.
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonObject.getString("status")));
                }
            }
        });
    }

    /**
     * One handler serves both views; the clicked view's id picks the action.
     */
    @OnClick({R.id.tv_contactService, R.id.rl_back})
    public void onViewClick(View view) {
        // Handled before the activity lookup so it works on its own; ACTION_DIAL opens the dialer
        // with the number filled in and places no call.
        if (view.getId() == R.id.tv_contactService) {//点击联系客服
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"));
            startActivity(intent);
            return;
        }
        // getActivity returns null once the fragment is detached, so the back click is then
        // ignored.
        activity = (BaseActivity) getActivity();
        if (activity == null) {
            return;
        }
        if (view.getId() == R.id.rl_back) {
            // Only these two host types get back navigation; with any other host the click does
            // nothing.
            if (activity instanceof InfoNotificationActivity) {
                ((InfoNotificationActivity) activity).onBackPressedSupport();
            } else if (activity instanceof MainActivity) {
                ((MainActivity) activity).onBackPressedSupport();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the fields here is what makes a late requestSuccess return early; a second
        // unbind would throw.
        unbinder.unbind();
    }
}
