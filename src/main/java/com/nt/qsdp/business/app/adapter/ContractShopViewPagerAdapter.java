/*
 * Supplies one ContractShopFragment page per entry of contractTypeList for a ViewPager. The
 * strings serve only as tab titles and as the page count. Each page's numeric type is its position
 * plus one. The type reaches a new page through its arguments bundle, and setPrimaryItem sets it
 * again whenever a different page becomes primary.
 */
package com.nt.qsdp.business.app.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.nt.qsdp.business.app.ui.boss.fragment.ContractShopFragment;

import java.util.List;

/**
 * 描述       签约商户ViewPager适配器
 */
public class ContractShopViewPagerAdapter extends FragmentPagerAdapter {
    private List<String> contractTypeList;
    private FragmentManager fm;

    //定义当前fragment
    private ContractShopFragment currentFragment;
    private ContractShopFragment fragment;

    public ContractShopViewPagerAdapter(List<String> contractTypeList, FragmentManager fm) {
        super(fm);
        this.contractTypeList = contractTypeList;
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int position) {
        fragment = new ContractShopFragment();
        //传递参数
        Bundle bundle = new Bundle();
        // The type is derived from the position, not from the list contents: position 0 gives type
        // 1 and position 2 gives type 3.
        bundle.putInt("type", position + 1);
        fragment.setArguments(bundle);
        return fragment;
    }

    //切换回调
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // This check skips the repeated calls ViewPager makes for the page already primary.
        if (currentFragment == object) {
            return;
        }
        currentFragment = (ContractShopFragment) object;
        // This uses the same position-plus-one rule as getItem, so the page's bundle value and the
        // value set here agree.
        currentFragment.setType(position + 1);
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        return contractTypeList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return contractTypeList.get(position);
    }
}
