/*
 * Lets the shop owner view and edit two opening time ranges and an open/suspend switch.
 * onViewCreated sets up the top bar and loads the current values from the server, splitting the
 * stored string into four time fields and setting the switch. Tapping a time field opens a picker
 * that writes back into that same field, and the right-hand text clears all four fields. The
 * confirm button joins the fields into one string and sends it together with status, which mirrors
 * the switch through onCheckedChanged. activity is captured on each click and is used later by the
 * request callback.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.aries.ui.view.radius.RadiusTextView;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.MainActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.boss.dialog.HourMinuteDialog;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.AccountHttpUtil;
import com.squareup.picasso.Picasso;

import rx.functions.Action1;

/**
 * 设置营业时间
 */
public class BusinessTimeFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.rl_back) RelativeLayout rlBack;
    @BindView(R.id.tv_toolTitle) TextView tvToolTitle;
    @BindView(R.id.iv_rightImg) ImageView ivRightImg;
    @BindView(R.id.tv_rightText) TextView tvRightText;
    @BindView(R.id.rl_topbar) RelativeLayout rlTopbar;
    @BindView(R.id.tv_selectStartTime1) TextView tvSelectStartTime1;
    @BindView(R.id.tv_selectEndTime1) TextView tvSelectEndTime1;
    @BindView(R.id.tv_selectStartTime2) TextView tvSelectStartTime2;
    @BindView(R.id.tv_selectEndTime2) TextView tvSelectEndTime2;
    @BindView(R.id.sw_suspendBusiness) Switch swSuspendBusiness;
    @BindView(R.id.rtv_makeSure) RadiusTextView rtvMakeSure;
    /**
     * Kept from onCreateView so that onDestroyView can release the bound views.
     */
    Unbinder unbinder;

    private MainActivity activity;
    private HourMinuteDialog hourMinuteDialog;
    /**
     * Mirrors the switch, 1 when checked and 0 when not, and is the value the confirm button
     * sends.
     */
    int status = 0;
    String time = "";


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_business_time, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered before the load below, so setChecked from the server response also updates
        // status.
        swSuspendBusiness.setOnCheckedChangeListener(this);
        tvToolTitle.setText("营业时间设置");
        tvRightText.setVisibility(View.VISIBLE);
        tvRightText.setText("重置");
        tvRightText.setTextColor(ContextCompat.getColor(BaseApplication.baseApplication, R.color.color_fff8a120));
        tvRightText.setTextSize(14);
        Picasso.get().load(R.mipmap.ic_back_blue_left).into(ivBack);
        getShopOpenTimeAndStatus();
    }

    @OnClick({R.id.rl_back, R.id.tv_selectStartTime1,
            R.id.tv_selectEndTime1, R.id.tv_selectStartTime2, R.id.tv_selectEndTime2, R.id.rtv_makeSure, R.id.tv_rightText})
    public void onViewClick(View view) {
        // Refreshed on every click; the success callback in updateShopOpenTimeAndStatus uses this
        // value, and confirm only reaches that method through here.
        activity = (MainActivity) getActivity();
        // Returns quietly when the fragment is no longer attached to an activity.
        if (activity == null) {
            return;
        }
        if (view.getId() == R.id.rl_back) {
            activity.onBackPressedSupport();
        } else if (view.getId() == R.id.tv_selectStartTime1 ||
                view.getId() == R.id.tv_selectStartTime2 ||
                view.getId() == R.id.tv_selectEndTime1 ||
                view.getId() == R.id.tv_selectEndTime2) {
            // The dialog starts from the tapped field's current text, and its callback writes the
            // chosen value back into that same field, so one path serves all four fields.
            hourMinuteDialog = new HourMinuteDialog(activity, ((TextView) view).getText().toString(), new Action1<String>() {
                @Override
                public void call(String s) {
                    ((TextView) view).setText(s);
                }
            });
            hourMinuteDialog.show();
        } else if (view.getId() == R.id.rtv_makeSure) {
            String temp1 = tvSelectStartTime1.getText().toString() + "~" + tvSelectEndTime1.getText().toString();
            String temp2 = tvSelectStartTime2.getText().toString() + "~" + tvSelectEndTime2.getText().toString();
            // Joined as start1~end1#start2~end2. For example, 08:00, 12:00, 14:00 and 18:00 give
            // 08:00~12:00#14:00~18:00, and empty fields still leave the separators, giving ~#~.
            time = temp1 + "#" + temp2;
            updateShopOpenTimeAndStatus(time, status);
        } else if (view.getId() == R.id.tv_rightText) {
            // Reset only clears the fields on screen; nothing is sent until confirm is pressed.
            tvSelectStartTime1.setText("");
            tvSelectEndTime1.setText("");
            tvSelectStartTime2.setText("");
            tvSelectEndTime2.setText("");
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            status = 1;
        } else {
            status = 0;
        }
    }


    /**
     * 设置营业时间和营业状态
     **/
    public void updateShopOpenTimeAndStatus(String openTime, int status) {
        // On success, shows a toast and leaves through the activity's back handling. Otherwise,
        // the server's status code is turned into a message by ReturnStatusUtil.
        AccountHttpUtil.updateShopOpenTimeAndStatus(openTime, status, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject response) {
                if (response.getBoolean("success")) {
                    ToastUtil.showToast("设置成功");
                    if (activity != null) {
                        activity.onBackPressedSupport();
                    }
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(response.getString("status")));
                }
            }

            @Override
            public void requestError(String cause) {

            }
        });
    }

    /**
     * 营业时间及营业状态
     */
    public void getShopOpenTimeAndStatus() {
        AccountHttpUtil.getShopOpenTimeAndStatus(new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject response) {
                if (response.getBoolean("success")) {
                    if (swSuspendBusiness == null) {
                        return;
                    }
                    // result arrives as a JSON string inside the response, so it is parsed a
                    // second time.
                    JSONObject jsonObject = JSONObject.parseObject(response.getString("result"));
                    if (!TextUtils.isEmpty(jsonObject.getString("open_time"))) {
                        String open_time = jsonObject.getString("open_time");
                        // Reads the same format that confirm writes: '#' separates the two ranges
                        // and '~' separates start from end. With 08:00~12:00#14:00~18:00, the four
                        // fields get 08:00, 12:00, 14:00 and 18:00. With 08:00~12:00 alone, only
                        // the first pair is set, and the length checks leave the second pair's
                        // text as it was.
                        if (open_time.split("#").length > 0) {
                            if (open_time.split("#")[0].split("~").length > 0) {
                                tvSelectStartTime1.setText(open_time.split("#")[0].split("~")[0]);
                            }
                            if (open_time.split("#")[0].split("~").length > 1) {
                                tvSelectEndTime1.setText(open_time.split("#")[0].split("~")[1]);
                            }

                        }
                        if (open_time.split("#").length > 1) {
                            if (open_time.split("#")[1].split("~").length > 0) {
                                tvSelectStartTime2.setText(open_time.split("#")[1].split("~")[0]);
                            }
                            if (open_time.split("#")[1].split("~").length > 1) {
                                tvSelectEndTime2.setText(open_time.split("#")[1].split("~")[1]);
                            }
                        }
                    }
                    // Any status other than the string 0, including a missing one, turns the
                    // switch on. setChecked fires onCheckedChanged when the state actually
                    // changes, which keeps status in step.
                    if (TextUtils.equals("0", jsonObject.getString("status"))) {
                        swSuspendBusiness.setChecked(false);
                    } else {
                        swSuspendBusiness.setChecked(true);
                    }

                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(response.getString("status")));
                }
            }

            @Override
            public void requestError(String cause) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the fragment can outlive its view, so they must not be touched
        // after this.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.activity = null;
    }
}
