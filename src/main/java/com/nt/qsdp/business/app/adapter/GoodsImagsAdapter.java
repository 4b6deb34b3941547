/*
 * Shows a grid of picked goods photos from local files, each decoded at 150×150 in RGB_565 with a
 * delete badge over it. A null item or one with an empty path is drawn as the add-image tile
 * instead, and its badge is hidden. The photo and the badge both carry the File as their tag and
 * share one click listener. That listener can tell which view was tapped by its id and read the
 * File back from the tag, which is null for the add tile.
 */
package com.nt.qsdp.business.app.adapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nt.qsdp.business.app.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

public class GoodsImagsAdapter extends BaseQuickAdapter<File,BaseViewHolder> {
    private List<File> data;
    private View.OnClickListener onClickListener;

    public GoodsImagsAdapter(int layoutResId, @Nullable List<File> data,View.OnClickListener onClickListener) {
        super(layoutResId, data);
        this.data = data;
        this.onClickListener = onClickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, File item) {
        // A null item or an empty path marks the add slot rather than a photo.
        if (item != null&&!TextUtils.isEmpty(item.getPath())){
            Picasso.get()
                    .load(item)
                    .placeholder(R.mipmap.ic_placeholder)
                    .error(R.mipmap.ic_placeholder_error)
                    .resize(150,150)
                    .config(Bitmap.Config.RGB_565)
                    .into(((ImageView) helper.getView(R.id.iv_goodsImg)));
            helper.getView(R.id.iv_deleteGoodsImg).setVisibility(View.VISIBLE);
        }else {
            Picasso.get()
                    .load(R.mipmap.ic_add_img)
                    .resize(150,150)
                    .config(Bitmap.Config.RGB_565)
                    .into(((ImageView) helper.getView(R.id.iv_goodsImg)));
            helper.getView(R.id.iv_deleteGoodsImg).setVisibility(View.GONE);
        }
        // Tags are set on every bind because recycled views keep the tag of the item they showed
        // before.
        helper.getView(R.id.iv_deleteGoodsImg).setTag(item);
        helper.getView(R.id.iv_deleteGoodsImg).setOnClickListener(onClickListener);
        helper.getView(R.id.iv_goodsImg).setTag(item);
        helper.getView(R.id.iv_goodsImg).setOnClickListener(onClickListener);
    }
}
