/*
 * Read-only label list: each TitleType row shows its name and its goods count followed by a fixed
 * suffix, with no click handling.
 */
package com.nt.qsdp.business.app.adapter.mine;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.account.TitleType;

import java.util.List;

public class LabelAdapter extends BaseQuickAdapter<TitleType, BaseViewHolder> {

    public LabelAdapter(@LayoutRes int layoutResId, @Nullable List<TitleType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TitleType item) {
        helper.setText(R.id.name, item.getName());
        // The count is concatenated with the suffix; e.g. a count of 5 displays as 5 followed by
        // the suffix.
        helper.setText(R.id.goods_num, item.getGoods_num() + "个商品");
    }
}
