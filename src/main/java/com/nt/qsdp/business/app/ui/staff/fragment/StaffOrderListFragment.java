/*
 * Staff order list screen: a TabLayout over a ViewPager whose pages come from an
 * OrderTypeViewPagerAdapter. The adapter is given the tab names in AppFlag.orderTypeNameList and
 * the order type codes in orderTypeList. All setup runs in onViewCreated, after ButterKnife has
 * bound the views in onCreateView. onDestroyView unbinds them.
 */
package com.nt.qsdp.business.app.ui.staff.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.OrderTypeViewPagerAdapter;
import com.nt.qsdp.business.app.util.AppFlag;
import com.nt.qsdp.business.app.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工--订单：按订单状态分页的订单列表，行点击由OrderListFragment交给MainActivity
 */
public class StaffOrderListFragment extends BaseFragment {
    @BindView(R.id.tl_orderList)
    TabLayout tlOrderList;
    @BindView(R.id.vp_orderList)
    ViewPager vpOrderList;
    @BindView(R.id.rl_mainContent)
    RelativeLayout rlMainContent;

    Unbinder unbinder;

    private OrderTypeViewPagerAdapter orderTypeViewPagerAdapter;
    /**
     * Order type codes handed to the adapter beside AppFlag.orderTypeNameList, in that order;
     * built with double-brace initialisation, so the list is an anonymous ArrayList subclass.
     */
    private List<String> orderTypeList = new ArrayList<String>() {{
        add("1");
        add("2");
        add("3");
        add("4");
    }};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_staff_order_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pages are child fragments of this fragment, so they go away with it.
        orderTypeViewPagerAdapter = new OrderTypeViewPagerAdapter(AppFlag.orderTypeNameList,
                orderTypeList, getChildFragmentManager());
        // Keeping as many off-screen pages as there are tab names keeps every page alive, so
        // switching tabs does not recreate page fragments.
        vpOrderList.setOffscreenPageLimit(AppFlag.orderTypeNameList.size());
        // Linked before setAdapter; TabLayout listens for the pager's adapter change and builds
        // its tabs from the adapter's page titles once the adapter is set.
        tlOrderList.setupWithViewPager(vpOrderList);
        vpOrderList.setAdapter(orderTypeViewPagerAdapter);
        vpOrderList.setCurrentItem(0);
        // reflex posts its work, so the tabs exist and are laid out when their widths are
        // narrowed; 20 dp is the margin on each side.
        AppUtils.reflex(tlOrderList, 20.0F);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
