/*
 * Binds each order-amount analysis entry to a legend row. The background drawable and a label
 * suffix are both looked up in AppFlag maps by the entry's analysis type. The label is the percent
 * followed by that suffix.
 */
package com.nt.qsdp.business.app.adapter.shopowner;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.OrderAmountAnalysisBean;
import com.nt.qsdp.business.app.util.AppFlag;

import java.util.List;

public class LegendAdapter extends BaseQuickAdapter<OrderAmountAnalysisBean, BaseViewHolder> {
    public LegendAdapter(int layoutResId, @Nullable List<OrderAmountAnalysisBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderAmountAnalysisBean item) {
        // The drawable lookup is unboxed to an int resource id, so a type missing from
        // legendDrawableMap throws NullPointerException before any text is set.
        helper.getView(R.id.rf_orderAnalysis).setBackground(ContextCompat.getDrawable(BaseApplication.baseApplication, AppFlag.legendDrawableMap.get(item.getOrderAmountAnalysisType())));
        // Example: a percent of 25 renders as 25 directly followed by the legenMap suffix for its
        // type, with no separator added.
        helper.setText(R.id.tv_orderAnalysis, item.getOrderAmountAnalysisPercent() + AppFlag.legenMap.get(item.getOrderAmountAnalysisType()));
    }

    private class LegendViewHolder extends RecyclerView.ViewHolder {
        RadiusFrameLayout rf_orderAnalysis;
        TextView tv_orderAnalysis;

        public LegendViewHolder(View view) {
            super(view);
            rf_orderAnalysis = view.findViewById(R.id.ret_searchGoods);
            tv_orderAnalysis = view.findViewById(R.id.tv_oderSerialNum);
        }
    }
}
