/*
 * Shows a shop's goods in a ViewPager driven by a GoodsHorizontalAdapter built from a ShopVoBean,
 * which may arrive before or after the view exists. setShopVoBean always stores the bean. If the
 * pager is bound, it either builds the adapter or passes the new bean to the existing one.
 * onViewCreated builds the adapter from a bean stored earlier. onDestroyView unbinds the views and
 * drops the adapter, so a recreated view starts with a fresh one.
 */
package com.nt.qsdp.business.app.ui.shopowner.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nt.qsdp.business.app.BaseFragment;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.adapter.shopowner.GoodsHorizontalAdapter;
import com.nt.qsdp.business.app.bean.shop.ShopVoBean;

/**
 * 开单--横向浏览：每个商品分类一页（HorizontalGoodsFragment）
 */
public class ShopHorizontalFragment extends BaseFragment {

    @BindView(R.id.vp_shopHorizontal)
    ViewPager vpShopHorizontal;

    /**
     * Set in onCreateView; unbinding it in onDestroyView nulls vpShopHorizontal, which is how
     * setShopVoBean knows there is no view to update.
     */
    Unbinder unbinder;
    private GoodsHorizontalAdapter goodsHorizontalAdapter;
    /**
     * Latest goods data, kept so onViewCreated can build the pager when the data came first.
     */
    private ShopVoBean shopVoBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_horizontal, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The goods may have arrived before the view existed; the pager is built from them now.
        if (shopVoBean != null) {
            goodsHorizontalAdapter = new GoodsHorizontalAdapter(shopVoBean, getChildFragmentManager());
            vpShopHorizontal.setAdapter(goodsHorizontalAdapter);
        }
    }

    public void setShopVoBean(ShopVoBean shopVoBean) {
        this.shopVoBean = shopVoBean;
        // Before onCreateView, or after the view is destroyed, the bean is only stored and
        // onViewCreated picks it up later.
        if (vpShopHorizontal == null) {
            return;
        }
        // The adapter's setShopVoBean needs a page that is already primary, so the first list
        // builds a new adapter and later lists are handed to it.
        if (goodsHorizontalAdapter == null || vpShopHorizontal.getAdapter() == null) {
            goodsHorizontalAdapter = new GoodsHorizontalAdapter(shopVoBean, getChildFragmentManager());
            vpShopHorizontal.setAdapter(goodsHorizontalAdapter);
        } else {
            goodsHorizontalAdapter.setShopVoBean(shopVoBean);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Cleared so that after the view is recreated, setShopVoBean builds a new adapter for the
        // new pager instead of handing data to one tied to the destroyed view.
        goodsHorizontalAdapter = null;
    }
}
