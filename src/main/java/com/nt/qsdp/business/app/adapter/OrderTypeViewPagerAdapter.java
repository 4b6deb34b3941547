/*
 * Supplies one OrderListFragment per order type to a ViewPager. Titles and the page count come
 * from orderTypeNameList, while the type code given to each page comes from orderTypeList at the
 * same index, so orderTypeList needs an entry for every index of orderTypeNameList. getItem puts
 * the code into the fragment's arguments when the page is created. setPrimaryItem passes the code
 * again through setOrderType whenever a different page becomes the current one.
 */
package com.nt.qsdp.business.app.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.nt.qsdp.business.app.ui.boss.fragment.OrderListFragment;

import java.util.List;

/**
 * 订单类型界面适配器
 */
public class OrderTypeViewPagerAdapter extends FragmentPagerAdapter {
    private List<String> orderTypeNameList;
    private List<String> orderTypeList;
    private OrderListFragment currentFragment;
    private OrderListFragment orderListFragment;


    public OrderTypeViewPagerAdapter(List<String> orderTypeNameList, List<String> orderTypeList, FragmentManager fm) {
        super(fm);
        this.orderTypeNameList = orderTypeNameList;
        this.orderTypeList = orderTypeList;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return orderTypeNameList.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for the position; the
        // code is stored under the key orderType.
        orderListFragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderType", orderTypeList.get(position));
        orderListFragment.setArguments(bundle);
        return orderListFragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // setPrimaryItem runs repeatedly for the same page, so this reference check skips the work
        // unless the current page has changed.
        if (currentFragment == (OrderListFragment) object) {
            return;
        }
        this.currentFragment = ((OrderListFragment) object);
        this.currentFragment.setOrderType(orderTypeList.get(position));
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        return orderTypeNameList.size();
    }
}
