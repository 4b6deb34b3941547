/*
 * Edits the delivery settings held in a ServiceSetBean: delivery distance, delivery fee and a time
 * window stored as "start,end". onViewCreated reads the bean from the "serviceSetBean" argument
 * and fills the form from it. onViewClick handles back, picks a start or end time through
 * HourMinuteDialog, and on confirm checks the input. It then writes the values back into the same
 * bean, sends the bean as JSON through the host's serviceset, passes it to setNewServiceSetBean
 * with 1, and goes back. The host must be a ServiceSettingActivity.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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

import com.alibaba.fastjson.JSON;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.mine.ServiceSetBean;
import com.nt.qsdp.business.app.ui.boss.dialog.HourMinuteDialog;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.squareup.picasso.Picasso;

import java.text.ParseException;

import rx.functions.Action1;

/**
 * 外卖设置
 */
public class TakeOutSettingFragment extends BaseFragment {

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
    @BindView(R.id.tv_distributeRangeTitle)
    TextView tvDistributeRangeTitle;
    @BindView(R.id.tv_shopAsCenter)
    TextView tvShopAsCenter;
    @BindView(R.id.ret_distance)
    RadiusEditText retDistance;
    @BindView(R.id.tv_distributeCostTitle)
    TextView tvDistributeCostTitle;
    @BindView(R.id.tv_distributeCostTips)
    TextView tvDistributeCostTips;
    @BindView(R.id.ret_cost)
    RadiusEditText retCost;
    @BindView(R.id.tv_distributeTimeTitle)
    TextView tvDistributeTimeTitle;
    @BindView(R.id.tv_distributeTimeTips)
    TextView tvDistributeTimeTips;
    @BindView(R.id.view_liner)
    View viewLiner;
    @BindView(R.id.rtv_startTime)
    RadiusTextView rtvStartTime;
    @BindView(R.id.rtv_endTime)
    RadiusTextView rtvEndTime;
    @BindView(R.id.rtv_makeSureOpen)
    RadiusTextView rtvMakeSureOpen;
    /**
     * The same bean instance that was read from the arguments is edited in place and handed back
     * to the host activity.
     */
    private ServiceSetBean serviceSetBean;

    Unbinder unbinder;
    /**
     * Reset from getActivity on each click, so it is null while the fragment is detached.
     */
    private ServiceSettingActivity activity;
    private HourMinuteDialog hourMinuteDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_takeout_setting, container, false);
        // Kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tvToolTitle.setText("外卖设置");

        Picasso.get()
                .load(R.mipmap.ic_back_blue_left)
                .into(ivBack);

        //上一个页面传递过来的serviceSetting数据
        serviceSetBean = (ServiceSetBean) getArguments().getSerializable("serviceSetBean");
        // A null bean leaves every field at its layout default.
        if (serviceSetBean != null) {
            if (!TextUtils.isEmpty(serviceSetBean.getTransport_distance())) {
                retDistance.setText(serviceSetBean.getTransport_distance());
                // Moves the cursor to the end of the prefilled text.
                retDistance.setSelection(serviceSetBean.getTransport_distance().length());
            }

            if (!TextUtils.isEmpty(serviceSetBean.getTransport_cash())) {
                retCost.setText(serviceSetBean.getTransport_cash());
                retCost.setSelection(serviceSetBean.getTransport_cash().length());
            }

            if (!TextUtils.isEmpty(serviceSetBean.getTransport_time())) {
                // A stored value "A,B" fills start with A and end with B; a value with no comma
                // fills only the start time.
                String[] date = serviceSetBean.getTransport_time().split(",");
                rtvStartTime.setText(date[0]);
                if (date.length > 1) {
                    rtvEndTime.setText(date[1]);
                }
            }
        }
    }

    @OnClick({R.id.rl_back, R.id.rtv_startTime, R.id.rtv_endTime, R.id.rtv_makeSureOpen})
    public void onViewClick(View v) {
        // The cast throws ClassCastException under any other host; a null host makes the click do
        // nothing.
        activity = (ServiceSettingActivity) getActivity();
        if (activity == null) return;

        if (v.getId() == R.id.rl_back) {
            activity.onBackPressedSupport();
        } else if (v.getId() == R.id.rtv_startTime) {

            // The dialog opens at the current start text, and the callback writes the chosen value
            // into the clicked view, which is rtvStartTime in this branch.
            hourMinuteDialog = new HourMinuteDialog(activity, rtvStartTime.getText().toString(), new Action1<String>() {
                @Override
                public void call(String s) {
                    ((RadiusTextView) v).setText(s);
                }
            });
            hourMinuteDialog.show();

        } else if (v.getId() == R.id.rtv_endTime) {

            // Same as the start branch, but it opens at the current end text and writes the result
            // into rtvEndTime.
            hourMinuteDialog = new HourMinuteDialog(activity, rtvEndTime.getText().toString(), new Action1<String>() {
                @Override
                public void call(String s) {
                    ((RadiusTextView) v).setText(s);
                }
            });
            hourMinuteDialog.show();

        } else if (v.getId() == R.id.rtv_makeSureOpen) {

            // The input is trimmed first, so text made only of spaces counts as missing.
            if (TextUtils.isEmpty(retDistance.getText().toString().trim())) {
                ToastUtil.showToast("请设置距离");
                return;
            }

            if (TextUtils.isEmpty(retCost.getText().toString().trim())) {
                ToastUtil.showToast("请设置配送费金额");
                return;
            }

            try {
                // The save goes on only when compare returns true for start then end. A
                // ParseException shows a message and stops before anything is saved.
                if (!AppUtils.compare(rtvStartTime.getText().toString(), rtvEndTime.getText().toString())) {
                    ToastUtil.showToast("开始时间需早于结束时间");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                ToastUtil.showToast("请设置配送时间");
                return;
            }

            // Stored values are trimmed and passed through AppUtils.twoString before being saved.
            serviceSetBean.setTransport_distance(AppUtils.twoString(retDistance.getText().toString().trim()));
            serviceSetBean.setTransport_cash(AppUtils.twoString(retCost.getText().toString().trim()));
            // Rebuilds the "start,end" form that onViewCreated splits on the comma.
            serviceSetBean.setTransport_time(rtvStartTime.getText().toString() + "," + rtvEndTime.getText().toString());
            // The JSON is sent first, then the updated bean goes to the host with 1, and only then
            // does the screen close.
            activity.serviceset(JSON.toJSONString(serviceSetBean));
            activity.setNewServiceSetBean(serviceSetBean, 1);
            activity.onBackPressedSupport();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Done before unbind, because unbind nulls retDistance and retCost.
        retDistance.setText("");
        retCost.setText("");

        serviceSetBean = null;
        unbinder.unbind();
    }
}
