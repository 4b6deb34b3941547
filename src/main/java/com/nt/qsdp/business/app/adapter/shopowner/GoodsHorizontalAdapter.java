/*
 * Pages through a shop's goods types, one HorizontalGoodsFragment per type, each created with its
 * type serialized into the arguments under the goodsTypeBean key. The adapter remembers which
 * fragment is primary and its position. That lets setShopVoBean push the refreshed type straight
 * into the visible page. The page count follows the current ShopVoBean's type list.
 */
package com.nt.qsdp.business.app.adapter.shopowner;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.nt.qsdp.business.app.bean.shop.ShopVoBean;
import com.nt.qsdp.business.app.ui.shopowner.fragment.HorizontalGoodsFragment;

import java.io.Serializable;

public class GoodsHorizontalAdapter extends FragmentPagerAdapter {
    private ShopVoBean shopVoBean;
    private HorizontalGoodsFragment fragment;
    private FragmentManager fm;
    private HorizontalGoodsFragment currentFragment;
    private int currentPosition;

    public GoodsHorizontalAdapter(ShopVoBean shopVoBean, FragmentManager fm) {
        super(fm);
        this.shopVoBean = shopVoBean;
        this.fm = fm;
    }

    @Override
    public Fragment getItem(int position) {
        // This field only ever holds the last fragment built; FragmentPagerAdapter can reuse an
        // existing fragment for a position without calling getItem again, so the live page is
        // tracked through setPrimaryItem instead.
        fragment = new HorizontalGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("goodsTypeBean", (Serializable) shopVoBean.getGoodstype().get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // setPrimaryItem is called repeatedly for the same page; the identity check makes the type
        // push happen only when the primary fragment actually changes.
        if (currentFragment == (HorizontalGoodsFragment) object) {
            return;
        }
        currentFragment = (HorizontalGoodsFragment) object;
        currentPosition = position;
        currentFragment.setGoodsTypeBean(shopVoBean.getGoodstype().get(position));
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        return shopVoBean.getGoodstype().size();
    }


    /**
     * Pushes the current page's type to the current fragment, which must already have become
     * primary; a type list without that position makes get throw.
     */
    public void setShopVoBean(ShopVoBean shopVoBean) {
        this.shopVoBean = shopVoBean;
        notifyDataSetChanged();
        currentFragment.setGoodsTypeBean(shopVoBean.getGoodstype().get(currentPosition));
    }
}
