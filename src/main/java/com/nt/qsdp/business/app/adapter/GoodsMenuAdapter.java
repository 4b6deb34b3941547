/*
 * Draws a menu of labelled icons, taking each label's icon from pics at the same index the label
 * has in data, so the two lists must line up position by position. Tapping a row hands its label
 * to the shared click listener through the row's tag.
 */
package com.nt.qsdp.business.app.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GoodsMenuAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private List<String> data;
    private List<Integer> pics;
    private View.OnClickListener onClickListener;

    public GoodsMenuAdapter(int layoutResId, @Nullable List<String> data,List<Integer> pics,View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.data = data;
        this.pics = pics;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // indexOf finds the first equal label, so duplicate labels all show the picture of the
        // first one, and a label absent from data gives -1, on which get throws.
        Picasso.get()
                .load(pics.get(data.indexOf(item)))
                .into(((ImageView) helper.getView(R.id.iv_goodsMenuPic)));
        ((TextView) helper.getView(R.id.tv_goodsMenuTxt)).setText(item);
        helper.getView(R.id.ll_goodsMenu).setTag(item);
        helper.getView(R.id.ll_goodsMenu).setOnClickListener(onClickListener);
    }
}
