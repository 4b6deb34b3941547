/*
 * Read-only list of goods SPU attributes, each row showing name and value joined by a colon; e.g.
 * name Color with value Red shows Color:Red.
 */
package com.nt.qsdp.business.app.adapter.mine;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.account.GoodsSpuVo;

import java.util.List;

public class SpuAdapter extends BaseQuickAdapter<GoodsSpuVo, BaseViewHolder> {

    public SpuAdapter(@LayoutRes int layoutResId, @Nullable List<GoodsSpuVo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsSpuVo item) {
        helper.setText(R.id.spu, item.getSpu_name() + ":" + item.getSpu_value());
    }
}
