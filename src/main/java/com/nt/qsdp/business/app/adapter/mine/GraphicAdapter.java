/*
 * Shows images whose list items are drawable resource ids, loading each one through Picasso and
 * forwarding taps to a caller listener.
 */
package com.nt.qsdp.business.app.adapter.mine;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GraphicAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    private View.OnClickListener onClickListener;

    public GraphicAdapter(@LayoutRes int layoutResId, @Nullable List<Integer> data, View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // Picasso's load(int) treats the Integer as a resource id, so every list entry must be a
        // drawable resource.
        Picasso.get().load(item).into((ImageView)helper.getView(R.id.iv_graphicImg));

        // The resource id becomes the tag, so the shared click listener can tell which image was
        // tapped.
        helper.getView(R.id.iv_graphicImg).setTag(item);
        helper.getView(R.id.iv_graphicImg).setOnClickListener(onClickListener);
    }
}
