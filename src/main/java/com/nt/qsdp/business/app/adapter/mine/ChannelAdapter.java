/*
 * Shows each sale-channel key as the display text looked up in AppFlag.goodsSaleChannel. The tag
 * keeps the raw key rather than the label, so the shared click listener receives the key.
 */
package com.nt.qsdp.business.app.adapter.mine;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.util.AppFlag;

import java.util.List;

public class ChannelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private View.OnClickListener onClickListener;

    public ChannelAdapter(@LayoutRes int layoutResId, @Nullable List<String> data, View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_channel, AppFlag.goodsSaleChannel.get(item));
        helper.getView(R.id.tv_channel).setTag(item);
        helper.getView(R.id.tv_channel).setOnClickListener(onClickListener);
    }

}
