/*
 * Supplies one BatchFragment page per entry of batchDelflag to a ViewPager, and titles each tab
 * with the text AppFlag.batchStatusMap gives for that flag. A new page receives its flag once,
 * through its arguments bundle. Whenever the pager makes a different page primary, setPrimaryItem
 * pushes the flag again to the fragment now shown. The list is held, not copied, and its size sets
 * the page count.
 */
package com.nt.qsdp.business.app.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.nt.qsdp.business.app.ui.shopowner.fragment.shouye.BatchFragment;
import com.nt.qsdp.business.app.util.AppFlag;

import java.util.List;

/**
 * 描述       批次列表viewpager适配器
 */
public class BatchHandleViewPagerAdapter extends FragmentPagerAdapter {
    /**
     * Position i of the pager shows flag i of this list, both in the page arguments and in the tab
     * title.
     */
    private List<String> batchDelflag;
    //定义当前fragment
    private BatchFragment currentFragment;
    private BatchFragment fragment;

    public BatchHandleViewPagerAdapter(FragmentManager fm, List<String> batchDelflag) {
        super(fm);
        this.batchDelflag = batchDelflag;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position exists yet in the
        // FragmentManager, so the bundle is set once per page.
        fragment = new BatchFragment();
        //传递参数
        Bundle bundle = new Bundle();
        bundle.putString("batchDelflag", batchDelflag.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }


    //切换回调
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // ViewPager calls setPrimaryItem repeatedly for the same page, and this identity check
        // limits the flag update to real page changes.
        if (currentFragment == object) {
            return;
        }
        // The cast holds because getItem only ever creates BatchFragment pages.
        currentFragment = (BatchFragment) object;
        currentFragment.setBatchDelFlag(batchDelflag.get(position));
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        return batchDelflag.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return AppFlag.batchStatusMap.get(batchDelflag.get(position));
    }

}
