/*
 * Supplies one GoodsRankChildFragment per tab title, passing position plus one as the rank type,
 * so tab 0 is type 1. FragmentPagerAdapter calls getItem only when no fragment exists yet for a
 * position. setPrimaryItem therefore also pushes the rank type to whichever fragment becomes the
 * visible page, and skips the work when the same fragment is reported again.
 */
package com.nt.qsdp.business.app.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.nt.qsdp.business.app.ui.shopowner.fragment.GoodsRankChildFragment;

import java.util.List;

public class GoodsRankViewPagerAdapter extends FragmentPagerAdapter {
    private List<String> goodsRankTypeList;
    /**
     * The fragment last made primary, compared by reference so the same page is not reset.
     */
    private GoodsRankChildFragment currentFragment;
    private GoodsRankChildFragment fragment;

    public GoodsRankViewPagerAdapter(FragmentManager fm, List<String> goodsRankTypeList) {
        super(fm);
        this.goodsRankTypeList = goodsRankTypeList;
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int position) {
        fragment = new GoodsRankChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("rankType",position+1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return goodsRankTypeList.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (currentFragment == object) {
            return;
        }
        currentFragment = (GoodsRankChildFragment) object;
        // Reapplies the type each time a page becomes current; for example, swiping to position 2
        // sets type 3.
        currentFragment.setRankType(position+1);
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public @Nullable
    CharSequence getPageTitle(int position) {
        return goodsRankTypeList.get(position);
    }

    private FragmentManager fm;
}
