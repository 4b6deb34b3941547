/*
 * Staff-side notification centre: a tab bar over a view pager whose pages come from the type list
 * that AppFlag builds for the hosting MainActivity. The list is refilled each time the view is
 * created and handed to InfoNotificationViewPagerAdapter on the child fragment manager.
 * showOrderDetail fetches an order and opens either the preview screen or the detail screen,
 * depending on the order's type. Teardown clears the list, drops the adapter and pager, and clears
 * the shared AppUtils.tabLayouts field.
 */
package com.nt.qsdp.business.app.ui.staff.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSONObject;
import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.MainActivity;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.InfoNotificationViewPagerAdapter;
import com.nt.qsdp.business.app.bean.shop.OrderDetailBean;
import com.nt.qsdp.business.app.http.HttpHandler;
import com.nt.qsdp.business.app.ui.boss.activity.OrderDetailActivity;
import com.nt.qsdp.business.app.ui.boss.activity.OrderPreviewActivity;
import com.nt.qsdp.business.app.util.AppFlag;
import com.nt.qsdp.business.app.util.AppUtils;
import com.nt.qsdp.business.app.util.ReturnStatusUtil;
import com.nt.qsdp.business.app.util.ToastUtil;
import com.nt.qsdp.business.app.util.httputil.OperateHttpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工端通知中心fragment
 */
public class StaffInfoNotificationFragment extends BaseFragment {

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private InfoNotificationViewPagerAdapter infoNotificationViewPagerAdapter;
    /**
     * Emptied in onDestroyView and set to null in onDestroy, so it only holds entries while a view
     * exists.
     */
    private List<String> infoNotificationTypeList = new ArrayList<>();
    @BindView(R.id.tl_infoNotification)
    TabLayout tlInfoNotification;
    @BindView(R.id.vp_infoNotification)
    ViewPager vpInfoNotification;
    Unbinder unbinder;
    private OrderDetailBean orderDetailBean;
    @BindView(R.id.rl_mainContent)
    RelativeLayout rlMainContent;
    /**
     * Found by hand in onViewCreated instead of through ButterKnife, so unbind does not clear it.
     */
    RelativeLayout layout_topbar;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_info_notification, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layout_topbar = view.findViewById(R.id.layout_topbar);
        // The shared layout's top bar is hidden in this fragment.
        layout_topbar.setVisibility(View.GONE);
        // Clearing first keeps the tabs from doubling when the view is recreated on the same
        // fragment instance.
        infoNotificationTypeList.clear();
        // The host activity must be a MainActivity, or this cast throws.
        infoNotificationTypeList.addAll(AppFlag.getInfoNotificationTypeList((MainActivity) getActivity()));
        initView();
    }

    private void initView() {
        infoNotificationViewPagerAdapter = new InfoNotificationViewPagerAdapter(infoNotificationTypeList, getChildFragmentManager());
        vpInfoNotification.setCurrentItem(0);
        // A limit equal to the tab count keeps every page alive instead of recreating pages as the
        // user swipes.
        vpInfoNotification.setOffscreenPageLimit(infoNotificationTypeList.size());
        // The tab layout is linked before the adapter is set; the tabs are filled when the pager
        // later reports its new adapter.
        tlInfoNotification.setupWithViewPager(vpInfoNotification);
        vpInfoNotification.setAdapter(infoNotificationViewPagerAdapter);
        AppUtils.reflex(tlInfoNotification, 15);
    }

    public void showOrderDetail(String orderNo) {
        shopGetOrderdetail(orderNo);
    }

    public void shopGetOrderdetail(String orderNo) {
        OperateHttpUtil.shopGetOrderdetail(orderNo, new HttpHandler() {
            @Override
            public void requestSuccess(JSONObject jsonObject) {
                // The screen was left before the reply: no order screen is opened.
                if (!isAdded()) {
                    return;
                }
                if (jsonObject.getBoolean("success")) {
                    orderDetailBean = JSONObject.parseObject(jsonObject.getString("result"), OrderDetailBean.class);
                    // Type "8" opens OrderPreviewActivity with the extra "orderNo"; every other
                    // type opens OrderDetailActivity with the extra "order_no", so the two keys
                    // must not be swapped.
                    if (!TextUtils.equals("8", orderDetailBean.getType())) {
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        intent.putExtra("order_no", orderDetailBean.getOrderNo());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), OrderPreviewActivity.class);
                        intent.putExtra("orderNo", orderDetailBean.getOrderNo());
                        startActivity(intent);
                    }
                } else {
                    ToastUtil.showToast(ReturnStatusUtil.getReturnValue(jsonObject.getString("status")));
                }
            }

            @Override
            public void requestError(String msg) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        infoNotificationTypeList.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        infoNotificationTypeList.clear();
        // After this the list is null, so this instance must not create a view again.
        infoNotificationTypeList = null;
        infoNotificationViewPagerAdapter = null;
        if (null != vpInfoNotification) {
            vpInfoNotification.destroyDrawingCache();
        }
        vpInfoNotification = null;
        // Clears a static field in AppUtils, which affects any other user of that field.
        AppUtils.tabLayouts=null;
        // This is only a request, and the runtime may ignore it.
        System.gc();
    }
}
