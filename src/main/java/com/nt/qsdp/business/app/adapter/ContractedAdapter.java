/*
 * Binds each ShopContractBean row to its invite code, pay target, shop image and shop name. The
 * see-detail button of every row shares one click listener given by the caller. Each button is
 * tagged with its row's bean, so the listener can tell which shop was clicked.
 */
package com.nt.qsdp.business.app.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.ShopContractBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 描述       签约商户列表adapter
 */
public class ContractedAdapter extends BaseQuickAdapter<ShopContractBean, BaseViewHolder> {
    //点击事件
    private View.OnClickListener onClickListener;

    public ContractedAdapter(int layoutResId, @Nullable List<ShopContractBean> data, View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopContractBean item) {
        // The invite code and pay target are shown as the bean returns them, with no formatting.
        helper.setText(R.id.tv_inviteCode, item.getInvite_code());
        helper.setText(R.id.tv_directlyConsume, item.getPay_target());
        Picasso.get().load(TextUtils.concat("http://img.example:90/", item.getShop_img()).toString())
                .placeholder(R.mipmap.ic_placeholder)
                .error(R.mipmap.ic_placeholder_error)
                .into((RoundedImageView) helper.getView(R.id.riv_shopHead));
        helper.setText(R.id.tv_shopName, item.getShop_name());
        // The tag is set again on every bind, so a recycled row's button always carries the bean
        // now shown rather than an older one; the listener reads it through getTag.
        helper.getView(R.id.rtv_seeDetail).setTag(item);
        helper.getView(R.id.rtv_seeDetail).setOnClickListener(onClickListener);
    }
}
