/*
 * Supplies one CommentListFragment page per TitleType for a ViewPager. Each page's level is the
 * type's id and each tab title is the type's name. The level reaches a new page through its
 * arguments bundle. When the pager switches to another primary page, setPrimaryItem sets the level
 * again on the fragment now shown.
 */
package com.nt.qsdp.business.app.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.nt.qsdp.business.app.bean.account.TitleType;
import com.nt.qsdp.business.app.ui.shopowner.fragment.shouye.CommentListFragment;

import java.util.List;

/**
 * 描述       评论列表viewpager适配器
 */

public class CommentListViewPagerAdapter extends FragmentPagerAdapter {

    private List<TitleType> types;

    //定义当前fragment
    private CommentListFragment currentFragment;
    private CommentListFragment fragment;


    public CommentListViewPagerAdapter(FragmentManager fm, List<TitleType> types) {
        super(fm);
        this.types = types;
    }

    @Override
    public Fragment getItem(int position) {
        fragment = new CommentListFragment();
        //传递参数
        Bundle bundle = new Bundle();
        // The level sent to the page is the TitleType id at this position, while getPageTitle uses
        // the name of the same entry.
        bundle.putString("level", types.get(position).getId());
        fragment.setArguments(bundle);
        return fragment;
    }


    //切换回调
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // ViewPager repeats setPrimaryItem for the page already shown, so the level is reset only
        // when the primary fragment actually changes.
        if (currentFragment == object) {
            return;
        }
        // The cast holds because getItem only creates CommentListFragment pages.
        currentFragment = (CommentListFragment) object;
        currentFragment.setLevel(types.get(position).getId());
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        return types.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return types.get(position).getName();
    }
}
