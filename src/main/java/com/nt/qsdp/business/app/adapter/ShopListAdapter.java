/*
 * A plain RecyclerView adapter for a store list. Each row shows the store image, loaded with
 * Picasso, and the store name. Its container rl_shop carries the ShopBean as a tag for the
 * caller's click listener. The adapter reads from whichever list it currently holds: addNewData
 * appends to that list, setNewData swaps in another list, and both redraw every row.
 */
package com.nt.qsdp.business.app.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.nt.qsdp.business.app.BaseApplication;
import com.nt.qsdp.business.app.R;
import com.nt.qsdp.business.app.bean.ShopBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ShopListAdapter extends RecyclerView.Adapter {
    private List<ShopBean> shopBeanList;
    private View.OnClickListener onClickListener;

    public ShopListAdapter(List<ShopBean> shopBeanList, View.OnClickListener onClickListener) {
        this.shopBeanList = shopBeanList;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout params of the XML root, so explicit params
        // are set: full width, and a height taken from the dp_54 dimension, which getDimension
        // converts to pixels and the int cast truncates.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop, null);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) BaseApplication.baseApplication.getResources().getDimension(R.dimen.dp_54));
        rootView.setLayoutParams(linearLayoutParams);
        return new ShopListViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ShopBean shopBean = shopBeanList.get(position);
        ShopListViewHolder shopListViewHolder = (ShopListViewHolder) holder;
        // The image URL is a fixed server prefix plus the store's img path, and the placeholder
        // shows while it loads.
        Picasso.get().load(TextUtils.concat("http://www.app-host.example:90/", shopBean.getImg()).toString())
                .placeholder(R.mipmap.ic_placeholder)
                .into(shopListViewHolder.riv_shopHead);
        shopListViewHolder.tv_shopName.setText(shopBean.getShop_name());
        shopListViewHolder.rl_shop.setTag(shopBean);
        shopListViewHolder.rl_shop.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return shopBeanList.size();
    }

    /**
     * Looks up the three child views once per inflated row so that binding does not search the
     * view hierarchy again.
     */
    class ShopListViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView riv_shopHead;
        TextView tv_shopName;
        RelativeLayout rl_shop;

        public ShopListViewHolder(View itemView) {
            super(itemView);
            riv_shopHead = itemView.findViewById(R.id.riv_shopHead);
            tv_shopName = itemView.findViewById(R.id.tv_shopName);
            rl_shop = itemView.findViewById(R.id.rl_shop);
        }
    }

    /**
     * Appends into the list object the adapter holds, so a list the caller passed in grows as
     * well; that list must support addAll.
     */
    public void addNewData(List<ShopBean> list) {
        shopBeanList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Keeps the given reference rather than copying it, so later changes to that list appear after
     * the next notify.
     */
    public void setNewData(List<ShopBean> shopBeanList) {
        this.shopBeanList = shopBeanList;
        notifyDataSetChanged();
    }
}
