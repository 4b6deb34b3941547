/*
 * Binds each ShopContractBean to a selectable row showing the shop picture and name through
 * BaseQuickAdapter's convert. Every bind resets the row's CheckBox to unchecked with its unchecked
 * icon, tags it with the bean and attaches the listener from the constructor, so that listener
 * finds the shop through the tag.
 */
package com.nt.qsdp.business.app.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.ShopContractBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NotContractAdapter extends BaseQuickAdapter<ShopContractBean, BaseViewHolder> {
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    public NotContractAdapter(int layoutResId, @Nullable List<ShopContractBean> data, CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
        super(layoutResId, data);
        this.onCheckedChangeListener=onCheckedChangeListener;

    }

    @Override
    protected void convert(BaseViewHolder helper, ShopContractBean item) {
        Picasso.get().load(TextUtils.concat("http://img.shop.example:90/",item.getShop_img()).toString())
                .placeholder(R.mipmap.ic_placeholder)//加载站位图，
                .error(R.mipmap.ic_placeholder_error)
                .into((ImageView) helper.getView(R.id.riv_shopHead));
        // In the steps below, the listener is removed before setChecked(false) so that resetting a
        // recycled row does not fire the callback for the shop it showed before; it is attached
        // again only after the new tag is set.
        helper.setText(R.id.tv_shopName,item.getShop_name());

        // 每次绑定时先设为未选中图标
        ((CheckBox)helper.getView(R.id.cb_notContractShop)).setOnCheckedChangeListener(null);
        ((CheckBox)helper.getView(R.id.cb_notContractShop)).setChecked(false);
        ((CheckBox)helper.getView(R.id.cb_notContractShop)).setButtonDrawable(ContextCompat.getDrawable(BaseApplication.baseApplication,R.mipmap.ic_notcheck));
        // The tag has to be in place before the listener is reattached, since the listener reads
        // the shop from it.
        helper.getView(R.id.cb_notContractShop).setTag(item);
        ((CheckBox)helper.getView(R.id.cb_notContractShop)).setOnCheckedChangeListener(onCheckedChangeListener);
    }
}
