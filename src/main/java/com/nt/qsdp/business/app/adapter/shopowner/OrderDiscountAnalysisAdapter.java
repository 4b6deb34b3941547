/*
 * Binds discount statistics rows through BaseQuickAdapter. Each row shows a discount type label
 * with its count, a progress bar for that count's share of the total, and the discount amount.
 */
package com.nt.qsdp.business.app.adapter.shopowner;

import android.support.annotation.Nullable;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.DiscountBean;
import com.nt.qsdp.business.app.util.AppFlag;

import java.util.List;

public class OrderDiscountAnalysisAdapter extends BaseQuickAdapter<DiscountBean, BaseViewHolder> {
    public OrderDiscountAnalysisAdapter(int layoutResId, @Nullable List<DiscountBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DiscountBean item) {
        helper.setText(R.id.tv_discountCount, AppFlag.orderDicount.get(item.getDiscountType())+"/"+ item.getDiscountCount()+"个");
        // The percentage uses integer math, e.g. 3 × 100 / 8 = 37. A zero total would divide by
        // zero, so the bar is set to 0 instead.
        if(item.getDiscountTotal()!=0){
            ((ProgressBar)helper.getView(R.id.pb_discountPorgress)).setProgress(item.getDiscountCount()*100/item.getDiscountTotal());
        }else {
            ((ProgressBar)helper.getView(R.id.pb_discountPorgress)).setProgress(0);
        }
        helper.setText(R.id.tv_discountContent, "优惠金额 " + "￥" + item.getDiscount());
    }
}
