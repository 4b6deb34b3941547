/*
 * Shows a dialog menu of goods-editing actions, one row per label in goodsEditMenuList. The row
 * icon depends on the label and on the goods status flag delflag, which is fixed when the adapter
 * is built. The labels for putting goods on or taking them off the shelf get dedicated icons for
 * some flags. Every other label's icon is looked up in AppFlag.goodsEditMenuMap. Each row is
 * tagged with its label for one shared click listener.
 */
package com.nt.qsdp.business.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.util.AppFlag;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * 描述       商品编辑弹窗的适配器
 */
public class GoodEditDialogAdapter extends RecyclerView.Adapter {
    private List<String> goodsEditMenuList;
    /**
     * delflag is only compared with "2" and "1"; any other value, including null, takes the final
     * branch in onBindViewHolder.
     */
    private String delflag;
    private View.OnClickListener onClickListener;


    public GoodEditDialogAdapter(List<String> goodsEditMenuList, String delflag, View.OnClickListener onClickListener) {
        this.goodsEditMenuList = goodsEditMenuList;
        this.delflag = delflag;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without a parent, so full-width, wrap-content layout params are set
        // explicitly below.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_good_edit_dialog, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new GoodEditDialogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GoodEditDialogViewHolder viewHolder = (GoodEditDialogViewHolder) holder;
        //根据商品状态选择菜单图标
        if (TextUtils.equals(delflag, "2")) {
            if (TextUtils.equals("上架商品", goodsEditMenuList.get(position))) {
                Picasso.get().load(R.mipmap.ic_merchandise_on_shelves).into(viewHolder.iv_goodEditMenuPic);
            } else if (TextUtils.equals("下架商品", goodsEditMenuList.get(position))) {
                Picasso.get().load(R.mipmap.ic_merchandise_off_shelves_y).into(viewHolder.iv_goodEditMenuPic);
            } else {
                //设置图片
                Picasso.get().load(AppFlag.goodsEditMenuMap.get(goodsEditMenuList.get(position))).into(viewHolder.iv_goodEditMenuPic);
            }
        } else if (TextUtils.equals(delflag, "1")) {
            Picasso.get().load(AppFlag.goodsEditMenuMap.get(goodsEditMenuList.get(position))).into(viewHolder.iv_goodEditMenuPic);
        } else {
            if (TextUtils.equals("上架商品", goodsEditMenuList.get(position))) {
                Picasso.get().load(R.mipmap.ic_merchandise_on_shelves_y).into(viewHolder.iv_goodEditMenuPic);
            } else if (TextUtils.equals("下架商品", goodsEditMenuList.get(position))) {
                Picasso.get().load(R.mipmap.ic_merchandise_off_shelves_y).into(viewHolder.iv_goodEditMenuPic);
            } else {
                //设置图片
                Picasso.get().load(AppFlag.goodsEditMenuMap.get(goodsEditMenuList.get(position))).into(viewHolder.iv_goodEditMenuPic);
            }
        }

        viewHolder.tv_goodEditMenuTxt.setText(goodsEditMenuList.get(position));
        // The tag is the label text itself, so the click listener identifies the chosen action by
        // comparing strings, and two equal labels are indistinguishable.
        viewHolder.ll_goodEditItem.setTag(goodsEditMenuList.get(position));
        viewHolder.ll_goodEditItem.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return goodsEditMenuList.size();
    }


    /**
     * Holds the three views of one menu row, looked up once when the holder is created.
     */
    class GoodEditDialogViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_goodEditItem;
        ImageView iv_goodEditMenuPic;
        TextView tv_goodEditMenuTxt;

        public GoodEditDialogViewHolder(View itemView) {
            super(itemView);
            ll_goodEditItem = (LinearLayout) itemView.findViewById(R.id.ll_goodEditItem);
            iv_goodEditMenuPic = (ImageView) itemView.findViewById(R.id.iv_goodEditMenuPic);
            tv_goodEditMenuTxt = (TextView) itemView.findViewById(R.id.tv_goodEditMenuTxt);
        }
    }


}
