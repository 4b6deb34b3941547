/*
 * Shows and edits a shop's service switches (order taking, reservations, takeout, free parking)
 * and its Wi-Fi details. Each resume loads the settings from the server into one ServiceSetBean,
 * where a flag of "0" means on, and copies them onto the switches and labels. Turning a switch
 * writes the matching flag into that shared bean and posts the whole bean back as JSON. The
 * takeout, parking and Wi-Fi editors are fragments added into rl_drawer and given the same bean.
 * Back presses close them one at a time before the activity finishes.
 */
package com.nt.qsdp.business.app.ui.shopowner.activity.account;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nt.qsdp.business.app.BaseActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.mine.ServiceSetBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.AccountHttpUtil;
import com.squareup.picasso.Picasso;

/**
 * One checked-change listener serves all four switches, and it tells them apart by view id.
 */
public class ServiceSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_toolTitle)
    TextView tvToolTitle;
    @BindView(R.id.iv_rightImg)
    ImageView ivRightImg;
    @BindView(R.id.tv_rightText)
    TextView tvRightText;
    @BindView(R.id.tv_purchaseService)
    TextView tvPurchaseService;

    @BindView(R.id.tv_reserveParkSetting)
    TextView tvReserveParkSetting;

    @BindView(R.id.tv_takeOrderTips)
    TextView tvTakeOrderTips;

    @BindView(R.id.tv_reserveServiceTips)
    TextView tvReserveServiceTips;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.rl_reservePark)
    RelativeLayout rlReservePark;

    @BindView(R.id.sw_takeOrder)
    Switch swTakeOrder;

    @BindView(R.id.sw_reserve)
    Switch swReserve;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the switches and labels are reset from the server whenever
        // the screen comes back, for example after returning from another activity.
        getservice();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_service_setting);
        ButterKnife.bind(this);
        // Must be set before any click or back press, because onViewClick and onBackPressedSupport
        // both begin transactions on it.
        fragmentManager = getSupportFragmentManager();
        initView();
    }

    private void initView() {
        tvToolTitle.setText("服务设置");
        Picasso.get().load(R.mipmap.ic_back_blue_left).into(ivBack);
        // The listeners are attached before the first load, so every setChecked in getservice that
        // actually changes a switch's state also runs onCheckedChanged.
        swTakeOrder.setOnCheckedChangeListener(this);
        swReserve.setOnCheckedChangeListener(this);
        swTakeOut.setOnCheckedChangeListener(this);
        swFreePark.setOnCheckedChangeListener(this);
    }

    private void getservice() {
        AccountHttpUtil.getservice(new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                // When success is false, the status code is turned into a toast message and the
                // switches keep their previous state.
                boolean success = jsonObject.getBoolean("success");
                if (success) {
                    String result = jsonObject.getString("result");
                    // Replaces the shared bean on each successful load, so edits kept only in the
                    // old bean are dropped.
                    serviceSetBean = JSONObject.parseObject(result, ServiceSetBean.class);
                    // Forces servicePay to "0" on every loaded bean, so every later save sends "0"
                    // for it whatever the server returned.
                    serviceSetBean.setServicePay("0");
                    // Only "0" turns a switch on, and any other value, including null, turns it
                    // off. If the switch already has that state, no change event fires, and the
                    // tip visibility is left as it was.
                    if (TextUtils.equals(serviceSetBean.getServiceMenu(), "0")) {
                        swTakeOrder.setChecked(true);
                    } else {
                        swTakeOrder.setChecked(false);
                    }
                    if (TextUtils.equals(serviceSetBean.getServiceReserve(), "0")) {
                        swReserve.setChecked(true);
                    } else {
                        swReserve.setChecked(false);
                    }
                    if (TextUtils.equals(serviceSetBean.getServiceTakeout(), "0")) {
                        swTakeOut.setChecked(true);
                        // Example: distance "3" and cash "5" give "配送范围:3km, 配送费5元". An empty
                        // distance with cash "5" gives "配送范围: 5元".
                        tvDistributeRange.setText("配送范围:" + (TextUtils.isEmpty(serviceSetBean.getTransport_distance()) ? " " : serviceSetBean.getTransport_distance() + "km, 配送费")
                                + (TextUtils.isEmpty(serviceSetBean.getTransport_cash()) ? "" : serviceSetBean.getTransport_cash() + "元"));
                        // replaceAll treats "," as a pattern and replaces every comma, so
                        // "9:00,21:00" is shown as "9:00-21:00". An empty time leaves only the
                        // prefix.
                        tvDistributeTime.setText("配送时间:" + (TextUtils.isEmpty(serviceSetBean.getTransport_time()) ? "" : serviceSetBean.getTransport_time().replaceAll(",", "-")));
                        tvDistributeMethod.setText("配送方式:店铺自行配送");
                    } else {
                        swTakeOut.setChecked(false);
                    }
                    if (TextUtils.equals(serviceSetBean.getServicePark(), "0")) {
                        swFreePark.setChecked(true);
                        // An empty parknum still prints the unit, as "可预留车位数: 个".
                        tvReserveParkTips.setText("可预留车位数:" + (TextUtils.isEmpty(serviceSetBean.getParknum()) ? " " : serviceSetBean.getParknum()) + "个");
                    } else {
                        swFreePark.setChecked(false);
                    }
                    // Wi-Fi has no switch. A "0" flag shows the name and password block with an
                    // orange "修改" link. Any other value hides the block and shows the tip with a
                    // blue "设置" link.
                    if (TextUtils.equals(serviceSetBean.getServiceWifi(), "0")) {
                        tvWifiTips.setVisibility(View.GONE);
                        llWifi.setVisibility(View.VISIBLE);
                        tvWifiSet.setText("修改");
                        tvWifiSet.setTextColor(getResources().getColor(R.color.color_fff8a120));
                        tvWifiName.setText("WIFI名称:" + (serviceSetBean.getWifiName()));
                        tvWifiPwd.setText("密码:" + serviceSetBean.getWifiPassword());
                    } else {
                        tvWifiSet.setText("设置");
                        tvWifiSet.setTextColor(getResources().getColor(R.color.color_ff3da0f1));
                        tvWifiTips.setVisibility(View.VISIBLE);
                        llWifi.setVisibility(View.GONE);
                    }
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonObject.getString("status")));
                }
            }

            // Network errors are ignored. The switches keep their earlier state, and the bean
            // stays at the last loaded value, or null if nothing has loaded yet.
            @Override
            public void requestError(String errorType) {

            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean b_checked) {
        if (buttonView.getId() == R.id.sw_takeOrder) {
            // Before the first successful load the bean is null, so the flag and the tip
            // visibility are left untouched.
            if (serviceSetBean != null) {
                if (b_checked) {//开
                    serviceSetBean.setServiceMenu("0");
                    tvTakeOrderTips.setVisibility(View.GONE);
                } else {
                    serviceSetBean.setServiceMenu("1");
                    tvTakeOrderTips.setVisibility(View.VISIBLE);
                }
            }
        } else if (buttonView.getId() == R.id.sw_reserve) {
            if (serviceSetBean != null) {
                if (b_checked) {//开
                    serviceSetBean.setServiceReserve("0");
                    tvReserveServiceTips.setVisibility(View.GONE);
                } else {
                    serviceSetBean.setServiceReserve("1");
                    tvReserveServiceTips.setVisibility(View.VISIBLE);
                }
            }
        } else if (buttonView.getId() == R.id.sw_takeOut) {
            if (serviceSetBean != null) {
                if (b_checked) {//开
                    serviceSetBean.setServiceTakeout("0");
                    tvTakeOutServiceTips.setVisibility(View.GONE);
                    llDistribute.setVisibility(View.VISIBLE);
                    // Builds the same delivery text as getservice and setNewServiceSetBean tag 1,
                    // so a change to the format has to be made in all three places.
                    tvDistributeRange.setText("配送范围:" + (TextUtils.isEmpty(serviceSetBean.getTransport_distance()) ? " " : serviceSetBean.getTransport_distance() + "km, 配送费")
                            + (TextUtils.isEmpty(serviceSetBean.getTransport_cash()) ? "" : serviceSetBean.getTransport_cash() + "元"));
                    tvDistributeTime.setText("配送时间:" + (TextUtils.isEmpty(serviceSetBean.getTransport_time()) ? "" : serviceSetBean.getTransport_time().replaceAll(",", "-")));
                    tvDistributeMethod.setText("配送方式:店铺自行配送");
                } else {
                    serviceSetBean.setServiceTakeout("1");
                    tvTakeOutServiceTips.setVisibility(View.VISIBLE);
                    llDistribute.setVisibility(View.GONE);
                }
            }
        } else if (buttonView.getId() == R.id.sw_freePark) {
            if (serviceSetBean != null) {
                if (b_checked) {//开
                    serviceSetBean.setServicePark("0");
                    tvFreeParkTips.setVisibility(View.GONE);
                    rlReservePark.setVisibility(View.VISIBLE);
                    tvReserveParkTips.setVisibility(View.VISIBLE);
                    // With no parknum yet, shows the setup prompt and a blue "设置" link. Otherwise
                    // it shows the count and an orange "修改" link.
                    if (!TextUtils.isEmpty(serviceSetBean.getParknum())) {
                        tvReserveParkTips.setText("可预留车位数:" + serviceSetBean.getParknum() + "个");
                        tvReserveParkSetting.setText("修改");
                        tvReserveParkSetting.setTextColor(getResources().getColor(R.color.color_fff8a120));
                    } else {
                        tvReserveParkTips.setText("需设置可预留的车位数\n并有轻奢点评专用泊车标识");
                        tvReserveParkSetting.setText("设置");
                        tvReserveParkSetting.setTextColor(getResources().getColor(R.color.color_ff3da0f1));
                    }
                } else {
                    serviceSetBean.setServicePark("1");
                    tvFreeParkTips.setVisibility(View.VISIBLE);
                    rlReservePark.setVisibility(View.GONE);
                    tvReserveParkTips.setVisibility(View.GONE);
                }
            }
        }
        // Runs for every state change, including those caused by getservice, and once a bean has
        // loaded it sends the whole bean rather than just the changed flag.
        if (serviceSetBean != null) {
            serviceset(JSON.toJSONString(serviceSetBean));
        }
    }

    /**
     * sw_takeOut is bound here and also to onCheckedChanged, so one tap both saves the flag and
     * may open the takeout editor.
     */
    @OnClick({R.id.rl_back, R.id.sw_takeOut, R.id.tv_reserveParkSetting, R.id.tv_wifiSet})
    public void onViewClick(View view) {
        // A transaction is begun on every click. For rl_back it is never committed, because
        // onBackPressedSupport begins its own transaction.
        fragmentTransaction = fragmentManager.beginTransaction();
        if (view.getId() == R.id.rl_back) {
            onBackPressedSupport();
        } else if (view.getId() == R.id.tv_reserveParkSetting) {
            // The fragment instance is created once and reused. Its arguments are replaced on each
            // open, so it always gets the current bean.
            if (reserveParkFragment == null) {
                reserveParkFragment = new ReserveParkFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("serviceSetBean", serviceSetBean);
            reserveParkFragment.setArguments(bundle);
            // An editor that is already added is only shown again, which keeps it from being added
            // twice to rl_drawer. commitAllowingStateLoss lets the commit go ahead even after the
            // state has been saved.
            if (reserveParkFragment.isAdded()) {
                fragmentTransaction.show(reserveParkFragment);
            } else {
                fragmentTransaction.add(R.id.rl_drawer, reserveParkFragment);
            }
            fragmentTransaction.commitAllowingStateLoss();
        } else if (view.getId() == R.id.tv_wifiSet) {
            if (wifiSettingFragment == null) {
                wifiSettingFragment = new WifiSettingFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("serviceSetBean", serviceSetBean);
            wifiSettingFragment.setArguments(bundle);
            if (wifiSettingFragment.isAdded()) {
                fragmentTransaction.show(wifiSettingFragment);
            } else {
                fragmentTransaction.add(R.id.rl_drawer, wifiSettingFragment);
            }
            fragmentTransaction.commitAllowingStateLoss();
        } else if (view.getId() == R.id.sw_takeOut) {
            // A Switch toggles itself before its click listeners run, so isChecked is already the
            // new state. The editor opens only when takeout is being turned on.
            if(((Switch)view).isChecked()){
                if (takeOutSettingFragment == null) {
                    takeOutSettingFragment = new TakeOutSettingFragment();
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("serviceSetBean", serviceSetBean);
                takeOutSettingFragment.setArguments(bundle);
                if (takeOutSettingFragment.isAdded()) {
                    fragmentTransaction.show(takeOutSettingFragment);
                } else {
                    fragmentTransaction.add(R.id.rl_drawer, takeOutSettingFragment);
                }
                fragmentTransaction.commitAllowingStateLoss();
            }

        }

    }
    /**
     * Posts the serialized bean. Only a reply with success false is shown, as a toast from its
     * status code. Success is silent, and a network error reloads the settings from the server.
     */
    public void serviceset(String info) {
        AccountHttpUtil.serviceset(info, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                boolean success = jsonObject.getBoolean("success");
                if (!success) {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonObject.getString("status")));
                }
            }

            @Override
            public void requestError(String error_type) {
                getservice();
            }
        });
    }

    /**
     * Refreshes only the labels from setBean: tag 1 sets the delivery text, 2 the parking count
     * and 3 the Wi-Fi name and password. Any other tag does nothing. It never replaces the
     * serviceSetBean field and never changes visibility.
     */
    public void setNewServiceSetBean(ServiceSetBean setBean, int tag) {
        if (tag == 1) {
            tvDistributeRange.setText("配送范围:" + (TextUtils.isEmpty(setBean.getTransport_distance()) ? " " : setBean.getTransport_distance() + "km, 配送费")
                    + (TextUtils.isEmpty(setBean.getTransport_cash()) ? "" : setBean.getTransport_cash() + "元"));
            tvDistributeTime.setText("配送时间:" + (TextUtils.isEmpty(setBean.getTransport_time()) ? "" : setBean.getTransport_time().replaceAll(",", "-")));

        } else if (tag == 2) {
           // Example: parknum "5" gives "可预留车位数:5个". An empty value gives "可预留车位数: 个".
           tvReserveParkTips.setText("可预留车位数:" + (TextUtils.isEmpty(setBean.getParknum())  ? " " : setBean.getParknum()) + "个");
        }else if(tag == 3){
            tvWifiName.setText("WIFI名称:" + setBean.getWifiName());
            tvWifiPwd.setText("密码:"+setBean.getWifiPassword());
        }
    }
    /**
     * Closes only one editor per press, checked in the order takeout, parking, Wi-Fi. The activity
     * finishes only when none of them is visible.
     */
    @Override
    public void onBackPressedSupport() {
        fragmentTransaction = fragmentManager.beginTransaction();
        if (takeOutSettingFragment != null && takeOutSettingFragment.isVisible()) {
            fragmentTransaction.remove(takeOutSettingFragment);
        } else if (reserveParkFragment != null && reserveParkFragment.isVisible()) {
            fragmentTransaction.remove(reserveParkFragment);
        }else if (wifiSettingFragment != null && wifiSettingFragment.isVisible()) {
            fragmentTransaction.remove(wifiSettingFragment);
        } else {
            finish();
        }
        // The commit also runs on the finish path, where the transaction is empty.
        fragmentTransaction.commitAllowingStateLoss();

    }

    @BindView(R.id.tv_wifiSet)
    TextView tvWifiSet;

    @BindView(R.id.tv_wifiName)
    TextView tvWifiName;

    @BindView(R.id.tv_wifiPwd)
    TextView tvWifiPwd;

    @BindView(R.id.tv_wifiTips)
    TextView tvWifiTips;
    @BindView(R.id.tv_freeParkTips)
    TextView tvFreeParkTips;

    @BindView(R.id.tv_reserveParkTips)
    TextView tvReserveParkTips;

    @BindView(R.id.tv_takeOutServiceTips)
    TextView tvTakeOutServiceTips;
    @BindView(R.id.tv_distributeRange)
    TextView tvDistributeRange;
    @BindView(R.id.tv_distributeTime)
    TextView tvDistributeTime;
    @BindView(R.id.tv_distributeMethod)
    TextView tvDistributeMethod;

    @BindView(R.id.ll_wifi)
    LinearLayout llWifi;
    @BindView(R.id.ll_distribute)
    LinearLayout llDistribute;

    @BindView(R.id.sw_freePark)
    Switch swFreePark;
    @BindView(R.id.sw_takeOut)
    Switch swTakeOut;

    private FragmentManager fragmentManager;
    /**
     * Reassigned by every click and every back press, so it only ever holds the transaction
     * currently being built.
     */
    private FragmentTransaction fragmentTransaction;
    /**
     * Created lazily on the first open and kept for the life of the activity. Back presses remove
     * it, but the instance is reused on the next open.
     */
    private TakeOutSettingFragment takeOutSettingFragment;
    private ReserveParkFragment reserveParkFragment;
    private WifiSettingFragment wifiSettingFragment;
    /**
     * Null until the first successful load. It is shared by the switch handler, the save call and
     * the editor fragments' arguments.
     */
    private ServiceSetBean serviceSetBean;
}
