/*
 * Binds each UnitVo to a row showing its unit text. That text view carries the item as its tag and
 * sends clicks to the one listener the caller supplies, so the handler can read the tag to learn
 * which unit was picked.
 */
package com.nt.qsdp.business.app.adapter.mine;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.mine.UnitVo;

import java.util.List;

public class UnitAdapter extends BaseQuickAdapter<UnitVo, BaseViewHolder> {

    private View.OnClickListener onClickListener;

    public UnitAdapter(@LayoutRes int layoutResId, @Nullable List<UnitVo> data, View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, UnitVo item) {
        helper.setText(R.id.tv_unit,item.getUnit());
        // The tag is set on every bind, so a recycled view always carries the item it currently
        // shows.
        helper.getView(R.id.tv_unit).setTag(item);
        helper.getView(R.id.tv_unit).setOnClickListener(onClickListener);
    }

}
