/*
 * Binds one goods line of an order's detail list: its name, an optional spec, the quantity with
 * its unit, and the price prefixed with ￥.
 */
package com.nt.qsdp.business.app.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.shop.GoodlistBean;

import java.util.List;

/**
 * 订单详情适配器
 */
public class OrderListDetailAdapter extends BaseQuickAdapter<GoodlistBean,BaseViewHolder> {

    public OrderListDetailAdapter(int layoutResId, @Nullable List<GoodlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodlistBean item) {
        helper.setText(R.id.tv_goodName,item.getGoods_name());
       // The spec is shown only when present; visibility is set in both branches so a recycled row
       // that had a spec does not keep it.
       if (!TextUtils.isEmpty(item.getSpec_name())){
            helper.setText(R.id.tv_specName,item.getSpec_name());
            helper.getView(R.id.tv_specName).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.tv_specName).setVisibility(View.GONE);
       }
        // The quantity shows as a multiplication sign, the count and the unit in parentheses; a
        // count of 2 with unit kg gives ×2 (kg).
        helper.setText(R.id.tv_goodsCount,"×"+item.getGoods_num() +" ("+item.getUnit()+")");
        helper.setText(R.id.tv_price,"￥"+item.getGoods_price());
    }
}
