/*
 * Shows ShopTypeBean entries as tappable names. Each text view carries its bean as tag and
 * forwards taps to a caller listener, which reads the chosen shop type from that tag.
 */
package com.nt.qsdp.business.app.adapter.mine;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.account.ShopTypeBean;

import java.util.List;

public class ShopTypeAdapter extends BaseQuickAdapter<ShopTypeBean, BaseViewHolder> {

    private View.OnClickListener onClickListener;

    public ShopTypeAdapter(@LayoutRes int layoutResId, @Nullable List<ShopTypeBean> data, View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopTypeBean item) {

        helper.setText(R.id.tv_shopType, item.getName());

        // The tag is reset on every bind, so a recycled view reports the shop type it currently
        // displays.
        helper.getView(R.id.tv_shopType).setTag(item);
        helper.getView(R.id.tv_shopType).setOnClickListener(onClickListener);
    }
}
