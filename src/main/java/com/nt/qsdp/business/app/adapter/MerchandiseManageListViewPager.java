/*
 * Supplies one MerchandiseManageListFragment page per TitleType, titled by the type's name.
 * getItem builds a new fragment with the type id in its arguments under "merchandiseManageTypeId",
 * and FragmentPagerAdapter calls it only when the fragment manager holds no fragment for that
 * position. When a page becomes the primary one, setPrimaryItem also passes that position's type
 * id through setMerchandiseManageTypeId.
 */
package com.nt.qsdp.business.app.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.nt.qsdp.business.app.bean.account.TitleType;
import com.nt.qsdp.business.app.ui.shopowner.fragment.shouye.MerchandiseManageListFragment;

import java.util.List;

/**
 * 商品管理 上中下架viewpager
 */
public class MerchandiseManageListViewPager extends FragmentPagerAdapter {
    private  List<TitleType> merchandiseManageTypeList;
    private MerchandiseManageListFragment fragment;

    private MerchandiseManageListFragment currentFragment;


    public MerchandiseManageListViewPager(FragmentManager fm, List<TitleType> merchandiseManageTypeList) {
        super(fm);
        this.merchandiseManageTypeList=merchandiseManageTypeList;
    }

    @Override
    public Fragment getItem(int i) {
        fragment = new MerchandiseManageListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("merchandiseManageTypeId", merchandiseManageTypeList.get(i).getId());
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Called on every layout pass; returning early for the page that is already current keeps
        // the setter from being called again for it.
        if (currentFragment ==  object){
            return;
        }
        currentFragment = (MerchandiseManageListFragment) object;
        currentFragment.setMerchandiseManageTypeId(merchandiseManageTypeList.get(position).getId());
        super.setPrimaryItem(container, position, object);

    }

    @Override
    public int getCount() {
        return merchandiseManageTypeList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return merchandiseManageTypeList.get(position).getName();
    }
}
