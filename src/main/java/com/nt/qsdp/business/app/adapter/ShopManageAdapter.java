/*
 * Shows a list of strings in a RecyclerView, one row per string, with the string as the row's
 * label and an image looked up by that string in AppFlag.shopManageImgMap. The constructor's type
 * picks one of two row layouts for the whole adapter. Both layouts are bound by the same view
 * holder, so each must contain the rll_shopManage, iv_shopManage and tv_shopManage ids. Each row's
 * clickable container carries its list position as a tag and shares the single listener passed in,
 * which can read the tag to find the tapped entry.
 */
package com.nt.qsdp.business.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.util.AppFlag;
import com.nt.qsdp.business.app.util.MagicValue;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * item适配器
 */
public class ShopManageAdapter extends RecyclerView.Adapter {

    private List<String> myownList;
    private View.OnClickListener onClickListener;
    /**
     * Layout selector fixed at construction and compared against the MagicValue shop-manage
     * constants; the per-row viewType argument is not consulted, so every row of one adapter uses
     * the same layout.
     */
    private int type;

    public ShopManageAdapter(List<String> myownList, View.OnClickListener onClickListener, int type) {
        this.myownList = myownList;
        this.onClickListener = onClickListener;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // 设置 itemView 的layout
        if (type == MagicValue.SHOPMANAGE_TYPE_ONE){
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_manage,null);
            // The view is inflated without a parent, so the root's layout attributes from XML are
            // not applied; these params give the row full width and content height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            return new ShopManageViewHolder(view);
        }else if (type == MagicValue.SHOPMANAGE_TYPE_TWO){
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_manage2,null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
            return new ShopManageViewHolder(view);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 获取ViewHolder对象，以及实体类
        String name = myownList.get(position);
        // Each string is both the visible label and the key into the image map, so two equal
        // strings get the same image.
        ShopManageViewHolder shopManageViewHolder = ((ShopManageViewHolder) holder);

        // 渲染 ViewHolder
        shopManageViewHolder.tv_shopManage.setText(name);
        Picasso.get().load(AppFlag.shopManageImgMap.get(name)).into(shopManageViewHolder.iv_shopManage);
        // The tag is reset on every bind because holders are recycled; a stale tag would point the
        // listener at a row's previous position in myownList.
        shopManageViewHolder.rll_shopManage.setTag(position);
        shopManageViewHolder.rll_shopManage.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return myownList.size();
    }

    /**
     * Looks up the three child views once per inflated row so binding does not search the view
     * tree again.
     */
    class ShopManageViewHolder extends RecyclerView.ViewHolder{
        RadiusLinearLayout rll_shopManage;
        ImageView iv_shopManage;
        TextView tv_shopManage;

        public ShopManageViewHolder(View view){
            super(view);
            rll_shopManage = view.findViewById(R.id.rll_shopManage);
            iv_shopManage = view.findViewById(R.id.iv_shopManage);
            tv_shopManage = view.findViewById(R.id.tv_shopManage);
        }
    }
}
