/*
 * Supplies one ExamineListFragment page per approval flag for a ViewPager, and titles each tab
 * with the text AppFlag.goodsExamineMap gives for that flag. A new page gets its flag once, under
 * the bundle key "approve_flag". When the pager switches to a different primary page,
 * setPrimaryItem pushes the flag again to the fragment now shown. The list is held by reference,
 * and its size sets the page count.
 */
package com.nt.qsdp.business.app.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.nt.qsdp.business.app.ui.shopowner.fragment.shouye.ExamineListFragment;
import com.nt.qsdp.business.app.util.AppFlag;

import java.util.List;

/**
 * 描述       审核商品列表viewpager适配器
 */
public class ExamineViewPagerAdapter extends FragmentPagerAdapter {
    private List<String> approveflag;

    //定义当前fragment
    private ExamineListFragment currentFragment;
    private ExamineListFragment fragment;

    public ExamineViewPagerAdapter(FragmentManager fm,List<String> approveflag) {
        super(fm);
        this.approveflag = approveflag;
    }

    @Override
    public Fragment getItem(int position) {
        fragment = new ExamineListFragment();
        //传递参数
        Bundle bundle = new Bundle();
        // The bundle key "approve_flag" is the name the page reads back from its arguments.
        bundle.putString("approve_flag", approveflag.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }


    //切换回调
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // ViewPager calls this again for the page already primary, so the check limits updates to
        // real page changes.
        if (currentFragment == object) {
            return;
        }
        // The cast holds because getItem only creates ExamineListFragment pages.
        currentFragment = (ExamineListFragment) object;
        currentFragment.setApproveFlag(approveflag.get(position));
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        return approveflag.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return AppFlag.goodsExamineMap.get(approveflag.get(position));
    }
}
