/*
 * Binds each ShopContractBean row to its shop name and round shop image. The image URL is the
 * fixed image-server prefix joined with the bean's shop_img path. Picasso shows a placeholder
 * while loading and an error image if the load fails.
 */
package com.nt.qsdp.business.app.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.ShopContractBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 描述       已选定签约商户列表adapter
 */
public class ChoosedContractShopAdapter extends BaseQuickAdapter<ShopContractBean, BaseViewHolder> {


    public ChoosedContractShopAdapter(int layoutResId, @Nullable List<ShopContractBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ShopContractBean item) {
        // TextUtils.concat returns a CharSequence, so toString is needed to get the String that
        // Picasso.load takes here.
        Picasso.get().load(TextUtils.concat("http://img.example:90/", item.getShop_img()).toString())
                .placeholder(R.mipmap.ic_placeholder)
                .error(R.mipmap.ic_placeholder_error)
                .into((RoundedImageView) helper.getView(R.id.riv_shopHead));
        helper.setText(R.id.tv_shopName, item.getShop_name());
    }

}
