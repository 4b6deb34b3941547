/*
 * Builds one StockFragment page per month string, giving each the month and the shared goods id in
 * its arguments, and uses the same month strings as tab titles. When the pager marks a page
 * primary, the adapter pushes that page's month into it through setMonth, but only when the
 * primary fragment actually changes, since the pager calls setPrimaryItem again for the same page.
 */
package com.nt.qsdp.business.app.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.nt.qsdp.business.app.ui.shopowner.fragment.shouye.StockFragment;

import java.util.List;

/**
 * 供货量viewPager
 */
public class StockViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Overwritten by every getItem call, so it only refers to the most recently created page.
     */
    private StockFragment fragment;
    private StockFragment currentFragment;
    private List<String> stockMonthList;
    private String goodsId;


    public StockViewPagerAdapter(FragmentManager fm, List<String> stockMonthList, String goodsId) {
        super(fm);
        this.stockMonthList = stockMonthList;
        this.goodsId = goodsId;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when its FragmentManager holds no fragment for
        // the position; the Bundle keeps month and goodsId with the fragment when it is recreated.
        fragment = new StockFragment();
        Bundle bundle=new Bundle();
        bundle.putString("month",stockMonthList.get(position));
        bundle.putString("goodsId",goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Identity comparison: a repeat call for the page already marked primary returns early,
        // skipping both setMonth and the superclass's visibility update.
        if (currentFragment == (StockFragment) object){
            return;
        }else {
            currentFragment = (StockFragment)object;
            ((StockFragment) object).setMonth(stockMonthList.get(position));
            super.setPrimaryItem(container, position, object);
        }
    }

    @Override
    public int getCount() {
        return stockMonthList.size();
    }


    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return stockMonthList.get(position);
    }

}
