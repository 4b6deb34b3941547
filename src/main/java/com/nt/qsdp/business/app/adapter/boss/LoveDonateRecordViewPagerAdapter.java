/*
 * Creates one LoveDonateRecordFragment page per tab string, passing the string as "loveType" and
 * also using it as the tab title. Every fragment the adapter creates, or gets back from its
 * FragmentManager, is kept in fragmentList, so setNewTime can reach every page that exists and not
 * only the visible one. When a page becomes primary, the adapter pushes that tab's type into it
 * through setLoveType, but only when the primary fragment changes.
 */
package com.nt.qsdp.business.app.adapter.boss;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.nt.qsdp.business.app.ui.boss.fragment.LoveDonateRecordFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 爱心捐赠记录viewPager
 */
public class LoveDonateRecordViewPagerAdapter extends FragmentPagerAdapter {

    private LoveDonateRecordFragment loveDonateRecordFragment;
    private LoveDonateRecordFragment currentFragment;
    /**
     * Filled from two places: getItem for newly created pages and instantiateItem for pages the
     * FragmentManager already held.
     */
    private List<LoveDonateRecordFragment> fragmentList = new ArrayList<>();
    private List<String> loveTabList;


    public LoveDonateRecordViewPagerAdapter(List<String> loveTabList, FragmentManager manager) {
        super(manager);
        this.loveTabList = loveTabList;
    }

    @Override
    public Fragment getItem(int position) {
        // Called by the superclass only when no fragment exists yet for this position.
        loveDonateRecordFragment = new LoveDonateRecordFragment();
        Bundle bundle=new Bundle();
        bundle.putString("loveType",loveTabList.get(position));
        loveDonateRecordFragment.setArguments(bundle);
        fragmentList.add(loveDonateRecordFragment);
        return loveDonateRecordFragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LoveDonateRecordFragment fragment = (LoveDonateRecordFragment) super.instantiateItem(container, position);
        // After a fresh getItem the fragment is already listed, so the contains check prevents a
        // duplicate; fragments restored by the FragmentManager skip getItem and are added here
        // instead.
        if (!fragmentList.contains(fragment)) {
            fragmentList.add(fragment);
        }
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (currentFragment == object){
            return;
        } else {
            // Tracks the visible page so a repeat call for it is skipped.
            currentFragment = (LoveDonateRecordFragment) object;
            ((LoveDonateRecordFragment) object).setLoveType(loveTabList.get(position));
            super.setPrimaryItem(container, position, object);
        }
    }

    @Override
    public int getCount() {
        return loveTabList.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return loveTabList.get(position);
    }

    /**
     * Every page gets the new time, so both tabs list the month the label shows.
     */
    public void setNewTime(String time){
        // Only pages created so far are in the list; a page built later gets its loveType argument
        // but not this time value.
        for (LoveDonateRecordFragment fragment : fragmentList) {
            fragment.setNewTime(time);
        }
    }

}
