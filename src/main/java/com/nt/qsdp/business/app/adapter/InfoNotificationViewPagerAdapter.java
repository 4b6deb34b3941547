/*
 * Builds one InfoNotificationFragment per type string, passing that string as the
 * "notificationType" argument and using it as the tab title. FragmentPagerAdapter keeps fragments
 * once made and calls getItem only for new ones. setPrimaryItem therefore also calls
 * setNotificationType on whichever fragment becomes the current page, and does nothing when the
 * same fragment is reported again.
 */
package com.nt.qsdp.business.app.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.nt.qsdp.business.app.ui.boss.fragment.InfoNotificationFragment;

import java.util.List;

public class InfoNotificationViewPagerAdapter extends FragmentPagerAdapter {
    private List<String> infoNotificationTypeList;
    /**
     * The last primary page, checked by reference so repeated setPrimaryItem calls for one page do
     * not refresh it.
     */
    private InfoNotificationFragment currentFragment;
    private InfoNotificationFragment fragment;

    public InfoNotificationViewPagerAdapter(List<String> infoNotificationTypeList, FragmentManager fm) {
        super(fm);
        this.infoNotificationTypeList = infoNotificationTypeList;
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int position) {
        fragment = new InfoNotificationFragment();
        Bundle bundle = new Bundle();
        // The type is read by position, so tab order and fragment type both follow the list order.
        bundle.putString("notificationType",infoNotificationTypeList.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return infoNotificationTypeList.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (currentFragment == object) {
            return;
        }
        currentFragment = (InfoNotificationFragment) object;
        // position indexes the same list as getItem, so the list must not change order while pages
        // exist.
        currentFragment.setNotificationType(infoNotificationTypeList.get(position));
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public @Nullable
    CharSequence getPageTitle(int position) {
        return infoNotificationTypeList.get(position);
    }

    private FragmentManager fm;
}
