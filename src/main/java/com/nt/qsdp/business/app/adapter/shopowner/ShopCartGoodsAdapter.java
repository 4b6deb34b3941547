/*
 * Binds the goods of one shopping cart category as rows showing the name, an optional spec, the
 * quantity and the unit price, with add and minus icons. ShopCartAdapter creates and refreshes it
 * for each category row. Every icon click goes to the caller's listener with the GoodsBean as the
 * clicked view's tag.
 */
package com.nt.qsdp.business.app.adapter.shopowner;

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
import com.nt.qsdp.business.app.bean.shop.GoodsBean;

import java.util.ArrayList;

public class ShopCartGoodsAdapter extends RecyclerView.Adapter {
    /**
     * Goods are read by position. The list is held by the reference passed in and must not be
     * null, because getItemCount calls size() on it.
     */
    private ArrayList<GoodsBean> goods;

    private View.OnClickListener onClickListener;

    public ShopCartGoodsAdapter(ArrayList<GoodsBean> goods, View.OnClickListener onClickListener){
        this.goods = goods;
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null root the inflated view is returned unattached and without root layout
        // params, so width and height are set on the next line.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shopcart_goods, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new ShopCartGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GoodsBean goodsBean = goods.get(position);
        ShopCartGoodsViewHolder shopCartGoodsViewHolder = (ShopCartGoodsViewHolder) holder;
        shopCartGoodsViewHolder.tv_goodName.setText(goodsBean.getGoodsName());
        // Spec text is hidden when empty or null; the GONE branch clears whatever a reused holder
        // showed for an earlier item.
        if(!TextUtils.isEmpty(goodsBean.getSpec_cnt())){
            shopCartGoodsViewHolder.tv_specName.setText(goodsBean.getSpec_cnt());
            shopCartGoodsViewHolder.tv_specName.setVisibility(View.VISIBLE);
        } else {
            shopCartGoodsViewHolder.tv_specName.setVisibility(View.GONE);
        }

        // String.valueOf gives setText text rather than an int, which TextView would take as a
        // resource id.
        shopCartGoodsViewHolder.tv_productCount.setText(String.valueOf(goodsBean.getGoodsCount()));
        // Shows the unit price only, e.g. ￥8.5, not price times count.
        shopCartGoodsViewHolder.tv_price.setText("￥"+goodsBean.getPrice());

        //添加、移除商品，点击事件
        shopCartGoodsViewHolder.iv_add.setTag(goodsBean);
        // Both icons share one listener, so the caller must tell add from minus itself; it reads
        // the item from the tag.
        shopCartGoodsViewHolder.iv_add.setOnClickListener(onClickListener);

        shopCartGoodsViewHolder.iv_minus.setTag(goodsBean);
        shopCartGoodsViewHolder.iv_minus.setOnClickListener(onClickListener);

    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    //更新UI数据
    public void setNewData(ArrayList<GoodsBean> goodsBeanList){
        // Called by ShopCartAdapter when a recycled category row is rebound to another category.
        this.goods = goodsBeanList;
        notifyDataSetChanged();
    }

    class ShopCartGoodsViewHolder extends RecyclerView.ViewHolder{
        TextView tv_goodName;
        TextView tv_specName;
        ImageView iv_add;
        ImageView iv_minus;
        TextView tv_price;
        TextView tv_productCount;

        public ShopCartGoodsViewHolder(View itemView) {
            super(itemView);
            tv_goodName = itemView.findViewById(R.id.tv_goodName);
            tv_specName = itemView.findViewById(R.id.tv_specName);
            iv_add = itemView.findViewById(R.id.iv_add);
            iv_minus = itemView.findViewById(R.id.iv_minus);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_productCount = itemView.findViewById(R.id.tv_productCount);
        }
    }
}
